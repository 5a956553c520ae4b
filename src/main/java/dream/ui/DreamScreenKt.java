/*
 * Builds the screensaver screens as nested layout nodes on a composer. dreamScreen gets a
 * HomeViewModel and a ConfigService, reads the current ui state and the DREAM_OVERLAY_MODE
 * setting, and hands both to dreamContentPane. That pane places a labelled content switch over
 * backgroundCache in one box, then loadingIndicator, which passes its visible flag and
 * contentCache to y_2.b inside a padded box. splashScreen draws the app logo and name, and
 * background paints the shared gradientBrush. Each function opens a group with its own integer
 * key, calls c.z() instead of the body when c.G returns false, and finally stores on the scope
 * from c.Z() an object built from its arguments.
 */
package dream.ui;

import androidx.compose.foundation.layout.o0_2;
import androidx.compose.foundation.layout.s_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.text.selection.w_2;
import androidx.compose.ui.layout.c1_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.i1_2;
import androidx.media3.session.legacy.n_2;

import app.filebrowser.DispatchFunction2;
import app.settings2.ConfigService;
import app.state2.HomeViewModel;
import app.ui.ComposeEffectAction;
import app.ui.layout.ScreenPadding;

import app.compose.runtime.a0_2;
import app.compose.runtime.e3_2;
import app.compose.runtime.m3_2;
import app.compose.runtime.m_2;
import app.compose.runtime.v_2;

import com.garretec.tv.R;

import library.showcase.SegmentSettingLambdaMaker;

import app.auth4.MappingFunction;

import options.UploadContinuation;

import r1.h_2;
import r1.t_2;

import r2.h0_2;
import r2.k;
import r2.l_2;

import settings.ui2.EffectLambda;

import u.i_2;
import u.n0_2;
import u.s0_2;
import u.t0_2;
import u.y_2;

import vj.e0_2;
import vj.f0_2;
import vj.j_2;

import app.module.LogoLambda;

import coroutines2.o_2;

import y1.c0_2;
import y1.u_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DreamScreenKt {
    /**
     * Built once in the static block from an EffectLambda with argument 10; loadingIndicator hands
     * it to y_2.b as the content argument.
     */
    public static final k1.e_2 contentCache;
    /**
     * Built once from w_2(4); dreamContentPane hands it to i_2.a together with the current
     * content.
     */
    public static final k1.e_2 backgroundCache;
    /**
     * A single instance shared by every call to background; its shader is computed per size in
     * RadialGlowBrush.b.
     */
    public static final RadialGlowBrush gradientBrush;

    static {
        EffectLambda contentLambda = new EffectLambda(10);
        contentCache = new k1.e_2(contentLambda, false, -703118978);
        w_2 backgroundLambda = new w_2(4);
        backgroundCache = new k1.e_2(backgroundLambda, false, 1252768689);
        gradientBrush = new RadialGlowBrush();
    }

    /**
     * Takes the flags before the composer, unlike loadingIndicator and dreamContentPane. c.G
     * decides from bit 1 of i and from whether i is non-zero if the body runs.
     */
    public static final void splashScreen(int i, v_2 composer) {
        a0_2 c = composer.s(-428869242);
        if (c.G(i & 1, i != 0)) {
            t_2 backdrop = o_2.f(u1_2.c, u_2.b, c0_2.b);
            c1_2 measurePolicy = s_2.d(r1.c_2.a, false);
            int keyHash = Long.hashCode(c.T);
            e3_2 locals = c.S();
            t_2 modifier = xj.b_2.Z(c, backdrop);
            l_2.t.getClass();
            h0_2 nodeFactory = k.b;
            c.u();
            // Either branch is followed by the same five m_2 calls, so measure policy, locals, key
            // hash and modifier are set whether the node is new or reused.
            if (c.S) {
                c.r(nodeFactory);
            } else {
                c.F();
            }
            m_2.s(c, measurePolicy, k.f);
            m_2.s(c, locals, k.e);
            m_2.l(c, keyHash, k.h);
            m_2.p(c, k.i);
            m_2.s(c, modifier, k.c);
            d2.b_2 logo = dc.e_2.I(R.drawable.app_logo, c);
            String appName = gp.a_2.d0(R.string.app_name, c);
            h_2 alignment = r1.c_2.e;
            // appName goes in as the second argument next to the logo painter, and the size chain
            // passes 400 to u1_2.k and 1.0f to u1_2.b under alignment r1.c_2.e.
            o_2.b(logo, appName, u1_2.b(u1_2.k(x_2.a.b(r1.s_2.a, alignment), 400), 1.0f), null, null, 0.0f, null, c, 8, 120);
            // Closes the node opened by c.u() above.
            c.X(true);
        } else {
            c.z();
        }
        m3_2 scope = c.Z();
        if (scope != null) {
            scope.d = new DispatchFunction2(i, 12);
        }
    }

    public static final void background(t_2 modifier, v_2 composer, int i) {
        a0_2 c = composer.s(-2103019953);
        // OR-ing 6 forces bit 2 on, so (flags & 3) != 2 reduces to bit 1 of i: i = 0 gives flags
        // 6, 6 & 3 = 2, false; i = 1 gives 7, 7 & 3 = 3, true.
        int flags = i | 6;
        if (c.G(flags & 1, (flags & 3) != 2)) {
            RadialGlowBrush radialGlowBrush = gradientBrush;
            r1.s_2 modifierCompanion = r1.s_2.a;
            // gradientBrush is applied through o_2.e to r1.s_2.a, the chain is extended with
            // u1_2.c, and the result is passed to s_2.a.
            s_2.a(o_2.e(modifierCompanion, radialGlowBrush).f(u1_2.c), c, 0);
            // When the body runs, LogoLambda below receives r1.s_2.a rather than the caller's
            // modifier.
            modifier = modifierCompanion;
        } else {
            c.z();
        }
        m3_2 scope = c.Z();
        if (scope != null) {
            scope.d = new LogoLambda(modifier, i, 1);
        }
    }

    public static final void loadingIndicator(boolean visible, v_2 composer, int i) {
        a0_2 c = composer.s(1970307104);
        int flags;
        // Bits 2 and 4 are filled from c.e(visible) only when the caller left both clear. Example:
        // i = 0 and c.e true gives flags 4; 4 & 3 = 0, not 2, so c.G gets true, while c.e false
        // gives 2 and false.
        if ((i & 6) == 0) {
            flags = (c.e(visible) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if (c.G(flags & 1, (flags & 3) != 2)) {
            r1.s_2 modifierCompanion = r1.s_2.a;
            t_2 paddedModifier = ScreenPadding.applyPadding(u1_2.c(modifierCompanion, 1.0f));
            c1_2 measurePolicy = s_2.d(r1.c_2.a, false);
            int keyHash = Long.hashCode(c.T);
            e3_2 locals = c.S();
            t_2 modifier = xj.b_2.Z(c, paddedModifier);
            l_2.t.getClass();
            h0_2 nodeFactory = k.b;
            c.u();
            if (c.S) {
                c.r(nodeFactory);
            } else {
                c.F();
            }
            m_2.s(c, measurePolicy, k.f);
            m_2.s(c, locals, k.e);
            m_2.l(c, keyHash, k.h);
            m_2.p(c, k.i);
            m_2.s(c, modifier, k.c);
            s0_2 enter = n0_2.a(null, 3);
            t0_2 exit = n0_2.b(null, 3);
            h_2 alignment = r1.c_2.c;
            // flags & 14 keeps the bits 2, 4 and 8 that describe visible; 200064 is OR-ed in as a
            // fixed value and 16 goes in as the last argument.
            y_2.b(visible, x_2.a.b(modifierCompanion, alignment), enter, exit, null, contentCache, c, (flags & 14) | 200064, 16);
            c.X(true);
        } else {
            c.z();
        }
        m3_2 scope = c.Z();
        if (scope != null) {
            // DreamContentWrapper.C later calls this function again with this same i and visible,
            // after setting bit 1.
            scope.d = new DreamContentWrapper(i, visible);
        }
    }

    public static final void dreamScreen(int i, v_2 composer) {
        a0_2 c = composer.s(2077605486);
        if (c.G(i & 1, i != 0)) {
            // Opens a group around the view-model lookup; the first c.X(false) below closes it.
            c.P(-1614864554);
            i1_2 owner = q5.a_2.a(c);
            // Throws before anything is drawn and before any object is stored on the scope.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            p5.c_2 extras = android.support.v4.media.session.h_2.t(owner);
            jw.a_2 currentScope = tv.c_2.a(c);
            f0_2 reflection = e0_2.a;
            d1_2 viewModel = n_2.L(reflection.b(HomeViewModel.class), owner.i(), extras, null, currentScope, null);
            c.X(false);
            HomeViewModel homeViewModel = (HomeViewModel) viewModel;
            jw.a_2 injectScope = j_2.j(c, -1168520582, c, -1633490746);
            // The ConfigService lookup is repeated when c.O reports a change for null or
            // injectScope, or when c.h() returns the b1.u_2.a marker; otherwise the stored
            // instance is reused.
            boolean changed = c.O(null) | c.O(injectScope);
            Object cached = c.h();
            if (changed || cached == b1.u_2.a) {
                cached = injectScope.a(reflection.b(ConfigService.class), null, null);
                c.I(cached);
            }
            c.X(false);
            c.X(false);
            ConfigService configService = (ConfigService) cached;
            // uiState is read through m_2.g on every run, so the current SegmentSettingLambdaMaker
            // is what reaches dreamContentPane.
            SegmentSettingLambdaMaker content = (SegmentSettingLambdaMaker) m_2.g(homeViewModel.uiState, c).getValue();
            UploadContinuation overlayMode = (UploadContinuation) configService.get(ConfigService.DREAM_OVERLAY_MODE);
            // Only the constants with ordinals 0 and 1 turn the overlay on; every other mode
            // passes false.
            int ordinal = overlayMode.ordinal();
            dreamContentPane(content, ordinal == 0 || ordinal == 1, c, 0);
        } else {
            c.z();
        }
        m3_2 scope = c.Z();
        if (scope != null) {
            scope.d = new DispatchFunction2(i, 13);
        }
    }

    public static final void dreamContentPane(SegmentSettingLambdaMaker content, boolean showOverlay, v_2 composer, int i) {
        Intrinsics.checkNotNullParameter(content, "content");
        a0_2 c = composer.s(-190571610);
        // Bits 2 and 4 come from c.O(content), bits 16 and 32 from c.e(showOverlay). Example: i =
        // 0, content changed, overlay unchanged gives 4 | 16 = 20; 20 & 19 = 16, not 18, so c.G
        // gets true. Only 2 | 16 = 18 gives false.
        int flags = (c.O(content) ? 4 : 2) | i | (c.e(showOverlay) ? 32 : 16);
        if (c.G(flags & 1, (flags & 19) != 18)) {
            o0_2 sizeModifier = u1_2.c;
            c1_2 measurePolicy = s_2.d(r1.c_2.a, false);
            int keyHash = Long.hashCode(c.T);
            e3_2 locals = c.S();
            t_2 modifier = xj.b_2.Z(c, sizeModifier);
            l_2.t.getClass();
            h0_2 nodeFactory = k.b;
            c.u();
            if (c.S) {
                c.r(nodeFactory);
            } else {
                c.F();
            }
            m_2.s(c, measurePolicy, k.f);
            m_2.s(c, locals, k.e);
            m_2.l(c, keyHash, k.h);
            m_2.p(c, k.i);
            m_2.s(c, modifier, k.c);
            // MappingFunction(21) is created and stored only when c.h() returns the b1.u_2.a
            // marker; later runs reuse the stored value.
            Object transitionSpec = c.h();
            if (transitionSpec == b1.u_2.a) {
                transitionSpec = new MappingFunction(21);
                c.I(transitionSpec);
            }
            // flags & 14 carries content's bits; 1597824 and 42 are fixed values, and
            // DreamContentTransition is passed as the label.
            i_2.a(content, null, (uj.l_2) transitionSpec, null, "DreamContentTransition", null, backgroundCache, c, (flags & 14) | 1597824, 42);
            // Shifting right by 3 moves showOverlay's 16 or 32 down to 2 or 4, where
            // loadingIndicator tests i & 6. Example: flags 36 (4 | 32) gives 36 >> 3 = 4, and 4 &
            // 14 = 4, so c.e is not called there again.
            loadingIndicator(showOverlay, c, (flags >> 3) & 14);
            c.X(true);
        } else {
            c.z();
        }
        m3_2 scope = c.Z();
        if (scope != null) {
            scope.d = new ComposeEffectAction(content, showOverlay, i, 5);
        }
    }
}
