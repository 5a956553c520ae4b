/*
 * Composable content run for each navigation entry, given the entry, its screen content, the
 * composer and change flags. It remembers one d0_2 across recompositions. It rebuilds a
 * SavedStateContent effect whenever the entry or a captured input changes, and hands it with both
 * route strings to e1_2.f. It then emits a box-with-constraints whose body is a
 * SettingsPanelLayout, which sizes the panel and places the screen inside it. The entry whose
 * route is "/" is treated as the root.
 */
package app.settings3;

import androidx.compose.foundation.layout.s1_2;
import androidx.compose.ui.platform.ComposeView;

import pelrobex.FocusEntryRegistry;
import app.navigation.NavEntry;

import app.media.internal.e1_2;
import app.media.internal.k2_2;
import app.media.internal.u_2;
import app.media.internal.v_2;

import com.garretec.tv.ui.settings.SettingsFragment;

import w1.d0_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

/** Content shown for one navigation entry. */
public final class RouteEntryContent implements tj.r_2 {
    public final String route;
    public final k2_2 state;
    public final FocusEntryRegistry navController;
    public final ComposeView composeView;
    public final boolean wide;
    public final FocusHandoffListener content;
    public final k2_2 navState;
    public final SettingsFragment fragment;

    public RouteEntryContent(String route, k2_2 state, FocusEntryRegistry navController, ComposeView composeView, boolean wide, FocusHandoffListener content, k2_2 navState, SettingsFragment fragment) {
        this.route = route;
        this.state = state;
        this.navController = navController;
        this.composeView = composeView;
        this.wide = wide;
        this.content = content;
        this.navState = navState;
        this.fragment = fragment;
    }

    @Override
    public final Object w(Object entryArg, Object screenArg, Object composerArg, Object changedArg) {
        NavEntry entry = (NavEntry) entryArg;
        tj.p_2 screen = (tj.p_2) screenArg;
        v_2 composer = (v_2) composerArg;
        ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(entry, "entry");
        Intrinsics.checkNotNullParameter(screen, "screen");
        // This is the entry's own route, which is distinct from the captured this.route; both are
        // passed to e1_2.f.
        String route = entry.route;
        boolean isRoot = Intrinsics.areEqual(route, "/");
        Object focusValue = composer.h();
        b1.f_2 empty = u_2.a;
        // The composer returns the empty sentinel only on first composition, so the d0_2 is
        // created once and that same instance is later given to both the effect and the panel
        // layout.
        if (focusValue == empty) {
            focusValue = new d0_2();
            composer.H(focusValue);
        }
        d0_2 modifier = (d0_2) focusValue;
        // Non-short-circuit | makes every input be compared and recorded on each pass; with || the
        // later comparisons would be skipped and the composer's remembered slots would fall out of
        // step.
        boolean changed = composer.n(entry) | composer.O(this.route) | composer.e(isRoot) | composer.O(this.state) | composer.n(this.navController) | composer.n(this.composeView) | composer.e(this.wide) | composer.n(this.content);
        String str = this.route;
        k2_2 mutableState = this.state;
        Object effect = composer.h();
        // The effect is rebuilt when any compared input differs, or on first composition.
        if (changed || effect == empty) {
            Object savedStateContent = new SavedStateContent(entry, str, this.navState, isRoot, this.composeView, this.wide, this.content, mutableState, this.navController, modifier, null);
            composer.H(savedStateContent);
            effect = savedStateContent;
        }
        e1_2.f(str, route, (tj.p_2) effect, composer);
        // The panel lambda is wrapped under a fixed key so the composer can match it across
        // recompositions.
        androidx.compose.foundation.layout.l_2.a(s1_2.c, null, k1.f_2.e(-198789486, new SettingsPanelLayout(isRoot, entry, str, modifier, this.fragment, screen), composer), composer, 3078, 6);
        return y0_2.a;
    }
}
