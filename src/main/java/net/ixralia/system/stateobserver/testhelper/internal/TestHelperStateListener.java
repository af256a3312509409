/*
 * Reacts to system state changes by publishing a text message on the "state.test.internal" event
 * bus address when the core reaches running.
 */
package net.ixralia.system.stateobserver.testhelper.internal;

import net.ixralia.lib.vertx.VertxPlatform;
import net.ixralia.system.api.SystemState;
import net.ixralia.system.stateobserver.IStateListener;

public class TestHelperStateListener implements IStateListener {

	@Override
	public void stateChanged(SystemState state) {
		if (state == SystemState.CORE_STATE_RUNNING) {
			// Publish delivers to every consumer registered on this address, not just one.
			VertxPlatform.eventBus().publish("state.test.internal", "running !!");
		}
	}

}
