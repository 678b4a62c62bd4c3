/*
 * Maps each period uid to its position in the window, in microseconds, keeping insertion order.
 * The constructor copies the entries, so later changes to the caller's map are not seen.
 */
package media;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediaTimeline {
	public final Map<Object, Long> periods = new LinkedHashMap<>();

	public MediaTimeline(Map<Object, Long> periods) {
		this.periods.putAll(periods);
	}

	public boolean isEmpty() {
		return periods.isEmpty();
	}

	public Period getPeriod(Object uid, Period period) {
		// Unboxing a missing uid throws NullPointerException. The caller's Period object is filled
		// in and returned instead of allocating a new one.
		period.positionInWindowUs = periods.get(uid);
		return period;
	}

	public static class Period {
		public long positionInWindowUs;
	}
}
