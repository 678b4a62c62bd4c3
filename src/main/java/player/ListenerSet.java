/*
 * Keeps listeners in registration order and calls each one synchronously with an event flag and an
 * event object.
 */
package player;

import java.util.ArrayList;

public class ListenerSet {
	final ArrayList<Listener> listeners = new ArrayList<>();

	public interface Listener {
		void onEvent(int eventFlag, Object event);
	}

	public void add(Listener listener) {
		listeners.add(listener);
	}

	public void sendEvent(int eventFlag, Object event) {
		// A listener must not add listeners while an event is being sent, because the for-each
		// iterator fails with ConcurrentModificationException.
		for (Listener listener : listeners) {
			listener.onEvent(eventFlag, event);
		}
	}
}
