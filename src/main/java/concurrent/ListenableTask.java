/*
 * Single-assignment future. Its state starts as the shared PENDING sentinel and moves exactly
 * once, to a value, a Failure or a Cancellation; any later completion is refused. get() waits on
 * the object's monitor until the state is settled, then returns the value or throws the matching
 * exception.
 */
package concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

// Its state: PENDING, a value, a Failure or a Cancellation.
public class ListenableTask {
	/**
	 * Compared by identity, so a null value still counts as completed, because only this one
	 * object means pending.
	 */
	static final Object PENDING = new Object();
	public Object state = PENDING;

	record Failure(Throwable cause) {
	}

	synchronized boolean complete(Object newState) {
		// The first completion wins. A later set, failure or cancel returns false and leaves the
		// state as it was.
		if (state != PENDING) {
			return false;
		}
		state = newState;
		// Wakes every thread that is blocked in get().
		notifyAll();
		return true;
	}

	/**
	 * The interrupt flag is ignored; cancelling only records a Cancellation, and only while the
	 * task is still pending.
	 */
	public boolean cancel(boolean mayInterruptIfRunning) {
		return complete(new Cancellation());
	}

	public synchronized Object get() throws InterruptedException, ExecutionException {
		// The loop re-checks the state, so a spurious wakeup goes back to waiting.
		while (state == PENDING) {
			wait();
		}
		if (state instanceof Cancellation) {
			throw new CancellationException();
		}
		if (state instanceof Failure failure) {
			throw new ExecutionException(failure.cause());
		}
		return state;
	}
}
