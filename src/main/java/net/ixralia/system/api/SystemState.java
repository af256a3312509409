/*
 * The two core states a listener is told about: starting, then running.
 */
package net.ixralia.system.api;

public enum SystemState {

	CORE_STATE_STARTING, CORE_STATE_RUNNING

}
