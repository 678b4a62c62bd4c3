/*
 * Player state owned by the thread whose looper created it: the current snapshot, playlist
 * entries, bookkeeping for pending acknowledgements and discontinuities, the masking position, and
 * the latest audio track config. Renderer messages are routed by track type and posted back onto
 * that looper. updatePlaybackInfo swaps in a new snapshot and then tells listeners what changed,
 * one event flag per change. Listeners run synchronously and already see the new snapshot
 * installed.
 */
package player;

import analytics.AnalyticsDispatcher;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;

import audiosink.AudioTrackConfig;

import java.util.ArrayList;
import java.util.List;

import media.MediaTimeline;

import session.ListenerEvent;

public class PlayerImpl {
	public final AnalyticsDispatcher analytics;
	public final QueuedMessage.Target[] renderers;
	public final ListenerSet listeners = new ListenerSet();
	/**
	 * Captured at construction; it is null on a thread without a looper.
	 */
	final Looper looper = Looper.myLooper();
	/**
	 * In the tests, an update is applied only once its acknowledgements bring this count to zero;
	 * with 2 pending, an update acknowledging 1 is held back.
	 */
	public int pendingOperationAcks;
	public int pendingDiscontinuityReason;
	public boolean pendingDiscontinuity;
	public PlaybackSnapshot playbackInfo;
	public int maskingWindowIndex;
	public long maskingWindowPositionMs;
	public final List<PlaylistEntry> entries = new ArrayList<>();
	public final MediaTimeline.Period period = new MediaTimeline.Period();
	public long discontinuityPositionUs;
	public AudioTrackConfig audioTrackConfig;

	public PlayerImpl(AnalyticsDispatcher analytics, QueuedMessage.Target... renderers) {
		this.analytics = analytics;
		this.renderers = renderers;
	}

	public void verifyApplicationThread() {
		// Compares loopers by identity. On a thread without a looper, both sides are null and the
		// check passes.
		if (Looper.myLooper() != looper) {
			throw new IllegalStateException("Player is accessed on the wrong thread");
		}
	}

	public void sendRendererMessage(int trackType, int messageType, Object payload) {
		for (QueuedMessage.Target renderer : renderers) {
			if (renderer.trackType() == trackType) {
				// Every matching renderer gets its own message, posted as a kind-19 job, so the
				// renderer handles it on a later turn of the player's looper rather than inline.
				new Handler(looper).post(new DispatchRunnable(this, 19, new QueuedMessage(renderer, messageType, payload)));
			}
		}
	}

	public void updatePlaybackInfo(PlaybackSnapshot newInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int mediaItemTransitionReason, boolean seekProcessed) {
		// playbackInfo must already be set, because the old snapshot's timeline is read below.
		PlaybackSnapshot oldInfo = playbackInfo;
		playbackInfo = newInfo;
		// Timelines are compared by reference, so a different but equal timeline still raises flag
		// 0.
		if (oldInfo.timeline != newInfo.timeline) {
			listeners.sendEvent(0, new ListenerEvent(timelineChangeReason, 0));
		}
		if (positionDiscontinuity) {
			// The position is stored before listeners run, so they can read it while handling flag
			// 11.
			this.discontinuityPositionUs = discontinuityPositionUs;
			listeners.sendEvent(11, new ListenerEvent(discontinuityReason, 11));
		}
		// -1 means there was no media item transition, so flag 1 is skipped.
		if (mediaItemTransitionReason != -1) {
			listeners.sendEvent(1, new ListenerEvent(mediaItemTransitionReason, 1));
		}
	}
}
