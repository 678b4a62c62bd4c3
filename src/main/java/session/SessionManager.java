/*
 * Maps each controller entry, by identity, to the record of its connected controller.
 */
package session;

import java.util.HashMap;

public class SessionManager {
	public final HashMap<ControllerEntry, ControllerRecord> controllerRecords = new HashMap<>();
}
