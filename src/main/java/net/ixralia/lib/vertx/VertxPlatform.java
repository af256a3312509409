package net.ixralia.lib.vertx;

import io.vertx.core.Vertx;
import io.vertx.core.eventbus.EventBus;

/**
 * Holds the one Vert.x instance of the platform.
 */
public class VertxPlatform {

	private static final Vertx vertx = Vertx.vertx();

	private VertxPlatform() {

	}

	public static EventBus eventBus() {
		return vertx.eventBus();
	}

}
