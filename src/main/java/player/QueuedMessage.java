/*
 * Message for a renderer target, carrying a type and a payload, with flags for whether it was
 * processed and whether it was delivered. markProcessed sets both flags under the monitor and
 * wakes any thread waiting on the message.
 */
package player;

public class QueuedMessage {
	public final Target target;
	public final int type;
	public final Object payload;
	public boolean processed;
	public boolean delivered;

	public interface Target {
		int trackType();

		void handleMessage(int type, Object payload) throws PlayerError;
	}

	public QueuedMessage(Target target, int type, Object payload) {
		this.target = target;
		this.type = type;
		this.payload = payload;
	}

	public synchronized void markProcessed(boolean delivered) {
		this.delivered = delivered;
		processed = true;
		notifyAll();
	}
}
