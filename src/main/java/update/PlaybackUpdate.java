/*
 * Carries a new playback snapshot, how many pending operations it acknowledges, and whether it
 * reports a position discontinuity and for what reason.
 */
package update;

import player.PlaybackSnapshot;

public class PlaybackUpdate {
	public final PlaybackSnapshot playbackInfo;
	public final int operationAcks;
	public final boolean hasDiscontinuity;
	public final int discontinuityReason;

	public PlaybackUpdate(PlaybackSnapshot playbackInfo, int operationAcks, boolean hasDiscontinuity, int discontinuityReason) {
		this.playbackInfo = playbackInfo;
		this.operationAcks = operationAcks;
		this.hasDiscontinuity = hasDiscontinuity;
		this.discontinuityReason = discontinuityReason;
	}
}
