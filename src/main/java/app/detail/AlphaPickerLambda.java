package app.detail;

import android.view.View;

import androidx.compose.foundation.layout.u1_2;
import androidx.compose.ui.layout.c1_2;

import app.navigation.NavController;
import app.settings.SettingsStateUpdater;
import app.settings.focus.LeftBoundaryHandler;
import app.settings.focus.SettingsLeftKeyHandler;

import kotlin.Unit;

import app.compose.runtime.e3_2;
import app.compose.runtime.k2_2;

import r2.h0_2;

import y1.z0_2;

/**
 * Composable lambda: case 0 re-invokes {@link AlphaPickerKt#alphaPicker}, case 1 emits a box whose
 * modifier carries the key, focus and placement callbacks around {@link #content}.
 */
public final class AlphaPickerLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final k1.e_2 content;
    public final Object captureA;
    public final Object captureB;
    public final Object captureC;
    public final Object captureD;
    public final Object captureE;
    public final Object captureF;
    public final Object captureG;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 is the lambda AlphaPickerKt stores on its restart scope. Case 1 builds the box
        // around content. The meaning of captureA..G depends on the case, so casts must match the
        // constructor that set caseIndex.
        switch (this.caseIndex) {
            case 0: {
                b1.v_2 composer = (b1.v_2) obj;
                ((Integer) obj2).getClass();
                // A fixed value is passed here, not the caller's changed bits. The case 0
                // constructor does not keep its changed argument.
                int changed = b1.m_2.v(1797559);
                AlphaPickerKt.alphaPicker(this.content, (k1.e_2) this.captureA, (k1.e_2) this.captureB, (k1.e_2) this.captureC, (uj.a_2) this.captureD, (r1.t_2) this.captureE, (c0.o_2) this.captureF, (z0_2) this.captureG, composer, changed);
                return a1_2.a;
            }
            default: {
                w1.d0_2 focusRequester = (w1.d0_2) this.captureA;
                k2_2 focusState = (k2_2) this.captureB;
                NavController navController = (NavController) this.captureC;
                w1.n_2 focusManager = (w1.n_2) this.captureD;
                View view = (View) this.captureE;
                uj.l_2 onLeft = (uj.l_2) this.captureF;
                k2_2 placementState = (k2_2) this.captureG;
                b1.v_2 composer = (b1.v_2) obj;
                int changed = (Integer) obj2;
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    r1.t_2 modifier = x.o_2.n(w1.e_2.k(u1_2.c, focusRequester));
                    // The key handler is rebuilt when focusState, navController, focusManager,
                    // view or onLeft changes, or when nothing is stored yet. Each handler block
                    // reads with composer.h() and stores with composer.I(). The blocks run in the
                    // same order on every pass.
                    boolean keyHandlerInvalid = composer.O(focusState) | composer.n(navController) | composer.n(focusManager) | composer.n(view) | composer.O(onLeft);
                    Object keyHandler = composer.h();
                    b1.f_2 empty = b1.u_2.a;
                    if (keyHandlerInvalid || keyHandler == empty) {
                        keyHandler = new SettingsLeftKeyHandler(navController, focusManager, view, onLeft, focusState);
                        composer.I(keyHandler);
                    }
                    r1.t_2 withKeys = k2.d_2.e(modifier, (uj.l_2) keyHandler);
                    boolean boundaryInvalid = composer.O(focusState) | composer.O(onLeft);
                    Object boundaryHandler = composer.h();
                    if (boundaryInvalid || boundaryHandler == empty) {
                        boundaryHandler = new LeftBoundaryHandler(onLeft, focusState, 0);
                        composer.I(boundaryHandler);
                    }
                    r1.t_2 withBoundary = w1.e_2.i(withKeys, (uj.l_2) boundaryHandler);
                    // Each block compares against the same empty marker, so a fresh composition
                    // builds every handler once.
                    Object placementUpdater = composer.h();
                    // This one is built once and never rebuilt, even if a different placementState
                    // is captured later.
                    if (placementUpdater == empty) {
                        placementUpdater = new SettingsStateUpdater(placementState, 14);
                        composer.I(placementUpdater);
                    }
                    r1.t_2 withPlacement = androidx.compose.ui.layout.k.m(withBoundary, (uj.l_2) placementUpdater);
                    // The focus updater depends only on focusState, unlike the key handler, which
                    // also needs navigation and view inputs.
                    boolean focusUpdaterInvalid = composer.O(focusState);
                    Object focusUpdater = composer.h();
                    if (focusUpdaterInvalid || focusUpdater == empty) {
                        focusUpdater = new SettingsStateUpdater(focusState, 15);
                        composer.I(focusUpdater);
                    }
                    r1.t_2 withFocus = w1.e_2.t(withPlacement, (uj.l_2) focusUpdater);
                    c1_2 measurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, false);
                    int compositeKeyHash = Long.hashCode(composer.A());
                    e3_2 locals = composer.D();
                    r1.t_2 materialized = xj.b_2.Z(composer, withFocus);
                    r2.l_2.t.getClass();
                    h0_2 nodeFactory = r2.k.b;
                    // If b1.m_2.m() returns, "throw null" raises a NullPointerException, so the
                    // box is never emitted past this check.
                    if (composer.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    composer.u();
                    if (composer.o()) {
                        composer.r(nodeFactory);
                    } else {
                        composer.F();
                    }
                    b1.m_2.s(composer, measurePolicy, r2.k.f);
                    b1.m_2.s(composer, locals, r2.k.e);
                    b1.m_2.l(composer, compositeKeyHash, r2.k.h);
                    b1.m_2.p(composer, r2.k.i);
                    b1.m_2.s(composer, materialized, r2.k.c);
                    Integer contentChanged = 6;
                    this.content.t(androidx.compose.foundation.layout.x_2.a, composer, contentChanged);
                    composer.N();
                } else {
                    composer.z();
                }
                return a1_2.a;
            }
        }
    }

    /**
     * Case 1 constructor. content is kept separately and is invoked inside the box after the node
     * is set up.
     */
    public AlphaPickerLambda(w1.d0_2 focusRequester, k2_2 focusState, NavController navController, w1.n_2 focusManager, View view, uj.l_2 onLeft, k1.e_2 content, k2_2 placementState) {
        this.caseIndex = 1;
        this.captureA = focusRequester;
        this.captureB = focusState;
        this.captureC = navController;
        this.captureD = focusManager;
        this.captureE = view;
        this.captureF = onLeft;
        this.content = content;
        this.captureG = placementState;
    }

    /**
     * Case 0 constructor. The changed argument is accepted but not stored.
     */
    public AlphaPickerLambda(k1.e_2 content, k1.e_2 slotA, k1.e_2 slotB, k1.e_2 slotC, uj.a_2 onClick, r1.t_2 modifier, c0.o_2 interactionSource, z0_2 shape, int changed) {
        this.caseIndex = 0;
        this.content = content;
        this.captureA = slotA;
        this.captureB = slotB;
        this.captureC = slotC;
        this.captureD = onClick;
        this.captureE = modifier;
        this.captureF = interactionSource;
        this.captureG = shape;
    }
}
