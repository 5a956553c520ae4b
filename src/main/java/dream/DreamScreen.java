package dream;

import androidx.compose.foundation.layout.m0_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.s_2;
import androidx.compose.foundation.layout.w_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.media.internal.a0_2;
import app.media.internal.e3_2;
import app.media.internal.m3_2;
import app.media.internal.m_2;
import app.media.internal.v_2;

import com.garretec.tv.R;

import app.home.fetch.DetailsViewModel;

import app.ui.DispatchingFunction;

import display.ScreenMode;

import factory.ClassFactory;

import app.viewmodel.FunctionDispatcher;

import app.navigation.ComposeLambdas;

import app.settings3.PreviewContentLambda;

import r1.h_2;
import r1.t_2;

import r2.h0_2;
import r2.k;
import r2.l_2;

import app.settings.PlaybackSettings;

import settingsui.SettingsLambda;

import showcase.ShowcaseUiState;

import u.n0_2;
import u.s0_2;
import u.t0_2;
import u.y_2;

import uj.e0_2;
import uj.f0_2;
import uj.j_2;

import app.tasks2.n_2;

import y1.c0_2;
import y1.u_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Built once at class load and shared by every call, so each composition gets the same lambda and
 * brush instances.
 */
public abstract class DreamScreen {
    public static final k1.e_2 composableLambdaA;
    public static final k1.e_2 composableLambdaB;
    public static final RadialGlowBrush glowBrush;

    static {
        PreviewContentLambda previewContentLambda = new PreviewContentLambda(10);
        composableLambdaA = new k1.e_2(previewContentLambda, false, -703118978);
        ComposeLambdas composeLambdas = new ComposeLambdas(3);
        composableLambdaB = new k1.e_2(composeLambdas, false, 1252768689);
        glowBrush = new RadialGlowBrush();
    }

    /**
     * Draws the app logo and app name over a background box. The scope callback at the end re-runs
     * this with the same flags.
     */
    public static final void showAppLogo(int i, v_2 composer) {
        a0_2 slotReader = composer.s(-428869242);
        if (slotReader.F(i & 1, i != 0)) {
            t_2 backgroundModifier = n_2.f(s1_2.c, u_2.b, c0_2.b);
            MeasurePolicy measurePolicy = s_2.d(r1.c_2.a, false);
            int compositeKeyHash = Long.hashCode(slotReader.T);
            e3_2 localMap = slotReader.S();
            t_2 materializedModifier = rb.a_2.H(slotReader, backgroundModifier);
            l_2.t.getClass();
            h0_2 nodeFactory = k.b;
            // Both branches are followed by the same five setters, so a new node and a reused one
            // end up with the current policy, locals, key hash and modifier.
            slotReader.u();
            if (slotReader.S) {
                slotReader.N(nodeFactory);
            } else {
                slotReader.E();
            }
            m_2.s(slotReader, measurePolicy, k.f);
            m_2.s(slotReader, localMap, k.e);
            m_2.l(slotReader, compositeKeyHash, k.h);
            m_2.p(slotReader, k.i);
            m_2.s(slotReader, materializedModifier, k.c);
            d2.b_2 logoPainter = wj.b_2.P(R.drawable.app_logo, slotReader);
            String appName = x6.c_2.g0(R.string.app_name, slotReader);
            h_2 alignment = r1.c_2.e;
            n_2.b(logoPainter, appName, s1_2.b(s1_2.k(w_2.a.b(r1.s_2.a, alignment), 400), 1.0F), null, null, 0.0F, null, slotReader, 8, 120);
            slotReader.X(true);
        } else {
            slotReader.y();
        }
        m3_2 scopeUpdate = slotReader.Z();
        if (scopeUpdate != null) {
            scopeUpdate.d = new FunctionDispatcher(i, 22);
        }
    }

    /**
     * Bits 1 and 2 are forced on, so dirty & 3 is 2 or 3 and the body runs exactly when bit 0 of i
     * is set (i = 0 gives 6 & 3 = 2).
     */
    public static final void showBackground(t_2 modifier, v_2 composer, int i) {
        a0_2 slotReaderStartRestartGroup = composer.s(-2103019953);
        int dirty = i | 6;
        if (slotReaderStartRestartGroup.F(dirty & 1, (dirty & 3) != 2)) {
            // The shared static brush is used, so the gradient object is not rebuilt on each
            // recomposition.
            RadialGlowBrush brush = DreamScreen.glowBrush;
            r1.s_2 modifierCompanion = r1.s_2.a;
            s_2.a(n_2.e(modifierCompanion, brush).f(s1_2.c), slotReaderStartRestartGroup, 0);
            modifier = modifierCompanion;
        } else {
            slotReaderStartRestartGroup.y();
        }
        m3_2 scopeUpdate = slotReaderStartRestartGroup.Z();
        if (scopeUpdate != null) {
            scopeUpdate.d = new SettingsLambda(modifier, i, 1);
        }
    }

    /**
     * Fades or slides composableLambdaA in and out as visible changes.
     */
    public static final void showToggle(boolean visible, v_2 composer, int i) {
        a0_2 slotReaderStartRestartGroup = composer.s(1970307104);
        int dirty;
        // Only when the caller left bits 1 and 2 empty is the flag for visible worked out here: 4
        // from a true check, 2 from a false one.
        if ((i & 6) == 0) {
            dirty = (slotReaderStartRestartGroup.e(visible) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if (slotReaderStartRestartGroup.F(dirty & 1, (dirty & 3) != 2)) {
            r1.s_2 modifierCompanion = r1.s_2.a;
            t_2 containerModifier = re.a_2.a(s1_2.c(modifierCompanion, 1.0F));
            MeasurePolicy measurePolicy = s_2.d(r1.c_2.a, false);
            int compositeKeyHash = Long.hashCode(slotReaderStartRestartGroup.T);
            e3_2 localMap = slotReaderStartRestartGroup.S();
            t_2 materializedModifier = rb.a_2.H(slotReaderStartRestartGroup, containerModifier);
            l_2.t.getClass();
            h0_2 nodeFactory = k.b;
            slotReaderStartRestartGroup.u();
            if (slotReaderStartRestartGroup.S) {
                slotReaderStartRestartGroup.N(nodeFactory);
            } else {
                slotReaderStartRestartGroup.E();
            }
            m_2.s(slotReaderStartRestartGroup, measurePolicy, k.f);
            m_2.s(slotReaderStartRestartGroup, localMap, k.e);
            m_2.l(slotReaderStartRestartGroup, compositeKeyHash, k.h);
            m_2.p(slotReaderStartRestartGroup, k.i);
            m_2.s(slotReaderStartRestartGroup, materializedModifier, k.c);
            s0_2 enterTransition = n0_2.a(null, 3);
            t0_2 exitTransition = n0_2.b(null, 3);
            h_2 alignment = r1.c_2.c;
            // dirty & 0xe hands on only the two bits that describe visible. Bit 0 and the constant
            // part come from here, not from the caller.
            y_2.b(visible, w_2.a.b(modifierCompanion, alignment), enterTransition, exitTransition, null, composableLambdaA, slotReaderStartRestartGroup, dirty & 0xe | 0x30d80, 16);
            slotReaderStartRestartGroup.X(true);
        } else {
            slotReaderStartRestartGroup.y();
        }
        m3_2 scopeUpdate = slotReaderStartRestartGroup.Z();
        if (scopeUpdate != null) {
            // The stored lambda re-runs showToggle with the same visible value and these same
            // flags.
            scopeUpdate.d = new DreamVisibilityLambda(i, visible);
        }
    }

    /**
     * Reads the details state and the display mode and passes both to showContent.
     */
    public static final void showDreamScreen(int i, v_2 composer) {
        a0_2 slotReaderStartRestartGroup = composer.s(2077605486);
        boolean visible = true;
        if (slotReaderStartRestartGroup.F(i & 1, i != 0)) {
            slotReaderStartRestartGroup.P(-1614864554);
            ViewModelStoreOwner viewModelStoreOwner = q5.a_2.a(slotReaderStartRestartGroup);
            // Without a ViewModelStoreOwner in scope the view model cannot be resolved, so
            // composition stops here with an exception.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            p5.c_2 creationExtras = androidx.media3.session.legacy.n_2.q(viewModelStoreOwner);
            iw.a_2 koinScope = sv.b_2.a(slotReaderStartRestartGroup);
            f0_2 reflection = e0_2.a;
            ViewModel viewModel = androidx.work.impl.a0_2.U(reflection.b(DetailsViewModel.class), viewModelStoreOwner.getViewModelStore(), creationExtras, koinScope);
            slotReaderStartRestartGroup.X(false);
            DetailsViewModel detailsViewModel = (DetailsViewModel) viewModel;
            iw.a_2 currentScope = j_2.g(slotReaderStartRestartGroup, -1168520582, slotReaderStartRestartGroup, -1633490746);
            // The cached PlaybackSettings is kept until currentScope changes. It is resolved again
            // only then or when the slot is still empty.
            boolean changed = slotReaderStartRestartGroup.O(null) | slotReaderStartRestartGroup.O(currentScope);
            Object current = slotReaderStartRestartGroup.h();
            if (changed || current == b1.u_2.a) {
                current = currentScope.a(reflection.b(PlaybackSettings.class), null, null);
                slotReaderStartRestartGroup.H(current);
            }
            slotReaderStartRestartGroup.X(false);
            slotReaderStartRestartGroup.X(false);
            androidx.media3.session.legacy.n_2 playbackSettings = (PlaybackSettings) current;
            // Collecting detailsFlow here means each new emission recomposes this screen with the
            // new state.
            ShowcaseUiState uiState = (ShowcaseUiState) m_2.g(detailsViewModel.detailsFlow, slotReaderStartRestartGroup).getValue();
            int ordinal = ((ScreenMode) playbackSettings.w(PlaybackSettings.DISPLAY_MODE)).ordinal();
            // The toggle is shown only for the first two screen modes
            showContent(uiState, ordinal != 0 && ordinal != 1 ? false : visible, slotReaderStartRestartGroup, 0);
        } else {
            slotReaderStartRestartGroup.y();
        }
        m3_2 scopeUpdate = slotReaderStartRestartGroup.Z();
        if (scopeUpdate != null) {
            scopeUpdate.d = new FunctionDispatcher(i, 23);
        }
    }

    /**
     * content must not be null. Both arguments get their own flag bits: content in bits 1–2 (4 or
     * 2) and visible in bits 4–5 (32 or 16).
     */
    public static final void showContent(ShowcaseUiState content, boolean visible, v_2 composer, int i) {
        Intrinsics.checkNotNullParameter(content, "content");
        a0_2 slotReaderStartRestartGroup = composer.s(-190571610);
        int dirty = (slotReaderStartRestartGroup.O(content) ? 4 : 2) | i | (slotReaderStartRestartGroup.e(visible) ? 32 : 16);
        // 0x13 masks bit 0 and the lowest flag bit of each argument. When both checks gave the low
        // value the sum is 2 | 16 = 18, and the body runs only if bit 0 of i is set.
        if (slotReaderStartRestartGroup.F(dirty & 1, (dirty & 0x13) != 18)) {
            m0_2 fillMaxSize = s1_2.c;
            MeasurePolicy measurePolicy = s_2.d(r1.c_2.a, false);
            int compositeKeyHash = Long.hashCode(slotReaderStartRestartGroup.T);
            e3_2 localMap = slotReaderStartRestartGroup.S();
            t_2 materializedModifier = rb.a_2.H(slotReaderStartRestartGroup, fillMaxSize);
            l_2.t.getClass();
            h0_2 nodeFactory = k.b;
            slotReaderStartRestartGroup.u();
            if (slotReaderStartRestartGroup.S) {
                slotReaderStartRestartGroup.N(nodeFactory);
            } else {
                slotReaderStartRestartGroup.E();
            }
            m_2.s(slotReaderStartRestartGroup, measurePolicy, k.f);
            m_2.s(slotReaderStartRestartGroup, localMap, k.e);
            m_2.l(slotReaderStartRestartGroup, compositeKeyHash, k.h);
            m_2.p(slotReaderStartRestartGroup, k.i);
            m_2.s(slotReaderStartRestartGroup, materializedModifier, k.c);
            Object cacheValue = slotReaderStartRestartGroup.h();
            // The ClassFactory is created once and stored, so every later recomposition hands the
            // same instance to the transition.
            if (cacheValue == b1.u_2.a) {
                cacheValue = new ClassFactory(1);
                slotReaderStartRestartGroup.H(cacheValue);
            }
            u.i_2.a(content, null, (tj.l_2) cacheValue, null, "DreamContentTransition", null, DreamScreen.composableLambdaB, slotReaderStartRestartGroup, dirty & 0xe | 0x186180, 42);
            // dirty >> 3 moves visible's bits 4–5 down to 1–2, where showToggle reads them: 32 >>
            // 3 = 4, 16 >> 3 = 2.
            showToggle(visible, slotReaderStartRestartGroup, dirty >> 3 & 0xe);
            slotReaderStartRestartGroup.X(true);
        } else {
            slotReaderStartRestartGroup.y();
        }
        m3_2 scopeUpdate = slotReaderStartRestartGroup.Z();
        if (scopeUpdate != null) {
            scopeUpdate.d = new DispatchingFunction(content, visible, i, 5);
        }
    }
}
