/*
 * Composable lambda that, unless the composer lets it skip, opens a navigation graph whose
 * per-entry content is a RouteEntryContent. It adds no logic of its own and passes all eight
 * captured values through unchanged, in the same order. That is why RouteEntryContent's fields
 * mirror these one for one.
 */
package app.settings3;

import androidx.compose.ui.platform.ComposeView;

import pelrobex.FocusEntryRegistry;
import app.navigation.NavHosts;

import app.media.internal.k2_2;
import app.media.internal.v_2;

import com.garretec.tv.ui.settings.SettingsFragment;

import zi.y0_2;

/** Composable content that hosts the settings navigation graph. */
public final class SettingsScreenHost implements tj.p_2 {
    public final String route;
    public final k2_2 state;
    public final FocusEntryRegistry navController;
    public final ComposeView composeView;
    public final boolean wide;
    public final FocusHandoffListener content;
    public final k2_2 navState;
    public final SettingsFragment fragment;

    public SettingsScreenHost(String route, k2_2 state, FocusEntryRegistry navController, ComposeView composeView, boolean wide, FocusHandoffListener content, k2_2 navState, SettingsFragment fragment) {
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
    public final Object C(Object composerArg, Object changedArg) {
        v_2 composer = (v_2) composerArg;
        int changed = (Integer) changedArg;
        // The body runs unless the change bits equal 2 and the composer allows skipping; otherwise
        // y() skips the group.
        if (composer.F(changed & 1, (changed & 3) != 2)) {
            // The per-entry content lambda is wrapped under a fixed key so the graph's composer
            // can match it across recompositions.
            NavHosts.navGraph(null, null, k1.f_2.e(782527400, new RouteEntryContent(this.route, this.state, this.navController, this.composeView, this.wide, this.content, this.navState, this.fragment), composer), composer, 384, 3);
        } else {
            composer.y();
        }
        return y0_2.a;
    }
}
