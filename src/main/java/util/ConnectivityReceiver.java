/*
 * Broadcast receiver that reacts to any broadcast, whatever its action, by giving its tracker's
 * executor a kind-4 job with the context. The tests expect that job to read the active network
 * again and store its code in the tracker.
 */
package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dispatch.DispatchRunnable;

public class ConnectivityReceiver extends BroadcastReceiver {
	public final NetworkTypeTracker owner;

	public ConnectivityReceiver(int kind, NetworkTypeTracker owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.executor.execute(new DispatchRunnable(this, 4, context));
	}
}
