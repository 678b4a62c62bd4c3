/*
 * Copies a bundled baseline profile asset into the app's code cache. Kind 0 starts a new thread
 * running a copy of this task with kind 1; any non-zero kind does the copy, so the file work stays
 * off the calling thread. A missing asset or a failed write is logged at debug level and then
 * dropped.
 */
package profile;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public record ProfileTask(Context context, int kind) implements Runnable {
	@Override
	public void run() {
		if (kind == 0) {
			new Thread(new ProfileTask(context, 1)).start();
			return;
		}
		// Try-with-resources closes both streams, even when the copy fails partway.
		try (InputStream in = context.getAssets().open("dexopt/baseline.prof"); OutputStream out = new FileOutputStream(new File(context.getCodeCacheDir(), "primary.prof"))) {
			in.transferTo(out);
		} catch (IOException e) {
			Log.d("ProfileInstaller", "No profile written: " + e);
		}
	}
}
