/*
 * Holds the latest network type code and the executor that broadcast work runs on; setNetworkType
 * overwrites the code every time.
 */
package util;

import java.util.concurrent.Executor;

public class NetworkTypeTracker {
	public final Executor executor;
	public int networkType;

	public NetworkTypeTracker(Executor executor) {
		this.executor = executor;
	}

	public void setNetworkType(int networkType) {
		this.networkType = networkType;
	}
}
