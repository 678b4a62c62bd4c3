/*
 * Links a controller's Handler to its ControllerImpl. release marks the core released and drops
 * every pending callback and message on that handler; a null token matches all of them.
 */
package session;

import android.os.Handler;

public class ControllerCore {
	public final Handler handler;
	public final ControllerImpl impl;
	public boolean released;

	public ControllerCore(Handler handler, ControllerImpl impl) {
		this.handler = handler;
		this.impl = impl;
	}

	public static void release(ControllerCore core) {
		core.released = true;
		core.handler.removeCallbacksAndMessages(null);
	}
}
