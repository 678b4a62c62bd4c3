/*
 * Message carrying the ConnectionResult for a controller that has connected.
 */
package session;

import connection.ConnectionResult;

public class ControllerMessage {
	public final ConnectionResult result;

	public ControllerMessage(ConnectionResult result) {
		this.result = result;
	}
}
