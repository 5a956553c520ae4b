/*
 * Flips one boolean setting held in a Compose MutableState. The index given at construction picks
 * the setting: 0 handles the auto-next flag and any other index the miteNex flag. get() reads the
 * current value and negates it, then writes it to the state and, through viewModel.W with the
 * matching PreferenceKey, to the view model. It also logs the change and returns Unit.
 */
package app.settings5;

import app.settings.AutoNextViewModel;
import androidx.compose.runtime.MutableState;
import app.identity.PreferenceKey;
import tj.Supplier;
import kotlin.Unit;

public final class AutoNextToggleAction implements Supplier {
    /**
     * Chooses the branch in get(): 0 for autoNextEnabled, every other value for miteNexEnabled.
     */
    public final int $switch$index;
    public final AutoNextViewModel viewModel;
    public final MutableState enabledState;
    public AutoNextToggleAction(AutoNextViewModel viewModel, MutableState enabledState, int $tmp) {
        super();
        this.$switch$index = $tmp;
        this.viewModel = viewModel;
        this.enabledState = enabledState;
    }
    @Override
    public final Object get() {
        switch ($switch$index) {
            case 0: {
                MutableState $this$getValue$iv = enabledState;
                Object[] args$iv$iv = new Object[1];
                // The new value is the negation of what the state holds now, so true gives false;
                // the cast expects the state to hold a Boolean.
                boolean newValue = !(Boolean) $this$getValue$iv.getValue();
                AutoNextViewModel $this$seedAutoNextIfMissing_u24lambda_u242 = viewModel;
                PreferenceKey preferenceKey = AutoNextViewModel.autoNextEnabled;
                Boolean bool$iv = newValue;
                $this$seedAutoNextIfMissing_u24lambda_u242.W(preferenceKey, bool$iv);
                enabledState.setValue(newValue);
                pw.Logger2 logger2 = pw.AppLog.logger;
                args$iv$iv[0] = newValue;
                logger2.log("[AutoNext][Settings] enabled=%s", args$iv$iv);
            } break;
            default: {
                MutableState $this$getValue$iv = enabledState;
                Object[] args$iv$iv = new Object[2];
                boolean newValue = !(Boolean) $this$getValue$iv.getValue();
                pw.Logger2 logger2 = pw.AppLog.logger;
                (args$iv$iv[0] = (Boolean) enabledState.getValue()).getClass();
                args$iv$iv[1] = newValue;
                logger2.log("[MiteNexTV] settings changed from=%s to=%s elapsedMs=0", args$iv$iv);
                enabledState.setValue(newValue);
                PreferenceKey preferenceKey = AutoNextViewModel.miteNexEnabled;
                Boolean bool$iv = newValue;
                viewModel.W(preferenceKey, bool$iv);
            }
        }
        return Unit.INSTANCE;
    }
}
