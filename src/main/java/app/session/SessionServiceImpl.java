package app.session;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.k0_2;
import androidx.media3.session.f2_2;

import app.auth.callback.ManagedState;
import app.metadata2.MediaUtils;
import app.player2.BackgroundTaskLambda;

import handlers.DefaultCallback;

import com.google.common.collect.n0_2;
import com.google.common.collect.p0_2;
import com.google.common.collect.x1_2;

import util.NullChecks;

import loading.PlayerHolder;

import flow.FlowSubscription;
import flow.MutableFlowFactory;

/**
 * Builds the media session and its player, then forwards queue changes to that session.
 */
public final class SessionServiceImpl extends ManagedState {
    public final Context context;
    public final k0_2 notificationManager;
    public final SessionOptions options;
    public Integer cachedId;

    public SessionServiceImpl(Context context, SessionOptions sessionOptions) {
        this.context = context;
        this.options = sessionOptions;
        this.notificationManager = new k0_2(context);
    }

    @Override
    public final void release() {
        Looper mainLooper = Looper.getMainLooper();
        // The session player runs on the main looper; a null looper fails here.
        NullChecks.requireNonNullValue("getMainLooper(...)", mainLooper);
        SessionPlayer sessionPlayer =
                new SessionPlayer(mainLooper, getCoroutineScope(), getState(), getManager());
        DefaultCallback callback = new DefaultCallback(10);
        Bundle bundle = new Bundle();
        Bundle bundle2 = new Bundle();
        n0_2 emptyList = p0_2.z;
        x1_2 emptyButtons = x1_2.C;
        Context context = this.context;
        // The session id is the fixed string "1".
        String valueOf = String.valueOf(1);
        valueOf.getClass();
        PendingIntent pendingIntent = this.options.intent;
        // On API 31 and above, the pending intent goes through an extra call before the session is
        // built.
        if (Build.VERSION.SDK_INT >= 31) {
            androidx.media3.common.util.e_2.b(androidx.media3.session.x1_2.b(pendingIntent));
        }
        // One empty button list fills all three button slots.
        f2_2 session = new f2_2(context, valueOf,
                sessionPlayer, pendingIntent, emptyButtons, emptyButtons, emptyButtons, callback,
                bundle, bundle2, new PlayerHolder(new androidx.media3.datasource.l_2(context)));
        // Every queue emission runs a background task holding this session, for as long as
        // getScope() lives.
        MutableFlowFactory.launch(
                new FlowSubscription(
                        MediaUtils.requireService(getManager()).queueFlow(),
                        new BackgroundTaskLambda(this, session, null, 9)),
                getCoroutineScope());
    }
}
