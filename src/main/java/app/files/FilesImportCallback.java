/*
 * Callback with two roles. Kind 0 clears the fragment's focusRequested flag, the guard set by the
 * Pan123 add button, once polling ends. Any other kind takes a pending MediaSourceEntity and opens
 * the import browser for it with "scan", but only while the fragment is still added.
 */
package app.files;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FilesFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import timber.log.Timber;

public final class FilesImportCallback implements Function1 {
    // 0: releases the Pan123 bind guard, otherwise: opens the import browser
    public final int kind;
    public final FilesFragment fragment;

    public FilesImportCallback(FilesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The guard is cleared the same way for any Throwable value, null included.
                Throwable cause = (Throwable) value;
                this.fragment.focusRequested = false;
                Timber.d("[CloudDrive][Pan123] bind guard released after polling completion");
                return unit;
            default:
                MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) value;
                Intrinsics.checkNotNullParameter(mediaSourceEntity, "pending");
                FilesFragment filesFragment = this.fragment;
                // A detached fragment only logs the source id and returns, so openImportBrowser
                // runs only while the fragment is added.
                if (!filesFragment.isAdded()) {
                    Timber.w("[Scope][FilesFragment] import choice skipped: fragment detached sourceId=%s", new Object[]{mediaSourceEntity.getId()});
                    return unit;
                }
                filesFragment.openImportBrowser(mediaSourceEntity, "scan");
                return unit;
        }
    }
}
