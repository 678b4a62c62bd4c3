/*
 * Empty payload object sent with an audio playback event.
 */
package player;

public class PlaybackCounters {
}
