package stream;

public class StreamTypeTracker {
	public Object value;
	public final Object listener;

	public StreamTypeTracker(Object value, Object listener) {
		this.value = value;
		this.listener = listener;
	}
}
