/*
 * Controller callback that owns a framework MediaController.Callback and can queue messages to
 * itself. setHandler must run before postMessage.
 */
package session;

import android.media.session.MediaController;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import compat.ExtraCallbackStub;

public class ControllerCallback {
	public final MediaController.Callback frameworkCallback = new MediaController.Callback() {
	};
	public ExtraCallbackStub extraCallback;
	Handler handler;

	public void setHandler(Handler handler) {
		// Only the looper is borrowed, so messages go to this class's handleMessage, which
		// subclasses override, and not to the supplied handler.
		this.handler = new Handler(handler.getLooper(), message -> {
			handleMessage(message);
			return true;
		});
	}

	public void postMessage(int what, Object obj, Bundle data) {
		// Throws NullPointerException if setHandler has not run yet.
		Message message = handler.obtainMessage(what, obj);
		message.setData(data);
		message.sendToTarget();
	}

	protected void handleMessage(Message message) {
	}
}
