/*
 * Merges the children's period maps into one map. A uid that appears again in a later child
 * overwrites the earlier position but keeps its first place in the iteration order.
 */
package player;

import java.util.Map;

import media.MediaTimeline;

public class PlaylistTimeline extends MediaTimeline {
	public final MediaTimeline[] timelines;

	public PlaylistTimeline(MediaTimeline... timelines) {
		super(Map.of());
		this.timelines = timelines;
		for (MediaTimeline timeline : timelines) {
			periods.putAll(timeline.periods);
		}
	}
}
