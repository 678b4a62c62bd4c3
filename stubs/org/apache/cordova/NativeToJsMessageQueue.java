// Stand-in for Cordova's native-to-JS message queue.
package org.apache.cordova;

import java.util.ArrayList;

public class NativeToJsMessageQueue {
	final ArrayList<String> queue = new ArrayList<>();

	public synchronized void add(String js) {
		queue.add(js);
	}

	/**
	 * Drains everything; Cordova stops at a payload size cutoff.
	 */
	public synchronized String popAndEncodeAsJs() {
		if (queue.isEmpty()) {
			return null;
		}
		String js = String.join("\n", queue);
		queue.clear();
		return js;
	}
}
