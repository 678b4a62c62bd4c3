/*
 * Builds a player whose snapshot is an empty timeline on the period intro, then posts three jobs:
 * a kind-4 connectivity refresh, a kind-18 update that moves to the period song with a
 * discontinuity, and a kind-10 job that gives the session the wrapped player. Nothing runs until
 * the looper is idled, and then the jobs run in the order they were posted.
 */
package app.dispatch;

import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.session.*;
import android.os.*;
import compat.*;
import java.util.*;
import media.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import player.*;
import session.*;
import source.*;
import update.*;
import util.*;

// Runs three jobs on the main looper and prints what came back.
@RunWith(RobolectricTestRunner.class)
public class DispatchExample {
	@Test
	public void run() {
		Context context = RuntimeEnvironment.getApplication();
		Handler handler = new Handler(Looper.getMainLooper());
		// Runnable::run runs the executor's work inline, so the tracker is updated within the
		// posted job.
		NetworkTypeTracker network = new NetworkTypeTracker(Runnable::run);
		handler.post(new DispatchRunnable(new ConnectivityReceiver(0, network), 4, context));
		PlayerImpl player = new PlayerImpl(null);
		// The single playlist entry gives the update a slot to place its timeline in.
		player.entries.add(new PlaylistEntry());
		player.playbackInfo = new PlaybackSnapshot(new PlaylistTimeline(), new PeriodId("intro", -1), 0, 0);
		PlaylistTimeline song = new PlaylistTimeline(new MediaTimeline(Map.of("song", 500_000L)));
		// The period changes from intro to song and is not an ad, so, as the player test shows,
		// the discontinuity should land at the 2,000,000 us start plus the 500,000 us window
		// offset, which is 2,500,000 us.
		handler.post(new DispatchRunnable(player, 18, new PlaybackUpdate(new PlaybackSnapshot(song, new PeriodId("song", -1), 2_000_000, 0), 0, true, 0)));
		SessionImpl session = new SessionImpl(new LegacySessionStub(new SessionCompatWrapper(new FrameworkSessionImpl(new MediaSession(context, "example")))));
		handler.post(new DispatchRunnable(session, 10, new WrappedPlayer(player)));
		// idle() runs every posted job on this thread before the line is printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("network type: " + network.networkType + ", discontinuity at " + player.discontinuityPositionUs + " us, session ready: " + session.checkReady());
	}
}
