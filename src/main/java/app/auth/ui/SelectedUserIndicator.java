/*
 * Draws the selection mark for one user row. The mark is on only when the mode state holds
 * SPECIFIC_USER and the stored name and the stored email both equal this row's values.
 * SpecificUserSelector writes these same three states.
 */
package app.auth.ui;

import aj.a1_2;

import app.auth.AutoSignInMode;

import pr.MiscUtils;

import app.compose.runtime.k2_2;
import app.compose.runtime.v_2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedUserIndicator implements uj.p_2 {
    public final String userName;
    public final String userEmail;
    public final k2_2 selectionState;
    public final k2_2 userNameState;
    public final k2_2 userEmailState;

    public SelectedUserIndicator(String str, String str2, k2_2 booleanState, k2_2 booleanState2, k2_2 booleanState3) {
        this.userName = str;
        this.userEmail = str2;
        this.selectionState = booleanState;
        this.userNameState = booleanState2;
        this.userEmailState = booleanState3;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.G(intValue & 1, (intValue & 3) != 2)) {
            // Example: with the mode SPECIFIC_USER, the stored name matching, the stored email "a"
            // and this row's email "b", the mark is off. Intrinsics.areEqual treats two nulls as
            // equal, so a null row email matches a null stored email.
            MiscUtils.selectionIndicator(((AutoSignInMode) this.selectionState.getValue()) == AutoSignInMode.SPECIFIC_USER && Intrinsics.areEqual((String) this.userNameState.getValue(), this.userName) && Intrinsics.areEqual((String) this.userEmailState.getValue(), this.userEmail), null, null, 0L, 0L, composer, 0);
        } else {
            composer.z();
        }
        return a1_2.a;
    }
}
