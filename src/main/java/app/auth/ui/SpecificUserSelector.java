/*
 * Click action that picks one user for auto sign-in. d() sets the mode to SPECIFIC_USER, stores
 * this row's name and email, and then clears the navigation back stack. SelectedUserIndicator
 * reads the same three states to decide which row shows its mark.
 */
package app.auth.ui;

import aj.a1_2;

import app.auth.AutoSignInMode;

import app.navigation.NavController;

import app.compose.runtime.k2_2;

public final class SpecificUserSelector implements uj.a_2 {
    public final k2_2 selectionState;
    public final String userName;
    public final String userEmail;
    public final NavController onDismiss;
    public final k2_2 userNameState;
    public final k2_2 userEmailState;

    public SpecificUserSelector(String str, String str2, NavController navController, k2_2 booleanState, k2_2 booleanState2, k2_2 booleanState3) {
        this.userName = str;
        this.userEmail = str2;
        this.onDismiss = navController;
        this.selectionState = booleanState;
        this.userNameState = booleanState2;
        this.userEmailState = booleanState3;
    }

    @Override
    public final Object d() {
        this.selectionState.setValue(AutoSignInMode.SPECIFIC_USER);
        this.userNameState.setValue(this.userName);
        this.userEmailState.setValue(this.userEmail);
        // Navigation runs last, after all three states already hold the new choice, so screens
        // shown next read the updated values.
        this.onDismiss.clearBackStack();
        return a1_2.a;
    }
}
