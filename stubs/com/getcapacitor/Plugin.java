// Stand-in for Capacitor's Plugin.
package com.getcapacitor;

import android.content.Context;

public class Plugin {
	final Bridge bridge;
	final Context context;

	public Plugin(Bridge bridge, Context context) {
		this.bridge = bridge;
		this.context = context;
	}

	public Bridge getBridge() {
		return bridge;
	}

	/**
	 * Returns the stored context; Capacitor's Plugin asks the bridge instead.
	 */
	public Context getContext() {
		return context;
	}
}
