// Stand-in for androidx.activity's OnBackPressedDispatcher.
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

public class OnBackPressedDispatcher {
	public OnBackInvokedDispatcher invoker;
}
