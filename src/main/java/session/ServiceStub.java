/*
 * Service-side entry point that holds the registry of connected controllers.
 */
package session;

import registry.ControllerRegistry;

public class ServiceStub {
	public final ControllerRegistry registry;

	public ServiceStub(ControllerRegistry registry) {
		this.registry = registry;
	}
}
