/*
 * Records a chosen user for automatic sign-in and then returns to the previous screen: invoking it
 * sets the mode to SPECIFIC_USER, stores the captured id and name in their states, and then pops
 * the back stack.
 */
package app.screen;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import app.navigation.NavController;

import app.auth.AutoSignInMode;

public final class SpecificUserSelectAction implements Function0 {
    public final String userId;
    public final String userName;
    public final NavController callback;
    public final MutableState modeState;
    public final MutableState userIdState;
    public final MutableState userNameState;

    public SpecificUserSelectAction(String userId, String userName, NavController callback, MutableState modeState, MutableState userIdState, MutableState userNameState) {
        this.userId = userId;
        this.userName = userName;
        this.callback = callback;
        this.modeState = modeState;
        this.userIdState = userIdState;
        this.userNameState = userNameState;
    }

    @Override
    public final Object invoke() {
        // All three states are written before popBackStack, so they already hold the new values
        // when navigation begins; calling invoke again writes the same values again.
        modeState.setValue(AutoSignInMode.SPECIFIC_USER);
        userIdState.setValue(userId);
        userNameState.setValue(userName);
        callback.popBackStack();
        return Unit.INSTANCE;
    }
}
