/*
 * Wraps a ControllerCompatImpl, which the constructor builds from the context and the compat
 * token. It also keeps a set of callbacks registered through it; adding the same callback twice
 * keeps one copy.
 */
package app.dispatch;

import android.content.Context;

import compat.CompatToken;
import compat.ControllerCompatImpl;

import java.util.HashSet;
import java.util.Set;

import session.ControllerCallback;

public class ControllerCompat {
	public final Set<ControllerCallback> registeredCallbacks = new HashSet<>();
	public final ControllerCompatImpl impl;

	public ControllerCompat(Context context, CompatToken token) {
		impl = new ControllerCompatImpl(context, token);
	}
}
