/*
 * Telephony listener that turns display-info changes into the tracker's network type code. Any 5G
 * override (NR non-standalone, its mmWave form, or NR advanced) sets 10; every other override,
 * including none, sets 5.
 */
package util;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class NetworkTelephonyCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
	public final NetworkTypeTracker tracker;

	public NetworkTelephonyCallback(NetworkTypeTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
		// The override type is read rather than the base network type, so a base type of 13 shown
		// with an NR non-standalone override counts as 10.
		int type = displayInfo.getOverrideNetworkType();
		boolean nr = type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
		tracker.setNetworkType(nr ? 10 : 5);
	}
}
