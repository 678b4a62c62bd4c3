/*
 * Session-side view of a PlayerImpl. Listener registration goes to the player's listener set,
 * reads return the player's current snapshot and timeline, and playWhenReady is kept here rather
 * than on the player.
 */
package session;

import media.MediaTimeline;

import player.PlaybackSnapshot;
import player.PlayerImpl;

public class WrappedPlayer {
	public final PlayerImpl player;
	public boolean playWhenReady;

	public WrappedPlayer(PlayerImpl player) {
		this.player = player;
	}

	public void addListener(PlayerListener listener) {
		player.listeners.add(listener);
	}

	public PlaybackSnapshot readState() {
		return player.playbackInfo;
	}

	public MediaTimeline readInfo() {
		// Throws NullPointerException if the player has no snapshot yet.
		return player.playbackInfo.timeline;
	}
}
