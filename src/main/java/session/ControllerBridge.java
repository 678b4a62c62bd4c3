/*
 * Mutable holder for a context, a compat controller, a callback and a core, which callers fill in
 * field by field.
 */
package session;

import android.content.Context;

import app.dispatch.ControllerCompat;

public class ControllerBridge {
	public Context context;
	public ControllerCompat controllerCompat;
	public ControllerCallback callback;
	public ControllerCore core;
}
