/*
 * Callback run once an audio manager is available.
 */
package util;

public interface AudioInitListener {
	void onAudioManagerReady();
}
