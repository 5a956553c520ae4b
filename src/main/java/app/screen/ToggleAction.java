/*
 * Supplier whose behaviour is chosen by variant and applied to one shared MutableState. Many
 * variants flip a Boolean and some set a fixed true or false. Others read the state and return a
 * list, a ListContentProvider, an ItemProviderState or a non-null e0_2 value. The state must hold
 * the type the variant expects, or the cast fails. Variants 18 to 21 also log the old and new
 * value before flipping.
 */
package app.screen;

import androidx.compose.ui.layout.e0_2;

import kotlin.Unit;
import app.errors.Errors;
import kotlin.jvm.functions.Function1;
import app.functions.Supplier;
import app.lazy.ItemProviderState;
import app.list.ListContentProvider;
import app.logging.AppLog;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class ToggleAction implements Supplier {
    public final int variant;
    /**
     * The value type depends on variant: Boolean, Function1, Supplier, List or e0_2.
     */
    public final MutableState state;

    public ToggleAction(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableState flagState = this.state;
                // Flipping unboxes the current value, so a null value throws NullPointerException.
                // The write notifies every reader of the state.
                flagState.setValue(Boolean.valueOf(!((Boolean) flagState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 1:
                // The state must hold a Function1. A new ListContentProvider wraps it on every
                // call.
                return new ListContentProvider((Function1) this.state.getValue());
            case 2:
                // Invokes the Supplier held in the state and casts its result to
                // ItemProviderState.
                return (ItemProviderState) ((Supplier) this.state.getValue()).invoke();
            case 3: {
                MutableState listState = this.state;
                // Only this variant checks whether the state field itself is null, and returns
                // null in that case.
                return listState != null ? (List) listState.getValue() : null;
            }
            case 4: {
                Boolean bool = (Boolean) this.state.getValue();
                // Unboxing makes a null value throw NullPointerException before anything is
                // returned.
                bool.booleanValue();
                return bool;
            }
            case 5: {
                e0_2 layoutValue = (e0_2) this.state.getValue();
                // A null value is reported through Errors.report and then an exception is thrown,
                // so variants 5 to 7 never return null.
                if (layoutValue != null) {
                    return layoutValue;
                }
                Errors.report("Required value was null.");
                throw new androidx.fragment.app.e0_2();
            }
            case 6: {
                e0_2 layoutValue = (e0_2) this.state.getValue();
                if (layoutValue != null) {
                    return layoutValue;
                }
                Errors.report("Required value was null.");
                throw new androidx.fragment.app.e0_2();
            }
            case 7: {
                e0_2 layoutValue = (e0_2) this.state.getValue();
                if (layoutValue != null) {
                    return layoutValue;
                }
                Errors.report("Required value was null.");
                throw new androidx.fragment.app.e0_2();
            }
            case 8:
                // Variants 8, 9 and 13 set true, and 10, 11, 12 and 22 set false, without reading
                // the current value.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14: {
                MutableState flagState = this.state;
                flagState.setValue(Boolean.valueOf(!((Boolean) flagState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 15: {
                MutableState flagState = this.state;
                flagState.setValue(Boolean.valueOf(!((Boolean) flagState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 16: {
                MutableState flagState = this.state;
                flagState.setValue(Boolean.valueOf(!((Boolean) flagState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 17: {
                MutableState flagState = this.state;
                flagState.setValue(Boolean.valueOf(!((Boolean) flagState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 18: {
                MutableState flagState = this.state;
                // The new value is computed first, logged next to the current value, then written.
                // Example: current false logs from=false to=true and stores true.
                boolean booleanValue = !((Boolean) flagState.getValue()).booleanValue();
                AppLog.LOG.info("[PelroBexPilot][L1] settings toggle clicked from=" + flagState.getValue() + " to=" + booleanValue);
                flagState.setValue(Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            }
            case 19: {
                // The state is read for the log and again for the write, so the logged to value
                // matches what is stored.
                AppLog.LOG.info("[FilesFocusPilot][L1] settings toggle clicked from=" + ((Boolean) this.state.getValue()).booleanValue() + " to=" + (!((Boolean) this.state.getValue()).booleanValue()));
                MutableState flagState = this.state;
                flagState.setValue(Boolean.valueOf(!((Boolean) flagState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 20: {
                AppLog.LOG.info("[HomeFocusPilot][L1] settings toggle clicked from=" + ((Boolean) this.state.getValue()).booleanValue() + " to=" + (!((Boolean) this.state.getValue()).booleanValue()));
                MutableState flagState = this.state;
                flagState.setValue(Boolean.valueOf(!((Boolean) flagState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 21: {
                AppLog.LOG.info("[DetailsFocusPilot][L1] settings toggle clicked from=" + ((Boolean) this.state.getValue()).booleanValue() + " to=" + (!((Boolean) this.state.getValue()).booleanValue()));
                MutableState flagState = this.state;
                flagState.setValue(Boolean.valueOf(!((Boolean) flagState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23: {
                MutableState flagState = this.state;
                flagState.setValue(Boolean.valueOf(!((Boolean) flagState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            default: {
                // Any variant without its own case, including negative values, flips the Boolean
                // the same way as variant 0.
                MutableState flagState = this.state;
                flagState.setValue(Boolean.valueOf(!((Boolean) flagState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
        }
    }
}
