/*
 * Checks that the test helper listener sends "running !!" on state.test.internal when the state is
 * running, and that the starting state comes before it without sending anything.
 */
package net.ixralia.system.stateobserver.testhelper.internal;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import net.ixralia.lib.vertx.VertxPlatform;
import net.ixralia.system.api.SystemState;

public class TestHelperStateListenerTest {

	@Test
	public void publishesOnlyWhenRunning() throws Exception {
		BlockingQueue<Object> received = new LinkedBlockingQueue<>();
		// Waits until the consumer is registered, so no message sent after this point can be
		// missed.
		VertxPlatform.eventBus().consumer("state.test.internal", msg -> received.add(msg.body())).completion()
				.await();

		// Messages from one sender arrive in order, so one for the first state would come first.
		TestHelperStateListener listener = new TestHelperStateListener();
		listener.stateChanged(SystemState.CORE_STATE_STARTING);
		listener.stateChanged(SystemState.CORE_STATE_RUNNING);

		// Waits up to ten seconds for the first message; an empty queue gives null and fails the
		// assertion.
		assertEquals("running !!", received.poll(10, TimeUnit.SECONDS));
	}

}
