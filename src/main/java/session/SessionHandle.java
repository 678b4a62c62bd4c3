/*
 * Handle given to a session listener, with a flag recording that it was released.
 */
package session;

public class SessionHandle {
	public boolean released;
}
