/*
 * Callback that receives each change of the core system state.
 */
package net.ixralia.system.stateobserver;

import net.ixralia.system.api.SystemState;

public interface IStateListener {

	void stateChanged(SystemState state);

}
