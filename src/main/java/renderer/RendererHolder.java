/*
 * Holds one AudioRenderer so it can be passed as a dispatch target.
 */
package renderer;

import audiosink.AudioRenderer;

public class RendererHolder {
	public final AudioRenderer renderer;

	public RendererHolder(AudioRenderer renderer) {
		this.renderer = renderer;
	}
}
