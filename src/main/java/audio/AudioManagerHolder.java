/*
 * Process-wide static slot for an AudioManager; it stays null until something assigns it.
 */
package audio;

import android.media.AudioManager;

public class AudioManagerHolder {
	public static AudioManager audioManager;
}
