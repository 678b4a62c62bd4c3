/*
 * Stamps analytics events with the elapsed-realtime clock and a period id, keeps the latest stamp
 * for each event flag, and then passes each event to the registered listeners. The tracker exposes
 * a mutable reading period that callers can use when they build stamps.
 */
package analytics;

import android.os.SystemClock;

import java.util.HashMap;

import player.ListenerSet;
import source.PeriodId;

public class AnalyticsDispatcher {
	public final Tracker tracker = new Tracker();
	public final ListenerSet listeners = new ListenerSet();
	public final HashMap<Integer, EventTime> eventTimes = new HashMap<>();

	public static class Tracker {
		public PeriodId readingPeriod;
	}

	public record EventTime(long realtimeMs, PeriodId periodId) {
	}

	public EventTime eventTimeFor(PeriodId periodId) {
		return new EventTime(SystemClock.elapsedRealtime(), periodId);
	}

	public void sendEvent(EventTime eventTime, int eventFlag, AnalyticsEvent event) {
		// The stamp is stored before any listener runs, so a listener can already look up this
		// event's stamp. A repeated flag overwrites the earlier stamp.
		eventTimes.put(eventFlag, eventTime);
		listeners.sendEvent(eventFlag, event);
	}
}
