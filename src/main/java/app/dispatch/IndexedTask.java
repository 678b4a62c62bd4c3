/*
 * Runnable that switches on a numeric kind. Kind 15 casts its target to a MetadataUpdater and
 * reaches the notification service through that updater's plugin context. Every other kind returns
 * without doing anything.
 */
package app.dispatch;

import android.app.NotificationManager;

import metadata.MetadataUpdater;

// Kind 15 posts the updater's pending notification, always as id 1.
public record IndexedTask(int kind, Object target) implements Runnable {
	@Override
	public void run() {
		if (kind == 15) {
			MetadataUpdater updater = (MetadataUpdater) target;
			NotificationManager manager = (NotificationManager) updater.plugin.getContext().getSystemService("notification");
			// Because the same id is reused, each post replaces the earlier notification rather
			// than adding another one.
			manager.notify(1, updater.pendingNotification);
		}
	}
}
