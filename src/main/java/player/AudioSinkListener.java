/*
 * Receives audio sink callbacks for one PlayerImpl and stores an initialized track configuration
 * on that player.
 */
package player;

import audiosink.AudioTrackConfig;

public class AudioSinkListener {
	public final PlayerImpl owner;

	public AudioSinkListener(PlayerImpl owner) {
		this.owner = owner;
	}

	public void onAudioTrackInitialized(AudioTrackConfig config) {
		owner.audioTrackConfig = config;
	}
}
