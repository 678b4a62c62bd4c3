/*
 * Holds the last known stream type value together with the component listener that leads back to
 * the player.
 */
package stream;

import player.ComponentListener;

public class StreamTypeTracker {
	public Object value;
	public final ComponentListener listener;

	public StreamTypeTracker(Object value, ComponentListener listener) {
		this.value = value;
		this.listener = listener;
	}
}
