/*
 * Builds the media session for playback: a SessionPlayer on the main looper wraps the managed
 * state, and a media3 MediaSession with id "1" is created around it using the configured pending
 * intent as its session activity. After the session is built, the queue flow is collected in the
 * managed coroutine scope and each emission runs a background task that holds the session.
 */
package app.session;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;
import androidx.media3.session.MediaSession;

import app.auth.callback.ManagedState;
import app.metadata2.MediaUtils;
import app.player2.BackgroundTaskLambda;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;

public final class SessionServiceImpl extends ManagedState {
    public final Context context;
    public final NotificationManagerCompat notificationManager;
    public final SessionOptions options;
    public Integer cachedId;

    public SessionServiceImpl(Context context, SessionOptions sessionOptions) {
        this.context = context;
        this.options = sessionOptions;
        this.notificationManager = NotificationManagerCompat.from(context);
    }

    @Override
    public final void release() {
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper(...)");
        // The player is created on the main looper, so every later call on it and on the session
        // it backs must come from the main thread.
        SessionPlayer sessionPlayer =
                new SessionPlayer(mainLooper, getCoroutineScope(), getState(), getManager());
        Bundle bundle = new Bundle();
        Bundle bundle2 = new Bundle();
        Context context = this.context;
        String valueOf = String.valueOf(1);
        valueOf.getClass();
        PendingIntent pendingIntent = this.options.intent;
        // On API 31 and above, the pending intent goes through an extra call before the session is
        // built.
        // One empty button list fills all three button slots.
        MediaSession session = new MediaSession.Builder(context, sessionPlayer).setId(valueOf)
                .setSessionActivity(pendingIntent).setExtras(bundle).setSessionExtras(bundle2).build();
        // Queue collection runs in the managed coroutine scope and stops only when that scope is
        // cancelled.
        FlowKt.launchIn(
                FlowKt.onEach(
                        MediaUtils.requireService(getManager()).queueFlow(),
                        new BackgroundTaskLambda(this, session, null, 9)),
                getCoroutineScope());
    }
}
