/*
 * Runs one deferred action, chosen by the integer kind, on a target object and a payload that the
 * creator fixes when building the task. run casts both values to the types that kind expects, so a
 * mismatched pairing fails with a ClassCastException only when the task runs. The actions cover
 * font and audio-manager setup, stream-type and network-type tracking, media controller and
 * session wiring, custom-command results, media-button intents, controller release, playback-info
 * updates, media-metrics reporting, delayed profile installation and metadata updates. Any kind
 * without its own case, whether 29 or above or negative, runs the metadata update, which can chain
 * to a further task passed as payload.
 */
package app.dispatch;

import analytics.AnalyticsDispatcher;
import analytics.AnalyticsEvent;
import analytics.MetricsReporter;

import audio.AudioManagerHolder;

import audiosink.AudioEventDispatcher;
import audiosink.AudioEventTask;
import audiosink.AudioTrackConfig;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;

import compat.CompatToken;
import compat.ControllerCompatImpl;
import compat.ExtraCallbackStub;
import compat.ExtraSession;
import compat.RemoteUser;
import compat.SessionCompatWrapper;

import com.getcapacitor.PluginCall;
import com.getcapacitor.cordova.MockCordovaWebViewImpl;

import concurrent.Cancellation;
import concurrent.ListenableTask;
import concurrent.SettableTask;

import font.FontCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import media.MediaTimeline;

import metadata.MetadataUpdater;

import org.apache.cordova.NativeToJsMessageQueue;

import player.AudioSinkListener;
import player.ComponentListener;
import player.PlaybackCounters;
import player.PlaybackSnapshot;
import player.PlayerError;
import player.PlayerImpl;
import player.PlaylistTimeline;
import player.QueuedMessage;

import profile.AsyncHandlers;
import profile.ProfileTask;

import registry.ControllerRegistry;

import renderer.RendererHolder;

import session.CommandResult;
import session.ControllerBridge;
import session.ControllerCallback;
import session.ControllerCore;
import session.ControllerDetails;
import session.ControllerEntry;
import session.ControllerImpl;
import session.ControllerMessage;
import session.ControllerRecord;
import session.ControllerStub;
import session.LegacySessionStub;
import session.ListenerEvent;
import session.PlayerListener;
import session.ServiceStub;
import session.SessionHandle;
import session.SessionImpl;
import session.SessionListener;
import session.SessionManager;
import session.WrappedPlayer;

import stream.StreamTypeTracker;

import update.PlaybackUpdate;

import us.mediagrid.capacitorjs.plugins.nativeaudio.AudioPlayerService;

import util.AudioInitListener;
import util.Checks;
import util.ConnectivityReceiver;
import util.LogUtil;
import util.NetworkTelephonyCallback;
import util.NetworkTypeTracker;
import util.PlatformInfo;

// Runs one of several small tasks, chosen by kind, on its target and payload.
public final class DispatchRunnable implements Runnable {
	/**
	 * Chooses the case in run; 0 to 28 have their own cases and every other value reaches the
	 * default metadata-update branch.
	 */
	public final int kind;
	/**
	 * What the action works on; its expected type depends on kind, for example a Context for kind
	 * 1 or a MetricsReporter for kinds 21 to 25.
	 */
	public final Object target;
	/**
	 * Argument to the action; in the default case it may be null, and then no follow-up task runs.
	 */
	public final Object payload;

	/**
	 * Takes target before kind, unlike the field order, and nothing checks that kind matches the
	 * runtime types of target and payload.
	 */
	public DispatchRunnable(Object target, int kind, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Handles kind 19 on the calling thread; the finally block marks the message processed even
	 * when handleMessage throws.
	 */
	private void deliverMessage() {
		QueuedMessage message = (QueuedMessage) payload;
		try {
			// Acquire the message's lock before delivering it.
			synchronized (message) {
			}
			try {
				message.target.handleMessage(message.type, message.payload);
			} finally {
				message.markProcessed(true);
			}
		} catch (PlayerError e) {
			LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
			// The error is logged and then wrapped in a RuntimeException, so it propagates out of
			// run.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Handles kind 27 by reaching the analytics dispatcher through the sink listener's owner and
	 * sending an event stamped with the time for the tracker's reading period.
	 */
	private void postPlaybackEvent() {
		AudioEventDispatcher eventDispatcher = (AudioEventDispatcher) target;
		PlaybackCounters counters = (PlaybackCounters) payload;
		synchronized (counters) {
		}
		AudioSinkListener sinkListener = eventDispatcher.listener;
		AnalyticsDispatcher analyticsDispatcher = sinkListener.owner.analytics;
		analyticsDispatcher.sendEvent(analyticsDispatcher.eventTimeFor(analyticsDispatcher.tracker.readingPeriod), 1013, new AnalyticsEvent(25));
	}

	@Override
	public final void run() {
		// Kind 4 assigns this on every path before setNetworkType reads it.
		int network;
		switch (kind) {
			case 0:
				((FontCallback) target).onFontLoaded((Typeface) payload);
				return;
			case 1:
				Context context = (Context) target;
				// Stores the audio service in a static holder before notifying the listener, so it
				// is already set when onAudioManagerReady runs.
				AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
				((AudioInitListener) payload).onAudioManagerReady();
				return;
			case 2:
				StreamTypeTracker tracker = (StreamTypeTracker) target;
				Object newValue = payload;
				Object oldValue = tracker.value;
				// The new value is stored even when it equals the old one; only a change detected
				// by equals reaches the player.
				tracker.value = newValue;
				if (!oldValue.equals(newValue)) {
					ComponentListener componentListener = tracker.listener;
					((Integer) oldValue).getClass();
					// Both values are expected to be Integer stream types; the new one goes to
					// sendRendererMessage twice, with first arguments 1 and 2, and is then sent to
					// listeners as event 21.
					Integer streamType = (Integer) newValue;
					PlayerImpl streamPlayer = componentListener.player;
					// Runs the player's thread check before any message is sent.
					streamPlayer.verifyApplicationThread();
					streamPlayer.sendRendererMessage(1, 10, streamType);
					streamPlayer.sendRendererMessage(2, 10, streamType);
					ListenerEvent streamEvent = new ListenerEvent(streamType, 6);
					streamPlayer.listeners.sendEvent(21, streamEvent);
					return;
				}
				return;
			case 3:
				NetworkTypeTracker networkTracker = (NetworkTypeTracker) target;
				Context context2 = (Context) payload;
				networkTracker.getClass();
				// Registers a receiver built from index 0 and the tracker for the connectivity
				// change broadcast on the given context.
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
				ConnectivityReceiver receiver = new ConnectivityReceiver(0, networkTracker);
				context2.registerReceiver(receiver, intentFilter);
				return;
			case 4:
				// Resolves the tracker through the receiver's owner, then derives a network code
				// from the context's ConnectivityManager.
				NetworkTypeTracker networkTracker2 = ((ConnectivityReceiver) target).owner;
				networkTracker2.getClass();
				Context context3 = (Context) payload;
				ConnectivityManager connectivityManager = (ConnectivityManager) context3.getSystemService("connectivity");
				// Map the active connection to a network type code.
				if (connectivityManager == null) {
					// A missing connectivity service gives 0, the same code a SecurityException
					// gives below.
					network = 0;
				} else {
					try {
						NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
						if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
							int type = activeNetworkInfo.getType();
							// Example: connected Wi-Fi gives 2, Ethernet gives 7, a connected type
							// that is neither Wi-Fi, WiMAX, Ethernet nor one of the mobile types
							// gives 8, and no active connection gives 1.
							if (type == ConnectivityManager.TYPE_WIFI) {
								network = 2;
							} else if (type == ConnectivityManager.TYPE_WIMAX) {
								network = 5;
							} else if (type == ConnectivityManager.TYPE_ETHERNET) {
								network = 7;
							} else if (type != ConnectivityManager.TYPE_MOBILE && type != ConnectivityManager.TYPE_MOBILE_DUN && type != ConnectivityManager.TYPE_MOBILE_HIPRI) {
								network = 8;
							} else {
								// Mobile connections are split by radio subtype; for example EDGE
								// gives 3, HSPA gives 4, LTE gives 5, and any subtype not listed
								// gives 6.
								switch (activeNetworkInfo.getSubtype()) {
									case TelephonyManager.NETWORK_TYPE_GPRS:
									case TelephonyManager.NETWORK_TYPE_EDGE:
										network = 3;
										break;
									case TelephonyManager.NETWORK_TYPE_UMTS:
									case TelephonyManager.NETWORK_TYPE_CDMA:
									case TelephonyManager.NETWORK_TYPE_EVDO_0:
									case TelephonyManager.NETWORK_TYPE_EVDO_A:
									case TelephonyManager.NETWORK_TYPE_1xRTT:
									case TelephonyManager.NETWORK_TYPE_HSDPA:
									case TelephonyManager.NETWORK_TYPE_HSUPA:
									case TelephonyManager.NETWORK_TYPE_HSPA:
									case TelephonyManager.NETWORK_TYPE_IDEN:
									case TelephonyManager.NETWORK_TYPE_EVDO_B:
									case TelephonyManager.NETWORK_TYPE_EHRPD:
									case TelephonyManager.NETWORK_TYPE_HSPAP:
									case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
										network = 4;
										break;
									case TelephonyManager.NETWORK_TYPE_LTE:
										network = 5;
										break;
									case TelephonyManager.NETWORK_TYPE_IWLAN:
										network = 2;
										break;
									case TelephonyManager.NETWORK_TYPE_NR:
										// The NR subtype gives 9 only when the cached SDK level is
										// API 29 or newer, otherwise 0.
										network = PlatformInfo.sdkInt >= Build.VERSION_CODES.Q ? 9 : 0;
										break;
									default:
										network = 6;
										break;
								}
							}
						} else {
							network = 1;
						}
					} catch (SecurityException e) {
						network = 0;
					}
				}
				// On API 31 and later a code of 5 is not stored here: a telephony callback is
				// registered on the tracker's executor, unregistered again, and run returns
				// without calling setNetworkType.
				if (PlatformInfo.sdkInt >= Build.VERSION_CODES.S && network == 5) {
					try {
						TelephonyManager telephonyManager = (TelephonyManager) context3.getSystemService("phone");
						// getClass works as a null check; the resulting NullPointerException, like
						// any RuntimeException here, is caught, and 5 is then stored below.
						telephonyManager.getClass();
						NetworkTelephonyCallback telephonyCallback = new NetworkTelephonyCallback(networkTracker2);
						telephonyManager.registerTelephonyCallback(networkTracker2.executor, telephonyCallback);
						telephonyManager.unregisterTelephonyCallback(telephonyCallback);
						return;
					} catch (RuntimeException e) {
						network = 5;
					}
				}
				// Stores the derived code, for example 2 for a connected Wi-Fi network.
				networkTracker2.setNetworkType(network);
				return;
			case 5:
				SettableTask task = (SettableTask) target;
				ListenableTask future = (ListenableTask) payload;
				// Passes cancellation on: once the settable task holds a Cancellation state, the
				// linked future is cancelled with false; in any other state nothing happens.
				if (task.state instanceof Cancellation) {
					future.cancel(false);
					return;
				}
				return;
			case 6:
				ControllerBridge bridge = (ControllerBridge) target;
				// Builds a compat controller from the token payload and stores it on the bridge
				// before the callback is checked.
				ControllerCompat controllerCompat = new ControllerCompat(bridge.context, (CompatToken) payload);
				bridge.controllerCompat = controllerCompat;
				ControllerCallback callback = bridge.callback;
				ControllerCore core = bridge.core;
				Handler handler = core.handler;
				// This check runs after the controller is stored, so a null callback leaves the
				// new controller attached to the bridge with no callback registered.
				if (callback == null) {
					throw new IllegalArgumentException("callback must not be null");
				}
				// add returns false for a callback that is already registered, so a repeat
				// registration does nothing.
				if (controllerCompat.registeredCallbacks.add(callback)) {
					if (handler == null) {
						// With no handler on the core, falls back to a Handler on the current
						// thread's looper.
						handler = new Handler();
					}
					callback.setHandler(handler);
					ControllerCompatImpl compatImpl = controllerCompat.impl;
					compatImpl.controller.registerCallback(callback.frameworkCallback, handler);
					// Under the impl lock, an available extra session gets a stub registered right
					// away and the callback posts message 13; with no extra session the callback
					// is added to pendingCallbacks instead.
					synchronized (compatImpl.lock) {
						ExtraSession extraSession = compatImpl.sessionToken.getExtraSession();
						if (extraSession != null) {
							ExtraCallbackStub callbackStub = new ExtraCallbackStub(callback);
							compatImpl.callbackMap.put(callback, callbackStub);
							callback.extraCallback = callbackStub;
							try {
								extraSession.registerCallbackListener(callbackStub);
								callback.postMessage(13, null, null);
							} catch (RemoteException e2) {
								// A RemoteException is only logged, and the stub stays in
								// callbackMap.
								Log.e("MediaControllerCompat", "Dead object in registerCallback.", e2);
							}
						} else {
							callback.extraCallback = null;
							compatImpl.pendingCallbacks.add(callback);
						}
					}
					return;
				}
				return;
			case 7:
				ControllerBridge bridge2 = (ControllerBridge) target;
				ControllerMessage controllerMessage = (ControllerMessage) payload;
				ControllerCore core2 = bridge2.core;
				// Must run on the thread of the core handler's looper; checkState fails anywhere
				// else.
				Checks.checkState(Looper.myLooper() == core2.handler.getLooper());
				ControllerImpl controllerImpl = core2.impl;
				// connect gets the result carried in the message and runs before notifyConnected.
				controllerImpl.connect(core2, controllerMessage.result);
				controllerImpl.notifyConnected();
				return;
			case 8:
				SessionHandle sessionHandle = (SessionHandle) target;
				// Once the handle is released, the listener is not notified.
				if (sessionHandle.released) {
					return;
				}
				((SessionListener) payload).onSessionReady(sessionHandle);
				return;
			// Null-checks the session through getClass, then runs the payload runnable on this
			// thread; the three-argument constructor builds this kind.
			case 9:
				((SessionImpl) target).getClass();
				((Runnable) payload).run();
				return;
			case 10:
				SessionImpl sessionImpl = (SessionImpl) target;
				LegacySessionStub legacyStub = sessionImpl.legacyStub;
				WrappedPlayer wrappedPlayer = (WrappedPlayer) payload;
				// The new player and its listener are installed on the session before the legacy
				// stub's callback is told; a RemoteException there is logged and setup continues.
				sessionImpl.player = wrappedPlayer;
				PlayerListener playerListener = new PlayerListener(sessionImpl, wrappedPlayer);
				wrappedPlayer.addListener(playerListener);
				sessionImpl.playerListener = playerListener;
				try {
					legacyStub.callback.onPlayerChanged(0, wrappedPlayer);
				} catch (RemoteException e3) {
					LogUtil.error("MediaSessionImpl", "Exception in using media1 API", e3);
				}
				SessionCompatWrapper sessionWrapper = legacyStub.sessionWrapper;
				// Marks the wrapped session active before its listener list is examined.
				sessionWrapper.impl.session.setActive(true);
				Iterator it = sessionWrapper.listeners.iterator();
				// A listener in this list cannot be handled here.
				if (it.hasNext()) {
					it.next().getClass();
					throw new ClassCastException();
				}
				// State and info are read from the new player last, after its listener is
				// attached.
				sessionImpl.state = wrappedPlayer.readState();
				sessionImpl.updateInfo(wrappedPlayer.readInfo());
				return;
			case 11:
				((SettableTask) payload).set(((SessionImpl) target).checkReady());
				return;
			case 12:
				ListenableTask resultFuture = (ListenableTask) target;
				CommandResult commandResult;
				try {
					// Waits on get for the command's result before anything is sent to the
					// receiver.
					commandResult = (CommandResult) resultFuture.get();
					Checks.checkNotNull("SessionResult must not be null", commandResult);
				} catch (CancellationException e4) {
					LogUtil.warn("Custom command cancelled", e4);
					// Cancellation gives result code 1, while failure or interruption gives -1;
					// the receiver then gets the code and extras of whichever result was chosen.
					commandResult = new CommandResult(1);
				} catch (ExecutionException e5) {
					LogUtil.warn("Custom command failed", e5);
					commandResult = new CommandResult(-1);
				} catch (InterruptedException e6) {
					LogUtil.warn("Custom command failed", e6);
					commandResult = new CommandResult(-1);
				}
				((ResultReceiver) payload).send(commandResult.resultCode, commandResult.extras);
				return;
			case 13:
				int serviceState = AudioPlayerService.o;
				SessionImpl sessionImpl2 = (SessionImpl) target;
				ControllerDetails controllerDetails = sessionImpl2.getCurrentController();
				Intent intent = (Intent) payload;
				// With no current controller, a controller record is built from the intent's
				// component package, or from a fixed service class name when the intent has no
				// component, with both numeric ids set to -1.
				if (controllerDetails == null) {
					ComponentName component = intent.getComponent();
					String packageName;
					if (component != null) {
						packageName = component.getPackageName();
					} else {
						packageName = "androidx.media3.session.MediaSessionService";
					}
					controllerDetails = new ControllerDetails(new RemoteUser(-1, -1, packageName), 1006001300, 7, false, null, Bundle.EMPTY);
				}
				// When handleMediaButton returns false, the intent is only logged and dropped.
				if (!sessionImpl2.handleMediaButton(controllerDetails, intent)) {
					LogUtil.log("Ignored unrecognized media button intent.");
					return;
				}
				return;
			case 14:
				int serviceState2 = AudioPlayerService.o;
				HashMap records = ((SessionManager) target).controllerRecords;
				ControllerEntry entry = (ControllerEntry) payload;
				// Releases the removed record's controller if there was one; the owner's binding
				// is cleared either way, so a missing record is not an error.
				ControllerRecord record = (ControllerRecord) records.remove(entry);
				if (record != null) {
					ControllerCore.release(record.controller);
				}
				entry.owner.binding = null;
				return;
			case 15:
				ServiceStub serviceStub = (ServiceStub) target;
				serviceStub.getClass();
				// Looks up the controller by its binder and disconnects it; an unknown binder is
				// ignored.
				IBinder asBinder = ((ControllerStub) payload).asBinder();
				ControllerRegistry controllerRegistry = serviceStub.registry;
				ControllerDetails details = controllerRegistry.findByBinder(asBinder);
				if (details != null) {
					controllerRegistry.disconnect(details);
					return;
				}
				return;
			case 16:
				((ServiceStub) target).registry.unregister((ControllerDetails) payload);
				return;
			case 17:
				// Passes the activity and its back-press dispatcher to the static helper on
				// ComponentActivity.
				androidx.activity.ComponentActivity.addObserverForBackInvoker((androidx.fragment.app.FragmentActivity) target, (androidx.activity.OnBackPressedDispatcher) payload);
				return;
			case 18:
				PlayerImpl playerImpl = (PlayerImpl) target;
				PlaybackUpdate playbackUpdate = (PlaybackUpdate) payload;
				// Subtracts the acknowledgements the update carries and applies the update only
				// when the count reaches zero. Example: 3 pending minus 2 acked leaves 1 and
				// nothing is applied; a later update acking 1 brings it to 0 and is applied.
				int pendingAcks = playerImpl.pendingOperationAcks - playbackUpdate.operationAcks;
				playerImpl.pendingOperationAcks = pendingAcks;
				if (playbackUpdate.hasDiscontinuity) {
					// A discontinuity in an update that is not applied is still recorded, and a
					// later one overwrites its reason.
					playerImpl.pendingDiscontinuityReason = playbackUpdate.discontinuityReason;
					playerImpl.pendingDiscontinuity = true;
				}
				if (pendingAcks == 0) {
					MediaTimeline timeline = playbackUpdate.playbackInfo.timeline;
					// Moving from a non-empty to an empty timeline resets the masking window index
					// to -1 and the masking position to 0.
					if (!playerImpl.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
						playerImpl.maskingWindowIndex = -1;
						playerImpl.maskingWindowPositionMs = 0L;
					}
					if (!timeline.isEmpty()) {
						// The timeline is cast to PlaylistTimeline, whose child timelines must
						// match the entries one to one; checkState enforces equal counts before
						// each entry gets its child.
						List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
						Checks.checkState(timelines.size() == playerImpl.entries.size());
						for (int i = 0; i < timelines.size(); i++) {
							playerImpl.entries.get(i).timeline = (MediaTimeline) timelines.get(i);
						}
					}
					// Keeps this initial value unless a position discontinuity is found below.
					long discontinuityPositionUs = -9223372036854775807L;
					boolean positionDiscontinuity = false;
					if (playerImpl.pendingDiscontinuity) {
						positionDiscontinuity = true;
						// A pending discontinuity is not reported as a position change when the
						// period id is unchanged and the new start position equals the current
						// position.
						if (playbackUpdate.playbackInfo.periodId.equals(playerImpl.playbackInfo.periodId) && playbackUpdate.playbackInfo.startPositionUs == playerImpl.playbackInfo.positionUs) {
							positionDiscontinuity = false;
						}
						if (positionDiscontinuity) {
							// For an empty timeline or an ad period the start position is used as
							// is; otherwise the period's offset in its window is added. Example:
							// start 1,000,000 us plus offset 500,000 us gives 1,500,000 us.
							if (timeline.isEmpty() || playbackUpdate.playbackInfo.periodId.isAd()) {
								discontinuityPositionUs = playbackUpdate.playbackInfo.startPositionUs;
							} else {
								PlaybackSnapshot snapshot = playbackUpdate.playbackInfo;
								long startPositionUs = snapshot.startPositionUs;
								timeline.getPeriod(snapshot.periodId.uid, playerImpl.period);
								discontinuityPositionUs = startPositionUs + playerImpl.period.positionInWindowUs;
							}
						}
					}
					// The pending flag is cleared before the update is applied, while the stored
					// reason is kept.
					playerImpl.pendingDiscontinuity = false;
					playerImpl.updatePlaybackInfo(playbackUpdate.playbackInfo, 1, positionDiscontinuity, playerImpl.pendingDiscontinuityReason, discontinuityPositionUs, -1, false);
					return;
				}
				return;
			case 19:
				deliverMessage();
				return;
			case 20:
				// Passes the bridge mode and the native-to-JS message queue to the static
				// popAndEvaluate.
				MockCordovaWebViewImpl.CapacitorEvalBridgeMode.popAndEvaluate((MockCordovaWebViewImpl.CapacitorEvalBridgeMode) target, (NativeToJsMessageQueue) payload);
				return;
			case 21:
				MetricsReporter reporter = (MetricsReporter) target;
				// Kinds 21 to 25 each forward one media-metrics event, or the metrics object, to
				// the reporter's session.
				reporter.session.reportTrackChangeEvent((TrackChangeEvent) payload);
				return;
			case 22:
				MetricsReporter reporter2 = (MetricsReporter) target;
				reporter2.session.reportNetworkEvent((NetworkEvent) payload);
				return;
			case 23:
				MetricsReporter reporter3 = (MetricsReporter) target;
				reporter3.session.reportPlaybackErrorEvent((PlaybackErrorEvent) payload);
				return;
			case 24:
				MetricsReporter reporter4 = (MetricsReporter) target;
				reporter4.session.reportPlaybackMetrics((PlaybackMetrics) payload);
				return;
			case 25:
				MetricsReporter reporter5 = (MetricsReporter) target;
				reporter5.session.reportPlaybackStateEvent((PlaybackStateEvent) payload);
				return;
			case 26:
				((ProfileInstallerInitializer) target).getClass();
				Handler handler2;
				// On API 28 and newer an async handler on the main looper is used; older releases
				// get a plain main-looper handler.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					handler2 = AsyncHandlers.createAsync(Looper.getMainLooper());
				} else {
					handler2 = new Handler(Looper.getMainLooper());
				}
				// Delays the profile task by 5000 ms plus a random 0 to 999 ms; a draw of 250
				// posts it 5250 ms after this runs.
				int delayJitter = new Random().nextInt(1000);
				handler2.postDelayed(new ProfileTask((Context) payload, 0), delayJitter + 5000);
				return;
			case 27:
				postPlaybackEvent();
				return;
			case 28:
				RendererHolder rendererHolder = (RendererHolder) target;
				AudioTrackConfig trackConfig = (AudioTrackConfig) payload;
				AudioEventDispatcher audioEventDispatcher = rendererHolder.renderer.eventDispatcher;
				Handler handler3 = audioEventDispatcher.handler;
				if (handler3 != null) {
					// Posts the track config event as task 9 on the dispatcher's handler; with no
					// handler the event is dropped.
					handler3.post(new AudioEventTask(audioEventDispatcher, trackConfig, 9));
					return;
				}
				return;
			default:
				MetadataUpdater updater = (MetadataUpdater) target;
				updater.getClass();
				try {
					// A false result from update returns from run at once, so the follow-up task
					// in payload does not run.
					if (!updater.update()) {
						return;
					}
					if (updater.pendingNotification != null) {
						// A pending notification is posted to the main looper as indexed task 15
						// with the updater.
						new Handler(Looper.getMainLooper()).post(new IndexedTask(15, updater));
					}
					if (updater.callbackId != null) {
						// Resolves the plugin call saved under callbackId with the updater's
						// result, if the bridge still holds it.
						PluginCall savedCall = updater.plugin.getBridge().getSavedCall(updater.callbackId);
						if (savedCall != null) {
							savedCall.resolve(updater.result);
						}
					}
				} catch (Exception e7) {
					// An exception from the update is logged, and the follow-up task still runs.
					Log.e("AudioMetadata", "There was an error running the metadata update", e7);
				}
				IndexedTask next = (IndexedTask) payload;
				if (next != null) {
					// Runs the next task synchronously on this thread, so tasks can be chained.
					next.run();
				}
		}
	}

	/**
	 * Builds a kind 9 task with the session as target and the runnable as payload.
	 */
	public DispatchRunnable(SessionImpl sessionImpl, ControllerDetails controllerDetails, Runnable runnable) {
		this.kind = 9;
		target = sessionImpl;
		payload = runnable;
	}
}
