// Library code moved out of app/fragment/view/ActionRunner.java (NOTES item 14); kept out of the build.
// Kind 0 of ActionRunner is the onDispose of androidx.fragment.compose's AndroidFragment: it saves the
// fragment's state and removes the fragment through the package-private BackStackRecord. Its only caller
// is app/fragment/view/FragmentAttachAction, itself a kept-out copy of that library code.
package app.fragment.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.h0_2;
import internal.BusyFlag;

final class ActionRunnerLibraryCopies {
    Object target;
    Object argument;
    Object extra;
    Object holder;

    void dispose() {
        switch (0) {
            case 0: {
                // Keep the fragment's saved state, then remove the fragment.
                FragmentManager fragmentManager = (FragmentManager) this.target;
                Fragment fragment = (Fragment) this.argument;
                // The state is saved before removal so the next attach can give it back to a new
                // fragment as its starting bundle.
                h0_2 state = fragmentManager.e0(fragment);
                ((StateHolder) this.extra).state.setValue(state);
                BusyFlag flag = (BusyFlag) this.holder;
                // While the add is still pending the removal is committed with true. Otherwise it
                // is committed with false, and only when S() returns false.
                if (flag.busy) {
                    BackStackRecord record = new BackStackRecord(fragmentManager);
                    record.l(fragment);
                    if (record.i) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    } else {
                        record.j = false;
                        record.t.C(record, true);
                    }
                } else if (!fragmentManager.S()) {
                    BackStackRecord record2 = new BackStackRecord(fragmentManager);
                    record2.l(fragment);
                    if (record2.i) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    } else {
                        record2.j = false;
                        record2.t.C(record2, false);
                    }
                }
                return;
            }
        }
    }
}
