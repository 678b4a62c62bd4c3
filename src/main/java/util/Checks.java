/*
 * Precondition helpers. checkState throws IllegalStateException on false; checkNotNull takes the
 * message first and throws NullPointerException on null.
 */
package util;

public class Checks {
	public static void checkState(boolean expression) {
		if (!expression) {
			throw new IllegalStateException();
		}
	}

	public static void checkNotNull(String message, Object reference) {
		if (reference == null) {
			throw new NullPointerException(message);
		}
	}
}
