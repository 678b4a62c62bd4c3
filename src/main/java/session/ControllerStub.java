/*
 * Binder that stands for a controller core. asBinder returns the stub itself, and onDisconnected
 * releases the core, clearing its pending handler work.
 */
package session;

import android.os.Binder;
import android.os.IBinder;

public class ControllerStub extends Binder {
	public final ControllerCore core;

	public ControllerStub(ControllerCore core) {
		this.core = core;
	}

	public IBinder asBinder() {
		return this;
	}

	public void onDisconnected() {
		ControllerCore.release(core);
	}
}
