// Stand-in for Capacitor's Bridge: it keeps the saved plugin calls.
package com.getcapacitor;

import java.util.HashMap;

public class Bridge {
	final HashMap<String, PluginCall> savedCalls = new HashMap<>();

	public void saveCall(PluginCall call) {
		savedCalls.put(call.callbackId, call);
	}

	public PluginCall getSavedCall(String callbackId) {
		return savedCalls.get(callbackId);
	}
}
