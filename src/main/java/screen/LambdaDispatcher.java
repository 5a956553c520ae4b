/*
 * Implements one three-argument function object whose behaviour is chosen by an integer kind fixed
 * at construction, with one captured value that the chosen branch casts to its own type. Most
 * branches are composable bodies: they take a scope or entry, the composer and a changed bitmask,
 * skip when the composer allows it, and otherwise keep lambdas and state in composer slots, using
 * the empty marker to detect first composition. Kinds 2 and 10 build modifiers, and kind 10
 * creates a kind-11 dispatcher as its measure block. Kinds 7, 8 and 16 react to a Throwable, kind
 * 3 forwards a position, and kind 17 returns a Boolean. Kind 15 creates kind-4 dispatchers and
 * caches them per key.
 */
package screen;

import androidx.compose.foundation.layout.c1_2;
import androidx.compose.foundation.layout.l1_2;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.o1_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.text.selection.d0_2;
import androidx.compose.foundation.text.selection.i0_2;
import androidx.compose.foundation.text.selection.r1_2;
import androidx.compose.foundation.text.selection.u1_2;
import androidx.compose.foundation.text.selection.v1_2;
import androidx.compose.foundation.text.selection.x0_2;
import androidx.compose.ui.layout.b1_2;
import androidx.compose.ui.layout.f1_2;
import androidx.compose.ui.platform.d2_2;

import app.media.internal.e1_2;
import app.media.internal.e3_2;
import app.media.internal.k2_2;
import app.media.internal.q0_2;
import app.media.internal.z4_2;

import app.text.saver.n0_2;
import app.text.saver.o0_2;
import app.text.saver.w0_2;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

import kotlin.reflect.c0_2;

import m0.g1_2;
import m0.p1_2;

import app.tasks.DispatchFunction;

import org.jellyfin.sdk.model.api.BaseItemDto;

import r2.h0_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three-argument lambda whose body is selected by {@code kind}; {@code captured} holds the captured value.
 */
public final class LambdaDispatcher implements tj.q_2 {
    /**
     * Selects the branch of t; values 0 to 17 have their own cases and any other value runs the
     * default settings-card body.
     */
    public final int kind;
    /**
     * Each branch casts this to the type it expects, so pairing a kind with a value of the wrong
     * type throws ClassCastException on the first call.
     */
    public final Object captured;

    public LambdaDispatcher(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object t(Object arg1, Object arg2, Object arg3) {
        // Shared locals are read once up front: the base modifier, the composer's empty-slot
        // marker, unit, a true flag that kinds 13 and 17 use, and zero.
        int kind = this.kind;
        r1.s_2 modifier = r1.s_2.a;
        b1.f_2 empty = b1.u_2.a;
        y0_2 unit = y0_2.a;
        boolean flag = true;
        Object capturedValue = captured;
        int zero = 0;
        switch (kind) {
            case 0: {
                sections.SectionModel content = (sections.SectionModel) capturedValue;
                f0.d_2 scope = (f0.d_2) arg1;
                b1.v_2 composer = (b1.v_2) arg2;
                int changed = (Integer) arg3;
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // F receives false for the second argument only when (changed & 0x11) is 16, for
                // example changed = 16; changed = 17 gives 17 and so true. When F returns false,
                // y() skips the group instead of composing it.
                if (composer.F(changed & 1, (changed & 0x11) != 16)) {
                    pr.MiscUtils.renderSectionHeading(null, k1.f_2.e(604924843, new CompositionLambda(zero, content), composer), null, null, null, composer, 48, 61);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 1: {
                auth.AuthPreferences prefs = (auth.AuthPreferences) capturedValue;
                f0.d_2 scope = (f0.d_2) arg1;
                b1.v_2 composer = (b1.v_2) arg2;
                int changed = (Integer) arg3;
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if (composer.F(changed & 1, (changed & 0x11) != 16)) {
                    app.identity.PreferenceKey key = auth.AuthPreferences.dialogKey;
                    // Remember pattern: a slot still holding the empty marker means first
                    // composition, so the state built from prefs.H(key) is stored with H and read
                    // back on later passes.
                    Object stateHolder = composer.h();
                    if (stateHolder == empty) {
                        stateHolder = b1.m_2.o(prefs.H(key));
                        composer.H(stateHolder);
                    }
                    k2_2 keyState = (k2_2) stateHolder;
                    Object value = keyState.getValue();
                    // Uses | rather than || so both n calls always run; each call reads a slot,
                    // and short-circuiting would shift every later slot read.
                    boolean changedInputs = composer.n(prefs) | composer.n(key);
                    Object callback = composer.h();
                    if (changedInputs || callback == empty) {
                        // The effect is rebuilt and stored again when prefs or key changed or on
                        // first composition; otherwise the stored instance is reused.
                        viewmodel.PreferenceEffect action = new viewmodel.PreferenceEffect(prefs, key, keyState, null, 0);
                        composer.H(action);
                        callback = action;
                    }
                    // e1_2.d receives the current state value together with the remembered
                    // PreferenceEffect as its block.
                    e1_2.d(composer, value, (tj.p_2) callback);
                    boolean changedState = composer.O(keyState);
                    Object onDismiss = composer.h();
                    // The dismiss runnable captures keyState, so it is rebuilt only when O reports
                    // that the state object changed.
                    if (changedState || onDismiss == empty) {
                        onDismiss = new FocusEpisodeRunnable(keyState, zero);
                        composer.H(onDismiss);
                    }
                    sheet.Sheets.PromptSheet((tj.a_2) onDismiss, RowContents.gotItButton, null, false, null, RowContents.nextItemButton, null, k1.f_2.e(-774355042, new app.navigation.SettingsItemsContent(keyState, 3), composer), composer, 102236208, 188);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 2: {
                r1_2 entry = (r1_2) capturedValue;
                r1.t_2 mod = (r1.t_2) arg1;
                b1.v_2 composer = (b1.v_2) arg2;
                ((Integer) arg3).getClass();
                // Opens a group that G closes before returning, and the two calls must stay
                // paired. Density is read from the composition local d2_2.h inside it.
                composer.P(1980580247);
                s3.c_2 density = (s3.c_2) composer.d(d2_2.h);
                Object stateHolder = composer.h();
                if (stateHolder == empty) {
                    // The offset state starts at s3.o_2(0L) and is shared by both remembered
                    // lambdas below, so they read and write the same value.
                    stateHolder = b1.m_2.o(new s3.o_2(0L));
                    composer.H(stateHolder);
                }
                k2_2 offsetState = (k2_2) stateHolder;
                boolean entryChanged = composer.n(entry);
                Object lambda = composer.h();
                // The u1_2 supplier depends on entry and offsetState, so it is recreated only when
                // entry changes.
                if (entryChanged || lambda == empty) {
                    lambda = new u1_2(1, entry, offsetState);
                    composer.H(lambda);
                }
                tj.a_2 supplier = (tj.a_2) lambda;
                boolean densityChanged = composer.O(density);
                Object lambda2 = composer.h();
                // The v1_2 function depends on density, so it is recreated only when O reports a
                // different density.
                if (densityChanged || lambda2 == empty) {
                    lambda2 = new v1_2(density, offsetState, 0);
                    composer.H(lambda2);
                }
                tj.l_2 function1 = (tj.l_2) lambda2;
                v.l_2 animationSpec = x0_2.a;
                // The resulting modifier wraps mod with a CharsetDetector built from the supplier
                // and the function; animationSpec is read but not passed on.
                r1.t_2 result = rb.a_2.l(mod, new CharsetDetector(1, supplier, function1));
                composer.G();
                return result;
            }
            case 3: {
                i0_2 fetch = (i0_2) capturedValue;
                m2.y_2 first = (m2.y_2) arg1;
                m2.y_2 second = (m2.y_2) arg2;
                x1.a_2 offset = (x1.a_2) arg3;
                // Only the second argument's c value is read, and it is forwarded to fetch.A
                // together with d0_2.d.
                long position = second.c;
                fetch.A.a(position, d0_2.d);
                return unit;
            }
            case 4: {
                int two = 2;
                b1.d2_2 holder = (b1.d2_2) capturedValue;
                b1.v_2 composer = (b1.v_2) arg2;
                int changed = (Integer) arg3;
                // If the caller left bits 1 and 2 unset, they are filled here: bit 8 picks O or n
                // for comparing arg1, and the result ORs in 4 when arg1 changed or 2 when it did
                // not.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.O(arg1) : composer.n(arg1)) ? 4 : two;
                }
                // With the entry bits filled, (changed & 0x13) == 18 means unchanged input and no
                // forced recompose, for example changed = 18. Only that case passes false to F.
                if (composer.F(changed & 1, (changed & 0x13) != 18 ? true : zero != 0)) {
                    // Composes the holder with arg1 as its argument.
                    composer.A(holder, arg1);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 5: {
                entity.LibraryEntry items = (entity.LibraryEntry) capturedValue;
                f0.d_2 scope = (f0.d_2) arg1;
                b1.v_2 composer = (b1.v_2) arg2;
                int changed = (Integer) arg3;
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if (composer.F(changed & 1, (changed & 0x11) != 16)) {
                    // The header and body lambdas both wrap the same items and differ only in the
                    // int they pass to LicenseTextLambda. The middle slot uses a shared singleton
                    // lambda.
                    k1.e_2 header = k1.f_2.e(1854806927, new app.licenses.LicenseTextLambda(items, zero), composer);
                    k1.e_2 first = app.licenses.ComposableSingletons.lambdaFirst;
                    k1.e_2 body = k1.f_2.e(1455300497, new app.licenses.LicenseTextLambda(items, 1), composer);
                    pr.MiscUtils.renderSectionHeading(r1.s_2.a, header, first, body, null, composer, 3510, 48);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 6: {
                viewmodel.ToolbarModel holder = (viewmodel.ToolbarModel) capturedValue;
                o1_2 toolbar = (o1_2) arg1;
                b1.v_2 composer = (b1.v_2) arg2;
                int changed = (Integer) arg3;
                Intrinsics.checkNotNullParameter(toolbar, "$this$ToolbarButtons");
                if (composer.F(changed & 1, (changed & 0x11) != 16)) {
                    boolean holderChanged = composer.n(holder);
                    Object callback = composer.h();
                    // The click action captures holder, so it is rebuilt only when holder changes
                    // according to n.
                    if (holderChanged || callback == empty) {
                        callback = new app.settings2.SetStateAction(holder, zero);
                        composer.H(callback);
                    }
                    c0_2.c((tj.a_2) callback, null, false, null, null, null, app.settings2.SettingsScreens.bottomComposable, composer, 100663296, 254);
                    settings.ToolbarItems.TrailingButton(null, composer, zero, 1);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 7: {
                fn.c_2 owner = (fn.c_2) capturedValue;
                Throwable cause = (Throwable) arg1;
                y0_2 unitArg = (y0_2) arg2;
                fj.j_2 continuation = (fj.j_2) arg3;
                // The owner's G-referenced value is cleared to null before f(null) runs. The
                // cause, unit and continuation arguments are not read.
                fn.c_2.G.set(owner, null);
                owner.f(null);
                return unit;
            }
            case 8: {
                fn.h_2 handler = (fn.h_2) capturedValue;
                Throwable cause = (Throwable) arg1;
                y0_2 unitArg = (y0_2) arg2;
                fj.j_2 continuation = (fj.j_2) arg3;
                // Calls a() on the handler whatever the cause is.
                handler.a();
                return unit;
            }
            case 9: {
                BaseItemDto dto = (BaseItemDto) capturedValue;
                androidx.compose.foundation.layout.c0_2 scope = (androidx.compose.foundation.layout.c0_2) arg1;
                b1.v_2 composer = (b1.v_2) arg2;
                int changed = (Integer) arg3;
                Intrinsics.checkNotNullParameter(scope, "$this$PlayerHeader");
                if (composer.F(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                    // A null dto still opens a group with its own key so that the group structure
                    // stays balanced. The outer G below closes whichever branch ran.
                    if (dto != null) {
                        composer.P(149754771);
                        String name = dto.getName();
                        // A missing name is shown as an empty string so the text call always gets
                        // a non-null value.
                        String title = name == null ? "" : name;
                        q0_2 textStyleKey = ie.i_2.a;
                        b3.x0_2 textStyle = (b3.x0_2) composer.d(textStyleKey);
                        long color = y1.u_2.e;
                        // The title takes the ambient text style from ie.i_2.a, overridden with
                        // colour y1.u_2.e and size 22.
                        ie.i_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                                b3.x0_2.a(textStyle, color, mh.c_2.z(22), null, null, 0L, 0L, 16777212), composer, 0, 3120, 55294);
                        String album = dto.getAlbum();
                        // Each album branch opens a group with its own key, so switching between
                        // album and no album changes group identity instead of mismatching slots.
                        // G at 252 closes both.
                        if (album == null) {
                            composer.P(347637097);
                        } else {
                            composer.P(347637098);
                            // The album line re-reads the ambient style and uses the same colour
                            // as the title at size 18.
                            ie.i_2.b(album, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                                    b3.x0_2.a((b3.x0_2) composer.d(textStyleKey), color, mh.c_2.z(18), null, null, 0L, 0L, 16777212),
                                    composer, 0, 3120, 55294);
                        }
                        composer.G();
                    } else {
                        composer.P(346893501);
                    }
                    composer.G();
                } else {
                    composer.y();
                }
                return unit;
            }
            case 10: {
                b3.x0_2 textStyle = (b3.x0_2) capturedValue;
                r1.t_2 rootModifier = (r1.t_2) arg1;
                b1.v_2 composer = (b1.v_2) arg2;
                ((Integer) arg3).getClass();
                composer.P(1582736677);
                s3.c_2 density = (s3.c_2) composer.d(d2_2.h);
                e3.n_2 resolver = (e3.n_2) composer.d(d2_2.k);
                s3.p_2 direction = (s3.p_2) composer.d(d2_2.n);
                // The style resolved for the layout direction is cached and recomputed only when
                // the text style or the direction's ordinal changes.
                boolean changedA = composer.O(textStyle) | composer.k(direction.ordinal());
                Object cacheValue = composer.h();
                if (changedA || cacheValue == empty) {
                    cacheValue = n0_2.g(textStyle, direction);
                    composer.H(cacheValue);
                }
                b3.x0_2 resolvedStyle = (b3.x0_2) cacheValue;
                boolean changedB = composer.O(resolver) | composer.O(resolvedStyle);
                Object fontState = composer.h();
                // The font resolution result is cached and recomputed when the resolver or the
                // resolved style changes.
                if (changedB || fontState == empty) {
                    o0_2 textSettings = resolvedStyle.a;
                    e3.o_2 fontFamily = textSettings.f;
                    e3.z_2 fontStyle = textSettings.c;
                    // A null font style falls back to e3.z_2.F. A null synthesis passes 0 and a
                    // null decoration passes 65535 to resolver.a.
                    e3.z_2 fontStyleOrDefault = fontStyle == null ? e3.z_2.F : fontStyle;
                    e3.v_2 fontSynthesis = textSettings.d;
                    int weight = fontSynthesis != null ? fontSynthesis.a : zero;
                    e3.w_2 textDecoration = textSettings.e;
                    fontState = resolver.a(fontFamily, fontStyleOrDefault, weight, textDecoration != null ? textDecoration.a : 65535);
                    composer.H(fontState);
                }
                z4_2 resolved = (z4_2) fontState;
                Object cachedState = composer.h();
                // The size-cache object is created only on first composition and seeded with the
                // current inputs. Later passes update it in place below instead of replacing it.
                if (cachedState == empty) {
                    Object value = resolved.getValue();
                    p1_2 state = new p1_2();
                    cachedState = state;
                    state.a = direction;
                    state.b = density;
                    state.c = resolver;
                    state.d = textStyle;
                    state.e = value;
                    // f holds a packed size computed by g1_2.b from the style, density and
                    // resolver, and kind 11 reads it as width and height.
                    state.f = g1_2.b(textStyle, density, resolver);
                    composer.H(cachedState);
                }
                p1_2 state = (p1_2) cachedState;
                Object value = resolved.getValue();
                // Recompute the measured size only when one of its inputs changed
                if (direction != state.a || !Intrinsics.areEqual(density, state.b) || !Intrinsics.areEqual(resolver, state.c) || !Intrinsics.areEqual(resolvedStyle, state.d) || !Intrinsics.areEqual(value, state.e)) {
                    state.a = direction;
                    state.b = density;
                    state.c = resolver;
                    state.d = resolvedStyle;
                    state.e = value;
                    state.f = g1_2.b(resolvedStyle, density, resolver);
                }
                boolean stateChanged = composer.n(state);
                Object measureBlock = composer.h();
                if (stateChanged || measureBlock == empty) {
                    // The measure block is a kind-11 dispatcher around the cache. Because the
                    // cache is updated in place, its identity usually stays the same and the block
                    // is reused.
                    measureBlock = new LambdaDispatcher(11, state);
                    composer.H(measureBlock);
                }
                // Installs the measure block as a layout modifier on the base modifier chain.
                r1.t_2 result = androidx.compose.ui.layout.k.j(modifier, (tj.q_2) measureBlock);
                composer.G();
                return result;
            }
            case 11: {
                p1_2 state = (p1_2) capturedValue;
                f1_2 measureScope = (f1_2) arg1;
                b1_2 measurable = (b1_2) arg2;
                s3.a_2 constraints = (s3.a_2) arg3;
                // The packed size holds width in the high 32 bits and height in the low 32 bits.
                // For example, (100L << 32) | 40 gives width 100 and height 40.
                long packed = state.f;
                long constraintsValue = constraints.a;
                int heightSpec = s3.a_2.j(constraintsValue);
                long constraintsB = constraints.a;
                // Width and height are each passed through n_2.i with the incoming constraints'
                // bounds, and the resulting values build the constraints used to measure the
                // child.
                androidx.compose.ui.layout.d2_2 placeable = measurable.R(s3.a_2.a(androidx.media3.session.legacy.n_2.i((int) (packed >> 32), heightSpec, s3.a_2.h(constraintsB)), zero, androidx.media3.session.legacy.n_2.i((int) (packed & 0xffffffffL), s3.a_2.i(constraintsB), s3.a_2.g(constraintsB)), zero, 10, constraintsValue));
                // The layout takes the measured child's own width and height, and the m_2 block
                // places that child.
                int width = placeable.i;
                int height = placeable.A;
                androidx.compose.foundation.layout.m_2 placementBlock = new androidx.compose.foundation.layout.m_2(6, placeable);
                return measureScope.y0(width, height, kotlin.collections.y_2.i, placementBlock);
            }
            case 12: {
                int two = 2;
                n1.c_2 viewModel = (n1.c_2) capturedValue;
                u5.e_2 entry = (u5.e_2) arg1;
                b1.v_2 composer = (b1.v_2) arg2;
                int changed = (Integer) arg3;
                if ((changed & 6) == 0) {
                    // Fills the entry bits as in kind 4, but always compares with O: 4 means entry
                    // changed and 2 means it did not.
                    changed |= composer.O(entry) ? 4 : two;
                }
                if (composer.F(changed & 1, (changed & 0x13) != 18)) {
                    // Composes viewModel.d keyed by entry.b, with content built around the entry.
                    viewModel.d(entry.b, k1.f_2.e(121262920, new u5.d_2(entry, 1, (byte) 0), composer), composer, 48);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 13: {
                int four = 4;
                zi.b0_2 pair = (zi.b0_2) capturedValue;
                tj.p_2 innerTextField = (tj.p_2) arg1;
                b1.v_2 composer = (b1.v_2) arg2;
                int changed = (Integer) arg3;
                Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
                if ((changed & 6) == 0) {
                    // The negated test gives the same result as n ? 4 : 2: 4 when innerTextField
                    // changed.
                    changed |= !composer.n(innerTextField) ? 2 : four;
                }
                if (composer.F(changed & 1, (changed & 0x13) == 18 ? false : flag)) {
                    long color = ((y1.u_2) pair.i).a;
                    l0.d_2 shape = l0.e_2.a;
                    l0.c_2 cornerSize = new l0.c_2(30);
                    // Draws a 2-wide border in pair.i's colour with all four corners rounded by
                    // 30, then pads the box by 12 on every side.
                    r1.t_2 boxModifier = x.n_2.h(modifier, 2, color, new l0.d_2(cornerSize, cornerSize, cornerSize, cornerSize));
                    float paddingDp = 12;
                    r1.t_2 paddedModifier = androidx.compose.foundation.layout.l_2.j(boxModifier, paddingDp);
                    n1_2 measurePolicy = l1_2.a(androidx.compose.foundation.layout.j_2.a, r1.c_2.k, composer, 48);
                    // The composite hash key, the current locals and the materialized modifier are
                    // captured before the node is emitted, because the setters below store them on
                    // it.
                    int hashCode = Long.hashCode(composer.z());
                    e3_2 compositionLocalMap = composer.C();
                    r1.t_2 combinedModifier = rb.a_2.H(composer, paddedModifier);
                    r2.l_2.t.getClass();
                    h0_2 constructorFn = r2.k.b;
                    // When x() returns null, m() is called and the branch stops by throwing rather
                    // than emitting a node.
                    if (composer.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    composer.u();
                    // While inserting, p() is true and a new node is created with the r2.k.b
                    // constructor. Otherwise E() reuses the existing node.
                    if (composer.p()) {
                        composer.N(constructorFn);
                    } else {
                        composer.E();
                    }
                    // The measure policy, locals, hash key and modifier are written to the node
                    // through their r2.k setters, with p called between the hash and the modifier.
                    b1.m_2.s(composer, measurePolicy, r2.k.f);
                    b1.m_2.s(composer, compositionLocalMap, r2.k.e);
                    b1.m_2.l(composer, hashCode, r2.k.h);
                    b1.m_2.p(composer, r2.k.i);
                    b1.m_2.s(composer, combinedModifier, r2.k.c);
                    // The row holds a search icon, a spacer as wide as the padding, and then the
                    // text field itself.
                    rb.a_2.b(a.a_2.m0(com.garretec.tv.R.drawable.ic_search, composer), null, null, 0L, composer, 48, 12);
                    androidx.compose.foundation.layout.l_2.b(composer, s1_2.k(modifier, paddingDp));
                    // Passes only the bits for its own parameter (changed & 0xe) to the text field
                    // so it can skip on its own.
                    innerTextField.C(composer, changed & 0xe);
                    // Closes the node that u() opened.
                    composer.M();
                } else {
                    composer.y();
                }
                return unit;
            }
            case 14: {
                z4_2 state = (k2_2) capturedValue;
                u5.e_2 entry = (u5.e_2) arg1;
                b1.v_2 composer = (b1.v_2) arg2;
                int changed = (Integer) arg3;
                if ((changed & 6) == 0) {
                    changed |= composer.O(entry) ? 4 : 2;
                }
                if (composer.F(changed & 1, (changed & 0x13) != 18)) {
                    List value = (List) state.getValue();
                    // The remembered predicate is rebuilt only when the entry bits equal 4,
                    // meaning entry changed, or on first composition.
                    boolean recompose = (changed & 0xe) != 4 ? false : flag;
                    Object predicateObj = composer.h();
                    if (recompose || predicateObj == empty) {
                        predicateObj = new DispatchFunction(25, entry);
                        composer.H(predicateObj);
                    }
                    tj.l_2 predicate = (tj.l_2) predicateObj;
                    // RESUMED when any element matches the entry, CREATED otherwise
                    androidx.lifecycle.r_2 lifecycleState;
                    // Nested labelled blocks resolve the state: breaking out of scan yields
                    // CREATED, and falling through after a match yields RESUMED. RandomAccess
                    // lists are scanned by index rather than with an iterator.
                    resolved: {
                        scan: {
                            if (value instanceof RandomAccess) {
                                int size = value.size();
                                int index = zero;
                                while (true) {
                                    if (index >= size) {
                                        break scan;
                                    }
                                    if ((Boolean) predicate.invoke(value.get(index))) {
                                        break;
                                    }
                                    index++;
                                }
                            } else {
                                // An empty list skips the iterator and goes straight to CREATED.
                                if (value != null && value.isEmpty()) {
                                    break scan;
                                }
                                Iterator iterator = value.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break scan;
                                    }
                                } while (!(Boolean) predicate.invoke(iterator.next()));
                            }
                            lifecycleState = androidx.lifecycle.r_2.RESUMED;
                            break resolved;
                        }
                        lifecycleState = androidx.lifecycle.r_2.CREATED;
                    }
                    // The chosen state is remembered and the entry's content is composed inside it
                    // through n5.g_2.
                    n5.a_2 lifecycleHolder = app.support.AppUtils.rememberLifecycleState(lifecycleState, composer);
                    b1.m_2.a(n5.g_2.a.a(lifecycleHolder), k1.f_2.e(-1713684244, new u5.d_2(entry, 2, (byte) 0), composer), composer, 56);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 15: {
                o1.z_2 cache = (o1.z_2) capturedValue;
                u5.e_2 entry = (u5.e_2) arg1;
                b1.v_2 composer = (b1.v_2) arg2;
                int changed = (Integer) arg3;
                if ((changed & 6) == 0) {
                    changed |= composer.O(entry) ? 4 : 2;
                }
                if (composer.F(changed & 1, (changed & 0x13) != 18)) {
                    Object key = entry.b;
                    // Content is composed only when entry.b is absent from the set provided by
                    // v5.f_2.a. Otherwise only an empty group with another key is opened.
                    if (!((Set) composer.d(v5.f_2.a)).contains(key)) {
                        composer.P(1574916499);
                        // Opens a group keyed by the entry's key, so each key keeps its own slots;
                        // K at 486 closes it.
                        composer.t(1159182959, key);
                        Object cached = composer.h();
                        if (cached == empty) {
                            // The shared cache maps each key to one kind-4 dispatcher wrapped in
                            // k1.e_2. A missing key gets a new holder, and the wrapper is stored
                            // so later compositions with that key reuse it.
                            Object lambdaEntry = cache.get(key);
                            if (lambdaEntry == null) {
                                b1.d2_2 holder = new b1.d2_2();
                                LambdaDispatcher dispatcher = new LambdaDispatcher(4, holder);
                                lambdaEntry = new k1.e_2(dispatcher, true, 1032736913);
                                cache.put(key, lambdaEntry);
                            }
                            cached = (tj.q_2) lambdaEntry;
                            composer.H(cached);
                        }
                        ((tj.q_2) cached).t(k1.f_2.e(-804085656, new u5.d_2(entry, 3, (byte) 0), composer), composer, 54);
                        composer.K();
                    } else {
                        composer.P(1572214353);
                    }
                    composer.G();
                } else {
                    composer.y();
                }
                return unit;
            }
            case 16: {
                c1_2 callback = (c1_2) capturedValue;
                Throwable cause = (Throwable) arg1;
                fj.j_2 continuation = (fj.j_2) arg3;
                // Forwards the cause, which may be null, to the callback. The second argument is
                // not read.
                callback.invoke(cause);
                return unit;
            }
            case 17: {
                w0.i_2 field = (w0.i_2) capturedValue;
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                boolean reversed = (Boolean) arg3;
                // When not reversed, both offsets are first mapped through field.T.h. When
                // reversed they are used as given.
                if (!reversed) {
                    start = field.T.h(start);
                }
                if (!reversed) {
                    end = field.T.h(end);
                }
                // The result is true only when a new selection was sent to onChange. All other
                // paths set flag to false.
                if (field.S) {
                    long selection = field.Q.b;
                    int rangeValue = w0_2.c;
                    // The current selection is packed with start in the high 32 bits and end in
                    // the low 32 bits. For example, (3L << 32) | 7 with start 3 and end 7 counts
                    // as unchanged and returns false.
                    if (start != ((int) (selection >> 32)) || end != ((int) (selection & 0xffffffffL))) {
                        // Both offsets must lie within 0 and the text length, inclusive. An
                        // out-of-range pair resets U and returns false.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= field.Q.a.A.length()) {
                            // A forward, non-empty range calls U.h(true). A collapsed or reversed
                            // range calls t(false) and sets U's mode to None.
                            if (!reversed && start != end) {
                                field.U.h(true);
                            } else {
                                r1_2 entry = field.U;
                                entry.t(false);
                                entry.q(m0.h0_2.None);
                            }
                            m0.t_2 onChange = field.R.v;
                            b3.g_2 text = field.Q.a;
                            // The new value keeps the current text and packs start and end with
                            // n0_2.a before onChange receives it.
                            long newSelection = n0_2.a(start, end);
                            onChange.invoke(new f3.c0_2(text, newSelection, null));
                        } else {
                            r1_2 entry = field.U;
                            entry.t(false);
                            entry.q(m0.h0_2.None);
                            flag = false;
                        }
                    } else {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
                return flag;
            }
            default: {
                app.settings5.SettingsCardEntry entry = (app.settings5.SettingsCardEntry) capturedValue;
                androidx.compose.foundation.layout.v_2 scope = (androidx.compose.foundation.layout.v_2) arg1;
                b1.v_2 composer = (b1.v_2) arg2;
                int changed = (Integer) arg3;
                Intrinsics.checkNotNullParameter(scope, "$this$ButtonBase");
                if (composer.F(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                    // The card content is a column padded by 12 with spacing 8 between its icon,
                    // title and description.
                    r1.t_2 paddedModifier = androidx.compose.foundation.layout.l_2.j(s1_2.c, 12);
                    androidx.compose.foundation.layout.b0_2 measurePolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(8), r1.c_2.n, composer, 54);
                    int hashCode = Long.hashCode(composer.z());
                    e3_2 compositionLocalMap = composer.C();
                    r1.t_2 combinedModifier = rb.a_2.H(composer, paddedModifier);
                    r2.l_2.t.getClass();
                    h0_2 constructorFn = r2.k.b;
                    if (composer.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    composer.u();
                    if (composer.p()) {
                        composer.N(constructorFn);
                    } else {
                        composer.E();
                    }
                    b1.m_2.s(composer, measurePolicy, r2.k.f);
                    b1.m_2.s(composer, compositionLocalMap, r2.k.e);
                    b1.m_2.l(composer, hashCode, r2.k.h);
                    b1.m_2.p(composer, r2.k.i);
                    b1.m_2.s(composer, combinedModifier, r2.k.c);
                    // The icon is drawn at size 48 from entry.icon.
                    x.n_2.b(wj.b_2.P(entry.icon, composer), null, s1_2.g(modifier, 48), null, androidx.compose.ui.layout.o_2.b, 0.0F, null, composer, 25016, 104);
                    String titleOverride = entry.title;
                    // A null title falls back to the string resource titleRes. Both branches open
                    // a group with its own key, closed by the G that follows.
                    if (titleOverride == null) {
                        composer.P(624711659);
                        titleOverride = x6.c_2.g0(entry.titleRes, composer);
                    } else {
                        composer.P(624711070);
                    }
                    composer.G();
                    // The title is drawn at size 20 in colour y1.u_2.e.
                    ie.i_2.b(titleOverride, null, y1.u_2.e, mh.c_2.z(20), null, null, 0L, new l3.k(3), 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120306);
                    String descriptionOverride = entry.description;
                    // A null description falls back to descriptionRes, with the same group pairing
                    // as the title.
                    if (descriptionOverride == null) {
                        composer.P(624717681);
                        descriptionOverride = x6.c_2.g0(entry.descriptionRes, composer);
                    } else {
                        composer.P(624716906);
                    }
                    composer.G();
                    // The description is drawn at size 16 in the highlight colour, with 2 in the
                    // slot where the title passes 1.
                    ie.i_2.b(descriptionOverride, null, app.source.TvColors.colorHighlight, mh.c_2.z(16), null, null, 0L, new l3.k(3), 0L, 2, false, 2, 0, null, null, composer, 3456, 3120, 120306);
                    // Closes the column node opened by u().
                    composer.M();
                } else {
                    composer.y();
                }
                return unit;
            }
        }
    }

    /**
     * Always builds a kind-7 dispatcher that captures owner; marker is not stored.
     */
    public LambdaDispatcher(fn.c_2 owner, fn.b_2 marker) {
        kind = 7;
        captured = owner;
    }
}
