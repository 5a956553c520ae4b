/*
 * Item content for the two fixed button rows at the top of the account list. Id 0 builds a row
 * whose click sets auto sign-in to DISABLED, and any other id builds a row whose click sets
 * LAST_USER. Each row keeps its click handler as a remembered value in the composer and uses
 * ComposableSlots lambdas for its leading and trailing slots. It also passes a
 * SettingsContentLambda bound to the same selectionState, with id 17 or 18, as its content.
 */
package app.auth.ui;

import kotlin.Unit;

import app.navigation.NavController;

import app.settings.SettingsContentLambda;

import app.ui.button.ListButton;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;

public final class LazyItemContent implements kotlin.jvm.functions.Function3 {
    public final int id;
    public final MutableState selectionState;
    public final NavController onDismiss;

    public LazyItemContent(int i, MutableState booleanState, NavController navController) {
        this.id = i;
        this.selectionState = booleanState;
        this.onDismiss = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // The mask 17 tests bit 4 and bit 0 of the flags, not the two-bit mask used by
                // two-argument bodies. With flags equal to 16 the first argument is false. When
                // shouldExecute returns false, skipToGroupEnd() leaves the previous output in
                // place.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    MutableState booleanState = this.selectionState;
                    boolean changed = composer.changed(booleanState);
                    NavController navController = this.onDismiss;
                    // The two checks are combined with a non-short-circuit OR, so both changed and
                    // changedInstance are always called. A change to either input forces a new
                    // handler.
                    boolean changed2 = changed | composer.changedInstance(navController);
                    Object rememberedValue = composer.rememberedValue();
                    // The click handler is rebuilt only when the state or the NavController
                    // changed, or when the slot is still empty. Otherwise the stored handler is
                    // reused.
                    if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new UserStateReset(0, booleanState, navController);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The click handler, slots and content lambda all come from this case. The
                    // numeric arguments after the composer are passed as they are and are not
                    // derived from any field.
                    ListButton.ListButton((kotlin.jvm.functions.Function0) rememberedValue, ComposableSlots.settingsBadgeSlot, null, false, null, ComposableSlots.helpBadgeSlot, null, ComposableLambdaKt.rememberComposableLambda(-378907350, true, new SettingsContentLambda(booleanState, 17), composer, 54), composer, 102236208, 188);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every id other than 0, including 1, runs this body. It mirrors case 0 but uses
            // UserStateReset id 1, the continueWatching and newRelease slots, and
            // SettingsContentLambda id 18.
            default:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    MutableState booleanState2 = this.selectionState;
                    boolean changed3 = composer2.changed(booleanState2);
                    NavController navController2 = this.onDismiss;
                    boolean changed4 = changed3 | composer2.changedInstance(navController2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    // Same remember logic as case 0: a new UserStateReset is stored only on a
                    // changed input or an empty slot.
                    if (changed4 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new UserStateReset(1, booleanState2, navController2);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    ListButton.ListButton((kotlin.jvm.functions.Function0) rememberedValue2, ComposableSlots.continueWatchingSlot, null, false, null, ComposableSlots.newReleaseSlot, null, ComposableLambdaKt.rememberComposableLambda(-739367061, true, new SettingsContentLambda(booleanState2, 18), composer2, 54), composer2, 102236208, 188);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
