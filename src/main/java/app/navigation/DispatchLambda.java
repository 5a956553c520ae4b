/*
 * Implements a single-argument function whose behavior is fixed at construction by an integer
 * kind, with up to three captured values held as plain Objects. Each constructor stores its
 * arguments into first, second and third, and invoke casts those fields back to the types its
 * matching case expects before applying them to the call's argument. The cases cover navigation
 * entries and back handling, text-field keyboard commands, text selection menus and highlight
 * drawing, scroll consumption, scan cleanup, a database update, preference and playback setup, and
 * focus requests that report success as a Boolean. Cases that only cause effects return y0_2.a;
 * the others return a value built from their inputs.
 */
package app.navigation;

import app.appearance.FontFamilyConfig;
import app.auth.ServerRecord;
import app.auth.UserRecord;
import lyrics.LyricsLoader;
import app.playback.PlaybackExtension;
import app.playback.PlaybackPlugin;
import app.playback.reporter.PlaybackReporter;
import app.prefetch.RemoteControlViewModel;
import websocket.ServiceScope;
import app.preference.LinkOption;
import app.preference.PreferenceScope;
import app.scan.ScanCoordinator;
import app.scan.ScanGate;
import app.screen.ItemLambda;
import app.screen.LoadSeriesRunnable;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.compose.foundation.text.selection.e0_2;
import androidx.compose.foundation.text.selection.g1_2;
import androidx.compose.foundation.text.selection.j1_2;
import androidx.compose.foundation.text.selection.r1_2;
import androidx.compose.foundation.text.selection.u1_2;
import androidx.compose.foundation.text.selection.w1_2;
import androidx.compose.foundation.text.selection.y1_2;
import androidx.compose.ui.layout.c2_2;
import androidx.media3.exoplayer.z1_2;

import app.channelsync.c3_2;
import app.channelsync.s1_2;
import app.channelsync.t3_2;
import app.channelsync.y2_2;

import app.media.internal.a1_2;
import app.media.internal.k2_2;

import app.text.saver.o0_2;
import app.text.saver.t0_2;
import app.text.saver.u0_2;
import app.text.saver.w0_2;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.startup.preference.EditServerScreen;
import com.garretec.tv.ui.startup.preference.EditUserScreen;

import app.media.query.c0_2;
import app.media.query.g0_2;
import app.media.query.v_2;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import m0.c1_2;
import m0.h1_2;
import m0.l0_2;
import m0.q1_2;
import m0.v0_2;

import org.jellyfin.sdk.model.api.SubtitleDeliveryMethod;
import org.jellyfin.sdk.model.deviceprofile.DeviceProfileBuilder;
import org.jellyfin.sdk.model.deviceprofile.SubtitleProfileBuilder;

import s.b0_2;

import uj.z_2;

import vm.f0_2;

import w1.d0_2;

import zi.h0_2;
import zi.i0_2;
import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Merged single-argument lambda; {@link #kind} selects which body {@link #invoke} runs.
 */
public final class DispatchLambda implements tj.l_2 {
    /**
     * Selects the branch of invoke; a value with no case of its own, including 22, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * The three captured slots are typed only as Object, so each case relies on the constructor
     * having stored the expected types in the expected slots; a mismatch surfaces as a
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Generic constructor for the string-based kinds: the first string goes to first, the untyped
     * object to second and the second string to third, so the argument order here differs from the
     * field order.
     */
    public DispatchLambda(int i1, Object o2, String s1, String s2) {
        kind = i1;
        first = s1;
        second = o2;
        third = s2;
    }

    /**
     * Fixes the kind at 4; the two uj.a0_2 holders go to second and third and the y2_2 to first,
     * matching the casts in case 4.
     */
    public DispatchLambda(uj.a0_2 a0_, y2_2 y2_, uj.a0_2 a0_1, b0.l_2 l_) {
        kind = 4;
        second = a0_;
        first = y2_;
        third = a0_1;
    }

    /**
     * Fixes the kind at 6, with the k2_2 in second and the two lists in first and third as case 6
     * reads them.
     */
    public DispatchLambda(k2_2 k2_, ArrayList list, List list1, boolean z2) {
        kind = 6;
        second = k2_;
        first = list;
        third = list1;
    }

    /**
     * Fixes the kind at 3; case 3 reads the b0.j_2 from second, the vm.u1_2 from first and the
     * s1_2 from third.
     */
    public DispatchLambda(b0.j_2 j_, t3_2 t3_, vm.u1_2 u1_, s1_2 s1_) {
        kind = 3;
        second = j_;
        first = u1_;
        third = s1_;
    }

    /**
     * Fixes the kind at 5 for scan failure cleanup: coordinator in second, source entity in third,
     * request id in first.
     */
    public DispatchLambda(ScanCoordinator p_, MediaSourceEntity entity, String s1) {
        kind = 5;
        second = p_;
        third = entity;
        first = s1;
    }

    /**
     * Generic constructor with the kind passed last; o2 goes to second and o3 to first, so callers
     * must order arguments to match the slot each case casts.
     */
    public DispatchLambda(Object o2, Object o3, Object o4, int i1) {
        kind = i1;
        second = o2;
        first = o3;
        third = o4;
    }

    /**
     * Fixes the kind at 22, which has no case of its own and is therefore handled by the default
     * branch of invoke.
     */
    public DispatchLambda(a1_2 a1_, List list, ij.a_2 a_, FontFamilyConfig a_1) {
        kind = 22;
        second = list;
        first = a_;
        third = a_1;
    }

    @Override
    public final Object invoke(Object o2) {
        // Every case begins by casting the captured fields and the argument, so the argument type
        // depends entirely on kind.
        switch (kind) {
            case 0: {
                // Builds a navigation screen entry for a back-stack entry, keyed by that entry's
                // string form.
                NavRouter m_ = (NavRouter) second;
                String s1 = (String) first;
                tj.r_2 r_ = (tj.r_2) third;
                NavEntry l_ = (NavEntry) o2;
                // A null entry fails here before any screen content is created.
                Intrinsics.checkNotNullParameter(l_, "backStackEntry");
                ScreenLambda s_ = new ScreenLambda(l_, m_, s1, r_, 0);
                // The screen lambda is wrapped with a fixed group key so the same composable
                // content is reused for the same entry across recompositions.
                k1.e_2 e_ = new k1.e_2(s_, true, -982773260);
                String s2 = l_.toString();
                kotlin.collections.y_2 i1 = kotlin.collections.y_2.i;
                return new u5.e_2(l_, s2, i1, e_);
            }
            case 1: {
                // Forwards an input event to o_.g with e0_; when g accepts it, the event is
                // consumed through y_.a and z_.i records that it was handled.
                androidx.compose.foundation.text.selection.o_2 o_ = (androidx.compose.foundation.text.selection.o_2) second;
                e0_2 e0_ = (e0_2) first;
                z_2 z_ = (z_2) third;
                m2.y_2 y_ = (m2.y_2) o2;
                if (o_.g(y_.c, e0_)) {
                    y_.a();
                    z_.i = true;
                }
                return y0_2.a;
            }
            case 2: {
                // Fills the text selection menu: a separator, then cut, copy, paste, select all
                // and, on API 26 or later, an autofill item, then a closing separator.
                r1_2 r1_ = (r1_2) second;
                f0_2 f0_ = (f0_2) first;
                Context context = (Context) third;
                o0.a_2 a_ = (o0.a_2) o2;
                b0_2 a1 = a_.a;
                b0_2 a3 = a_.a;
                p0.f_2 b = p0.f_2.b;
                // The separator is added before any item and again at the end, so the action items
                // are bracketed even when none of them qualify.
                a1.a(b);
                c1_2 c1_ = c1_2.Autofill;
                // Cut is offered only when the selection is not collapsed, r1_.j() holds and r1_.h
                // is set; for example a collapsed caret gives i1 = 0 and no cut item.
                int i1 = !w0_2.c(r1_.n().b) && r1_.j() && r1_.h != null ? 1 : 0;
                j1_2 j1_ = new j1_2(r1_, null, 1);
                u1_2 u1_ = new u1_2(f0_, j1_);
                Resources resources = context.getResources();
                // Each action is wrapped in LoadSeriesRunnable with kind 2 even when the item is
                // not added, so the wrapper is built whatever the condition.
                LoadSeriesRunnable x_ = new LoadSeriesRunnable(2, u1_, null);
                if (i1 != 0) {
                    Object a5 = p0.e_2.a;
                    String string = resources.getString(android.R.string.cut);
                    a3.a(new p0.d_2(a5, string, android.R.attr.actionModeCutDrawable, x_));
                }
                c1_2 c1_1 = c1_2.Autofill;
                // Copy has the same non-collapsed and r1_.h requirements as cut but does not
                // depend on r1_.j().
                int i2 = !w0_2.c(r1_.n().b) && r1_.h != null ? 1 : 0;
                j1_2 j1_1 = new j1_2(r1_, null, 2);
                u1_2 u1_1 = new u1_2(f0_, j1_1);
                Resources resources1 = context.getResources();
                LoadSeriesRunnable x_1 = new LoadSeriesRunnable(2, u1_1, null);
                if (i2 != 0) {
                    Object b2 = p0.e_2.b;
                    String string = resources1.getString(android.R.string.copy);
                    a3.a(new p0.d_2(b2, string, android.R.attr.actionModeCopyDrawable, x_1));
                }
                c1_2 c1_3 = c1_2.Autofill;
                // Paste needs r1_.j(), a true value in r1_.y and a non-null r1_.h; the selection
                // state does not matter.
                int i3 = r1_.j() && ((Boolean) r1_.y.getValue()).booleanValue() && r1_.h != null ? 1 : 0;
                j1_2 j1_3 = new j1_2(r1_, null, 3);
                u1_2 u1_3 = new u1_2(f0_, j1_3);
                Resources resources2 = context.getResources();
                LoadSeriesRunnable x_3 = new LoadSeriesRunnable(2, u1_3, null);
                if (i3 != 0) {
                    Object c = p0.e_2.c;
                    String string = resources2.getString(android.R.string.paste);
                    a3.a(new p0.d_2(c, string, android.R.attr.actionModePasteDrawable, x_3));
                }
                c1_2 c1_4 = c1_2.Autofill;
                // Select all is offered only when w0_2.d of the selection differs from the length
                // of the field's text, so it disappears once that value matches the text length.
                int i4 = w0_2.d(r1_.n().b) != r1_.n().a.A.length() ? 1 : 0;
                w1_2 w1_ = new w1_2(r1_, 0);
                w1_2 w1_1 = new w1_2(r1_, 1);
                Resources resources3 = context.getResources();
                // Select all passes two w1_2 actions, built with 1 and 0, to the wrapper, unlike
                // the other items which pass a single action and null.
                LoadSeriesRunnable x_4 = new LoadSeriesRunnable(2, w1_1, w1_);
                if (i4 != 0) {
                    Object d1 = p0.e_2.d;
                    String string = resources3.getString(android.R.string.selectAll);
                    a3.a(new p0.d_2(d1, string, android.R.attr.actionModeSelectAllDrawable, x_4));
                }
                // The autofill item is created only on API 26 or later, and then only for a
                // collapsed selection when r1_.j() holds; its key, title resource and icon come
                // from the c1_2.Autofill constant.
                if (Build.VERSION.SDK_INT >= 26) {
                    c1_2 c1_5 = c1_2.Autofill;
                    int i5 = r1_.j() && w0_2.c(r1_.n().b) ? 1 : 0;
                    w1_2 w1_3 = new w1_2(r1_, 2);
                    Resources resources4 = context.getResources();
                    LoadSeriesRunnable x_5 = new LoadSeriesRunnable(2, w1_3, null);
                    if (i5 != 0) {
                        Object i6 = c1_5.i;
                        String string = resources4.getString(c1_5.A);
                        int i7 = c1_5.B;
                        a3.a(new p0.d_2(i6, string, i7, x_5));
                    }
                }
                // The closing separator reuses the same p0.f_2.b instance added at the start.
                a3.a(b);
                return y0_2.a;
            }
            case 3: {
                // Applies a scroll delta and cancels the running scroll animation when less than
                // the requested amount was consumed.
                b0.j_2 j_ = (b0.j_2) second;
                vm.u1_2 u1_ = (vm.u1_2) first;
                s1_2 s1_ = (s1_2) third;
                float floatValue = (Float) o2;
                float f1;
                // The sign flips the delta into the orientation expected by c3_ and is applied
                // again on the way out, so the comparison below happens in the caller's direction.
                if (j_.P) {
                    f1 = 1.0F;
                } else {
                    f1 = -1.0F;
                }
                float f2 = f1 * floatValue;
                c3_2 c3_ = j_.O;
                // The delta passes through c3_.h and c3_.e, is consumed by s1_.a, and the consumed
                // amount is mapped back by c3_.e and c3_.g; for example floatValue 10 with P false
                // gives f2 = -10, and a consumed -6 becomes f4 = 6.
                float f4 = c3_.g(c3_.e(s1_.a(c3_.e(c3_.h(f2))))) * f1;
                // Comparing magnitudes keeps the check direction-independent; with f4 = 6 and
                // floatValue = 10 the animation is cancelled with a message holding both numbers.
                if (Math.abs(f4) < Math.abs(floatValue)) {
                    u1_.q(vm.i0_2.a("Scroll animation cancelled because scroll was not consumed (" + f4 + " < " + floatValue + ")", null));
                }
                return y0_2.a;
            }
            case 4: {
                // Steps a running animation: the difference between the animation's current value
                // and the last value seen is handed to y2_.a, which returns how much was taken.
                uj.a0_2 a0_ = (uj.a0_2) second;
                y2_2 y2_ = (y2_2) first;
                uj.a0_2 a0_1 = (uj.a0_2) third;
                v.h_2 h_ = (v.h_2) o2;
                // a0_.i holds the previous animated value, so f1 is the change since the last
                // frame; for example current 30 and previous 20 give f1 = 10.
                float f1 = ((Number) h_.e.getValue()).floatValue() - a0_.i;
                float a1 = y2_.a(f1);
                // The previous value is updated before the stop check so the next frame measures
                // from this frame even if this one is stopped.
                a0_.i = ((Number) h_.e.getValue()).floatValue();
                a0_1.i = ((Number) h_.a.e().invoke(h_.f)).floatValue();
                // A shortfall above half a unit stops the animation; with f1 = 10 and a1 = 9.2 the
                // gap 0.8 clears the flag and calls h_.d.d().
                if (Math.abs(f1 - a1) > 0.5F) {
                    h_.i.setValue(Boolean.FALSE);
                    h_.d.d();
                }
                return y0_2.a;
            }
            case 5: {
                // Cleanup after a scan fails: the source leaves the active-scan map and its gate
                // reservation is released if it still belongs to this request.
                ScanCoordinator p_ = (ScanCoordinator) second;
                MediaSourceEntity entity = (MediaSourceEntity) third;
                String s1 = (String) first;
                Throwable e1 = (Throwable) o2;
                ym.j1_2 states = p_.activeScans;
                Object value;
                // drop this source from the map, retrying until the compare-and-set succeeds
                while (!states.p(value = states.getValue(), kotlin.collections.f0_2.F((Map) value, entity.getId()))) {
                }
                ScanGate gate = p_.gate;
                String id = entity.getId();
                synchronized (gate.lock) {
                    // The reservation is removed only when it still carries this request id, so a
                    // newer request that reserved the same source is left untouched; the check and
                    // removal share the gate lock so no other thread can change the entry between
                    // them.
                    if (Intrinsics.areEqual(gate.reservations.get(id), s1)) {
                        gate.reservations.remove(id);
                        // Listeners are notified only when a reservation was actually removed.
                        gate.notifyChanged();
                        pw.c_2.a.f("[ScopeScan][Gate] reservation released requestId=%s sourceId=%s", s1, id);
                    }
                }
                return y0_2.a;
            }
            case 15: {
                // Runs one text-editing keyboard command on g_, chosen by the ordinal of l0_; h_
                // supplies the editing actions and z_ receives a handled flag for some commands.
                l0_2 l0_ = (l0_2) second;
                h1_2 h_ = (h1_2) first;
                z_2 z_ = (z_2) third;
                g1_2 g_ = (g1_2) o2;
                c0_2 c0_ = null;
                // Ordinals 27 to 42 repeat the movements of 0 to 16 and call g_.p() after the
                // move, 12 and 48 do nothing, and any ordinal without a case throws.
                switch (l0_.ordinal()) {
                    case 0:
                        // Clears g_.e.a before moving; on empty text nothing moves. With a
                        // selection present, the end chosen depends on g_.f(), and both indices
                        // passed to q are equal, so the selection collapses to that point.
                        g_.e.a = null;
                        if (g_.g.A.length() > 0) {
                            if (w0_2.c(g_.f)) {
                                g_.i();
                                break;
                            }
                            if (g_.f()) {
                                int f1 = w0_2.f(g_.f);
                                g_.q(f1, f1);
                                break;
                            }
                            int e1 = w0_2.e(g_.f);
                            g_.q(e1, e1);
                        }
                        break;
                    case 1:
                        // Mirror of ordinal 0: a non-empty selection collapses to the opposite end
                        // for the same value of g_.f().
                        g_.e.a = null;
                        if (g_.g.A.length() > 0) {
                            if (w0_2.c(g_.f)) {
                                g_.m();
                                break;
                            }
                            if (g_.f()) {
                                int e1 = w0_2.e(g_.f);
                                g_.q(e1, e1);
                                break;
                            }
                            int f1 = w0_2.f(g_.f);
                            g_.q(f1, f1);
                        }
                        break;
                    case 2: {
                        // Picks g_.d() or g_.e() according to g_.f() and collapses to the returned
                        // index; a null result leaves the selection unchanged.
                        y1_2 e1 = g_.e;
                        e1.a = null;
                        b3.g_2 g1 = g_.g;
                        String s1 = app.trie.A;
                        String s2 = app.trie.A;
                        if (s1.length() > 0) {
                            if (g_.f()) {
                                e1.a = null;
                                if (s2.length() > 0) {
                                    Number number = g_.d();
                                    if (number != null) {
                                        int intValue = number.intValue();
                                        g_.q(intValue, intValue);
                                    }
                                }
                                break;
                            }
                            e1.a = null;
                            if (s2.length() > 0) {
                                Number number = g_.e();
                                if (number != null) {
                                    int intValue = number.intValue();
                                    g_.q(intValue, intValue);
                                }
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Mirror of ordinal 2 with g_.d() and g_.e() swapped.
                        y1_2 e1 = g_.e;
                        e1.a = null;
                        b3.g_2 g1 = g_.g;
                        String s1 = app.trie.A;
                        String s2 = app.trie.A;
                        if (s1.length() > 0) {
                            if (g_.f()) {
                                e1.a = null;
                                if (s2.length() > 0) {
                                    Number number = g_.e();
                                    if (number != null) {
                                        int intValue = number.intValue();
                                        g_.q(intValue, intValue);
                                    }
                                }
                                break;
                            }
                            e1.a = null;
                            if (s2.length() > 0) {
                                Number number = g_.d();
                                if (number != null) {
                                    int intValue = number.intValue();
                                    g_.q(intValue, intValue);
                                }
                            }
                        }
                        break;
                    }
                    case 4:
                        g_.j();
                        break;
                    case 5:
                        g_.l();
                        break;
                    case 6:
                        g_.o();
                        break;
                    case 7:
                        g_.n();
                        break;
                    case 8:
                        // With non-empty text, g_.f() decides whether g_.o() or g_.n() runs;
                        // ordinal 9 makes the opposite choice.
                        g_.e.a = null;
                        if (g_.g.A.length() > 0) {
                            if (g_.f()) {
                                g_.o();
                                break;
                            }
                            g_.n();
                        }
                        break;
                    case 9:
                        g_.e.a = null;
                        if (g_.g.A.length() > 0) {
                            if (g_.f()) {
                                g_.n();
                                break;
                            }
                            g_.o();
                        }
                        break;
                    case 10:
                        // Moves by one step backward through the u0_2 held in g_.c; a null g_.c or
                        // empty text leaves the selection as it is.
                        if (g_.g.A.length() > 0) {
                            u0_2 c = g_.c;
                            if (c != null) {
                                int g1 = g_.g(c, -1);
                                g_.q(g1, g1);
                            }
                        }
                        break;
                    case 11:
                        if (g_.g.A.length() > 0) {
                            u0_2 c = g_.c;
                            if (c != null) {
                                int g1 = g_.g(c, 1);
                                g_.q(g1, g1);
                            }
                        }
                        break;
                    case 12:
                    case 48:
                        break;
                    case 13:
                        if (g_.g.A.length() > 0) {
                            // Uses the q1_2 in g_.i with direction -1, and ordinal 14 with +1;
                            // both require non-empty text and a non-null g_.i.
                            q1_2 i1 = g_.i;
                            if (i1 != null) {
                                int h = g_.h(i1, -1);
                                g_.q(h, h);
                            }
                        }
                        break;
                    case 14:
                        if (g_.g.A.length() > 0) {
                            q1_2 i1 = g_.i;
                            if (i1 != null) {
                                int h = g_.h(i1, 1);
                                g_.q(h, h);
                            }
                        }
                        break;
                    case 15:
                        g_.e.a = null;
                        if (g_.g.A.length() > 0) {
                            // Collapses to index 0 when the text is not empty.
                            g_.q(0, 0);
                        }
                        break;
                    case 16: {
                        g_.e.a = null;
                        b3.g_2 g1 = g_.g;
                        if (app.trie.A.length() > 0) {
                            // Collapses to the text length, so for a text of 12 characters both
                            // indices become 12.
                            int length = app.trie.A.length();
                            g_.q(length, length);
                        }
                        break;
                    }
                    case 17:
                        // Ordinals 17 to 19 forward directly to h_.b without touching the
                        // selection.
                        h_.b.d(false);
                        break;
                    case 18:
                        h_.b.p();
                        break;
                    case 19:
                        h_.b.f();
                        break;
                    case 20: {
                        // Ordinals 20 to 25 ask g_.a for edits built from v0_2 codes 1 to 6 and
                        // apply them through h_.a; a null list means there is nothing to apply.
                        List list = g_.a(new v0_2(1));
                        if (list != null) {
                            h_.a(list);
                        }
                        break;
                    }
                    case 21: {
                        List list = g_.a(new v0_2(2));
                        if (list != null) {
                            h_.a(list);
                        }
                        break;
                    }
                    case 22: {
                        List list = g_.a(new v0_2(3));
                        if (list != null) {
                            h_.a(list);
                        }
                        break;
                    }
                    case 23: {
                        List list = g_.a(new v0_2(4));
                        if (list != null) {
                            h_.a(list);
                        }
                        break;
                    }
                    case 24: {
                        List list = g_.a(new v0_2(5));
                        if (list != null) {
                            h_.a(list);
                        }
                        break;
                    }
                    case 25: {
                        List list = g_.a(new v0_2(6));
                        if (list != null) {
                            h_.a(list);
                        }
                        break;
                    }
                    case 26: {
                        g_.e.a = null;
                        b3.g_2 g1 = g_.g;
                        if (app.trie.A.length() > 0) {
                            // Selects the whole text by passing 0 and the text length as the two
                            // indices.
                            g_.q(0, app.trie.A.length());
                        }
                        break;
                    }
                    case 27:
                        // Ordinals 27 onward run the same moves as the earlier cases and then call
                        // g_.p().
                        g_.i();
                        g_.p();
                        break;
                    case 28:
                        g_.m();
                        g_.p();
                        break;
                    case 29:
                        if (g_.g.A.length() > 0) {
                            u0_2 c = g_.c;
                            if (c != null) {
                                int g1 = g_.g(c, -1);
                                g_.q(g1, g1);
                            }
                        }
                        g_.p();
                        break;
                    case 30:
                        if (g_.g.A.length() > 0) {
                            u0_2 c = g_.c;
                            if (c != null) {
                                int g1 = g_.g(c, 1);
                                g_.q(g1, g1);
                            }
                        }
                        g_.p();
                        break;
                    case 31:
                        if (g_.g.A.length() > 0) {
                            q1_2 i1 = g_.i;
                            if (i1 != null) {
                                int h = g_.h(i1, -1);
                                g_.q(h, h);
                            }
                        }
                        g_.p();
                        break;
                    case 32:
                        if (g_.g.A.length() > 0) {
                            q1_2 i1 = g_.i;
                            if (i1 != null) {
                                int h = g_.h(i1, 1);
                                g_.q(h, h);
                            }
                        }
                        g_.p();
                        break;
                    case 33:
                        g_.e.a = null;
                        if (g_.g.A.length() > 0) {
                            g_.q(0, 0);
                        }
                        g_.p();
                        break;
                    case 34: {
                        g_.e.a = null;
                        b3.g_2 g1 = g_.g;
                        if (app.trie.A.length() > 0) {
                            int length = app.trie.A.length();
                            g_.q(length, length);
                        }
                        g_.p();
                        break;
                    }
                    case 35: {
                        y1_2 e1 = g_.e;
                        e1.a = null;
                        b3.g_2 g1 = g_.g;
                        String s1 = app.trie.A;
                        String s2 = app.trie.A;
                        if (s1.length() > 0) {
                            if (g_.f()) {
                                e1.a = null;
                                if (s2.length() > 0) {
                                    Number number = g_.e();
                                    if (number != null) {
                                        int intValue = number.intValue();
                                        g_.q(intValue, intValue);
                                    }
                                }
                            } else {
                                e1.a = null;
                                if (s2.length() > 0) {
                                    Number number = g_.d();
                                    if (number != null) {
                                        int intValue = number.intValue();
                                        g_.q(intValue, intValue);
                                    }
                                }
                            }
                        }
                        g_.p();
                        break;
                    }
                    case 36: {
                        y1_2 e1 = g_.e;
                        e1.a = null;
                        b3.g_2 g1 = g_.g;
                        String s1 = app.trie.A;
                        String s2 = app.trie.A;
                        if (s1.length() > 0) {
                            if (g_.f()) {
                                e1.a = null;
                                if (s2.length() > 0) {
                                    Number number = g_.d();
                                    if (number != null) {
                                        int intValue = number.intValue();
                                        g_.q(intValue, intValue);
                                    }
                                }
                            } else {
                                e1.a = null;
                                if (s2.length() > 0) {
                                    Number number = g_.e();
                                    if (number != null) {
                                        int intValue = number.intValue();
                                        g_.q(intValue, intValue);
                                    }
                                }
                            }
                        }
                        g_.p();
                        break;
                    }
                    case 37:
                        g_.j();
                        g_.p();
                        break;
                    case 38:
                        g_.l();
                        g_.p();
                        break;
                    case 39:
                        g_.o();
                        g_.p();
                        break;
                    case 40:
                        g_.n();
                        g_.p();
                        break;
                    case 41:
                        g_.e.a = null;
                        if (g_.g.A.length() > 0) {
                            if (g_.f()) {
                                g_.o();
                            } else {
                                g_.n();
                            }
                        }
                        g_.p();
                        break;
                    case 42:
                        g_.e.a = null;
                        if (g_.g.A.length() > 0) {
                            if (g_.f()) {
                                g_.n();
                            } else {
                                g_.o();
                            }
                        }
                        g_.p();
                        break;
                    case 43:
                        g_.e.a = null;
                        if (g_.g.A.length() > 0) {
                            // Takes the low 32 bits of the packed long g_.f as the index; for
                            // example a packed value 0x0000000500000009 yields 9 for both ends.
                            long f1 = g_.f;
                            int c = w0_2.c;
                            int i1 = (int) (f1 & 0xffffffffL);
                            g_.q(i1, i1);
                        }
                        break;
                    case 44: {
                        // When h_.e is false, Enter inserts a newline through h_.a as a single
                        // one-item edit list; otherwise z_.i takes the result of x1.A.r.b for
                        // index h_.l.
                        if (!h_.e) {
                            h_.a(kotlin.collections.e0_2.m(new f3.a_2("\n", 1)));
                            break;
                        }
                        m0.t_2 x1 = h_.a.x;
                        int l1 = h_.l;
                        z_.i = x1.A.r.b(l1);
                        break;
                    }
                    case 45:
                        // Tab is inserted the same way when h_.e is false; otherwise z_.i is set
                        // to false.
                        if (!h_.e) {
                            h_.a(kotlin.collections.e0_2.m(new f3.a_2("\t", 1)));
                            break;
                        }
                        z_.i = false;
                        break;
                    case 46: {
                        // First records the current text, selection and composition of g_ through
                        // h.a, then tries to step back in the history.
                        m0.w1_2 h = h_.h;
                        if (h != null) {
                            h.a(c0_2.a(g_.h, g_.g, g_.f, 4));
                        }
                        m0.w1_2 h1 = h_.h;
                        if (h1 != null) {
                            en.f_2 a1 = h1.a;
                            if (a1 != null) {
                                en.f_2 f_ = (en.f_2) app.coroutine.A;
                                if (f_ != null) {
                                    // When an entry is taken, c drops by the length of the moved
                                    // entry's text and that entry is pushed onto h1.b as a new
                                    // en.f_2 node, so ordinal 47 can replay it.
                                    h1.a = f_;
                                    h1.c -= ((c0_2) app.coroutine.B).a.A.length();
                                    c0_2 c0_1 = (c0_2) app.coroutine.B;
                                    en.f_2 b = h1.b;
                                    h1.b = new en.f_2(23, b, c0_1);
                                    c0_ = (c0_2) f_.B;
                                }
                            }
                            if (c0_ != null) {
                                // The restored value is published through h_.k only when a step
                                // actually happened.
                                h_.k.invoke(c0_);
                            }
                        }
                        break;
                    }
                    case 47: {
                        m0.w1_2 h = h_.h;
                        if (h != null) {
                            // Takes the top node of h.b, moves its value back onto h.a, and adds
                            // its text length to h.c; for example a 5-character entry with c = 20
                            // gives c = 25.
                            en.f_2 b = h.b;
                            if (b != null) {
                                h.b = (en.f_2) b.A;
                                c0_2 c0_1 = (c0_2) b.B;
                                en.f_2 a1 = h.a;
                                h.a = new en.f_2(23, a1, c0_1);
                                int c = h.c;
                                h.c = c0_1.a.A.length() + c;
                                c0_ = (c0_2) b.B;
                            }
                            if (c0_ != null) {
                                h_.k.invoke(c0_);
                            }
                        }
                        break;
                    }
                    default:
                        // Any ordinal without a case ends in an exception.
                        throw new androidx.fragment.app.e0_2();
                }
                return y0_2.a;
            }
            case 17: {
                // Observes a lifecycle: a n5.b_2 built from e_, a fresh holder and l_ is added
                // through y_.b().a, and the returned n1.e_2 carries the lifecycle, observer and
                // holder together.
                androidx.lifecycle.y_2 y_ = (androidx.lifecycle.y_2) second;
                n5.e_2 e_ = (n5.e_2) first;
                tj.l_2 l_ = (tj.l_2) third;
                a1_2 a1_ = (a1_2) o2;
                uj.d0_2 d0_ = new uj.d0_2(0);
                n5.b_2 b_ = new n5.b_2(e_, d0_, l_);
                y_.b().a(b_);
                return new n1.e_2(y_, b_, d0_, 1);
            }
            case 18: {
                p0.c_2 c_ = (p0.c_2) second;
                Context context = (Context) first;
                p0.g_2 g_ = (p0.g_2) third;
                z.d_2 d_ = (z.d_2) o2;
                // Walks the menu items built by case 2 by index and adds each to d_ according to
                // its type.
                Object o = c_.a;
                int size = ((Collection) o).size();
                for (int i = 0; i < size; i++) {
                    p0.b_2 b_ = (p0.b_2) ((List) o).get(i);
                    if (b_ instanceof p0.d_2) {
                        p0.d_2 d_1 = (p0.d_2) b_;
                        ItemLambda f_ = new ItemLambda(25, d_1);
                        k1.e_2 e_;
                        // An icon composable is built only when d_1.c is non-zero; a zero value
                        // adds the item with no icon content.
                        if (d_1.c == 0) {
                            e_ = null;
                        } else {
                            r0.i_2 i_ = new r0.i_2(0, d_1);
                            e_ = new k1.e_2(i_, true, -1930700965);
                        }
                        z.d_2.b(d_, f_, e_, new pn.a0_2(9, d_1, g_), 6);
                    } else if (b_ instanceof p0.h_2) {
                        // Items of type p0.h_2 are added only on API 28 or later and are skipped
                        // below it.
                        if (Build.VERSION.SDK_INT >= 28) {
                            r0.r_2.f(d_, context, (p0.h_2) b_);
                        }
                    } else if (b_ instanceof p0.f_2) {
                        // A p0.f_2 separator appends the fixed z.b_2.b entry.
                        d_.a.add(z.b_2.b);
                    }
                }
                return y0_2.a;
            }
            case 19: {
                // Binds a navigation event state to one handler and returns an action that carries
                // both.
                y5.f_2 f_ = (y5.f_2) second;
                y5.a_2 a_ = (y5.a_2) first;
                pk.b_2 b_ = (pk.b_2) third;
                a1_2 a1_ = (a1_2) o2;
                // A state can be bound only once; a second registration throws with a message
                // naming both the state and the handler it already has.
                if (f_.e != null) {
                    String s1 = "NavigationEventState '" + f_ + "' is already registered with a NavigationEventHandler '" + a_ + "'.";
                    throw new IllegalArgumentException(s1.toString());
                }
                // The handler is stored on the state before it is registered with b_, so the state
                // already points to it when registration runs.
                f_.e = a_;
                pk.b_2.g(b_, a_);
                return new app.ui.DeferredAction(9, a_, f_);
            }
            case 21: {
                // Requests the default entry: the handler held in z4_1 is tried first, and only if
                // it is missing or returns false does the content host fallback run.
                k2_2 z4_ = (k2_2) second;
                k2_2 z4_1 = (k2_2) first;
                d0_2 d0_ = (d0_2) third;
                String s1 = (String) o2;
                Intrinsics.checkNotNullParameter(s1, "reason");
                String value = (String) z4_.getValue();
                tj.l_2 value1 = (tj.l_2) z4_1.getValue();
                boolean z2 = false;
                // A null handler counts as a refusal, so the fallback still runs.
                if (value1 != null && (Boolean) value1.invoke(s1)) {
                    z2 = true;
                }
                pw.a_2 a1 = pw.c_2.a;
                a1.f("[PelroBexPilot][L1] explicit default entry request result=" + z2 + " entry=" + (value == null ? "none" : value) + " reason=" + s1);
                if (z2) {
                    return Boolean.valueOf(true);
                }
                Object o3;
                // Failures of the fallback are captured as a result value instead of propagating;
                // x6.c_2.u wraps the throwable and i0_2.a extracts it again below.
                try {
                    d0_2.a(d0_);
                    a1.f("[PelroBexPilot][L1] default entry fallback to content host reason=" + s1);
                    o3 = Boolean.TRUE;
                } catch (Throwable h1) {
                    o3 = x6.c_2.u(h1);
                }
                Throwable e1 = i0_2.a(o3);
                // A captured failure is logged and turned into false, so callers receive a Boolean
                // whether or not the fallback threw.
                if (e1 != null) {
                    pw.c_2.a.o(e1, "[PelroBexPilot][L1] default entry fallback failed reason=" + s1);
                    o3 = Boolean.FALSE;
                }
                return (Boolean) o3;
            }
            case 20: {
                // Handles a back request and returns true only when it popped a route.
                NavRouter m_ = (NavRouter) second;
                o1.w_2 b = m_.backStack;
                k2_2 z4_ = (k2_2) first;
                k2_2 z4_1 = (k2_2) third;
                String s1 = (String) o2;
                Intrinsics.checkNotNullParameter(s1, "reason");
                boolean enabled = (Boolean) z4_.getValue();
                // When the flag in z4_ is off, the request is left to the other handler and false
                // is returned.
                if (!enabled) {
                    pw.c_2.a.f("[PelroBexPilot][L1] route back delegated to Legacy reason=" + s1);
                } else {
                    // A stack of one or no entries counts as the root, so nothing is popped and
                    // false is returned; with two entries one is popped and one stays.
                    if (b.size() <= 1) {
                        pw.c_2.a.f("[PelroBexPilot][L1] route back ignored at root route=" + ((String) z4_1.getValue()) + " reason=" + s1);
                    } else {
                        String value = (String) z4_1.getValue();
                        m_.pop();
                        pw.a_2 a1 = pw.c_2.a;
                        // After the pop the last remaining entry is logged as the destination,
                        // with none when the stack is empty or the route is null.
                        NavEntry l_ = (NavEntry) kotlin.collections.s_2.d0(b);
                        a1.f("[PelroBexPilot][L1] route back handled from=" + value + " to=" + (l_ == null || l_.route == null ? "none" : l_.route) + " reason=" + s1);
                        return Boolean.valueOf(true);
                    }
                }
                return Boolean.valueOf(false);
            }
            case 6: {
                // Applies every item of both lists to c_ while c_.i is true, then clears the flag,
                // so the flag spans exactly that batch.
                k2_2 k2_ = (k2_2) second;
                ArrayList list = (ArrayList) first;
                Object o3 = third;
                c2_2 c_ = (c2_2) o2;
                c_.i = true;
                int size = list.size();
                int i = 0;
                while (i < size) {
                    ((f0.t_2) list.get(i)).j(c_);
                    i++;
                }
                size = ((Collection) o3).size();
                i = 0;
                while (i < size) {
                    ((f0.t_2) ((List) o3).get(i)).j(c_);
                    i++;
                }
                c_.i = false;
                k2_.getValue();
                return y0_2.a;
            }
            case 7: {
                // Updates the scrape status of one media row matched by local path and source id.
                String s1 = (String) first;
                String s2 = (String) second;
                String s3 = (String) third;
                p6.b_2 b_ = (p6.b_2) o2;
                Intrinsics.checkNotNullParameter(b_, "_connection");
                p6.d_2 d_ = b_.b1("\n        UPDATE media SET\n            scrapeStatus = ?\n        WHERE localPath = ? AND sourceId = ?\n    ");
                try {
                    // Binding follows the placeholders: index 1 is the new status from first, 2
                    // the local path from second, 3 the source id from third.
                    d_.X(1, s1);
                    d_.X(2, s2);
                    d_.X(3, s3);
                    d_.W0();
                } finally {
                    // The prepared statement is closed even when binding or execution throws.
                    d_.close();
                }
                return y0_2.a;
            }
            case 8: {
                zi.b0_2[] b0_s = new zi.b0_2[2];
                Object[] os = new Object[2];
                // Configures a preference link for one user of a server: title, icon, a last-used
                // summary and the screen to open.
                UserRecord r_ = (UserRecord) second;
                PreferenceScope d_ = (PreferenceScope) first;
                ServerRecord w_ = (ServerRecord) third;
                LinkOption q_ = (LinkOption) o2;
                kotlin.reflect.n_2[] n_s = EditServerScreen.delegatedProperties;
                Intrinsics.checkNotNullParameter(q_, "$this$link");
                q_.title = r_.name;
                q_.icon = com.garretec.tv.R.drawable.ic_user;
                // The last-used time is stored as epoch milliseconds and shown in the device's
                // time zone, as a medium date and a short time passed as the two format arguments.
                LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(r_.lastUsed), ZoneId.systemDefault());
                Context a1 = d_.context;
                os[0] = time.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
                os[1] = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
                q_.summary = a1.getString(com.garretec.tv.R.string.lbl_user_last_used, os);
                UUID a3 = w_.id;
                // The edit screen receives the server and user ids under the keys server_uuid and
                // user_uuid.
                b0_s[0] = new zi.b0_2("server_uuid", a3);
                UUID a5 = r_.id;
                b0_s[1] = new zi.b0_2("user_uuid", a5);
                Bundle bundle = so.b_2.o(b0_s);
                q_.screen = uj.e0_2.a.b(EditUserScreen.class);
                q_.screenArguments = bundle;
                return y0_2.a;
            }
            case 9: {
                // Sets up a playback plugin: installs the extension and provides a reporter, a
                // remote control view model and a lyrics loader.
                ServiceScope f_ = (ServiceScope) second;
                androidx.lifecycle.a0_2 a0_ = (androidx.lifecycle.a0_2) third;
                PlaybackPlugin.Builder a_ = (PlaybackPlugin.Builder) o2;
                Intrinsics.checkNotNullParameter(a_, "$this$playbackPlugin");
                a_.install(new PlaybackExtension());
                // The same reporter instance is both provided on its own and given to the remote
                // control view model, so both use one reporter.
                PlaybackReporter d_ = new PlaybackReporter();
                a_.provide(d_);
                a_.provide(new RemoteControlViewModel(f_, d_, a0_));
                a_.provide(new LyricsLoader());
                return y0_2.a;
            }
            case 10: {
                // Builds one subtitle profile by passing the format, delivery method and third
                // string with the builder to DeviceProfileBuilder.a.
                String s1 = (String) first;
                SubtitleDeliveryMethod s2 = (SubtitleDeliveryMethod) second;
                String s3 = (String) third;
                SubtitleProfileBuilder s4 = (SubtitleProfileBuilder) o2;
                return DeviceProfileBuilder.a(s1, s2, s3, s4);
            }
            case 11: {
                tj.l_2 l_ = (tj.l_2) second;
                k2_2 o_ = (k2_2) first;
                k2_2 o2_ = (k2_2) third;
                c0_2 c0_ = (c0_2) o2;
                // Stores the new field value, then calls l_ with its text only when the text
                // differs from the previously stored string.
                o_.setValue(c0_);
                // The comparison uses the old string before o2_ is overwritten; a change of
                // selection alone keeps the text equal, so l_ is not called.
                boolean a1 = Intrinsics.areEqual((String) o2_.getValue(), c0_.a.A);
                b3.g_2 a3 = c0_.a;
                o2_.setValue(a3.A);
                if (!a1) {
                    l_.invoke(a3.A);
                }
                return y0_2.a;
            }
            case 12: {
                // Draws the text field's content: a highlight range, optional clipping to the
                // layout size, then the paragraph itself.
                m0.w0_2 w0_ = (m0.w0_2) second;
                long b = ((c0_2) first).b;
                v_2 v_ = (v_2) third;
                a2.g_2 g_ = (a2.g_2) o2;
                l3.o_2 a1 = l3.o_2.a;
                q1_2 q1_ = w0_.d();
                if (q1_ != null) {
                    y1.s_2 s_ = g_.U0().s();
                    long a3 = ((w0_2) w0_.A.getValue()).a;
                    long a5 = ((w0_2) w0_.B.getValue()).a;
                    u0_2 a6 = q1_.a;
                    b3.r_2 b2 = a6.b;
                    t0_2 a7 = a6.a;
                    z1_2 y2 = w0_.y;
                    long z2 = w0_.z;
                    // The range to highlight is picked in order: the w0_.A range if not collapsed,
                    // else the w0_.B range, else the range b from first; only one is drawn.
                    if (!w0_2.c(a3)) {
                        y2.h(z2);
                        // Offsets are mapped through v_.l before the path is requested, and an
                        // empty mapped range draws nothing.
                        int l1 = v_.l(w0_2.f(a3));
                        int l2 = v_.l(w0_2.e(a3));
                        if (l1 != l2) {
                            s_.b(a6.i(l1, l2), y2);
                        }
                    } else if (!w0_2.c(a5)) {
                        long b4 = a7.b.b();
                        y1.u_2 u_ = new y1.u_2(b4);
                        // When the value from a7.b.b() equals 16, the fallback y1.u_2.b is used as
                        // the base instead.
                        if (b4 == 16L) {
                            u_ = null;
                        }
                        long a8;
                        if (u_ != null) {
                            a8 = u_.a;
                        } else {
                            a8 = y1.u_2.b;
                        }
                        // The highlight for the w0_.B range uses the base value with the result of
                        // y1.u_2.d scaled by 0.2; for example 1.0 becomes 0.2.
                        y2.h(y1.u_2.b(a8, y1.u_2.d(a8) * 0.2F));
                        int l1 = v_.l(w0_2.f(a5));
                        int l2 = v_.l(w0_2.e(a5));
                        if (l1 != l2) {
                            s_.b(a6.i(l1, l2), y2);
                        }
                    } else if (!w0_2.c(b)) {
                        y2.h(z2);
                        int l1 = v_.l(w0_2.f(b));
                        int l2 = v_.l(w0_2.e(b));
                        if (l1 != l2) {
                            s_.b(a6.i(l1, l2), y2);
                        }
                    }
                    int i1;
                    // Clipping happens only when a6.d() holds and a7.f is not 3.
                    if (a6.d() && a7.f != 3) {
                        i1 = 1;
                    } else {
                        i1 = 0;
                    }
                    if (i1 != 0) {
                        long c = a6.c;
                        // Packs the two 32-bit halves of a6.c, each converted to float bits, into
                        // one long with the first half on top, forming the far corner of the clip
                        // rectangle from origin 0.
                        long l1 = Float.floatToRawIntBits((int) (c >> 32));
                        x1.b_2 b_ = ho.g_2.b(0L, (long) Float.floatToRawIntBits((int) (c & 0xffffffffL)) & 0xffffffffL | (l1 << 32));
                        s_.e();
                        s_.c((x1.b_2) b_);
                    }
                    o0_2 a8 = a7.b.a;
                    l3.l_2 m = a8.m;
                    l3.p_2 a9 = a8.a;
                    // Missing values fall back to fixed defaults so the drawing calls below always
                    // receive non-null arguments.
                    l3.l_2 l_ = m == null ? l3.l_2.b : m;
                    y1.y0_2 n = a8.n;
                    y1.y0_2 y0_ = n == null ? y1.y0_2.d : n;
                    a2.f_2 o3 = a8.o;
                    a2.f_2 f_ = o3 == null ? a2.k.b : o3;
                    // the clip pushed above is popped even when drawing throws
                    try {
                        l1: {
                            y1.q_2 q_ = a9.e();
                            float f1;
                            if (q_ != null) {
                                // The brush alpha is taken from a9.c() except when a9 is the
                                // l3.o_2.a instance, which draws at full alpha 1.0.
                                if (a9 != a1) {
                                    f1 = a9.c();
                                } else {
                                    f1 = 1.0F;
                                }
                                b3.r_2.j(b2, s_, q_, f1, y0_, l_, f_);
                                break l1;
                            }
                            long a10;
                            // Without a brush the text is drawn with a single value from a9.a(),
                            // or y1.u_2.b when a9 is the l3.o_2.a instance.
                            if (a9 != a1) {
                                a10 = a9.a();
                            } else {
                                a10 = y1.u_2.b;
                            }
                            b3.r_2.i(b2, s_, a10, y0_, l_, f_);
                        }
                    } finally {
                        // The pop happens only when a clip was pushed above, keeping push and pop
                        // paired.
                        if (i1 != 0) {
                            s_.q();
                        }
                    }
                }
                return y0_2.a;
            }
            case 14: {
                // Converts an edit list into a new value through f_.l, reports it to the optional
                // g0_2 held in d0_.i, and then passes it to l_.
                en.f_2 f_ = (en.f_2) second;
                tj.l_2 l_ = (tj.l_2) first;
                uj.d0_2 d0_ = (uj.d0_2) third;
                List list = (List) o2;
                g0_2 i1 = (g0_2) d0_.i;
                c0_2 c0_ = f_.l(list);
                // d0_.i can be null, in which case only l_ is notified.
                if (i1 != null) {
                    i1.a(null, c0_);
                }
                l_.invoke(c0_);
                return y0_2.a;
            }
            case 13: {
                // Transforms one text range: e_ is the target range and z_.i says whether the
                // previous input matched it.
                z_2 z_ = (z_2) second;
                b3.e_2 e_ = (b3.e_2) first;
                o0_2 o0_ = (o0_2) third;
                b3.e_2 e_1 = (b3.e_2) o2;
                b3.e_2 e_3;
                if (z_.i) {
                    Object a1 = e_1.a;
                    int c = e_1.c;
                    int b = e_1.b;
                    // Only while the flag is set, an o0_2-styled range with the same start and end
                    // as e_ gets its style replaced by o0_, or by a default o0_2 built with mask
                    // 65535 when o0_ is null.
                    if (a1 instanceof o0_2 && b == e_.b && c == e_.c) {
                        o0_2 o0_1 = o0_;
                        if (o0_ == null) {
                            o0_1 = new o0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }
                        e_3 = new b3.e_2(b, c, o0_1);
                    } else {
                        e_3 = e_1;
                    }
                } else {
                    e_3 = e_1;
                }
                // The flag is updated after the decision, so equality of this input with e_
                // affects only the next call.
                z_.i = e_.equals(e_1);
                return e_3;
            }
            case 16: {
                // Registers a value under key o_ in f_.A and returns an n1.e_2 that carries f_,
                // the key and the value.
                n1.f_2 f_ = (n1.f_2) second;
                Object o_ = first;
                n1.k o2_ = (n1.k) third;
                a1_2 a1_ = (a1_2) o2;
                s.g0_2 g_ = f_.A;
                // A key already present in f_.A throws; otherwise it is removed from f_.i before
                // being added to f_.A.
                if (g_.b(o_)) {
                    String s1 = ("Key " + o_ + " was used multiple times ").toString();
                    throw new IllegalArgumentException(s1);
                }
                f_.i.remove(o_);
                g_.m(o_, o2_);
                return new n1.e_2(f_, o_, o2_, 0);
            }
            default: {
                // Finds the handler for the focused font by its position: the index of a_ in list1
                // selects the entry in list at the same index.
                List list = (List) second;
                List list1 = (ij.a_2) first;
                FontFamilyConfig a_ = (FontFamilyConfig) third;
                String s1 = (String) o2;
                Intrinsics.checkNotNullParameter(s1, "reason");
                Object o3;
                try {
                    // An a_ missing from list1 gives index -1, and the get then throws; the catch
                    // turns that and any failure of the call into a wrapped failure.
                    o3 = d0_2.a((d0_2) list.get(list1.indexOf(a_)));
                } catch (Throwable e1) {
                    o3 = x6.c_2.u(e1);
                }
                Boolean b = Boolean.FALSE;
                // A wrapped failure, an h0_2 instance, becomes false, so the log and return both
                // show whether focus was accepted.
                Object o4 = o3 instanceof h0_2 ? b : o3;
                Boolean b2 = (Boolean) o4;
                pw.a_2 a1 = pw.c_2.a;
                Object[] os = new Object[3];
                os[0] = a_.fontName;
                os[1] = s1;
                os[2] = b2;
                a1.f("[Appearance] entry focus font=%s reason=%s accepted=%s", os);
                return b2;
            }
        }
    }
}
