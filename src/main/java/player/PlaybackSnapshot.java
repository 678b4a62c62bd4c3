/*
 * Immutable view of playback at one moment: the timeline, the playing period, and the period's
 * start position and current position, both in microseconds.
 */
package player;

import media.MediaTimeline;

import source.PeriodId;

public class PlaybackSnapshot {
	public final MediaTimeline timeline;
	public final PeriodId periodId;
	public final long startPositionUs;
	public final long positionUs;

	public PlaybackSnapshot(MediaTimeline timeline, PeriodId periodId, long startPositionUs, long positionUs) {
		this.timeline = timeline;
		this.periodId = periodId;
		this.startPositionUs = startPositionUs;
		this.positionUs = positionUs;
	}
}
