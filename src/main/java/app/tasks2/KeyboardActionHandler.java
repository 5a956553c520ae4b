/*
 * Dispatches soft-keyboard IME action codes, preferring callbacks from keyboardActions and falling
 * back to built-in behavior when none is set. Codes 7, 2, 6, 5, 3 and 4 select the onDone, onGo,
 * onNext, onPrevious, onSearch and onSend callbacks. Codes 0 and 1 select nothing, and any other
 * code throws IllegalStateException. Both keyboardActions and focusManager must be assigned before
 * onImeAction needs them, or the Kotlin uninitialized-property exception is thrown.
 */
package app.tasks2;

import androidx.compose.ui.platform.l3_2;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardActionHandler
implements ExecuteContinuation {
    public ProgressSyncRepository keyboardActions;
    public w1.n_2 focusManager;
    public final l3_2 softwareKeyboardController;

    public KeyboardActionHandler(l3_2 softwareKeyboardController) {
        this.softwareKeyboardController = softwareKeyboardController;
    }

    /**
     * Throws when keyboardActions has not been assigned, rather than returning null.
     */
    public final ProgressSyncRepository getKeyboardActions() {
        ProgressSyncRepository progressSyncRepository = this.keyboardActions;
        if (progressSyncRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyboardActions");
            throw null;
        }
        return progressSyncRepository;
    }

    public final boolean onImeAction(int imeAction) {
        uj.l_2 action;
        if (imeAction == 7) {
            action = this.getKeyboardActions().onDone;
        } else if (imeAction == 2) {
            action = this.getKeyboardActions().onGo;
        } else if (imeAction == 6) {
            action = this.getKeyboardActions().onNext;
        } else if (imeAction == 5) {
            action = this.getKeyboardActions().onPrevious;
        } else if (imeAction == 3) {
            action = this.getKeyboardActions().onSearch;
        } else if (imeAction == 4) {
            action = this.getKeyboardActions().onSend;
        } else {
            // Codes 0 and 1 skip keyboardActions entirely, so they never fail on an unset value.
            if (imeAction != 1 && imeAction != 0) {
                throw new IllegalStateException("invalid ImeAction");
            }
            action = null;
        }
        if (action != null) {
            // A present callback receives this handler and always counts as handled, replacing any
            // fallback below.
            action.invoke(this);
            return true;
        }
        // Without a callback, code 6 moves focus with s(1), code 5 moves it with s(2), and code 7
        // calls the controller's a().
        if (imeAction == 6) {
            w1.n_2 focus = this.focusManager;
            if (focus == null) {
                Intrinsics.throwUninitializedPropertyAccessException("focusManager");
                throw null;
            }
            focus.s(1);
            return true;
        }
        if (imeAction == 5) {
            w1.n_2 focus = this.focusManager;
            if (focus == null) {
                Intrinsics.throwUninitializedPropertyAccessException("focusManager");
                throw null;
            }
            focus.s(2);
            return true;
        }
        if (imeAction == 7) {
            l3_2 keyboardController = this.softwareKeyboardController;
            if (keyboardController != null) {
                keyboardController.a();
                return true;
            }
        }
        // Reached for codes 0 to 4 without a callback, and for code 7 when no keyboard controller
        // was given.
        return false;
    }
}
