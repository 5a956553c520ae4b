/*
 * Project bodies that stood in ItemActionCallback as its kinds 5, 6 and 7, moved here verbatim (NOTES
 * item 22), with the imports only they used. No built or tangle project file constructs ItemActionCallback with
 * these kinds, and they stand on classes and members the tree lacks (DispatchCallback.finish, app.prefs.EditResult
 * and the edit screens' onEditResult). Kind 26 (the SMB phone config) went back into ItemActionCallback. Kept out of the build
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
        }
        return null;
    }
}
