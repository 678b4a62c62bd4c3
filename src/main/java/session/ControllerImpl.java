/*
 * Holds a controller's connection task. connect stores the core and the result, and
 * notifyConnected then completes the task with that result. Only the first completion counts, and
 * calling notifyConnected before connect completes the task with null.
 */
package session;

import concurrent.SettableTask;

import connection.ConnectionResult;

public class ControllerImpl {
	public final SettableTask connection = new SettableTask();
	public ControllerCore core;
	public ConnectionResult result;

	public void connect(ControllerCore core, ConnectionResult result) {
		this.core = core;
		this.result = result;
	}

	public void notifyConnected() {
		connection.set(result);
	}
}
