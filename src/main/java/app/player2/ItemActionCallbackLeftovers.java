/*
 * Project bodies that stood in ItemActionCallback as its kinds 5, 6, 7 and 26, moved here verbatim (NOTES
 * item 22), with the imports only they used. No built or tangle project file constructs ItemActionCallback with
 * these kinds (26 only the kept-out app/settings/CoroutineBlockLeftovers, for the other version's SMB view
 * model), and they stand on classes and members the tree lacks (DispatchCallback.finish, app.prefs.EditResult and
 * the edit screens' onEditResult, AddSmbViewModel.status). Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import app.items.SmbConfigPayload;
import app.settings.BackgroundTask;
import app.prefs.EditResult;
import app.settings.DispatchCallback;
import app.task.AddSmbViewModel;
import com.garretec.tv.ui.startup.preference.EditServerScreen;
import com.garretec.tv.ui.startup.preference.EditUserScreen;

final class ItemActionCallbackLeftovers {
    static Object invoke(int kind, Object obj, Object target) {
        switch (kind) {
                case 5:
                    DispatchCallback dispatchCallback = (DispatchCallback) this.target;
                    Throwable cause = (Throwable) obj;
                    // The cause is ignored; finish runs whether the throwable is null or not.
                    dispatchCallback.finish();
                    return Unit.INSTANCE;
                case 6:
                    EditServerScreen.onEditResult((EditServerScreen) this.target, (EditResult) obj);
                    return Unit.INSTANCE;
                case 7:
                    EditUserScreen.onEditResult((EditUserScreen) this.target, (EditResult) obj);
                    return Unit.INSTANCE;
                case 26:
                    SmbConfigPayload smbConfigPayload = (SmbConfigPayload) obj;
                    AddSmbViewModel addSmbViewModel = (AddSmbViewModel) this.target;
                    Timber.i("[AddSmbVM] Received SMB config from phone");
                    // SMB configs are not debounced; the status is updated before the background
                    // task is launched.
                    addSmbViewModel.status.update(smbConfigPayload);
                    CoroutineScope smbScope = androidx.lifecycle.ViewModelKt.getViewModelScope(addSmbViewModel);
                    CoroutineDispatcher coroutineDispatchers2 = Dispatchers.getDefault();
                    BuildersKt.launch(smbScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundTask(addSmbViewModel, smbConfigPayload, null, 27));
                    return Unit.INSTANCE;
        }
        return null;
    }
}
