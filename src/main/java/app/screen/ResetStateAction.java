/*
 * Supplier that applies one of two user-mode choices and then leaves the screen: the branch
 * decides which mode is written into modeState before callback.navigateBack runs.
 */
package app.screen;

import kotlin.Unit;

import app.functions.Supplier;

import androidx.compose.runtime.MutableState;

import app.navigation.NavRouter;

import app.users.UserMode;

public final class ResetStateAction implements Supplier {
    public final int branch;
    public final NavRouter callback;
    public final MutableState modeState;

    public ResetStateAction(int branch, NavRouter callback, MutableState modeState) {
        this.branch = branch;
        this.callback = callback;
        this.modeState = modeState;
    }

    @Override
    public final Object invoke() {
        // Branch 0 selects DISABLED and every other value selects LAST_USER; the state is set
        // before navigating back, so the value is already in place when navigation starts.
        switch (this.branch) {
            case 0:
                modeState.setValue(UserMode.DISABLED);
                callback.navigateBack();
                break;
            default:
                modeState.setValue(UserMode.LAST_USER);
                callback.navigateBack();
                break;
        }
        return Unit.INSTANCE;
    }
}
