/*
 * Thin wrappers over android.util.Log. warn and log always use the MediaSession tag, while error
 * takes its tag from the caller.
 */
package util;

import android.util.Log;

public class LogUtil {
	public static void error(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}

	public static void warn(String message, Throwable throwable) {
		Log.w("MediaSession", message, throwable);
	}

	public static void log(String message) {
		Log.i("MediaSession", message);
	}
}
