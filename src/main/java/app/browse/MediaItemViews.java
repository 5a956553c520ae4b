/*
 * Compose functions for a media item carousel screen. showItemScreen obtains an
 * ItemCarouselViewModel and a BackgroundService, passes the playing state to
 * ScreenEffects.keepScreenOn, and inside one layout node draws showItemPoster and showItemPlayback
 * for the view model's current item. Each function follows the same steps: open a restart group,
 * build dirty flags from whether its input changed, run its body or skip, then register an
 * ItemActionLambda or CommonLambda so the runtime can call it again. showItemPlayback keeps
 * remembered overlay state and passes it, with overlayContent, to rb.a_2.c.
 */
package app.browse;

import android.content.res.Resources;

import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.text.selection.t_2;
import androidx.compose.ui.layout.c1_2;
import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.a4_2;
import androidx.compose.ui.platform.d2_2;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.k1_2;
import androidx.media3.session.legacy.n_2;

import app.actions.StateAction;
import app.ai.BackgroundService;
import app.common.CommonLambda;
import app.module2.KoinModuleFactory;
import app.icons.IconLambda;
import app.player.ui.DetailLoadCoroutine;
import app.player.ui.PlayerOverlayToggleFunction;
import app.player.ui.PlayerOverlayVisibilityState;
import app.player.ui.WeightedColumnLayout;
import app.screen.ContentLambda;
import app.screen.LambdaDispatcher;
import app.system.ScreenEffects;
import app.ui.callbacks.CallbackLambda;

import app.media.internal.a0_2;
import app.media.internal.c4_2;
import app.media.internal.e1_2;
import app.media.internal.e3_2;
import app.media.internal.k2_2;
import app.media.internal.m3_2;
import app.media.internal.m_2;
import app.media.internal.u_2;
import app.media.internal.v_2;
import app.media.internal.z4_2;

import org.jellyfin.sdk.model.api.BaseItemDto;

import r1.s_2;

import r2.h0_2;
import r2.k;

import tj.l_2;
import tj.p_2;

import uj.e0_2;

import kotlinx.coroutines.CoroutineScope;

import org.jellyfin.sdk.api.client.ApiClient;

import y1.c0_2;
import y1.u0_2;

public abstract class MediaItemViews {
    /**
     * Each of these fields wraps one lambda in k1.e_2 with a fixed integer key, built once in the
     * static block. IconButtonContent uses playbackContent, and showItemPlayback passes
     * overlayContent.
     */
    public static final k1.e_2 posterContent;
    public static final k1.e_2 badgeContent;
    public static final k1.e_2 playbackContent;
    public static final k1.e_2 detailContent;
    public static final k1.e_2 actionContent;
    public static final k1.e_2 overlayContent;

    static {
        ContentLambda itemPosterContent = new ContentLambda(12);
        posterContent = new k1.e_2(itemPosterContent, false, 1897118652);
        ContentLambda itemBadgeContent = new ContentLambda(13);
        badgeContent = new k1.e_2(itemBadgeContent, false, 1605934784);
        IconLambda itemPlaybackContent = new IconLambda(2);
        playbackContent = new k1.e_2(itemPlaybackContent, false, 1333509125);
        CommonLambda itemDetailContent = new CommonLambda(20);
        detailContent = new k1.e_2(itemDetailContent, false, -1821855875);
        CommonLambda itemActionContent = new CommonLambda(21);
        actionContent = new k1.e_2(itemActionContent, false, 1583435637);
        CommonLambda itemMoreContent = new CommonLambda(22);
        overlayContent = new k1.e_2(itemMoreContent, false, 896550031);
    }

    /**
     * Gets an ApiClient from the scope returned by uj.j_2.g and Resources from the a1_2.c local,
     * then hands the item to u.i_2.a. The content is a PosterContentLambda that builds the poster
     * image sized to the display.
     */
    public static final void showItemPoster(BaseItemDto baseItemDto, v_2 composer, int changed) {
        a0_2 restartGroup = composer.s(-921014342);
        // The value 4 marks the item as changed and 2 as unchanged, ORed with the caller's flags.
        // For example, a changed item with changed 0 gives dirty 4, so (dirty & 3) != 2 is true
        // and the body runs; an unchanged item gives 2 and may be skipped.
        int dirty = (restartGroup.n(baseItemDto) ? 4 : 2) | changed;
        if (restartGroup.F(dirty & 1, (dirty & 3) != 2)) {
            iw.a_2 koinScope = uj.j_2.g(restartGroup, -1168520582, restartGroup, -1633490746);
            boolean invalid = restartGroup.O(null) | restartGroup.O(koinScope);
            Object remembered = restartGroup.h();
            b1.f_2 empty = u_2.a;
            // The ApiClient lookup runs again only when the scope differs or nothing has been
            // remembered yet; otherwise the remembered client is reused.
            if (invalid || remembered == empty) {
                remembered = koinScope.a(e0_2.a.b(ApiClient.class), null, null);
                restartGroup.H(remembered);
            }
            restartGroup.X(false);
            restartGroup.X(false);
            ApiClient serviceScope = (ApiClient) remembered;
            Resources resources = (Resources) restartGroup.d(a1_2.c);
            Object transitionSpec = restartGroup.h();
            // No input is checked, so this object is created once for this slot and never
            // replaced.
            if (transitionSpec == empty) {
                transitionSpec = new KoinModuleFactory(29);
                restartGroup.H(transitionSpec);
            }
            // dirty & 0xe forwards only the item's change bits to u.i_2.a.
            u.i_2.a(baseItemDto, null, (l_2) transitionSpec, null, null, null,
                    k1.f_2.e(-1316606620, new PosterContentLambda(0, serviceScope, resources), restartGroup), restartGroup,
                    dirty & 0xe | 0x180180, 58);
        } else {
            restartGroup.y();
        }
        // Z closes the restart group. When it returns a scope, d gets a callback that runs
        // showItemPoster again with the same item; when it returns null, nothing is registered.
        m3_2 recomposeScope = restartGroup.Z();
        if (recomposeScope != null) {
            recomposeScope.d = new ItemActionLambda(baseItemDto, changed, 0);
        }
    }

    /**
     * Draws the item through WeightedColumnLayout.WeightedColumn, with content from
     * LambdaDispatcher variant 9 bound to the item. The dirty flags, skipping and rerun
     * registration work as in showItemPoster, using ItemActionLambda variant 1.
     */
    public static final void showItemBadge(BaseItemDto baseItemDto, v_2 composer, int changed) {
        a0_2 restartGroup = composer.s(-659520976);
        int dirty = (restartGroup.n(baseItemDto) ? 4 : 2) | changed;
        if (restartGroup.F(dirty & 1, (dirty & 3) != 2)) {
            WeightedColumnLayout.WeightedColumn(k1.f_2.e(-1228893083, new LambdaDispatcher(9, baseItemDto), restartGroup),
                    restartGroup, 6);
        } else {
            restartGroup.y();
        }
        m3_2 recomposeScope = restartGroup.Z();
        if (recomposeScope != null) {
            recomposeScope.d = new ItemActionLambda(baseItemDto, changed, 1);
        }
    }

    /**
     * Keeps an overlay shown flag and a hide-job holder in remembered state. From these and the
     * window focus it builds PlayerOverlayVisibilityState with show, toggle and hide actions, then
     * passes it with the item content and overlayContent to rb.a_2.c.
     */
    public static final void showItemPlayback(BaseItemDto baseItemDto, v_2 composer, int changed) {
        a0_2 restartGroup = composer.s(-1660579814);
        int dirty = (restartGroup.n(baseItemDto) ? 4 : 2) | changed;
        boolean overlayVisible = false;
        if (restartGroup.F(dirty & 1, (dirty & 3) != 2)) {
            restartGroup.P(-1614864554);
            k1_2 storeOwner = q5.a_2.a(restartGroup);
            if (storeOwner == null) {
                // This composable must run under a view model store owner; without one, the first
                // execution throws here.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            p5.c_2 extras = n_2.q(storeOwner);
            iw.a_2 koinScope = sv.b_2.a(restartGroup);
            f1_2 viewModel = androidx.work.impl.a0_2.U(e0_2.a.b(ItemCarouselViewModel.class), storeOwner.i(), extras,
                    koinScope);
            restartGroup.X(false);
            ItemCarouselViewModel carouselViewModel = (ItemCarouselViewModel) viewModel;
            int durationCompanion = kotlin.time.c_2.C;
            // A five-second Duration. It is part of the key of each remembered action below,
            // together with the coroutine scope.
            long hideDelay = kotlin.time.g_2.q(5, kotlin.time.e_2.SECONDS);
            Object rememberedScope = restartGroup.h();
            b1.f_2 empty = u_2.a;
            // The scope holder is built from the composer's context on first composition only, and
            // kept afterwards.
            if (rememberedScope == empty) {
                fj.j_2 context = restartGroup.B();
                c4_2 scopeHolder = new c4_2(context);
                restartGroup.H(scopeHolder);
                rememberedScope = scopeHolder;
            }
            f0_2 coroutineScope = (f0_2) rememberedScope;
            Object rememberedShown = restartGroup.h();
            if (rememberedShown == empty) {
                // Starts as false. The same holder is passed to the focus effect and to each
                // overlay action below.
                rememberedShown = m_2.o(Boolean.FALSE);
                restartGroup.H(rememberedShown);
            }
            k2_2 shownState = (k2_2) rememberedShown;
            Object rememberedJob = restartGroup.h();
            if (rememberedJob == empty) {
                // Starts as null. Like shownState, it is shared by the focus effect and the show,
                // toggle and hide actions.
                rememberedJob = m_2.o(null);
                restartGroup.H(rememberedJob);
            }
            k2_2 hideJobState = (k2_2) rememberedJob;
            boolean shown = (Boolean) shownState.getValue();
            a4_2 windowInfo = (a4_2) restartGroup.d(d2_2.t);
            // The overlay stays visible while shown or while the window has no focus.
            if (shown || !windowInfo.a()) {
                overlayVisible = true;
            }
            Object rememberedFocus = restartGroup.h();
            if (rememberedFocus == empty) {
                // Set from the window focus at first composition only. Later focus values reach
                // the effect through the focused value passed with it.
                rememberedFocus = m_2.o(windowInfo.a());
                restartGroup.H(rememberedFocus);
            }
            k2_2 focusedState = (k2_2) rememberedFocus;
            Boolean focused = windowInfo.a();
            // The effect object is rebuilt whenever the window info, the scope or the delay
            // differs from what was remembered.
            boolean effectInvalid = restartGroup.O(windowInfo) | restartGroup.n(coroutineScope) | restartGroup.l(hideDelay);
            Object rememberedEffect = restartGroup.h();
            Object focusEffect;
            if (!effectInvalid && rememberedEffect != empty) {
                focusEffect = rememberedEffect;
            } else {
                focusEffect = new DetailLoadCoroutine(windowInfo, focusedState, coroutineScope, shownState, hideJobState,
                        hideDelay, null);
                restartGroup.H(focusEffect);
            }
            // Hands focusEffect to e1_2.d together with the current focus value.
            e1_2.d(restartGroup, focused, (p_2) focusEffect);
            boolean showInvalid = restartGroup.n(coroutineScope) | restartGroup.l(hideDelay);
            Object rememberedShow = restartGroup.h();
            if (showInvalid || rememberedShow == empty) {
                // The show action is remembered until the scope or the delay changes, like the
                // toggle action below.
                PlayerOverlayToggleFunction showAction = new PlayerOverlayToggleFunction(shownState, hideJobState,
                        coroutineScope, hideDelay);
                restartGroup.H(showAction);
                rememberedShow = showAction;
            }
            tj.a_2 onShow = (tj.a_2) (kotlin.reflect.g_2) rememberedShow;
            boolean toggleInvalid = restartGroup.n(coroutineScope) | restartGroup.l(hideDelay);
            Object rememberedToggle = restartGroup.h();
            if (toggleInvalid || rememberedToggle == empty) {
                // Same class as the show action, but built through the constructor that takes the
                // scope first, with the same state holders and delay.
                rememberedToggle = new PlayerOverlayToggleFunction(coroutineScope, shownState, hideJobState, hideDelay);
                restartGroup.H(rememberedToggle);
            }
            tj.a_2 onToggle = (tj.a_2) (kotlin.reflect.g_2) rememberedToggle;
            Object rememberedHide = restartGroup.h();
            if (rememberedHide == empty) {
                // Captures only the two state holders, which are themselves created once, so this
                // action needs no keys.
                rememberedHide = new StateAction(shownState, hideJobState);
                restartGroup.H(rememberedHide);
            }
            tj.a_2 onHide = (tj.a_2) (kotlin.reflect.g_2) rememberedHide;
            // Rebuilt on every execution of the body, so overlayVisible always reflects the latest
            // shown flag and window focus.
            PlayerOverlayVisibilityState overlayState = new PlayerOverlayVisibilityState(overlayVisible, onShow, onToggle,
                    onHide);
            boolean viewModelChanged = restartGroup.n(carouselViewModel);
            Object rememberedKeyHandler = restartGroup.h();
            if (viewModelChanged || rememberedKeyHandler == empty) {
                // Rebuilt only when the view model instance changes; it becomes the key handler
                // attached to the modifier below.
                rememberedKeyHandler = new CallbackLambda(13, carouselViewModel);
                restartGroup.H(rememberedKeyHandler);
            }
            l_2 keyHandler = (l_2) rememberedKeyHandler;
            // The key handler goes onto the base modifier through k2.c_2.d. The content is
            // ItemActionLambda variant 2, which draws showItemBadge for the item.
            rb.a_2.c(k2.c_2.d(s_2.a, keyHandler), overlayState,
                    k1.f_2.e(-1033680818, new ItemActionLambda(baseItemDto), restartGroup), overlayContent, restartGroup,
                    3456);
        } else {
            restartGroup.y();
        }
        m3_2 recomposeScope = restartGroup.Z();
        if (recomposeScope != null) {
            recomposeScope.d = new ItemActionLambda(baseItemDto, changed, 3);
        }
    }

    /**
     * This function has no item parameter, so whether the body runs depends only on the caller's
     * flags: bit 0 and whether changed is nonzero.
     */
    public static final void showItemScreen(int changed, v_2 composer) {
        a0_2 restartGroup = composer.s(-1530720865);
        if (restartGroup.F(changed & 1, changed != 0)) {
            restartGroup.P(-1614864554);
            k1_2 storeOwner = q5.a_2.a(restartGroup);
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            p5.c_2 extras = n_2.q(storeOwner);
            iw.a_2 koinScope = sv.b_2.a(restartGroup);
            uj.f0_2 reflection = e0_2.a;
            f1_2 viewModel = androidx.work.impl.a0_2.U(reflection.b(ItemCarouselViewModel.class), storeOwner.i(), extras,
                    koinScope);
            restartGroup.X(false);
            ItemCarouselViewModel carouselViewModel = (ItemCarouselViewModel) viewModel;
            // Both values are read as state through m_2.g; reading them further down ties this
            // function to their changes.
            z4_2 currentItem = m_2.g(carouselViewModel.currentItem, restartGroup);
            z4_2 playing = m_2.g(carouselViewModel.isPlaying, restartGroup);
            iw.a_2 serviceScope = uj.j_2.g(restartGroup, -1168520582, restartGroup, -1633490746);
            boolean invalid = restartGroup.O(null) | restartGroup.O(serviceScope);
            Object remembered = restartGroup.h();
            b1.f_2 empty = u_2.a;
            if (invalid || remembered == empty) {
                // BackgroundService is looked up the same way showItemPoster gets its ApiClient:
                // again only when the scope changes.
                remembered = serviceScope.a(reflection.b(BackgroundService.class), null, null);
                restartGroup.H(remembered);
            }
            restartGroup.X(false);
            restartGroup.X(false);
            BackgroundService backgroundService = (BackgroundService) remembered;
            boolean serviceChanged = restartGroup.n(backgroundService);
            Object rememberedEffect = restartGroup.h();
            if (serviceChanged || rememberedEffect == empty) {
                // Remembered until the service instance changes, then handed to e1_2.d with the
                // service.
                rememberedEffect = new t_2(backgroundService, null, 9);
                restartGroup.H(rememberedEffect);
            }
            e1_2.d(restartGroup, backgroundService, (p_2) rememberedEffect);
            // The playing value is read on each execution, so ScreenEffects.keepScreenOn gets the
            // current value.
            ScreenEffects.keepScreenOn((Boolean) playing.getValue(), restartGroup, 0);
            long backgroundColor = y1.u_2.b;
            u0_2 shape = c0_2.b;
            // Background colour y1.u_2.b with shape c0_2.b, followed by s1_2.c.
            r1.t_2 modifier = x.n_2.f(s_2.a, backgroundColor, shape).f(s1_2.c);
            c1_2 measurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, false);
            int compositeKeyHash = Long.hashCode(restartGroup.T);
            e3_2 localMap = restartGroup.S();
            r1.t_2 materializedModifier = rb.a_2.H(restartGroup, modifier);
            r2.l_2.t.getClass();
            h0_2 nodeFactory = k.b;
            restartGroup.u();
            // While the composer is inserting, a new node is created from nodeFactory; otherwise E
            // reuses the existing node.
            if (restartGroup.S) {
                restartGroup.N(nodeFactory);
            } else {
                restartGroup.E();
            }
            // Each setter from k writes one property onto the current node: measure policy, local
            // map, key hash and modifier.
            m_2.s(restartGroup, measurePolicy, k.f);
            m_2.s(restartGroup, localMap, k.e);
            m_2.l(restartGroup, compositeKeyHash, k.h);
            m_2.p(restartGroup, k.i);
            m_2.s(restartGroup, materializedModifier, k.c);
            // Both children get the same current item and changed flags 0, so each decides from
            // its own check whether the item changed.
            showItemPoster((BaseItemDto) currentItem.getValue(), restartGroup, 0);
            showItemPlayback((BaseItemDto) currentItem.getValue(), restartGroup, 0);
            // Closes the node group opened by u above; the children are drawn between the two
            // calls.
            restartGroup.X(true);
        } else {
            restartGroup.y();
        }
        m3_2 recomposeScope = restartGroup.Z();
        if (recomposeScope != null) {
            recomposeScope.d = new CommonLambda(changed, 24);
        }
    }
}
