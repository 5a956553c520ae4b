/*
 * Holds many two-argument function bodies in one Function2 class: the constructor stores an id and
 * invoke switches on it to run exactly one body, sharing no other state. Each case casts p0 and p1
 * to the types it expects, so a caller must pair an id with matching arguments or get a
 * ClassCastException. Some cases build saveable lists (0, 19, 20) or unwrap one (1). Others gate
 * UI content on an int flag, fold an accumulator with an element (7–9, 22, 23), reduce two values
 * (10–12), or build an object or a boolean check (21, 24, 28).
 */
package app.text.saver;

import androidx.compose.foundation.layout.s1_2;
import androidx.compose.ui.layout.c1_2;
import androidx.media3.common.g1_2;
import androidx.media3.common.s2;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.mediacodec.q_2;

import app.codec.VideoCapabilityProbe;
import app.danmaku.DanmakuEngine;
import app.licenses.LicensesScreenKt;
import app.media3.MediaEventReceiver;
import app.player.ui2.PlayerSurfaceRegistry;
import app.playback3.DolbyVisionCheck;
import app.remote.SourceObserver;
import app.server.ServerIcons;
import app.server.ServerScreens;
import app.settings2.SettingsScreens;
import app.tracks.TrackInfo;
import app.trailer.TrailerItem;
import app.widgets.CrashReporter;

import app.media.internal.e3_2;
import app.media.internal.t2;
import app.media.internal.z4_2;

import com.garretec.tv.R;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import vm.m2_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/** Several two-argument lambda bodies, selected by {@link #id}. */
public final class LambdaSwitch implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction; ids 0 to 28 select their own case, and any other value, negative
     * included, runs the default branch.
     */
    public final int id;

    public LambdaSwitch(int i) {
        this.id = i;
    }

    /**
     * Only i2 is stored; i takes no part in choosing the body.
     */
    public LambdaSwitch(int i, int i2) {
        this.id = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object obj;
        Object observer;
        Object tracker;
        Object obj2;
        switch (this.id) {
            case 0:
                n1.n_2 listSaver = (n1.n_2) p0;
                l3.t_2 textMotion = (l3.t_2) p1;
                // Returns a two-element list: textMotion.a wrapped in l3.s_2 and passed through
                // PositionUtils.motionSaver with the given scope, then textMotion.b unchanged.
                return kotlin.collections.e0_2.a(new Object[] {JsonSerializers.save(new l3.s_2(textMotion.a), PositionUtils.motionSaver, listSaver), textMotion.b});
            case 1:
                n1.n_2 motionScope = (n1.n_2) p0;
                // Ignores the scope and returns the single field of the l3.s_2 passed as p1.
                return ((l3.s_2) p1).a;
            case 2: {
                b1.v_2 composer = (b1.v_2) p0;
                int intValue = (Integer) p1;
                // Gate shared by the UI cases: bit 0 of the int, and whether its two low bits
                // differ from 2, go to F. When F returns false, y() runs instead of the body. For
                // example intValue 2 passes 0 and false, while 3 passes 1 and true.
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    // Locale.ROOT keeps the uppercasing independent of the device locale, so a
                    // locale such as Turkish cannot change how i maps.
                    String uppercase = x6.c_2.g0(R.string.licenses_link, composer).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(uppercase, "toUpperCase(...)");
                    ie.i_2.b(uppercase, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                b1.v_2 composer2 = (b1.v_2) p0;
                int intValue = (Integer) p1;
                if (composer2.F(intValue & 1, (intValue & 3) != 2)) {
                    // Same string resource as case 2, shown without uppercasing.
                    ie.i_2.b(x6.c_2.g0(R.string.licenses_link, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.y();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                b1.v_2 composer3 = (b1.v_2) p0;
                int intValue = (Integer) p1;
                if (composer3.F(intValue & 1, (intValue & 3) != 2)) {
                    String uppercase2 = x6.c_2.g0(R.string.settings, composer3).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(uppercase2, "toUpperCase(...)");
                    ie.i_2.b(uppercase2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.y();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                b1.v_2 composer4 = (b1.v_2) p0;
                int intValue = (Integer) p1;
                if (composer4.F(intValue & 1, (intValue & 3) != 2)) {
                    ie.i_2.b(x6.c_2.g0(R.string.licenses_link_description, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.y();
                }
                return Unit.INSTANCE;
            }
            case 6:
                b1.v_2 composer5 = (b1.v_2) p0;
                ((Integer) p1).getClass();
                // The cast and getClass on p1 above only require a non-null Integer (null throws
                // NullPointerException). Its value is not used; b1.m_2.v(1) is passed instead.
                LicensesScreenKt.LicensesScreen(b1.m_2.v(1), composer5);
                return Unit.INSTANCE;
            case 7:
                fj.j_2.a_2 element = (fj.j_2.a_2) p1;
                m2_2 threadElement = element instanceof m2_2 ? (m2_2) element : null;
                if (threadElement != null) {
                    Integer num = p0 instanceof Integer ? (Integer) p0 : null;
                    int intValue = num != null ? num.intValue() : 1;
                    // A non-Integer or null accumulator counts as 1. Example: p0 null gives 1, so
                    // 2 is returned; p0 0 returns the element itself; p0 4 returns 5. Elements
                    // that are not m2_2 leave the accumulator unchanged.
                    obj = intValue == 0 ? threadElement : Integer.valueOf(intValue + 1);
                } else {
                    obj = p0;
                }
                return obj;
            case 8:
                m2_2 threadElement2 = (m2_2) p0;
                fj.j_2.a_2 element2 = (fj.j_2.a_2) p1;
                // Keeps the first m2_2 seen: once the accumulator is non-null, later elements are
                // ignored.
                if (threadElement2 == null && (element2 instanceof m2_2)) {
                    threadElement2 = (m2_2) element2;
                }
                return threadElement2;
            case 9:
                bn.c0_2 threadState = (bn.c0_2) p0;
                fj.j_2.a_2 element3 = (fj.j_2.a_2) p1;
                if (element3 instanceof m2_2) {
                    m2_2 threadElement3 = (m2_2) element3;
                    // For each m2_2 element, S0 is called with threadState.a. The result goes into
                    // slot d of b and the element into slot d of c, then d advances, so b and c
                    // stay index-aligned. Both arrays must have room for every m2_2 element folded
                    // in.
                    Object load = threadElement3.S0(threadState.a);
                    Object[] objArr = threadState.b;
                    int i = threadState.d;
                    objArr[i] = load;
                    threadState.c[i] = threadElement3;
                    threadState.d = i + 1;
                }
                return threadState;
            case 10:
                Long l = (Long) p0;
                Long l2 = (Long) p1;
                Intrinsics.checkNotNullParameter(l, "old");
                Intrinsics.checkNotNullParameter(l2, "new");
                // Example: old 5 and new 3 give 5, so the stored value never decreases through
                // this merge.
                return Long.valueOf(Math.max(l.longValue(), l2.longValue()));
            case 11:
                Boolean bool2 = (Boolean) p0;
                Boolean bool3 = (Boolean) p1;
                // Logical OR that evaluates both unboxed values, so a null on either side throws
                // NullPointerException. Case 12 below repeats the same rule.
                return Boolean.valueOf(bool2.booleanValue() || bool3.booleanValue());
            case 12:
                Boolean bool4 = (Boolean) p0;
                Boolean bool5 = (Boolean) p1;
                return Boolean.valueOf(bool4.booleanValue() || bool5.booleanValue());
            case 13: {
                b1.v_2 composer6 = (b1.v_2) p0;
                int intValue = (Integer) p1;
                if (composer6.F(intValue & 1, (intValue & 3) != 2)) {
                    SettingsScreens.SettingsScreen(null, composer6, 0);
                } else {
                    composer6.y();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                b1.v_2 composer7 = (b1.v_2) p0;
                int intValue = (Integer) p1;
                // This body has no content; only y() runs, and only when F returns false. Cases
                // 16, 17 and 18 are identical.
                if (!composer7.F(intValue & 1, (intValue & 3) != 2)) {
                    composer7.y();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                b1.v_2 composer8 = (b1.v_2) p0;
                int intValue = (Integer) p1;
                if (composer8.F(intValue & 1, (intValue & 3) != 2)) {
                    SettingsScreens.SettingsScreenWithDefaults(null, composer8, 0, 1);
                } else {
                    composer8.y();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                b1.v_2 composer9 = (b1.v_2) p0;
                int intValue = (Integer) p1;
                if (!composer9.F(intValue & 1, (intValue & 3) != 2)) {
                    composer9.y();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                b1.v_2 composer10 = (b1.v_2) p0;
                int intValue = (Integer) p1;
                if (!composer10.F(intValue & 1, (intValue & 3) != 2)) {
                    composer10.y();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                b1.v_2 composer11 = (b1.v_2) p0;
                int intValue = (Integer) p1;
                if (!composer11.F(intValue & 1, (intValue & 3) != 2)) {
                    composer11.y();
                }
                return Unit.INSTANCE;
            }
            case 19:
                n1.n_2 saverScope = (n1.n_2) p0;
                f0.b0_2 slotPair = (f0.b0_2) p1;
                // Saves two Integers, the g() values of slotPair.e.b and slotPair.e.c, each cast
                // to t2. The order b then c must match whatever reads the list back.
                return kotlin.collections.e0_2.n(new Integer[] {((t2) slotPair.e.b).g(), ((t2) slotPair.e.c).g()});
            case 20:
                n1.n_2 saverScope2 = (n1.n_2) p0;
                f3.c0_2 loadResult = (f3.c0_2) p1;
                // Two entries in fixed order: loadResult.a through JsonSerializers.defaultSaver,
                // then loadResult.b wrapped in TextRange through textRangeSaver.
                return kotlin.collections.e0_2.a(new Object[] {JsonSerializers.save(loadResult.a, JsonSerializers.defaultSaver, saverScope2), JsonSerializers.save(new TextRange(loadResult.b), JsonSerializers.textRangeSaver, saverScope2)});
            case 21:
                s2 player = (s2) p0;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) p1;
                Intrinsics.checkNotNullParameter(player, "player");
                Intrinsics.checkNotNullParameter(coroutineScope, "scope");
                // Factory body: builds a new DanmakuEngine on each call from the player and the
                // scope, after null checks on both.
                return new DanmakuEngine(player, coroutineScope);
            case 22:
                String str = (String) p0;
                fj.j_2.a_2 element4 = (fj.j_2.a_2) p1;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element4, "element");
                // Joins elements with ", ": "" plus A gives "A", then "A" plus B gives "A, B".
                return str.length() == 0 ? element4.toString() : str + ", " + element4;
            case 23:
                fj.j_2 coroutineContext = (fj.j_2) p0;
                fj.j_2.a_2 element5 = (fj.j_2.a_2) p1;
                Intrinsics.checkNotNullParameter(coroutineContext, "acc");
                Intrinsics.checkNotNullParameter(element5, "element");
                // Removes any existing entry with the element's key from the accumulator, so the
                // new element replaces it rather than duplicating it.
                fj.j_2 minusKey = coroutineContext.v(element5.getKey());
                fj.k emptyCoroutineContext = fj.k.i;
                tracker = element5;
                // If nothing else remains, the element alone is the result.
                if (minusKey != emptyCoroutineContext) {
                    fj.f_2 key = fj.f_2.i;
                    fj.g_2 continuationInterceptor = (fj.g_2) minusKey.h0(key);
                    // With no value under key fj.f_2.i, the result is simply the element combined
                    // with the rest.
                    if (continuationInterceptor == null) {
                        tracker = new fj.c_2(element5, minusKey);
                    } else {
                        fj.j_2 minusKey2 = minusKey.v(key);
                        // Otherwise that value is taken out and placed outermost. If nothing else
                        // is left, the result is it plus the element; if something is, it wraps
                        // the element combined with the remainder.
                        if (minusKey2 == emptyCoroutineContext) {
                            tracker = new fj.c_2(continuationInterceptor, element5);
                        } else {
                            tracker = new fj.c_2(continuationInterceptor, new fj.c_2(element5, minusKey2));
                        }
                    }
                }
                return tracker;
            case 24:
                ExoPlayer exoPlayer = (ExoPlayer) p0;
                g1_2 format = (g1_2) p1;
                bn.e_2 playerScope = LocalVideoPlayerFragment.playerScope;
                Intrinsics.checkNotNullParameter(exoPlayer, "exo");
                Intrinsics.checkNotNullParameter(format, "format");
                // Returns false at once when the registry rejects this player, without querying
                // any decoder.
                if (PlayerSurfaceRegistry.isUnsupported(exoPlayer)) {
                    tracker = Boolean.FALSE;
                } else {
                    Set set = DolbyVisionCheck.SUPPORTED_TYPES;
                    DolbyVisionCheck probe = VideoCapabilityProbe.probe(format.n, format.k);
                    // Decoders are queried only when the probe reports requiresProbe and has no
                    // probeResult yet; every other probe outcome yields false.
                    if (!probe.requiresProbe || probe.probeResult != null) {
                        tracker = Boolean.FALSE;
                    } else {
                        // True when any Dolby Vision decoder accepts the format; failures count as false.
                        try {
                            List decoderInfos = MediaCodecUtil.getDecoderInfos("video/dolby-vision", false, false);
                            Intrinsics.checkNotNullExpressionValue(decoderInfos, "getDecoderInfos(...)");
                            tracker = Boolean.FALSE;
                            if (!decoderInfos.isEmpty()) {
                                Iterator it = decoderInfos.iterator();
                                while (it.hasNext()) {
                                    try {
                                        // Each decoder's e(format) runs on its own. A throw is
                                        // turned by x6.c_2.u into a zi.h0_2 value, so one failing
                                        // decoder does not stop the loop over the rest.
                                        obj2 = ((q_2) it.next()).e(format);
                                    } catch (Throwable th) {
                                        obj2 = x6.c_2.u(th);
                                    }
                                    Boolean bool6 = Boolean.FALSE;
                                    // A failed check is mapped to false before unboxing, so the
                                    // cast to Boolean below only ever sees a Boolean.
                                    if (obj2 instanceof zi.h0_2) {
                                        obj2 = bool6;
                                    }
                                    if (((Boolean) obj2).booleanValue()) {
                                        tracker = Boolean.TRUE;
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable th2) {
                            // A failure of the decoder list lookup itself is caught here and
                            // mapped to false below.
                            tracker = x6.c_2.u(th2);
                        }
                        Boolean bool7 = Boolean.FALSE;
                        if (tracker instanceof zi.h0_2) {
                            tracker = bool7;
                        }
                    }
                }
                return tracker;
            case 25: {
                b1.v_2 composer12 = (b1.v_2) p0;
                int intValue = (Integer) p1;
                if (composer12.F(intValue & 1, (intValue & 3) != 2)) {
                    // Each P(key) opens a group that a later G() must close. The two G() calls
                    // after the remembered value close the two groups opened here; an unbalanced
                    // pair would break this group structure.
                    composer12.P(-1168520582);
                    iw.a_2 currentKoinScope = sv.b_2.a(composer12);
                    composer12.P(-1633490746);
                    boolean changed = composer12.O(null) | composer12.O(currentKoinScope);
                    observer = composer12.h();
                    // Reuses the value held by h() unless the scope changed or h() returns the
                    // sentinel b1.u_2.a. In that case a new SourceObserver is resolved from the
                    // scope and stored with H for later passes.
                    if (changed || observer == b1.u_2.a) {
                        observer = currentKoinScope.a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SourceObserver.class), null, null);
                        composer12.H(observer);
                    }
                    composer12.G();
                    composer12.G();
                    // sources holds the observer's flow as state; its current list drives the loop
                    // below.
                    z4_2 sources = b1.m_2.g(((SourceObserver) observer).observeSources(), composer12);
                    androidx.compose.foundation.layout.b0_2 m = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(5), r1.c_2.m, composer12, 6);
                    int i2 = Long.hashCode(composer12.z());
                    e3_2 compositionLocals = composer12.C();
                    r1.s_2 emptyModifier = r1.s_2.a;
                    r1.t_2 applyComposeModifierGrouped = rb.a_2.H(composer12, emptyModifier);
                    r2.l_2.t.getClass();
                    r2.h0_2 composeUiNodeFactory = r2.k.b;
                    // When x() is null, b1.m_2.m() runs and null is thrown, so the node below is
                    // never built.
                    if (composer12.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    // Node setup order: u(), then N with the factory when p() is true or E()
                    // otherwise. After that the measure policy, locals, hash, p() step and
                    // modifier are set through the r2.k slots, and M() closes the node.
                    composer12.u();
                    if (composer12.p()) {
                        composer12.N(composeUiNodeFactory);
                    } else {
                        composer12.E();
                    }
                    b1.m_2.s(composer12, m, r2.k.f);
                    b1.m_2.s(composer12, compositionLocals, r2.k.e);
                    b1.m_2.l(composer12, i2, r2.k.h);
                    b1.m_2.p(composer12, r2.k.i);
                    b1.m_2.s(composer12, applyComposeModifierGrouped, r2.k.c);
                    composer12.P(279927274);
                    // Every item opens group 87845500, and each branch below closes it with G(),
                    // so the group count stays the same whether or not an item is shown.
                    for (TrailerItem trailerItem : (List<TrailerItem>) sources.getValue()) {
                        composer12.P(87845500);
                        // Only enabled items get a full-width box with the card background and the
                        // theme's shape from ie.g_2.a, holding the title in white with padding 10.
                        // Disabled items only open and close their group.
                        if (trailerItem.enabled) {
                            r1.t_2 m2 = x.n_2.f(v1.j_2.a(s1_2.c(emptyModifier, 1.0F), ((ie.f_2) composer12.d(ie.g_2.a)).c), CrashReporter.colorResource(R.color.lb_basic_card_info_bg_color, composer12), y1.c0_2.b);
                            c1_2 boxMeasurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, false);
                            int i3 = Long.hashCode(composer12.z());
                            e3_2 compositionLocals2 = composer12.C();
                            r1.t_2 applyComposeModifierGrouped2 = rb.a_2.H(composer12, m2);
                            r2.l_2.t.getClass();
                            r2.h0_2 composeUiNodeFactory2 = r2.k.b;
                            if (composer12.x() == null) {
                                b1.m_2.m();
                                throw null;
                            }
                            composer12.u();
                            if (composer12.p()) {
                                composer12.N(composeUiNodeFactory2);
                            } else {
                                composer12.E();
                            }
                            b1.m_2.s(composer12, boxMeasurePolicy, r2.k.f);
                            b1.m_2.s(composer12, compositionLocals2, r2.k.e);
                            b1.m_2.l(composer12, i3, r2.k.h);
                            b1.m_2.p(composer12, r2.k.i);
                            b1.m_2.s(composer12, applyComposeModifierGrouped2, r2.k.c);
                            ie.i_2.b(trailerItem.title, androidx.compose.foundation.layout.l_2.j(emptyModifier, 10), CrashReporter.colorResource(R.color.white, composer12), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 48, 0, 131064);
                            composer12.M();
                            composer12.G();
                        } else {
                            composer12.G();
                        }
                    }
                    // Closes group 279927274 from before the loop, then M() closes the outer node
                    // opened above it.
                    composer12.G();
                    composer12.M();
                } else {
                    composer12.y();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                b1.v_2 composer13 = (b1.v_2) p0;
                int intValue = (Integer) p1;
                if (composer13.F(intValue & 1, (intValue & 3) != 2)) {
                    ServerScreens.Content(0, composer13);
                } else {
                    composer13.y();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                b1.v_2 composer14 = (b1.v_2) p0;
                int intValue = (Integer) p1;
                if (composer14.F(intValue & 1, (intValue & 3) != 2)) {
                    CrashReporter.DisplayError(null, null, null, ServerIcons.icon, composer14, 3072, 7);
                } else {
                    composer14.y();
                }
                return Unit.INSTANCE;
            }
            case 28:
                MediaEventReceiver mediaEventReceiver = (MediaEventReceiver) p0;
                TrackInfo trackInfo = (TrackInfo) p1;
                // Checks only that both arguments are non-null and returns Unit; nothing else is
                // done with either one.
                Intrinsics.checkNotNullParameter(mediaEventReceiver, "<this>");
                Intrinsics.checkNotNullParameter(trackInfo, "it");
                return Unit.INSTANCE;
            // Reached by every id outside 0–28. Like case 6, it only requires p1 to be a non-null
            // Integer and passes b1.m_2.v(1) instead.
            default:
                b1.v_2 composer15 = (b1.v_2) p0;
                ((Integer) p1).getClass();
                ServerScreens.Content(b1.m_2.v(1), composer15);
                return Unit.INSTANCE;
        }
    }
}
