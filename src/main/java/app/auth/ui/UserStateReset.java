/*
 * Click handler for the two fixed buttons in the account list. Id 0 sets auto sign-in to DISABLED,
 * and every other id sets it to LAST_USER. Both then pop the back stack. LazyItemContent remembers
 * one instance per pair of state and controller.
 */
package app.auth.ui;

import kotlin.Unit;

import app.auth.AutoSignInMode;

import app.navigation.NavController;

import androidx.compose.runtime.MutableState;

public final class UserStateReset implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final MutableState selectionState;
    public final NavController onDismiss;

    public UserStateReset(int i, MutableState booleanState, NavController navController) {
        this.id = i;
        this.onDismiss = navController;
        this.selectionState = booleanState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The mode is written before navigating back, so the previous screen reads the new
                // value.
                this.selectionState.setValue(AutoSignInMode.DISABLED);
                this.onDismiss.popBackStack();
                break;
            default:
                // Any id other than 0, not only 1, selects LAST_USER.
                this.selectionState.setValue(AutoSignInMode.LAST_USER);
                this.onDismiss.popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
