/*
 * Body of a box-with-constraints that lays out one settings page. It derives a panel width from
 * the available width and picks one of two panels by route: a narrow translucent side panel, or a
 * wide full-height one. Onto that it chains a remembered callback built from the entry and title,
 * the shared d0_2, and a size logger. It then emits a Box node by hand and provides two
 * composition locals around the screen content: a sheet default chosen by whether the page is
 * root, and a bound reference to the fragment's reloadInterfaceFont. Each callback and reference
 * is remembered and rebuilt only when its captured inputs change.
 */
package app.settings3;

import androidx.appcompat.widget.y_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.ui.layout.c1_2;

import app.fonts.FontLocals;
import app.media.support.CallbackDispatcher;
import app.navigation.NavEntry;
import app.screens.ScreenLambda;
import app.sheet.SheetDefaults;
import app.tvui.PosterLayoutUtils;
import app.tvui.PosterSize;

import app.media.internal.a5_2;
import app.media.internal.e3_2;
import app.media.internal.v_2;

import com.garretec.tv.ui.settings.SettingsFragment;

import r2.h0_2;

import w1.d0_2;

import y1.c0_2;
import y1.u_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

/** BoxWithConstraints content: sizes the settings panel and provides its composition locals. */
public final class SettingsPanelLayout implements tj.q_2 {
    public final boolean isRoot;
    public final NavEntry entry;
    public final String routeTitle;
    public final d0_2 modifier;
    public final SettingsFragment fragment;
    public final tj.p_2 content;

    public SettingsPanelLayout(boolean isRoot, NavEntry entry, String routeTitle, d0_2 modifier, SettingsFragment fragment, tj.p_2 content) {
        this.isRoot = isRoot;
        this.entry = entry;
        this.routeTitle = routeTitle;
        this.modifier = modifier;
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public final Object t(Object scopeArg, Object composerArg, Object changedArg) {
        x_2 BoxWithConstraints = (x_2) scopeArg;
        v_2 composer = (v_2) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // When the low two bits carry no change information for the scope, the composer is asked
        // and 4 (changed) or 2 (unchanged) is recorded.
        if ((changed & 6) == 0) {
            changed |= composer.O(BoxWithConstraints) ? 4 : 2;
        }
        // The body runs unless nothing changed and the composer allows skipping, in which case the
        // else branch skips the group.
        if (composer.F(changed & 1, (changed & 19) != 18)) {
            PosterSize posterSize = PosterLayoutUtils.defaultSize;
            float panelWidth = BoxWithConstraints.a();
            // The preferred width is 30% of the available width, for example 1200 gives 360.
            float preferredWidth = 0.3f * panelWidth;
            // An available width of 0 or less falls back to a fixed 360.
            if (panelWidth <= 0.0f) {
                panelWidth = 360.0f;
            } else {
                float clampedWidth = androidx.media3.session.legacy.n_2.h(preferredWidth, 340.0f, 440.0f);
                // The bounded width is used only if it does not exceed the available width; for
                // example, a bounded 340 inside 300 leaves the panel at 300.
                if (!(clampedWidth > panelWidth)) {
                    panelWidth = clampedWidth;
                }
            }
            r1.s_2 companion = r1.s_2.a;
            boolean root = this.isRoot;
            NavEntry navEntry = this.entry;
            // Sub-pages get a narrow side panel with a translucent background; the root and appearance pages use a wide panel.
            r1.t_2 panelModifier = androidx.compose.foundation.layout.l_2.l((!root && !Intrinsics.areEqual(navEntry.route, "/appearance")) ? x.n_2.f(s1_2.b(s1_2.k(BoxWithConstraints.b(companion, r1.c_2.f), panelWidth), 1.0f), u_2.b(c0_2.d(4279506457L), 0.7f), c0_2.b) : s1_2.l(s1_2.b(companion, 1.0f), 1120), 0.0f, 24, 1);
            // The focus callback captures only the entry and the title, so only those two decide
            // whether it is rebuilt.
            boolean entryChanged = composer.n(navEntry) | composer.O(this.routeTitle);
            String title = this.routeTitle;
            Object onFocus = composer.h();
            b1.f_2 empty = b1.u_2.a;
            if (entryChanged || onFocus == empty) {
                onFocus = new CallbackDispatcher(16, navEntry, title);
                composer.H(onFocus);
            }
            r1.t_2 focusModifier = x.n_2.n(w1.e_2.k(w1.e_2.i(panelModifier, (tj.l_2) onFocus), this.modifier));
            // The (changed & 0xe) == 4 term reuses the scope comparison above, so a new scope also
            // rebuilds the logger, which reads the scope's width.
            boolean loggerChanged = (changed & 0xe) == 4 | (composer.e(root) | composer.n(navEntry) | composer.i(panelWidth));
            Object sizeLogger = composer.h();
            if (loggerChanged || sizeLogger == empty) {
                sizeLogger = new LayoutSizeLogger(root, navEntry, panelWidth, BoxWithConstraints);
                composer.H(sizeLogger);
            }
            r1.t_2 sizedModifier = androidx.compose.ui.layout.k.m(focusModifier, (tj.l_2) sizeLogger);
            c1_2 measurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, false);
            // Key hash, current locals and the materialized modifier are all read before the node
            // starts, then written into it by the setters below.
            int compositeKeyHash = Long.hashCode(composer.z());
            e3_2 localMap = composer.C();
            r1.t_2 materialized = rb.a_2.H(composer, sizedModifier);
            // Emit the Box layout node.
            r2.l_2.t.getClass();
            h0_2 factory = r2.k.b;
            // Emitting a node needs an applier; without one the helper is called and the method
            // throws, so no node is emitted.
            if (composer.x() == null) {
                b1.m_2.m();
                throw null;
            }
            composer.u();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if (composer.p()) {
                composer.N(factory);
            } else {
                composer.E();
            }
            // These setters must run between starting the node and composer.M() below, which
            // closes it.
            b1.m_2.s(composer, measurePolicy, r2.k.f);
            b1.m_2.s(composer, localMap, r2.k.e);
            b1.m_2.l(composer, compositeKeyHash, r2.k.h);
            b1.m_2.p(composer, r2.k.i);
            b1.m_2.s(composer, materialized, r2.k.c);
            // The sheet default is chosen by !root, so root and non-root pages get different
            // values.
            y_2 sheetValue = SheetDefaults.LocalSheetDefault.a(!root);
            a5_2 reloadFontLocal = FontLocals.LocalReloadFont;
            SettingsFragment settingsFragment = this.fragment;
            boolean fragmentChanged = composer.n(settingsFragment);
            Object reloadFont = composer.h();
            // The bound reference is rebuilt only when the fragment instance changes, so the
            // provided local stays equal across other recompositions.
            if (fragmentChanged || reloadFont == empty) {
                androidx.compose.ui.platform.r_2 reference = new androidx.compose.ui.platform.r_2(0, settingsFragment,
                        SettingsFragment.class, "reloadInterfaceFont", "reloadInterfaceFont()V", 0, 0, 10);
                composer.H(reference);
                reloadFont = reference;
            }
            b1.m_2.b(new y_2[]{sheetValue, reloadFontLocal.a((kotlin.reflect.g_2) reloadFont)}, k1.f_2.e(1276670476, new ScreenLambda(6, this.content), composer), composer, 56);
            // Closes the node opened by composer.u(); the two must stay paired.
            composer.M();
        } else {
            composer.y();
        }
        return y0_2.a;
    }
}
