/*
 * Completes the task with a value or with a failure cause; each call succeeds only if it is the
 * first completion.
 */
package concurrent;

public class SettableTask extends ListenableTask {
	public boolean set(Object value) {
		return complete(value);
	}

	public boolean setException(Throwable cause) {
		return complete(new Failure(cause));
	}
}
