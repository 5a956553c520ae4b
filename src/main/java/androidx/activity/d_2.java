/*
 * Packs many small deferred actions into one Runnable. The kind chosen at construction selects one
 * of 29 numbered cases or the default, and each case casts target z and argument A to the types it
 * expects before calling into them. The actions span back-dispatch setup, fragment views, player
 * and future bookkeeping, connectivity classification, analytics event forwarding, audio and video
 * listener callbacks, and surface swaps. The casts happen only in run(), so pairing a kind with
 * the wrong objects surfaces as a ClassCastException when the task runs, not when it is created.
 */
package androidx.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.p0_2;
import androidx.fragment.app.z1_2;
import androidx.media3.common.h1_2;
import androidx.media3.common.n4_2;
import androidx.media3.common.r3_2;
import androidx.media3.common.util.w0_2;
import androidx.media3.common.w3_2;
import androidx.media3.common.z3_2;
import androidx.media3.exoplayer.e2_2;
import androidx.media3.exoplayer.f0_2;
import androidx.media3.exoplayer.l0_2;
import androidx.media3.exoplayer.m0_2;
import androidx.media3.exoplayer.source.b1_2;
import androidx.media3.exoplayer.source.j0_2;
import androidx.media3.exoplayer.video.q0_2;
import androidx.media3.exoplayer.y1_2;
import androidx.media3.ui.PlayerView;

import com.google.common.util.concurrent.g1_2;
import com.google.common.util.concurrent.t0_2;

import player.PlayerHolder;

import util.StringBuilders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class d_2 implements Runnable {
    public final int i;
    public final Object z;
    public final Object A;

    public d_2(int kind, Object target, Object argument) {
        this.i = kind;
        this.z = target;
        this.A = argument;
    }

    @Override
    public void run() {
        switch (i) {
            case 0: {
                final androidx.core.app.j_2 activity = (p_2) z;
                final b0_2 dispatcher = (b0_2) A;

                // Repeats the registration that e_2 performs on the main thread: an f_2 of kind 0
                // bundling the dispatcher and the activity is handed to activity.i.a. e_2 posts
                // this case when it runs off the main looper.
                activity.i.a(new f_2(0, dispatcher, activity));

                break;
            }
            case 1: {
                final androidx.appcompat.app.a0_2 delegate = (androidx.appcompat.app.a0_2) z;
                final Runnable runnable = (Runnable) A;

                // getClass() fails fast on a null delegate before the runnable runs. The finally
                // block makes delegate.b() run even when the runnable throws.
                delegate.getClass();
                try {
                    runnable.run();
                } finally {
                    delegate.b();
                }

                break;
            }
            case 2: {
                final androidx.fragment.app.p_2 store = (androidx.fragment.app.p_2) z;
                final ViewGroup container = (ViewGroup) A;

                Intrinsics.checkNotNullParameter(container, "$container");
                // Each operation's fragment is handed to StringBuilders.applyTo together with the
                // container, but only when its view field e0 is non-null. An empty c does nothing.
                for (final androidx.fragment.app.q_2 op : (ArrayList<androidx.fragment.app.q_2>) store.c) {
                    final z1_2 fragment = (z1_2) op.i;
                    final View view = fragment.c.e0;
                    if (view != null) {
                        StringBuilders.applyTo(fragment.a, view, container);
                    }
                }

                break;
            }
            case 3: {
                final r3_2 player = (r3_2) z;
                final t0_2 future = (t0_2) A;

                player.getClass();
                final String ignored = w0_2.a;
                final HashSet pending = player.e;
                // getClass() above fails fast on a null player. X0 then runs only when removing
                // this future leaves the set empty and h is false, so with two futures pending
                // only the second completion triggers it.
                pending.remove(future);
                if (pending.isEmpty() && !player.h) {
                    player.X0(player.F0(), false, false);
                }

                break;
            }
            case 4: {
                final Context context = (Context) z;
                final androidx.media3.common.util.i_2 listener = (androidx.media3.common.util.i_2) A;

                // The AudioManager is stored in a static field before listener.d() is called, so
                // the listener runs after the field is set.
                androidx.media3.common.audio.e_2.a = (AudioManager) context.getSystemService("audio");
                listener.d();

                break;
            }
            case 5: {
                final androidx.appcompat.widget.v_2 action = (androidx.appcompat.widget.v_2) z;
                final f0_2 observable = (f0_2) A;

                // apply receives the current f, and its result replaces f. The b_2 task is posted
                // through p.e only while the thread of p.l() is alive; otherwise the new value is
                // kept without posting.
                final Object newObservable = observable.apply(action.f);

                action.f = newObservable;
                final androidx.media3.common.util.b_2 c = new androidx.media3.common.util.b_2(action, newObservable, 1);
                androidx.media3.common.util.p_2 p = (androidx.media3.common.util.p_2) action.c;
                if (p.l().getThread().isAlive()) {
                    p.e(c);
                }

                break;
            }
            case 6: {
                final androidx.media3.common.util.d0_2 callback = (androidx.media3.common.util.d0_2) z;
                final Context context = (Context) A;

                final IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Registers a p0_2 of kind 1, holding the callback, for the connectivity-change
                // broadcast action.
                context.registerReceiver(new p0_2(1, callback), filter);

                break;
            }
            case 7: {
                final p0_2 receiver = (p0_2) z;
                final Context context = (Context) A;

                final androidx.media3.common.util.d0_2 callback = (androidx.media3.common.util.d0_2) receiver.b;
                final ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");

                // The result stays 0 when the manager is null or reading it throws
                // SecurityException. Once the state is readable, the result starts at 1 and is
                // refined only for a connected network.
                int networkType = 0;

                NetworkInfo info = null;
                boolean canReadNetwork = false;
                if (manager != null) {
                    try {
                        info = manager.getActiveNetworkInfo();
                        canReadNetwork = true;
                    } catch (SecurityException e) {
                        // the type stays unknown when the network state can't be read
                    }
                }

                if (canReadNetwork) {
                    // no connected network
                    networkType = 1;
                    if (info != null && info.isConnected()) {
                        int it = info.getType();
                        // Types 0, 4 and 5 are classified by subtype: subtype 2 gives 3, 7 gives
                        // 4, 13 gives 5, 18 gives 2, and an unlisted subtype such as 16 gives 6.
                        if (it == 0 || it == 4 || it == 5) {
                            int subType = info.getSubtype();
                            switch (subType) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    // Subtype 20 maps to 9 only from API level 29; on earlier
                                    // levels it gives 0.
                                    networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                    break;
                                default:
                                    networkType = 6;
                                    break;
                            }
                        } else if (it == 1) {
                            networkType = 2;
                        } else if (it == 6) {
                            networkType = 5;
                        } else if (it == 9) {
                            networkType = 7;
                        } else {
                            networkType = 8;
                        }
                    }
                }

                // From API level 31, a result of 5 is not delivered directly but handed with the
                // context to a0_2.a; every other result goes to callback.c.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    androidx.media3.common.util.a0_2.a(context, callback);
                } else {
                    callback.c(networkType);
                }
                break;
            }
            case 8: {
                final com.google.common.util.concurrent.p_2 actualFuture = (g1_2) z;
                final t0_2 listener = (t0_2) A;

                // If the value held in actualFuture.i is an a_2 instance, the listener future is
                // cancelled with false, which under the Future.cancel contract does not interrupt
                // a running task.
                if (actualFuture.i instanceof com.google.common.util.concurrent.a_2) {
                    listener.cancel(false);
                }

                break;
            }
            case 9: {
                final m0_2 player = (m0_2) z;
                final androidx.media3.exoplayer.t0_2 task = (androidx.media3.exoplayer.t0_2) A;

                player.I -= task.b;
                if (task.d) {
                    player.J = task.e;
                    player.K = true;
                }

                if (player.I == 0) {
                    final z3_2 timeline = ((y1_2)task.f).a;
                    // When p() on the current k0 timeline is false but p() on the new one is true,
                    // the saved indices l0 and m0 are reset to -1 and 0.
                    if (!player.k0.a.p() && timeline.p()) {
                        player.l0 = -1;
                        player.m0 = 0;
                    }

                    if (!timeline.p()) {
                        // When the new timeline's p() is false, the size-equality result is passed
                        // to e_2.g, and each entry of its k array then replaces field b of the
                        // item at the same index in player.p.
                        final List newPlaylist = Arrays.asList(((e2_2) timeline).k);
                        androidx.media3.common.util.e_2.g(newPlaylist.size() == player.p.size());

                        for (int index = 0; index < newPlaylist.size(); index++) {
                            ((l0_2) player.p.get(index)).b = (z3_2) newPlaylist.get(index);
                        }
                    }

                    // A discontinuity is considered only while K is set; the position keeps this
                    // initial value when none is found.
                    boolean positionDiscontinuity = false;
                    long discontinuityPositionMs = -9223372036854775807L;

                    if (player.K) {
                        // The same period id and a position d equal to k0.s mean there is no jump.
                        boolean samePosition = ((y1_2)task.f).b.equals(player.k0.b) && ((y1_2)task.f).d == player.k0.s;
                        if (!samePosition) {
                            positionDiscontinuity = true;
                            // When the timeline's p() or the id's b() is true, the raw position d
                            // is used. Otherwise g fills the period for the id's uid and the
                            // period's e is added, so d at 5000 with e at 2000 reports 7000.
                            if (timeline.p() || ((y1_2)task.f).b.b()) {
                                discontinuityPositionMs = ((y1_2)task.f).d;
                            } else {
                                y1_2 playbackInfo = ((y1_2)task.f);
                                j0_2 periodId = playbackInfo.b;
                                long position = playbackInfo.d;
                                Object periodUid = periodId.a;
                                w3_2 period = player.o;
                                timeline.g(periodUid, period);
                                position += period.e;
                                discontinuityPositionMs = position;
                            }
                        }
                    }

                    // K is cleared before S0 is called, so a later batch reports a discontinuity
                    // only if its own tasks set K again. S0 receives the new info with 1, the
                    // flag, J and the computed position.
                    player.K = false;
                    player.S0((y1_2) task.f,1, positionDiscontinuity, player.J, discontinuityPositionMs, -1, false);
                }

                break;
            }
            case 10: {
                // Cases 10 to 14 each forward one platform media-metrics event to a static method
                // of the analytics a0_2: track changes go to c0, network events to b0, playback
                // errors to Z, playback metrics to a0 and playback states to d0.
                final androidx.media3.exoplayer.analytics.a0_2 handle = (androidx.media3.exoplayer.analytics.a0_2) z;
                final TrackChangeEvent event = (TrackChangeEvent) A;

                androidx.media3.exoplayer.analytics.a0_2.c0(handle, event);

                break;
            }
            case 11: {
                final androidx.media3.exoplayer.analytics.a0_2 player = (androidx.media3.exoplayer.analytics.a0_2) z;
                final NetworkEvent event = (NetworkEvent) A;

                androidx.media3.exoplayer.analytics.a0_2.b0(player, event);

                break;
            }
            case 12: {
                final androidx.media3.exoplayer.analytics.a0_2 player = (androidx.media3.exoplayer.analytics.a0_2) z;
                final PlaybackErrorEvent event = (PlaybackErrorEvent) A;

                androidx.media3.exoplayer.analytics.a0_2.Z(player, event);

                break;
            }
            case 13: {
                final androidx.media3.exoplayer.analytics.a0_2 player = (androidx.media3.exoplayer.analytics.a0_2) z;
                final PlaybackMetrics event = (PlaybackMetrics) A;

                androidx.media3.exoplayer.analytics.a0_2.a0(player, event);

                break;
            }
            case 14: {
                final androidx.media3.exoplayer.analytics.a0_2 player = (androidx.media3.exoplayer.analytics.a0_2) z;
                final PlaybackStateEvent event = (PlaybackStateEvent) A;

                androidx.media3.exoplayer.analytics.a0_2.d0(player, event);

                break;
            }
            case 15: {
                final PlayerHolder callback = (PlayerHolder) z;
                final String mime = (String) A;

                // The holder's listener field is cast to the audio p_2 and receives the MIME
                // string through j.
                final androidx.media3.exoplayer.audio.p_2 listener = (androidx.media3.exoplayer.audio.p_2) callback.listener;
                final String ignored = w0_2.a;
                listener.j(mime);

                break;
            }
            case 16: {
                final androidx.media3.exoplayer.audio.t_2.a_2 listener = (androidx.media3.exoplayer.audio.t_2.a_2) z;
                final androidx.media3.exoplayer.audio.q_2 config = (androidx.media3.exoplayer.audio.q_2) A;

                // Passes the configuration straight to the listener's e.
                listener.e(config);

                break;
            }
            case 17: {
                final androidx.media3.exoplayer.drm.j_2 obj = (androidx.media3.exoplayer.drm.j_2) z;
                final h1_2 format = (h1_2) A;

                final androidx.media3.exoplayer.drm.k resourceInfo = obj.B;

                // f runs only when resourceInfo.p is non-zero and obj.A is false, using
                // resourceInfo's looper t and obj.i. Its result is stored in obj.z before obj
                // joins list n.
                if (resourceInfo.p != 0 && !obj.A) {
                    final Looper looper = resourceInfo.t;
                    obj.z = resourceInfo.f(looper, obj.i, format, false);
                    resourceInfo.n.add(obj);
                }

                break;
            }
            case 18: {
                final androidx.media3.exoplayer.hls.y_2 obj = (androidx.media3.exoplayer.hls.y_2) z;
                final androidx.media3.exoplayer.hls.n_2 chunk = (androidx.media3.exoplayer.hls.n_2) A;

                // Hands the chunk's m field to the b method of obj.A.
                obj.A.b(chunk.m);

                break;
            }
            case 19: {
                final androidx.media3.exoplayer.hls.playlist.b_2 tracker = (androidx.media3.exoplayer.hls.playlist.b_2) z;
                final Uri uri = (Uri) A;

                // G is cleared before e(uri) runs, so e sees it as false.
                tracker.G = false;
                tracker.e(uri);

                break;
            }
            case 20: {
                final androidx.media3.common.util.j_2 obj = (androidx.media3.common.util.j_2) z;
                final Object value = A;

                // Passes the argument unchanged to the consumer's accept.
                obj.accept(value);

                break;
            }
            case 21: {
                final b1_2 track = (b1_2) z;
                final androidx.media3.extractor.j0_2 jar = (androidx.media3.extractor.j0_2) A;

                // Hands the extractor object to the track's E method.
                track.E(jar);

                break;
            }
            case 22: {
                final androidx.media3.exoplayer.video.d_2 renderer = (androidx.media3.exoplayer.video.d_2) z;
                final n4_2 size = (n4_2) A;

                // The size reaches the listener two fields down, at renderer.b.g.
                renderer.b.g.b(size);

                break;
            }
            case 23: {
                final q0_2.c_2 g = (q0_2.c_2) z;
                final n4_2 n = (n4_2) A;

                // Calls b on the listener with the size.
                g.b(n);

                break;
            }
            case 24: {
                final PlayerHolder callback = (PlayerHolder) z;
                final n4_2 size = (n4_2) A;

                // Cases 24 to 26 cast the holder's listener to the video p0_2 and forward a size
                // to b, an exception to t and a MIME string to h.
                final androidx.media3.exoplayer.video.p0_2 listener = (androidx.media3.exoplayer.video.p0_2) callback.listener;
                final String ignored = w0_2.a;
                listener.b(size);

                break;
            }
            case 25: {
                final PlayerHolder callback = (PlayerHolder) z;
                final Exception exception = (Exception) A;

                final androidx.media3.exoplayer.video.p0_2 listener = (androidx.media3.exoplayer.video.p0_2) callback.listener;
                final String ignored = w0_2.a;
                listener.t(exception);

                break;
            }
            case 26: {
                final PlayerHolder callback = (PlayerHolder) z;
                final String mime = (String) A;

                final androidx.media3.exoplayer.video.p0_2 listener = (androidx.media3.exoplayer.video.p0_2) callback.listener;
                final String ignored = w0_2.a;
                listener.h(mime);

                break;
            }
            case 27: {
                final androidx.media3.exoplayer.video.spherical.l_2 view = (androidx.media3.exoplayer.video.spherical.l_2) z;
                final SurfaceTexture newSurfaceTexture = (SurfaceTexture) A;

                // The old texture and surface are read before being replaced, so they can be
                // released after the swap.
                SurfaceTexture oldSurfaceTexture = view.E;
                Surface oldSurface = view.F;

                final Surface surface = new Surface(newSurfaceTexture);

                view.E = newSurfaceTexture;
                view.F = surface;

                final Iterator iterator = view.i.iterator();
                // Every listener in view.i gets the new surface before the old ones are released,
                // so no listener is left holding only a released surface.
                while (iterator.hasNext()) {
                    ((androidx.media3.exoplayer.video.spherical.l_2.a_2) iterator.next()).A(surface);
                }

                // The null checks skip release when no earlier texture or surface was stored.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }

                if (oldSurface != null) {
                    oldSurface.release();
                }
                break;
            }
            case 28: {
                final PlayerView view = (PlayerView) z;
                final Bitmap newBitmap = (Bitmap) A;

                // Delegates to PlayerView's static a with the view and the new bitmap.
                PlayerView.a(view, newBitmap);

                break;
            }
            default: {
                // Same as case 1 with the roles swapped: z is the runnable and A the delegate, and
                // delegate.b() still runs in finally if the runnable throws.
                final Runnable runnable = (Runnable) z;
                final androidx.appcompat.app.a0_2 delegate = (androidx.appcompat.app.a0_2) A;

                try {
                    runnable.run();
                } finally {
                    delegate.b();
                }
                break;
            }
        }
    }

}
