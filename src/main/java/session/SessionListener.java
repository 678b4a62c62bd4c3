/*
 * Callback told when a session handle is ready to use.
 */
package session;

public interface SessionListener {
	void onSessionReady(SessionHandle handle);
}
