/*
 * Declares one mutable static int that is shared across the whole process.
 */
package us.mediagrid.capacitorjs.plugins.nativeaudio;

public class AudioPlayerService {
	public static int o;
}
