/*
 * Checks each numbered kind of DispatchRunnable job against the objects it acts on, including
 * fonts, audio, stream type, network, futures, controllers, sessions, media buttons, registries,
 * back handling, playback updates, renderer messages, web-view JavaScript, metrics, profiles,
 * analytics and metadata. Each test builds real or mocked targets, dispatches a target, a kind and
 * a payload, and asserts the side effects. The fields are created fresh for every test.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.media.*;
import android.media.metrics.*;
import android.media.session.*;
import android.net.*;
import android.os.*;
import android.telephony.*;
import android.view.*;
import android.webkit.WebView;
import androidx.activity.*;
import androidx.fragment.app.*;
import androidx.profileinstaller.*;
import audio.*;
import audiosink.*;
import com.getcapacitor.*;
import com.getcapacitor.cordova.MockCordovaWebViewImpl.*;
import compat.*;
import concurrent.*;
import connection.*;
import font.*;
import java.io.*;
import java.time.*;
import java.util.*;
import media.*;
import metadata.*;
import org.apache.cordova.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import player.*;
import renderer.*;
import session.*;
import source.*;
import stream.*;
import update.*;
import util.*;

// Jobs run as Android runs them: posted to the main looper's Handler.
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
	Context context = RuntimeEnvironment.getApplication();
	Handler main = new Handler(Looper.getMainLooper());
	/**
	 * Collects what listeners and callbacks report, in call order, so tests can assert both the
	 * content and the order.
	 */
	List<Object> seen = new ArrayList<>();
	AnalyticsDispatcher analytics = new AnalyticsDispatcher();
	AudioRenderer renderer = new AudioRenderer(null);
	/**
	 * A single renderer with track type 1. Type-10 messages only set streamType, so its null event
	 * dispatcher is never touched.
	 */
	PlayerImpl player = new PlayerImpl(analytics, renderer);
	/**
	 * Mocked so that calls to setPlaybackState and setActive can be verified.
	 */
	MediaSession media = mock(MediaSession.class);
	SessionImpl session = new SessionImpl(new LegacySessionStub(new SessionCompatWrapper(new FrameworkSessionImpl(media))));
	/**
	 * Runnable::run makes the tracker's executor run work inline on the posting thread.
	 */
	NetworkTypeTracker tracker = new NetworkTypeTracker(Runnable::run);
	/**
	 * Records each message's what code, so tests see which messages reached this callback.
	 */
	ControllerCallback callback = new ControllerCallback() {
		protected void handleMessage(Message message) {
			seen.add(message.what);
		}
	};
	/**
	 * Bridge shared by the plugins the updaters build, so a saved call can be resolved by its id.
	 */
	Bridge bridge = new Bridge();
	/**
	 * Empty metadata shared by every updater in the metadata test.
	 */
	MediaMetadata metadata = new MediaMetadata.Builder().build();
	/**
	 * A content period, because its ad group index is -1.
	 */
	PeriodId periodA = new PeriodId("a", -1);

	{
		// Records the flag of every player event, so tests see which changes were announced and in
		// what order.
		player.listeners.add((flag, event) -> seen.add(flag));
	}

	void dispatch(Object target, int kind, Object payload) {
		post(new DispatchRunnable(target, kind, payload));
	}

	void post(Runnable job) {
		// Posting and then idling runs the job, and anything it posts, before returning.
		// Assertions therefore see the settled state, and an exception thrown by the job surfaces
		// from this call.
		main.post(job);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Installs a fake active network of the given type and subtype, or no network when the type is
	 * negative. It then runs a kind-4 connectivity job and returns the code that job stored.
	 */
	int networkTypeOf(int type, int subtype) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
		shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null : info);
		dispatch(new ConnectivityReceiver(0, tracker), 4, context);
		return tracker.networkType;
	}

	/**
	 * Builds a bridge with the given callback and a core on the given handler; controllerCompat
	 * stays null until a kind-6 job fills it in.
	 */
	ControllerBridge bridge(ControllerCallback callback, Handler handler) {
		ControllerBridge bridge = new ControllerBridge();
		bridge.context = context;
		bridge.callback = callback;
		bridge.core = new ControllerCore(handler, new ControllerImpl());
		return bridge;
	}

	/**
	 * Uses a real session's token so that a framework MediaController can be built from it.
	 */
	CompatToken token(ExtraSession extra) {
		return new CompatToken(new MediaSession(context, "t").getSessionToken(), extra);
	}

	/**
	 * Each updater gets its own plugin and session, plus a notification that is ready to post.
	 */
	MetadataUpdater updater(MediaMetadata metadata) {
		MetadataUpdater updater = new MetadataUpdater(new Plugin(bridge, context), new MediaSession(context, "t"), metadata);
		updater.pendingNotification = new Notification();
		return updater;
	}

	Intent button(int keyCode) {
		// Action 0 is ACTION_DOWN.
		return new Intent().putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(0, keyCode));
	}

	/**
	 * Reads back every notification posted through the shadow notification service.
	 */
	List<Notification> notifications() {
		return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
	}

	/**
	 * The snapshot's current position and the discontinuity reason are both always 0.
	 */
	PlaybackUpdate update(MediaTimeline timeline, PeriodId periodId, long startPositionUs, int acks, boolean discontinuity) {
		return new PlaybackUpdate(new PlaybackSnapshot(timeline, periodId, startPositionUs, 0), acks, discontinuity, 0);
	}

	@Test
	public void loadedFontReachesItsCallback() {
		// Kind 0 hands the payload typeface to the target font callback.
		dispatch((FontCallback) seen::add, 0, Typeface.MONOSPACE);
		assertEquals(List.of(Typeface.MONOSPACE), seen);
	}

	@Test
	public void audioManagerIsKeptBeforeTheListenerIsTold() {
		// Kind 1 stores the context's AudioManager in the static holder before calling the
		// listener, so the listener already reads it as set.
		dispatch(context, 1, (AudioInitListener) () -> seen.add(AudioManagerHolder.audioManager));
		assertEquals(List.of(context.getSystemService(AudioManager.class)), seen);
	}

	@Test
	public void changedStreamTypeReachesRenderersAndListeners() {
		StreamTypeTracker streamType = new StreamTypeTracker(3, new ComponentListener(player));
		// The tracker already holds 3, so sending 3 again changes nothing: there is no renderer
		// message and no event.
		dispatch(streamType, 2, 3);
		assertEquals(List.of(), seen);
		// The new value 4 reaches the audio renderer as a type-10 message and raises player event
		// 21.
		dispatch(streamType, 2, 4);
		assertEquals(4, renderer.streamType);
		assertEquals(List.of(21), seen);
	}

	@Test
	public void connectivityBroadcastReadsTheNetworkAgain() {
		// Kind 3 sets the tracker up to hear connectivity broadcasts, so the broadcast below
		// updates it.
		dispatch(tracker, 3, context);
		context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// An empty job idles the looper once more, so the receiver's work finishes before the
		// assertion.
		post(() -> { });
		// Robolectric's default network is mobile EDGE.
		assertEquals(3, tracker.networkType);
	}

	@Test
	public void activeNetworkMapsToATypeCode() {
		// Wi-Fi maps to 2, mobile with subtype 10 maps to 4, and no active network maps to 1.
		assertEquals(2, networkTypeOf(ConnectivityManager.TYPE_WIFI, 0));
		assertEquals(4, networkTypeOf(ConnectivityManager.TYPE_MOBILE, 10));
		assertEquals(1, networkTypeOf(-1, 0));
		// On SDK 31 and above, LTE (13) is left to the telephony callback.
		assertEquals(1, networkTypeOf(ConnectivityManager.TYPE_MOBILE, 13));
		NetworkTelephonyCallback telephonyCallback = new NetworkTelephonyCallback(tracker);
		// A 5G non-standalone override on base type 13 gives code 10; with no override, the
		// callback falls back to 5.
		telephonyCallback.onDisplayInfoChanged(new TelephonyDisplayInfo(13, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
		assertEquals(10, tracker.networkType);
		telephonyCallback.onDisplayInfoChanged(new TelephonyDisplayInfo(13, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE));
		assertEquals(5, tracker.networkType);
	}

	@Test
	public void cancelledTaskCancelsTheFuture() {
		// Kind 5 links a task to a future: a task that completed with a value leaves the future
		// alone, while a cancelled task cancels it.
		SettableTask task = new SettableTask(), future = new SettableTask();
		task.set(1);
		dispatch(task, 5, future);
		assertFalse(future.state instanceof Cancellation);
		task = new SettableTask();
		// This task is cancelled before the dispatch, so the job finds a Cancellation straight
		// away.
		task.cancel(false);
		dispatch(task, 5, future);
		assertTrue(future.state instanceof Cancellation);
	}

	@Test
	public void callbackIsRegisteredOrWaitsForTheExtraSession() {
		ExtraSession extra = new ExtraSession();
		// Three bridges: one with a callback and the main handler, one with no handler, and one
		// with no callback.
		ControllerBridge bridge = bridge(callback, main), waiting = bridge(callback, null), noCallback = bridge(null, main);
		// With an extra session present, kind 6 builds the compat controller, registers the
		// framework callback on that controller and the extra stub with the session, and sends the
		// callback message 13.
		dispatch(bridge, 6, token(extra));
		ControllerCompatImpl impl = bridge.controllerCompat.impl;
		assertEquals(List.of(callback.frameworkCallback), shadowOf(impl.controller).getCallbacks());
		assertEquals(List.of(callback.extraCallback), extra.callbackListeners);
		assertEquals(List.of(13), seen);
		// With neither a handler nor an extra session, the callback is queued as pending instead
		// of being registered.
		dispatch(waiting, 6, token(null));
		assertEquals(List.of(callback), waiting.controllerCompat.impl.pendingCallbacks);
		// A null callback throws IllegalArgumentException, but only after the compat controller
		// has already been created.
		assertThrows(IllegalArgumentException.class, () -> dispatch(noCallback, 6, token(null)));
		assertNotNull(noCallback.controllerCompat);
	}

	@Test
	public void controllerConnectsOnlyOnItsCoreLooper() {
		ConnectionResult result = new ConnectionResult();
		ControllerBridge bridge = bridge(callback, main);
		// Kind 7 completes the core's connection task with the message's result.
		dispatch(bridge, 7, new ControllerMessage(result));
		assertSame(result, bridge.core.impl.connection.state);
		HandlerThread thread = new HandlerThread("core");
		thread.start();
		// For a core whose looper belongs to another thread, the same kind throws
		// IllegalStateException on the main thread.
		assertThrows(IllegalStateException.class, () -> dispatch(bridge(callback, new Handler(thread.getLooper())), 7, null));
	}

	@Test
	public void readyHandleReachesItsListenerUnlessReleased() {
		SessionHandle handle = new SessionHandle();
		dispatch(handle, 8, (SessionListener) seen::add);
		handle.released = true;
		// After release, the second dispatch delivers nothing, so only one handle is seen.
		dispatch(handle, 8, (SessionListener) seen::add);
		assertEquals(List.of(handle), seen);
	}

	@Test
	public void taskRunsForTheSession() {
		// With null in place of a kind, the job runs the payload task for the session.
		post(new DispatchRunnable(session, null, () -> seen.add(9)));
		assertEquals(List.of(9), seen);
	}

	@Test
	public void playerIsSetOnTheSession() {
		// The snapshot position of 2,000 us is what the legacy stub publishes as 2 ms.
		player.playbackInfo = new PlaybackSnapshot(new PlaylistTimeline(), periodA, 0, 2_000);
		WrappedPlayer wrapped = new WrappedPlayer(player);
		wrapped.playWhenReady = true;
		// Kind 10 attaches the wrapped player: the session publishes a playing state, becomes
		// active and caches the player's timeline.
		dispatch(session, 10, wrapped);
		verify(media).setPlaybackState(argThat(state -> state.getState() == PlaybackState.STATE_PLAYING && state.getPosition() == 2));
		verify(media).setActive(true);
		assertSame(player.playbackInfo.timeline, session.info);
		player.playbackInfo = new PlaybackSnapshot(new PlaylistTimeline(), periodA, 0, 0);
		// Any player event now makes the session refresh its cached snapshot.
		player.listeners.sendEvent(0, null);
		assertSame(player.playbackInfo, session.state);
	}

	@Test
	public void readinessIsSetOnTheTask() {
		SettableTask ready = new SettableTask();
		// Kind 11 completes the task with the session's readiness, which is false because no
		// player is attached.
		dispatch(session, 11, ready);
		assertEquals(false, ready.state);
	}

	@Test
	public void customCommandResultReachesTheReceiver() {
		ResultReceiver receiver = new ResultReceiver(null) {
			protected void onReceiveResult(int resultCode, Bundle resultData) {
				seen.add(resultCode);
			}
		};
		// One task per outcome: a command result, a cancellation, a failure and a null value.
		SettableTask done = new SettableTask(), cancelled = new SettableTask(), failed = new SettableTask(), empty = new SettableTask();
		done.set(new CommandResult(0));
		cancelled.cancel(true);
		failed.setException(new IOException());
		empty.set(null);
		dispatch(done, 12, receiver);
		dispatch(cancelled, 12, receiver);
		dispatch(failed, 12, receiver);
		assertThrows(NullPointerException.class, () -> dispatch(empty, 12, receiver));
		// Kind 12 sends the receiver the command's own code 0, then 1 for cancellation and -1 for
		// failure. The null result throws NullPointerException and sends nothing.
		assertEquals(List.of(0, 1, -1), seen);
	}

	@Test
	public void mediaButtonSetsPlayWhenReady() {
		// A player wrapping null is enough, because media buttons only change playWhenReady.
		session.player = new WrappedPlayer(null);
		dispatch(session, 13, button(KeyEvent.KEYCODE_MEDIA_PLAY));
		assertTrue(session.player.playWhenReady);
		// A trusted controller is registered before the toggle, and the toggle then flips true to
		// false.
		session.registry.add(new ControllerDetails(null, 0, 0, true, null, null));
		dispatch(session, 13, button(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
		assertFalse(session.player.playWhenReady);
		// An intent with no key event is ignored, and the job logs under the MediaSession tag.
		dispatch(session, 13, new Intent(Intent.ACTION_VIEW));
		assertEquals("Ignored unrecognized media button intent.", ShadowLog.getLogsForTag("MediaSession").get(0).msg);
	}

	@Test
	public void controllerRecordIsDroppedAndItsCoreReleased() {
		SessionManager manager = new SessionManager();
		ControllerEntry entry = new ControllerEntry(session);
		ControllerCore core = bridge(callback, main).core;
		manager.controllerRecords.put(entry, new ControllerRecord(core));
		session.binding = entry;
		// Kind 14 removes the entry's record, releases its controller core and clears the
		// session's binding.
		dispatch(manager, 14, entry);
		assertTrue(core.released);
		assertNull(session.binding);
		session.binding = entry;
		// Repeating the dispatch after the record is gone still clears the binding.
		dispatch(manager, 14, entry);
		assertNull(session.binding);
	}

	@Test
	public void controllersLeaveTheRegistry() {
		ControllerStub stub = new ControllerStub(bridge(callback, main).core);
		// The first controller holds the stub; the second has none.
		ControllerDetails first = new ControllerDetails(null, 0, 0, false, stub, null), second = new ControllerDetails(null, 1, 0, false, null, null);
		ServiceStub service = new ServiceStub(session.registry);
		service.registry.add(first);
		service.registry.add(second);
		// A different stub on the same core matches nothing because binders are compared by
		// identity, so the core is not released.
		dispatch(service, 15, new ControllerStub(stub.core));
		assertFalse(stub.core.released);
		dispatch(service, 15, stub);
		assertTrue(stub.core.released);
		// Kind 16 removes the given controller, which leaves the registry empty.
		dispatch(service, 16, second);
		assertEquals(List.of(), service.registry.controllers);
	}

	@Test
	public void backInvokedDispatcherIsHandedOn() {
		FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
		OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher();
		// Kind 17 hands the activity's back-invoked dispatcher to the back-pressed dispatcher.
		dispatch(activity, 17, dispatcher);
		assertSame(activity.getOnBackInvokedDispatcher(), dispatcher.invoker);
	}

	@Test
	public void playbackUpdateAppliesItsSnapshotOnceAcked() {
		// The child timeline places period a at 500,000 us in the window, and the playlist wraps
		// it.
		MediaTimeline child = new MediaTimeline(Map.of("a", 500_000L)), timeline = new PlaylistTimeline(child);
		PlaylistEntry entry = new PlaylistEntry();
		player.entries.add(entry);
		player.playbackInfo = new PlaybackSnapshot(new PlaylistTimeline(), periodA, 0, 0);
		// With two operations pending, the first update, which acknowledges only one, is held back
		// and announces nothing.
		player.pendingOperationAcks = 2;
		dispatch(player, 18, update(timeline, periodA, 2_000_000, 1, true));
		assertEquals(List.of(), seen);
		// The second acknowledgement applies the update. The entry takes the child timeline, the
		// held-back discontinuity flag still counts, and the position becomes 2,000,000 plus
		// 500,000, which is 2,500,000 us.
		dispatch(player, 18, update(timeline, periodA, 2_000_000, 1, false));
		assertSame(child, entry.timeline);
		assertEquals(2_500_000, player.discontinuityPositionUs);
		// The same period at the position held: no discontinuity; an ad or an empty timeline: the start position.
		dispatch(player, 18, update(timeline, periodA, 0, 0, true));
		dispatch(player, 18, update(timeline, new PeriodId("a", 0), 3_000, 0, true));
		assertEquals(3_000, player.discontinuityPositionUs);
		// A masking index set beforehand is reset to -1 by the empty-timeline update.
		player.maskingWindowIndex = 2;
		dispatch(player, 18, update(new PlaylistTimeline(), periodA, 7_000, 0, true));
		assertEquals(7_000, player.discontinuityPositionUs);
		assertEquals(-1, player.maskingWindowIndex);
		// The events are 0 and 11 from the applied update, 11 for the ad, and 0 and 11 for the
		// empty timeline; the held-back update and the unchanged position add nothing.
		assertEquals(List.of(0, 11, 11, 0, 11), seen);
	}

	@Test
	public void messageIsMarkedProcessedWhenItsTargetThrows() throws Exception {
		QueuedMessage message = new QueuedMessage(mock(QueuedMessage.Target.class), 10, 3);
		doThrow(new PlayerError()).when(message.target).handleMessage(10, 3);
		// Kind 19 delivers the queued message. The target's PlayerError comes out as a
		// RuntimeException, yet the message is still marked processed.
		assertThrows(RuntimeException.class, () -> dispatch(player, 19, message));
		assertTrue(message.processed);
	}

	@Test
	public void queuedJsIsEvaluatedInTheWebView() {
		WebView webView = new WebView(context);
		NativeToJsMessageQueue queue = new NativeToJsMessageQueue();
		// An empty queue evaluates nothing.
		dispatch(new CapacitorEvalBridgeMode(webView), 20, queue);
		assertNull(shadowOf(webView).getLastEvaluatedJavascript());
		queue.add("a()");
		queue.add("b()");
		dispatch(new CapacitorEvalBridgeMode(webView), 20, queue);
		// Queued statements are joined with newlines and evaluated in a single call.
		assertEquals("a()\nb()", shadowOf(webView).getLastEvaluatedJavascript());
	}

	@Test
	public void metricsReachThePlaybackSession() {
		PlaybackSession playback = mock(PlaybackSession.class);
		// Five metric event types, dispatched in this order as kinds 21 to 25.
		List<Object> events = List.of(mock(TrackChangeEvent.class), mock(NetworkEvent.class), mock(PlaybackErrorEvent.class), mock(PlaybackMetrics.class), mock(PlaybackStateEvent.class));
		for (int i = 0; i < 5; i++) {
			dispatch(new MetricsReporter(playback), 21 + i, events.get(i));
		}
		// Each call on the session must have received its event as the first argument, in the same
		// order.
		mockingDetails(playback).getInvocations().forEach(invocation -> seen.add(invocation.getArgument(0)));
		assertEquals(events, seen);
	}

	@Test
	public void profileTaskRunsFiveToSixSecondsLater() throws Exception {
		// Kind 26 schedules the profile work on the main looper between 5 and 6 seconds ahead.
		dispatch(new ProfileInstallerInitializer(), 26, context);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long delay = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
		assertTrue(delay >= 5000 && delay < 6000);
		// Advancing the clock by that delay runs the work, which starts the copy on a new thread.
		looper.idleFor(Duration.ofMillis(delay));
		// Polls up to 100 times, 50 ms apart, which is about five seconds, for that thread's log
		// line.
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag("ProfileInstaller").isEmpty(); i++) {
			Thread.sleep(50);
		}
		// ProfileTask logs only on an IOException, so this asserts that the copy failed with an
		// error naming the asset path.
		assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").get(0).msg.contains("dexopt/baseline.prof"));
	}

	@Test
	public void playbackEventIsStampedForTheReadingPeriod() {
		analytics.tracker.readingPeriod = periodA;
		analytics.listeners.add((flag, event) -> seen.add(flag));
		// Kind 27 stamps the event with the tracker's reading period and sends it under flag 1013.
		dispatch(new AudioEventDispatcher(null, new AudioSinkListener(player)), 27, new PlaybackCounters());
		assertEquals(List.of(1013), seen);
		assertEquals(analytics.tracker.readingPeriod, analytics.eventTimes.get(1013).periodId());
	}

	@Test
	public void audioTrackConfigReachesThePlayerThroughTheHandler() {
		AudioTrackConfig config = new AudioTrackConfig();
		AudioSinkListener listener = new AudioSinkListener(player);
		dispatch(new RendererHolder(new AudioRenderer(new AudioEventDispatcher(null, listener))), 28, config);
		// With a null handler the config never reaches the player; with the main handler it is
		// posted and then delivered.
		assertNull(player.audioTrackConfig);
		dispatch(new RendererHolder(new AudioRenderer(new AudioEventDispatcher(main, listener))), 28, config);
		assertSame(config, player.audioTrackConfig);
	}

	@Test
	public void metadataUpdateNotifiesResolvesThenRunsTheNextTask() {
		PluginCall call = new PluginCall("c");
		// The saved call is the one that the updater's callback id resolves to.
		bridge.saveCall(call);
		MetadataUpdater updater = updater(metadata), next = updater(metadata);
		updater.callbackId = "c";
		updater.result = new JSObject();
		// Kind 99 with no next task updates the session, resolves the call with the result, and
		// posts the notification.
		dispatch(updater, 99, null);
		assertSame(updater.result, call.result);
		assertEquals(List.of(updater.pendingNotification), notifications());
		// Unchanged metadata stops the job before the next task; a failed update does not.
		shadowOf(updater.session.getController()).setMetadata(metadata);
		// The metadata now matches, so update() returns false: the notification is not posted
		// again and the next task does not run.
		dispatch(updater, 99, new IndexedTask(15, next));
		assertEquals(List.of(updater.pendingNotification), notifications());
		// Null metadata makes update() throw, yet the job still runs the next task, whose
		// notification replaces the first one under the same id.
		dispatch(updater(null), 99, new IndexedTask(15, next));
		assertEquals(List.of(next.pendingNotification), notifications());
	}
}
