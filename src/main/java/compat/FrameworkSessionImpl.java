/*
 * Holds the framework MediaSession that the legacy stub publishes playback state to.
 */
package compat;

import android.media.session.MediaSession;

public class FrameworkSessionImpl {
	public final MediaSession session;

	public FrameworkSessionImpl(MediaSession session) {
		this.session = session;
	}
}
