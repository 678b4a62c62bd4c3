// Stand-in for Capacitor's Cordova web view.
package com.getcapacitor.cordova;

import android.webkit.WebView;

import org.apache.cordova.J_2;

public class MockCordovaWebViewImpl {
	public static class CapacitorEvalBridgeMode {
		final WebView webView;

		public CapacitorEvalBridgeMode(WebView webView) {
			this.webView = webView;
		}

		public static void a(CapacitorEvalBridgeMode mode, J_2 queue) {
			String js = queue.popAndEncodeAsJs();
			if (js != null) {
				mode.webView.evaluateJavascript(js, null);
			}
		}
	}
}
