/*
 * A two-argument function object that runs one of six routines chosen by variant, casting its four
 * stored objects to the types each branch needs. Variants 0 and 4 and the default forward their
 * objects and the composer to other functions. Variants 1 and 3 emit layout content themselves,
 * each behind a check on the low bits of the flags. Variant 2 hands a media source to an
 * ExoPlayer, either starting fresh or, when a handoff position is given, rebuilding the source
 * with the selected subtitles first. Every branch returns the shared unit value y0_2.a.
 */
package app.player.ui;

import app.navigation.Navigator;

import android.net.Uri;
import android.os.SystemClock;

import androidx.compose.ui.layout.c1_2;
import androidx.compose.ui.layout.k;
import androidx.media3.common.b2_2;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.i0_2;

import app.player.panel.PanelContentLambda;
import app.player.panel.PanelLayouts;
import app.player.panel.PanelState;
import app.player.ui2.SubtitleViewModel;
import app.screen.ToggleAction;
import app.search.SearchBarKt;
import app.settings.FocusPilot;
import app.ui.model.PanelModel;

import app.channelsync.w2_2;

import app.media.internal.e3_2;
import app.media.internal.k2_2;
import app.media.internal.m_2;
import app.media.internal.u_2;
import app.media.internal.v_2;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import java.util.List;

import r1.s_2;
import r1.t_2;

import r2.h0_2;

import tj.p_2;

import uj.l_2;

import w1.d0_2;

import zi.y0_2;

public final class PlayerContent implements p_2 {
    /**
     * Selects the branch in C: 0 to 4 are fixed branches, and any other value runs the FocusPilot
     * host branch.
     */
    public final int variant;
    /**
     * A generic slot whose type depends on variant. For variant 2, for instance, first is the
     * fragment, second the URI, third the media source and fourth the media item.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public PlayerContent(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // tj.p_2
    public final Object C(Object obj, Object obj2) {
        int i = this.variant;
        y0_2 unit = y0_2.a;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (i) {
            case 0:
                t_2 modifier = (t_2) obj6;
                PlayerOverlayVisibilityState overlayState = (PlayerOverlayVisibilityState) obj5;
                p_2 function2 = (p_2) obj4;
                p_2 function22 = (p_2) obj3;
                v_2 composer = (v_2) obj;
                ((Integer) obj2).getClass();
                rb.a_2.c(modifier, overlayState, function2, function22, composer, m_2.v(3457));
                return unit;
            case 1:
                d0_2 shape = (d0_2) obj6;
                PanelState panelState = (PanelState) obj5;
                Navigator navigator = (Navigator) obj4;
                PanelModel panelModel = (PanelModel) obj3;
                v_2 composer2 = (v_2) obj;
                int intValue = (Integer) obj2;
                // The second argument is false only when the low two bits equal 2. Flags 6 (binary
                // 110) give false and flags 3 give true; when F returns false, y() runs instead of
                // the panel.
                if (composer2.F(1 & intValue, (intValue & 3) != 2)) {
                    PanelLayouts.PanelContainer(w1.e_2.k(s_2.a, shape),
                            k1.f_2.e(1904929311, new PanelContentLambda(panelState, navigator, panelModel), composer2), composer2, 48, 0);
                } else {
                    composer2.y();
                }
                return unit;
            case 2:
                LocalVideoPlayerFragment localVideoPlayerFragment = (LocalVideoPlayerFragment) obj6;
                Uri uri = (Uri) obj5;
                i0_2 mediaSource = (i0_2) obj4;
                b2_2 mediaItem = (b2_2) obj3;
                ExoPlayer exoPlayer = (ExoPlayer) obj;
                Long l = (Long) obj2;
                bn.e_2 companion = LocalVideoPlayerFragment.Companion;
                l_2.f("p", exoPlayer);
                pw.a_2 logger = pw.c_2.a;
                // Each trace line measures SystemClock.elapsedRealtime against the fragment's
                // startupStartMs, a monotonic clock, so the times stay in milliseconds since
                // startup even if the wall clock changes.
                long elapsedRealtime = SystemClock.elapsedRealtime() - localVideoPlayerFragment.startupStartMs;
                long epoch = localVideoPlayerFragment.startupEpoch;
                String describedUri = LocalVideoPlayerFragment.describeUri(uri);
                logger.f(jk.b_2.s(elapsedRealtime, "[StartupTrace][+", "ms][epoch=").append(epoch).append("] setMediaSource uri=")
                        .append(describedUri).append(" handoffStartMs=").append(l).toString());
                // With no handoff position, the source goes to P, then k(), then K with the
                // fragment's playWhenReady, and a trace line precedes each call. The logged labels
                // name the last two steps prepare() and play().
                if (l == null) {
                    exoPlayer.P(mediaSource);
                    long elapsedRealtime2 = SystemClock.elapsedRealtime() - localVideoPlayerFragment.startupStartMs;
                    logger.f(a4.c_2.e(localVideoPlayerFragment.startupEpoch, "] prepare()", jk.b_2.s(elapsedRealtime2, "[StartupTrace][+", "ms][epoch=")));
                    exoPlayer.k();
                    long elapsedRealtime3 = SystemClock.elapsedRealtime() - localVideoPlayerFragment.startupStartMs;
                    logger.f(a4.c_2.e(localVideoPlayerFragment.startupEpoch, "] play()", jk.b_2.s(elapsedRealtime3, "[StartupTrace][+", "ms][epoch=")));
                    exoPlayer.K(localVideoPlayerFragment.playWhenReady);
                } else {
                    // A handoff position is given: rebuild the source with the selected subtitles, then seek there.
                    List list = (List) localVideoPlayerFragment.getSubtitleViewModel().uiState.subtitleUris.getValue();
                    // With an empty subtitle list, the source passed in third is used unchanged.
                    // Otherwise a new source is built from the media item plus the subtitle
                    // configs and also stored as currentMediaSource.
                    if (!list.isEmpty()) {
                        androidx.media3.exoplayer.source.v_2 mediaSourceFactory = localVideoPlayerFragment.mediaSourceFactory;
                        l_2.c(mediaSourceFactory);
                        SubtitleViewModel subtitleViewModel = localVideoPlayerFragment.getSubtitleViewModel();
                        List subtitleConfigs = localVideoPlayerFragment.toSubtitleConfigs(list);
                        subtitleViewModel.getClass();
                        mediaSource = mediaSourceFactory.a(SubtitleViewModel.withSubtitles(mediaItem, subtitleConfigs));
                        localVideoPlayerFragment.currentMediaSource = mediaSource;
                        l_2.e("also(...)", mediaSource);
                    }
                    // Unlike the fresh-start path, this branch applies no playWhenReady value and
                    // writes no prepare or play trace lines.
                    exoPlayer.d(mediaSource, l);
                    exoPlayer.k();
                }
                return unit;
            case 3:
                t_2 boxModifier = (t_2) obj6;
                k2_2 k2_2Var = (k2_2) obj5;
                k1.e_2 content = (k1.e_2) obj4;
                t0.c_2 overlay = (t0.c_2) obj3;
                v_2 composer3 = (v_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer3.F(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // A new w2_2 is built and passed to H only when h() returns the empty marker
                    // u_2.a, so a previously stored object is reused on later calls.
                    Object remembered = composer3.h();
                    b1.f_2 empty = u_2.a;
                    if (remembered == empty) {
                        remembered = new w2_2(k2_2Var, 6);
                        composer3.H(remembered);
                    }
                    t_2 focusModifier = k.m(boxModifier, (tj.l_2) remembered);
                    c1_2 measurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, true);
                    int hashCode = Long.hashCode(composer3.z());
                    e3_2 locals = composer3.C();
                    t_2 materialized = rb.a_2.H(composer3, focusModifier);
                    r2.l_2.t.getClass();
                    h0_2 constructor = r2.k.b;
                    // When x() returns null, m_2.m() is called and a NullPointerException is
                    // thrown, so nothing below runs.
                    if (composer3.x() == null) {
                        m_2.m();
                        throw null;
                    }
                    composer3.u();
                    // Exactly one of N with the node constructor or E() runs, depending on p(),
                    // before the node's properties are written.
                    if (composer3.p()) {
                        composer3.N(constructor);
                    } else {
                        composer3.E();
                    }
                    // The measure policy, locals, hash, update and materialised modifier are
                    // written in this order after u() and before content, then the overlay and
                    // finally M().
                    m_2.s(composer3, measurePolicy, r2.k.f);
                    m_2.s(composer3, locals, r2.k.e);
                    m_2.l(composer3, hashCode, r2.k.h);
                    m_2.p(composer3, r2.k.i);
                    m_2.s(composer3, materialized, r2.k.c);
                    content.C(composer3, 0);
                    // The same empty-marker check decides whether a new ToggleAction is created
                    // and stored for the overlay.
                    Object rememberedAction = composer3.h();
                    if (rememberedAction == empty) {
                        rememberedAction = new ToggleAction(k2_2Var, 7);
                        composer3.H(rememberedAction);
                    }
                    overlay.b((tj.a_2) rememberedAction, composer3, 6);
                    composer3.M();
                } else {
                    composer3.y();
                }
                return unit;
            case 4:
                // The slots do not follow argument order: the variant-4 constructor puts the
                // modifier in first, so SearchBar receives second, third, fourth and then first.
                String query = (String) obj5;
                tj.l_2 onQueryChange = (tj.l_2) obj4;
                tj.a_2 onSearch = (tj.a_2) obj3;
                t_2 searchModifier = (t_2) obj6;
                v_2 composer4 = (v_2) obj;
                ((Integer) obj2).getClass();
                SearchBarKt.SearchBar(query, onQueryChange, onSearch, searchModifier, composer4, m_2.v(1));
                return unit;
            default:
                // Passes first to fourth in slot order to FocusPilot.Host, with a fixed value
                // built from 3073.
                k2_2 k2_2Var2 = (k2_2) obj6;
                tj.l_2 function13 = (tj.l_2) obj5;
                tj.l_2 function12 = (tj.l_2) obj4;
                k1.e_2 e_2Var3 = (k1.e_2) obj3;
                v_2 composer5 = (v_2) obj;
                ((Integer) obj2).getClass();
                FocusPilot.Host(k2_2Var2, function13, function12, e_2Var3, composer5, m_2.v(3073));
                return unit;
        }
    }

    public PlayerContent(Object obj, Object obj2, zi.p_2 p_2Var, p_2 function2, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = p_2Var;
        this.fourth = function2;
    }

    /**
     * Always yields variant 4 and stores the modifier in first, matching how C's variant-4 branch
     * reads the slots.
     */
    public PlayerContent(String str, tj.l_2 function1, tj.a_2 function0, t_2 t_2Var, int i) {
        this.variant = 4;
        this.second = str;
        this.third = function1;
        this.fourth = function0;
        this.first = t_2Var;
    }
}
