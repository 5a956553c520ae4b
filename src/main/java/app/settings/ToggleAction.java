package app.settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Boolean setters of the settings screens, one class for several click and dismiss actions;
 * kind picks what is written into state: kinds 0, 1 and 5 set it true (open the user agreement,
 * the privacy policy, the diagnostic log confirmation), kinds 2, 3, 4 and 14 set it false (close
 * them, close the log dialog), and kind 17, 24 and any other kind flip it. The same merged class
 * of the other app version is app.screen.ToggleAction, whose kinds are these plus 8. Written from
 * its callers (AboutScreenKt, ComposableContentLambda, SettingsScreenKt, ComposeLambda,
 * app.media3.DeferredContent); the class was missing.
 */
public final class ToggleAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public ToggleAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 5:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
            case 3:
            case 4:
            case 14:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
