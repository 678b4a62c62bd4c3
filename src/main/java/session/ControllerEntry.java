/*
 * Controller-record key tied to its session; as a map key it compares by identity.
 */
package session;

public class ControllerEntry {
	public final SessionImpl owner;

	public ControllerEntry(SessionImpl owner) {
		this.owner = owner;
	}
}
