/*
 * Caches the device SDK level in a mutable static that code can read or reassign.
 */
package util;

import android.os.Build;

public class PlatformInfo {
	public static int sdkInt = Build.VERSION.SDK_INT;
}
