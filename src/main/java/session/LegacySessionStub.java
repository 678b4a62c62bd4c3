/*
 * Publishes player state to the framework MediaSession behind the wrapper. The callback maps
 * playWhenReady to playing or paused and sends the current position at normal speed.
 */
package session;

import android.media.session.PlaybackState;
import android.os.RemoteException;

import compat.SessionCompatWrapper;

public class LegacySessionStub {
	public final SessionCompatWrapper sessionWrapper;
	public final Callback callback = new Callback();

	public LegacySessionStub(SessionCompatWrapper sessionWrapper) {
		this.sessionWrapper = sessionWrapper;
	}

	/**
	 * The class is inner, not static, so it can reach the enclosing stub's session wrapper.
	 */
	public class Callback {
		public void onPlayerChanged(int seq, WrappedPlayer player) throws RemoteException {
			int state = player.playWhenReady ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED;
			// Integer division truncates: 2,000 us becomes 2 ms, and 999 us becomes 0.
			long positionMs = player.readState().positionUs / 1000;
			sessionWrapper.impl.session.setPlaybackState(new PlaybackState.Builder().setState(state, positionMs, 1f).build());
		}
	}
}
