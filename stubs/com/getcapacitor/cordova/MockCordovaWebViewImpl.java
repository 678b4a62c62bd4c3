// Stand-in for Capacitor's Cordova web view.
package com.getcapacitor.cordova;

import android.webkit.WebView;

import org.apache.cordova.NativeToJsMessageQueue;

public class MockCordovaWebViewImpl {
	public static class CapacitorEvalBridgeMode {
		final WebView webView;

		public CapacitorEvalBridgeMode(WebView webView) {
			this.webView = webView;
		}

		/**
		 * Runs on the calling thread; Capacitor posts to the UI thread.
		 */
		public static void popAndEvaluate(CapacitorEvalBridgeMode mode, NativeToJsMessageQueue queue) {
			String js = queue.popAndEncodeAsJs();
			if (js != null) {
				mode.webView.evaluateJavascript(js, null);
			}
		}
	}
}
