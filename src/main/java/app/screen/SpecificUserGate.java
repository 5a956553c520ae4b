/*
 * Draws the selection indicator for one row. The row is marked selected only when modeState holds
 * AutoSignInMode.SPECIFIC_USER, userState equals expectedUser and profileState equals
 * expectedProfile. The three states are read during composition, so a change to any of them
 * recomposes the indicator.
 */
package app.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import pr.MiscUtils;
import app.auth.AutoSignInMode;

public final class SpecificUserGate implements Function2 {
    public final String expectedUser;
    public final String expectedProfile;
    public final MutableState modeState;
    public final MutableState userState;
    public final MutableState profileState;

    public SpecificUserGate(String expectedUser, String expectedProfile, MutableState modeState, MutableState userState, MutableState profileState) {
        this.expectedUser = expectedUser;
        this.expectedProfile = expectedProfile;
        this.modeState = modeState;
        this.userState = userState;
        this.profileState = profileState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // The body is skipped only when the caller reports no change and the composer allows
        // skipping.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // Intrinsics.areEqual treats two nulls as equal, so a null stored value matches a null
            // expected value. The && chain stops at the first failed check.
            MiscUtils.selectionIndicator(((AutoSignInMode) this.modeState.getValue()) == AutoSignInMode.SPECIFIC_USER && Intrinsics.areEqual((String) this.userState.getValue(), this.expectedUser) && Intrinsics.areEqual((String) this.profileState.getValue(), this.expectedProfile), null, null, 0L, 0L, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
