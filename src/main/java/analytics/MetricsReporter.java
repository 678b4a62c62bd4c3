/*
 * Holds the platform PlaybackSession that playback metrics are reported to.
 */
package analytics;

import android.media.metrics.PlaybackSession;

public class MetricsReporter {
	public final PlaybackSession session;

	public MetricsReporter(PlaybackSession session) {
		this.session = session;
	}
}
