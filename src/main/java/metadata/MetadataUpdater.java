/*
 * Holds what is needed to push metadata to a MediaSession and report back: the plugin, the session
 * and the metadata, plus a call id, a notification and a result that callers fill in. update()
 * writes the metadata only when it differs from what the session's controller currently reports,
 * and returns whether it wrote.
 */
package metadata;

import android.app.Notification;
import android.media.MediaMetadata;
import android.media.session.MediaSession;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;

public class MetadataUpdater {
	public final Plugin plugin;
	public final MediaSession session;
	public final MediaMetadata metadata;
	public String callbackId;
	public Notification pendingNotification;
	public JSObject result;

	public MetadataUpdater(Plugin plugin, MediaSession session, MediaMetadata metadata) {
		this.plugin = plugin;
		this.session = session;
		this.metadata = metadata;
	}

	public boolean update() {
		// Null metadata throws NullPointerException here, before the session is changed.
		if (metadata.equals(session.getController().getMetadata())) {
			return false;
		}
		session.setMetadata(metadata);
		return true;
	}
}
