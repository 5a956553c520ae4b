/*
 * Case 2 of ConfirmDialogListener.onClick (the Files tab's source delete confirmation, on the missing
 * FilesSourcesViewModel, callbacks.BoundAction kind 15 and app.home.MediaTaskLambda kind 6), moved here verbatim
 * (NOTES item 22): only app/filebrowser/FilesFragmentAction builds it, which nothing constructs (the built
 * FilesFragment confirms and deletes a source itself, confirmDeleteSource). Kept out of the build as a leftover.
 */
package app.task;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FilesFragment;

import callbacks.BoundAction;
import app.filebrowser.FilesSourcesViewModel;
import app.home.MediaTaskLambda;

final class ConfirmDialogListenerLeftovers {
    public final Object first;
    public final Object second;

    ConfirmDialogListenerLeftovers(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public final void onClick(int kind) {
        switch (kind) {
            case 2: {
                final FilesFragment filesFragment2 = (FilesFragment) this.first;
                MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) this.second;
                FilesSourcesViewModel sourcesViewModel = filesFragment2.getSourcesViewModel();
                String id = mediaSourceEntity.getId();
                BoundAction callback = new BoundAction(15, filesFragment2, mediaSourceEntity);
                sourcesViewModel.getClass();
                // The source id must not be null before the coroutine is launched.
                Intrinsics.checkNotNullParameter(id, "sourceId");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(sourcesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MediaTaskLambda(sourcesViewModel, id, callback, null, 6));
                return;
            }
        }
    }
}
