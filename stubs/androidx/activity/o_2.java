// Stand-in for androidx.activity's ComponentActivity.
package androidx.activity;

import android.app.Activity;

public class o_2 extends Activity {
	public static void _access$addObserverForBackInvoker(o_2 activity, C_2 dispatcher) {
		dispatcher.invoker = activity.getOnBackInvokedDispatcher();
	}
}
