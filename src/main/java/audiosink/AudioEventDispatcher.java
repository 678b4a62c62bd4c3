/*
 * Pairs the Handler that audio events are meant for with the listener that AudioEventTask delivers
 * them to.
 */
package audiosink;

import android.os.Handler;

import player.AudioSinkListener;

public class AudioEventDispatcher {
	public final Handler handler;
	public final AudioSinkListener listener;

	public AudioEventDispatcher(Handler handler, AudioSinkListener listener) {
		this.handler = handler;
		this.listener = listener;
	}
}
