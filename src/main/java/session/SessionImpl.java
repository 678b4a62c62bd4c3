/*
 * Session state: the legacy stub, the registry of connected controllers, the wrapped player and
 * its listener, and the cached snapshot and timeline. checkReady only reports whether a player is
 * attached. handleMediaButton turns play, pause and toggle keys from a media-button intent into
 * changes to playWhenReady.
 */
package session;

import android.content.Intent;
import android.view.KeyEvent;

import media.MediaTimeline;

import player.PlaybackSnapshot;

import registry.ControllerRegistry;

public class SessionImpl {
	public final LegacySessionStub legacyStub;
	public final ControllerRegistry registry = new ControllerRegistry();
	public WrappedPlayer player;
	public PlayerListener playerListener;
	public PlaybackSnapshot state;
	public MediaTimeline info;
	public Object binding;

	public SessionImpl(LegacySessionStub legacyStub) {
		this.legacyStub = legacyStub;
	}

	public void updateInfo(MediaTimeline info) {
		this.info = info;
	}

	public boolean checkReady() {
		return player != null;
	}

	// The media-notification controller: the first trusted one.
	public ControllerDetails getCurrentController() {
		// Registry order decides which controller is found; the method returns null when no
		// controller is trusted.
		for (ControllerDetails controller : registry.controllers) {
			if (controller.trusted()) {
				return controller;
			}
		}
		return null;
	}

	public boolean handleMediaButton(ControllerDetails controller, Intent intent) {
		// This typed form of getParcelableExtra requires API level 33 or higher.
		KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
		// Without a player or a key event, the intent is reported as not handled.
		if (player == null || event == null) {
			return false;
		}
		// Only the key code is read, so the key action does not change the outcome.
		switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_MEDIA_PLAY:
				player.playWhenReady = true;
				return true;
			case KeyEvent.KEYCODE_MEDIA_PAUSE:
				player.playWhenReady = false;
				return true;
			case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
				// The toggle flips the current value, for example true becomes false.
				player.playWhenReady = !player.playWhenReady;
				return true;
			// Any other key returns false and leaves the player unchanged.
			default:
				return false;
		}
	}
}
