/*
 * Marker state that a ListenableTask holds once it is cancelled; get() checks for it by type.
 */
package concurrent;

public final class Cancellation {
}
