/*
 * Renderer that takes queued player messages and reports track type 1, so PlayerImpl routes
 * track-type-1 messages to it. Message type 10 stores its payload as the stream type; every other
 * type is ignored.
 */
package audiosink;

import player.QueuedMessage;

public class AudioRenderer implements QueuedMessage.Target {
	public final AudioEventDispatcher eventDispatcher;
	public Object streamType;

	public AudioRenderer(AudioEventDispatcher eventDispatcher) {
		this.eventDispatcher = eventDispatcher;
	}

	@Override
	public int trackType() {
		return 1;
	}

	@Override
	public void handleMessage(int type, Object payload) {
		if (type == 10) {
			streamType = payload;
		}
	}
}
