// Stand-in for Capacitor's PluginCall: it keeps what it is resolved with.
package com.getcapacitor;

public class PluginCall {
	public final String callbackId;
	public JSObject result;

	public PluginCall(String callbackId) {
		this.callbackId = callbackId;
	}

	/**
	 * Only stores the result; Capacitor sends it to JavaScript.
	 */
	public void resolve(JSObject result) {
		this.result = result;
	}
}
