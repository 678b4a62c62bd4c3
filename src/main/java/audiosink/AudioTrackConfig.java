/*
 * Empty marker type that audio events pass to the player as a track configuration.
 */
package audiosink;

public class AudioTrackConfig {
}
