/*
 * Runnable that delivers an audio event to its dispatcher's listener. Only kind 9 is handled, and
 * it casts the payload to an AudioTrackConfig.
 */
package audiosink;

public record AudioEventTask(AudioEventDispatcher dispatcher, Object payload, int kind) implements Runnable {
	@Override
	public void run() {
		if (kind == 9) {
			dispatcher.listener.onAudioTrackInitialized((AudioTrackConfig) payload);
		}
	}
}
