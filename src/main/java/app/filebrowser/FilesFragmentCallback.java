/*
 * Holds two one-argument callbacks for FilesFragment, chosen by mode. Mode 0 clears the fragment's
 * `pendingPan123` guard when polling completes. Any other mode applies the "scan" import choice
 * for a source, but only while the fragment is still added.
 */
package app.filebrowser;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FilesFragment;
import kotlin.Unit;
import timber.log.Timber;

public final class FilesFragmentCallback implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final FilesFragment fragment;

    public FilesFragmentCallback(FilesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        switch (mode) {
            case 0: {
                Throwable t = (Throwable) result;
                // The Throwable is never inspected, so the guard is cleared whatever value
                // arrives, null included.
                this.fragment.pendingPan123 = false;
                Timber.d("[CloudDrive][Pan123] bind guard released after polling completion");
                return Unit.INSTANCE;
            }
            default: {
                MediaSourceEntity entity = (MediaSourceEntity) result;
                FilesFragment fragment = this.fragment;
                // Once the fragment is detached, the choice is dropped and only logged rather than
                // applied.
                if (!fragment.isAdded()) {
                    Timber.w("[Scope][FilesFragment] import choice skipped: fragment detached sourceId=%s",
                            entity.getId());
                } else {
                    fragment.applyImportChoice(entity, "scan");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
