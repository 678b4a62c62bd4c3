/*
 * Keeps every registered callback stub in registration order, duplicates included. Callers must
 * still handle RemoteException because the method declares it.
 */
package compat;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class ExtraSession {
	public final List<ExtraCallbackStub> callbackListeners = new ArrayList<>();

	public void registerCallbackListener(ExtraCallbackStub stub) throws RemoteException {
		callbackListeners.add(stub);
	}
}
