/*
 * Record of a connected controller that points at its ControllerCore.
 */
package session;

public class ControllerRecord {
	public final ControllerCore controller;

	public ControllerRecord(ControllerCore controller) {
		this.controller = controller;
	}
}
