/*
 * Refreshes the session's cached snapshot from the player on every event, whatever the flag.
 */
package session;

import player.ListenerSet;

public record PlayerListener(SessionImpl session, WrappedPlayer player) implements ListenerSet.Listener {
	@Override
	public void onEvent(int eventFlag, Object event) {
		session.state = player.readState();
	}
}
