/*
 * Playlist slot whose timeline is assigned later; it starts out null.
 */
package player;

import media.MediaTimeline;

public class PlaylistEntry {
	public MediaTimeline timeline;
}
