/*
 * Each invoke branch casts the four stored fields (player, bridged, playerContent, setup) to the
 * types its kind expects. It then passes them, with the composer taken from the first argument and
 * the Integer flags from the second, to a single composable-style call. The constructor shown sets
 * kind 4 and fills the fields that the search-bar branch reads back. Kinds 0 and 4 unbox the flags
 * and pass a constant from m_2.v. Kinds 1 and 3 test the low bits of the flags first, and call
 * only z when that test fails.
 */
package app.media3;

import aj.a1_2;
import android.net.Uri;
import android.os.SystemClock;
import androidx.compose.ui.layout.c1_2;
import androidx.compose.ui.layout.k;
import androidx.media3.common.c2_2;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.i0_2;
import app.compose.widget.ButtonColors;
import app.focus.ItemFocusHelper;
import app.module.Screens;
import app.module.TabDestination;
import app.module.ToolbarButtonsContent;
import app.panel.StatePanelKt;
import app.player2.SubtitleViewModel;
import app.search.ui.SearchBarKt;
import app.settings.SettingsStateUpdater;
import app.settings.ToggleAction;
import app.compose.runtime.e3_2;
import app.compose.runtime.k2_2;
import app.compose.runtime.m_2;
import app.compose.runtime.u_2;
import app.compose.runtime.v_2;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import java.util.List;
import r1.s_2;
import r1.t_2;
import r2.h0_2;
import kotlin.jvm.functions.Function2;
import vj.l_2;
import w1.d0_2;

/**
 * Leftover (kept out): DeferredContent kinds 0, 1, 3 and 4 (the player overlay box, the toolbar button row,
 * the settings back-enabled box and the search bar) and the search-bar constructor,
 * moved out verbatim (kind 2, the player start, is back in DeferredContent). No project file builds those kinds: PelroBexPilot builds kind 5 (its own restart), and the
 * search bar builds app/player/ui/PlayerContent.
 */
final class DeferredContentLeftovers {
    /**
     * Parameters are stored by position: str into bridged, function1 into playerContent, function0
     * into setup and modifier into player. Case 4 of invoke casts those same fields back in the
     * same roles, so the two places have to change together.
     */
    public DeferredContent(String str, uj.l_2 function1, uj.a_2 function0, t_2 modifier, int i) {
        this.kind = 4;
        this.bridged = str;
        this.playerContent = function1;
        this.setup = function0;
        this.player = modifier;
    }

    /**
     * In every branch obj is the composer and obj2 is the boxed change flags. In kinds 0 and 4,
     * calling getClass on the unboxed Integer makes a null obj2 throw before any drawing call
     * runs.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                t_2 modifier = (t_2) player;
                PlayerOverlayVisibilityState visibilityState = (PlayerOverlayVisibilityState) bridged;
                Function2 videoSurface = (Function2) playerContent;
                Function2 overlays = (Function2) setup;
                v_2 composer = (v_2) obj;
                ((Integer) obj2).getClass();
                // The arguments go in this order: modifier, visibility state, video surface,
                // overlays, composer, and finally the fixed value m_2.v(3457).
                a.a_2.f(modifier, visibilityState, videoSurface, overlays, composer, m_2.v(3457));
                break;
            }
            case 1: {
                d0_2 boxScope = (d0_2) player;
                TabDestination currentTab = (TabDestination) bridged;
                ItemFocusHelper focusHelper = (ItemFocusHelper) playerContent;
                ButtonColors buttonColors = (ButtonColors) setup;
                v_2 composer2 = (v_2) obj;
                int changed = (Integer) obj2;
                // G receives bit 0 of changed and whether its two low bits differ from 2. For
                // example, changed = 2 passes (0, false). When G returns false, the else branch
                // calls z and nothing is emitted.
                if (composer2.G(1 & changed, (changed & 3) != 2)) {
                    // The row is ToolbarButtonsContent, built from the tab, focus helper and
                    // colours. It is wrapped by k1.f_2.e with the fixed constant 1904929311 and
                    // placed inside the box scope, with 48 and 0 as the trailing ints.
                    Screens.showContent(w1.e_2.k(s_2.a, boxScope),
                            k1.f_2.e(1904929311, new ToolbarButtonsContent(currentTab, focusHelper, buttonColors), composer2),
                            composer2, 48, 0);
                } else {
                    composer2.z();
                }
                break;
            }
            case 3: {
                t_2 modifier2 = (t_2) player;
                k2_2 backEnabledState = (k2_2) bridged;
                k1.e_2 mainContent = (k1.e_2) playerContent;
                t0.c_2 contentHost = (t0.c_2) setup;
                v_2 composer3 = (v_2) obj;
                int changed2 = (Integer) obj2;
                if (composer3.G(changed2 & 1, (changed2 & 3) != 2)) {
                    // A new SettingsStateUpdater over the back-enabled state is built only when h
                    // returns u_2.a. The new object is handed to I, so any other value from h is
                    // reused as it is.
                    Object stateUpdater = composer3.h();
                    b1.f_2 empty = u_2.a;
                    if (stateUpdater == empty) {
                        stateUpdater = new SettingsStateUpdater(backEnabledState, 8);
                        composer3.I(stateUpdater);
                    }
                    t_2 trackedModifier = k.m(modifier2, (uj.l_2) stateUpdater);
                    c1_2 measurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, true);
                    int hash = Long.hashCode(composer3.A());
                    e3_2 composed = composer3.D();
                    t_2 materialized = xj.b_2.Z(composer3, trackedModifier);
                    r2.l_2.t.getClass();
                    h0_2 constructor = r2.k.b;
                    // When x returns null, m_2.m runs and the branch ends by throwing. No layout
                    // node is started.
                    if (composer3.x() == null) {
                        m_2.m();
                        throw null;
                    }
                    composer3.u();
                    // The o check picks r with the node constructor or F. Either way, the five m_2
                    // calls that follow then set the measure policy, the composition data, the
                    // hash, and the materialized modifier.
                    if (composer3.o()) {
                        composer3.r(constructor);
                    } else {
                        composer3.F();
                    }
                    m_2.s(composer3, measurePolicy, r2.k.f);
                    m_2.s(composer3, composed, r2.k.e);
                    m_2.l(composer3, Integer.valueOf(hash), r2.k.h);
                    m_2.p(composer3, r2.k.i);
                    m_2.s(composer3, materialized, r2.k.c);
                    mainContent.C(composer3, 0);
                    Object toggle = composer3.h();
                    if (toggle == empty) {
                        toggle = new ToggleAction(backEnabledState, 24);
                        composer3.I(toggle);
                    }
                    contentHost.b((uj.a_2) toggle, composer3, 6);
                    composer3.N();
                } else {
                    composer3.z();
                }
                break;
            }
            case 4: {
                String query = (String) bridged;
                uj.l_2 onQueryChange = (uj.l_2) playerContent;
                uj.a_2 onPlayClick = (uj.a_2) setup;
                t_2 searchModifier = (t_2) player;
                v_2 composer4 = (v_2) obj;
                ((Integer) obj2).getClass();
                // The search bar receives the stored query and callbacks in the constructor's
                // order, with m_2.v(1) as the final argument.
                SearchBarKt.SearchBar(query, onQueryChange, onPlayClick, searchModifier, composer4, m_2.v(0x00000001));
                break;
            }
        }
    }
}
