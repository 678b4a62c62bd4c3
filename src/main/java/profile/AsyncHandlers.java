/*
 * Creates a Handler whose messages are asynchronous, so they are not held back by synchronization
 * barriers on the looper.
 */
package profile;

import android.os.Handler;
import android.os.Looper;

public class AsyncHandlers {
	public static Handler createAsync(Looper looper) {
		return Handler.createAsync(looper);
	}
}
