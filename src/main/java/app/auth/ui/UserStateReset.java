package app.auth.ui;

import aj.a1_2;

import app.auth.AutoSignInMode;

import app.navigation.NavController;

import app.compose.runtime.k2_2;

/**
 * id 0 sets the mode to DISABLED and every other id sets LAST_USER. In both cases the mode is
 * written before the back stack is cleared.
 */
public final class UserStateReset implements uj.a_2 {
    public final int id;
    public final k2_2 selectionState;
    public final NavController onDismiss;

    public UserStateReset(int i, k2_2 booleanState, NavController navController) {
        this.id = i;
        this.onDismiss = navController;
        this.selectionState = booleanState;
    }

    @Override
    public final Object d() {
        switch (this.id) {
            case 0:
                this.selectionState.setValue(AutoSignInMode.DISABLED);
                this.onDismiss.clearBackStack();
                break;
            default:
                this.selectionState.setValue(AutoSignInMode.LAST_USER);
                this.onDismiss.clearBackStack();
                break;
        }
        return a1_2.a;
    }
}
