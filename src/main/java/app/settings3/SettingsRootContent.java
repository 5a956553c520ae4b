/*
 * Composable lambda with two modes, chosen by which constructor built it. Mode 0 provides a focus
 * entry scope for the shared state and nests a mode 1 instance built from the same four fields.
 * Mode 1 remembers a state holder that starts as null and an entry callback, then hosts the routes
 * from MediaRow.routes with content drawn by SettingsContentLambda. Both modes hold the same
 * fields, and the constructors differ only in parameter order and the mode they set.
 */
package app.settings3;

import androidx.compose.ui.platform.ComposeView;

import app.screen.ComposeLambdaDispatch;
import app.focusentry.FocusEntryScope;
import app.navigation.NavHosts;
import app.settings2.SettingsContentLambda;

import app.media.internal.k2_2;
import app.media.internal.u_2;
import app.media.internal.v_2;

import com.garretec.tv.ui.settings.SettingsFragment;

import java.util.Map;

import zi.y0_2;

/**
 * Root settings content. Mode 0 wraps the mode 1 content in the focus entry scope;
 * mode 1 hosts the settings routes.
 */
public final class SettingsRootContent implements tj.p_2 {
    /** 0 = focus entry scope, 1 = route host. */
    public final int mode;
    public final k2_2 state;
    public final FocusHandoffListener viewModel;
    public final SettingsFragment fragment;
    public final ComposeView composeView;

    /**
     * Taking state first is what tells this constructor apart from the mode 1 one, which has the
     * same parameter types.
     */
    public SettingsRootContent(k2_2 state, FocusHandoffListener viewModel, SettingsFragment fragment, ComposeView composeView) {
        this.mode = 0;
        this.state = state;
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.composeView = composeView;
    }

    public SettingsRootContent(FocusHandoffListener viewModel, SettingsFragment fragment, k2_2 state, ComposeView composeView) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.state = state;
        this.composeView = composeView;
    }

    @Override
    public final Object C(Object composerArg, Object changedArg) {
        // Any mode other than 0 falls through to the route host.
        switch (this.mode) {
            case 0: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.F(changed & 1, (changed & 3) != 2)) {
                    // The nested content lambda sits under a fixed key so the composer can match
                    // it across recompositions.
                    FocusEntryScope.provide(this.state, k1.f_2.e(135413099, new SettingsRootContent(this.viewModel, this.fragment, this.state, this.composeView), composer), composer, 48);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            default: {
                v_2 composer2 = (v_2) composerArg;
                int changed2 = (Integer) changedArg;
                if (composer2.F(changed2 & 1, (changed2 & 3) != 2)) {
                    Object stateHolder = composer2.h();
                    b1.f_2 empty = u_2.a;
                    if (stateHolder == empty) {
                        // Created once, starting as null, and the same holder is shared by the
                        // entry callback and the content lambda.
                        stateHolder = b1.m_2.o(null);
                        composer2.H(stateHolder);
                    }
                    k2_2 mutableState = (k2_2) stateHolder;
                    Map map = (Map) MediaRow.routes;
                    // Only the view model is compared, because mutableState is remembered without
                    // keys and so stays the same instance.
                    boolean listenerChanged = composer2.n(this.viewModel);
                    Object onEntry = composer2.h();
                    if (listenerChanged || onEntry == empty) {
                        onEntry = new ComposeLambdaDispatch(mutableState, this.viewModel, 18);
                        composer2.H(onEntry);
                    }
                    NavHosts.routeHost(map, (tj.p_2) onEntry, k1.f_2.e(-1907355985, new SettingsContentLambda(this.fragment, this.viewModel, this.state, this.composeView, mutableState, 3), composer2), composer2, 3120, 0);
                } else {
                    composer2.y();
                }
                return y0_2.a;
            }
        }
    }
}
