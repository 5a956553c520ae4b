package app.auth2;

import aj.a1_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Focus properties for the two buttons, chosen by mode. Any mode other than 0 takes the default
 * branch.
 */
public final class FocusOrderLambda implements uj.l_2 {
    public final int mode;
    public final SessionPhase phase;
    public final w1.d0_2 focusTarget;

    public FocusOrderLambda(SessionPhase phase, w1.d0_2 focusTarget, int mode) {
        this.mode = mode;
        this.phase = phase;
        this.focusTarget = focusTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        // In mode 0, h is false only while phase is CREATING. focusTarget goes to g and the other
        // three get w1.d0_2.c.
        switch (this.mode) {
            case 0:
                w1.v_2 focusPropertiesChain = (w1.v_2) obj;
                Intrinsics.checkNotNullParameter(focusPropertiesChain, "$this$focusProperties");
                SessionPhase sessionPhase = SessionPhase.CREATING;
                focusPropertiesChain.h(this.phase != sessionPhase);
                w1.d0_2 defaultRequester = w1.d0_2.c;
                focusPropertiesChain.f(defaultRequester);
                focusPropertiesChain.g(this.focusTarget);
                focusPropertiesChain.d(defaultRequester);
                focusPropertiesChain.b(defaultRequester);
                return a1_2.a;
            default:
                w1.v_2 focusPropertiesChain2 = (w1.v_2) obj;
                Intrinsics.checkNotNullParameter(focusPropertiesChain2, "$this$focusProperties");
                // In the other mode, h is always true. f gets focusTarget except during CREATING,
                // when it gets w1.d0_2.c like the rest.
                focusPropertiesChain2.h(true);
                SessionPhase sessionPhase2 = SessionPhase.CREATING;
                SessionPhase sessionPhase3 = this.phase;
                focusPropertiesChain2.f(sessionPhase3 == sessionPhase2 ? w1.d0_2.c : this.focusTarget);
                w1.d0_2 defaultRequester2 = w1.d0_2.c;
                focusPropertiesChain2.g(defaultRequester2);
                focusPropertiesChain2.d(defaultRequester2);
                focusPropertiesChain2.b(defaultRequester2);
                return a1_2.a;
        }
    }
}
