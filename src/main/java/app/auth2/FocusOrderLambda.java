/*
 * Fills in focus properties for a control, chosen by mode, so directional focus can reach
 * focusTarget while the auth phase allows it. Mode 0 fits a control whose right neighbour is
 * focusTarget, and any other mode fits one whose left neighbour is focusTarget. In both modes the
 * phase CREATING weakens the link: mode 0 makes the control itself unfocusable, and the other mode
 * drops the left link. The directions not linked to focusTarget are left to the default focus
 * search.
 */
package app.auth2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FocusOrderLambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final AuthStatus phase;
    public final androidx.compose.ui.focus.FocusRequester focusTarget;

    public FocusOrderLambda(AuthStatus phase, androidx.compose.ui.focus.FocusRequester focusTarget, int mode) {
        this.mode = mode;
        this.phase = phase;
        this.focusTarget = focusTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        // In mode 0, h is false only while phase is CREATING. focusTarget goes to g and the other
        // three get androidx.compose.ui.focus.FocusRequester.Companion.getDefault().
        switch (this.mode) {
            case 0:
                androidx.compose.ui.focus.FocusProperties focusPropertiesChain = (androidx.compose.ui.focus.FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusPropertiesChain, "$this$focusProperties");
                AuthStatus sessionPhase = AuthStatus.CREATING;
                // In mode 0 the control cannot take focus at all while phase is CREATING. The
                // right link still points at focusTarget in every phase, but it only matters while
                // the control can hold focus.
                focusPropertiesChain.setCanFocus(this.phase != sessionPhase);
                // FocusRequester.Default tells Compose to use its normal focus search for that
                // direction instead of a fixed target.
                androidx.compose.ui.focus.FocusRequester defaultRequester = androidx.compose.ui.focus.FocusRequester.Companion.getDefault();
                focusPropertiesChain.setLeft(defaultRequester);
                focusPropertiesChain.setRight(this.focusTarget);
                focusPropertiesChain.setUp(defaultRequester);
                focusPropertiesChain.setDown(defaultRequester);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.focus.FocusProperties focusPropertiesChain2 = (androidx.compose.ui.focus.FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusPropertiesChain2, "$this$focusProperties");
                // In the other mode, h is always true. f gets focusTarget except during CREATING,
                // when it gets androidx.compose.ui.focus.FocusRequester.Companion.getDefault() like the rest.
                focusPropertiesChain2.setCanFocus(true);
                AuthStatus sessionPhase2 = AuthStatus.CREATING;
                AuthStatus sessionPhase3 = this.phase;
                // Example: phase CREATING gives left the Default requester, so focus search picks
                // the neighbour; any other phase sends a left move straight to focusTarget.
                focusPropertiesChain2.setLeft(sessionPhase3 == sessionPhase2 ? androidx.compose.ui.focus.FocusRequester.Companion.getDefault() : this.focusTarget);
                androidx.compose.ui.focus.FocusRequester defaultRequester2 = androidx.compose.ui.focus.FocusRequester.Companion.getDefault();
                focusPropertiesChain2.setRight(defaultRequester2);
                focusPropertiesChain2.setUp(defaultRequester2);
                focusPropertiesChain2.setDown(defaultRequester2);
                return Unit.INSTANCE;
        }
    }
}
