package app.screen;

import kotlin.Unit;

import app.functions.Supplier;

import androidx.compose.runtime.MutableState;

import app.navigation.NavRouter;

import app.users.UserMode;

public final class SpecificUserSelectAction implements Supplier {
    public final String userId;
    public final String userName;
    public final NavRouter callback;
    public final MutableState modeState;
    public final MutableState userIdState;
    public final MutableState userNameState;

    public SpecificUserSelectAction(String userId, String userName, NavRouter callback, MutableState modeState, MutableState userIdState, MutableState userNameState) {
        this.userId = userId;
        this.userName = userName;
        this.callback = callback;
        this.modeState = modeState;
        this.userIdState = userIdState;
        this.userNameState = userNameState;
    }

    @Override
    public final Object invoke() {
        // Mode, id and name are all written before navigateBack runs, so the selection is fully
        // stored before the screen is left.
        modeState.setValue(UserMode.SPECIFIC_USER);
        userIdState.setValue(userId);
        userNameState.setValue(userName);
        callback.navigateBack();
        return Unit.INSTANCE;
    }
}
