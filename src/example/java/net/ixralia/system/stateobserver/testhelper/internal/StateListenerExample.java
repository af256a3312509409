package net.ixralia.system.stateobserver.testhelper.internal;

import java.util.concurrent.TimeUnit;

import net.ixralia.lib.vertx.VertxPlatform;
import net.ixralia.system.api.SystemState;
import net.ixralia.system.stateobserver.IStateListener;

/**
 * Listens on state.test.internal and calls the listener as the state observer would, with a
 * starting then a running state.
 */
public class StateListenerExample {

	public static void main(String[] args) throws Exception {
		VertxPlatform.eventBus().consumer("state.test.internal",
				msg -> System.out.println("received on state.test.internal: " + msg.body())).completion().await();

		IStateListener listener = new TestHelperStateListener();
		for (SystemState state : new SystemState[] { SystemState.CORE_STATE_STARTING, SystemState.CORE_STATE_RUNNING }) {
			System.out.println("state changed: " + state);
			listener.stateChanged(state);
		}

		TimeUnit.MILLISECONDS.sleep(500);
		// Vert.x threads keep the JVM alive.
		System.exit(0);
	}

}
