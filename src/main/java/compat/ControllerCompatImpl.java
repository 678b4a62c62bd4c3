/*
 * Builds a framework MediaController from the compat token's session token and keeps the token. It
 * also holds a lock object, a map from each callback to its extra-session stub, and a list of
 * callbacks that are waiting to be registered. In the tests, callbacks queue in that list when
 * there is no extra session or handler.
 */
package compat;

import android.content.Context;
import android.media.session.MediaController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import session.ControllerCallback;

public class ControllerCompatImpl {
	public final MediaController controller;
	public final Object lock = new Object();
	public final CompatToken sessionToken;
	public final HashMap<ControllerCallback, ExtraCallbackStub> callbackMap = new HashMap<>();
	public final List<ControllerCallback> pendingCallbacks = new ArrayList<>();

	public ControllerCompatImpl(Context context, CompatToken sessionToken) {
		this.sessionToken = sessionToken;
		controller = new MediaController(context, sessionToken.token());
	}
}
