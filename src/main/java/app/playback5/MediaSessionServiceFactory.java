/*
 * Builds and starts the media session for this playback service. start() wraps the service's
 * scope(), controller() and model() in a SessionPlayer tied to the main looper. It then creates
 * the session from the key's open intent, a CachingBitmapLoader and empty button lists. Finally it
 * subscribes to the model's play-queue changes so that each change runs a SessionUpdateBlock
 * against the new session. The player's own subscriptions and this one are all launched in the
 * same scope().
 */
package app.playback5;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.k0_2;
import androidx.media3.session.g2_2;
import androidx.media3.session.y1_2;

import callbacks.SessionCallback;

import com.google.common.collect.n0_2;
import com.google.common.collect.p0_2;
import com.google.common.collect.x1_2;

import flows.CommandFlow;
import flows.FlowUtils;
import flows.MutableStateView;

import imaging.CachingBitmapLoader;

import kotlin.reflect.c0_2;

import services.PlayerService;


import updates.SessionUpdateBlock;

public final class MediaSessionServiceFactory extends PlayerService {
    public final Context context;
    public Integer cachedId;
    /**
     * Created once per instance from the constructor's context.
     */
    public final k0_2 notificationManager;
    public final MediaSessionKey sessionKey;

    public MediaSessionServiceFactory(Context context, MediaSessionKey mediaSessionKey) {
        this.context = context;
        this.sessionKey = mediaSessionKey;
        this.notificationManager = new k0_2(context);
    }

    /**
     * Each call builds a new player, session and subscription; nothing here guards against
     * repeated calls.
     */
    @Override
    public final void start() {
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper(...)");
        // The player runs its flow collectors in scope() and is bound to the main looper.
        SessionPlayer sessionPlayer = new SessionPlayer(mainLooper, scope(), controller(), model());
        SessionCallback sessionCallback = new SessionCallback(10);
        Bundle sessionExtras = new Bundle();
        Bundle tokenExtras = new Bundle();
        n0_2 emptyList = p0_2.A;
        x1_2 emptyButtons = x1_2.D;
        // The session id is the fixed string "1".
        String sessionId = String.valueOf(1);
        sessionId.getClass();
        PendingIntent openIntent = this.sessionKey.openIntent;
        // This extra step with the open intent runs only on API level 31 and later.
        if (Build.VERSION.SDK_INT >= 31) {
            androidx.media3.common.util.e_2.b(y1_2.b(openIntent));
        }
        Context context = this.context;
        androidx.media3.datasource.l_2 dataSourceFactory = new androidx.media3.datasource.l_2(context);
        CachingBitmapLoader bitmapLoader = new CachingBitmapLoader(dataSourceFactory);
        // The same empty button list is passed for all three button slots.
        g2_2 session = new g2_2(context, sessionId, sessionPlayer, openIntent, emptyButtons, emptyButtons, emptyButtons, sessionCallback, sessionExtras, tokenExtras, bitmapLoader);
        MutableStateView changes = c0_2.J(model()).changes();
        // The update block holds this factory and the session, so updates can reach both.
        SessionUpdateBlock updateBlock = new SessionUpdateBlock(this, session, null, 9);
        FlowUtils.launchIn(new CommandFlow(changes, updateBlock), scope());
    }
}
