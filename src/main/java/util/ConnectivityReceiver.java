package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dispatch.DispatchRunnable;

public class ConnectivityReceiver extends BroadcastReceiver {
	public final Object owner;

	public ConnectivityReceiver(int kind, Object owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		((NetworkTypeTracker) owner).executor.execute(new DispatchRunnable(this, 4, context));
	}
}
