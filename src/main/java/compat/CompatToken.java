/*
 * Pairs a framework session token with an ExtraSession, which may be null.
 */
package compat;

import android.media.session.MediaSession;

public record CompatToken(MediaSession.Token token, ExtraSession extraSession) {
	public ExtraSession getExtraSession() {
		return extraSession;
	}
}
