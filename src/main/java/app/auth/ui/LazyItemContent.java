package app.auth.ui;

import aj.a1_2;

import app.navigation.NavController;

import app.settings.SettingsContentLambda;

import app.ui.button.ListButton;

import app.compose.runtime.k2_2;
import app.compose.runtime.v_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content for the two fixed rows. Through UserStateReset, id 0 sets the mode to DISABLED and any
 * other id sets LAST_USER.
 */
public final class LazyItemContent implements uj.q_2 {
    public final int id;
    public final k2_2 selectionState;
    public final NavController onDismiss;

    public LazyItemContent(int i, k2_2 booleanState, NavController navController) {
        this.id = i;
        this.selectionState = booleanState;
        this.onDismiss = navController;
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                f0.d_2 lazyItemScope = (f0.d_2) obj;
                v_2 composer = (v_2) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // The mask here is 17, covering bits 0 and 4, not the 3 used by the two-argument
                // bodies.
                if (composer.G(intValue & 1, (intValue & 17) != 16)) {
                    k2_2 booleanState = this.selectionState;
                    boolean changed = composer.O(booleanState);
                    NavController navController = this.onDismiss;
                    // The plain | keeps both checks running even when the first already reports a
                    // change.
                    boolean changed2 = changed | composer.n(navController);
                    Object rememberedValue = composer.h();
                    // The click handler is rebuilt only when the state or the NavController
                    // changed, or when the slot holds b1.u_2.a. Otherwise the stored handler is
                    // reused.
                    if (changed2 || rememberedValue == b1.u_2.a) {
                        rememberedValue = new UserStateReset(0, booleanState, navController);
                        composer.I(rememberedValue);
                    }
                    ListButton.ListButton((uj.a_2) rememberedValue, ComposableSlots.settingsBadgeSlot, null, false, null, ComposableSlots.helpBadgeSlot, null, k1.f_2.e(-378907350, new SettingsContentLambda(booleanState, 17), composer), composer, 102236208, 188);
                } else {
                    composer.z();
                }
                return a1_2.a;
            default:
                f0.d_2 lazyItemScope2 = (f0.d_2) obj;
                v_2 composer2 = (v_2) obj2;
                int intValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                if (composer2.G(intValue2 & 1, (intValue2 & 17) != 16)) {
                    k2_2 booleanState2 = this.selectionState;
                    boolean changed3 = composer2.O(booleanState2);
                    NavController navController2 = this.onDismiss;
                    boolean changed4 = changed3 | composer2.n(navController2);
                    Object rememberedValue2 = composer2.h();
                    if (changed4 || rememberedValue2 == b1.u_2.a) {
                        rememberedValue2 = new UserStateReset(1, booleanState2, navController2);
                        composer2.I(rememberedValue2);
                    }
                    ListButton.ListButton((uj.a_2) rememberedValue2, ComposableSlots.continueWatchingSlot, null, false, null, ComposableSlots.newReleaseSlot, null, k1.f_2.e(-739367061, new SettingsContentLambda(booleanState2, 18), composer2), composer2, 102236208, 188);
                } else {
                    composer2.z();
                }
                return a1_2.a;
        }
    }
}
