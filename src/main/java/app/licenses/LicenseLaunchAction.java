/*
 * Defers one of two actions until invoke is called, using five untyped slots whose types depend on
 * kind. Kind 0 launches a coroutine on a lifecycle scope; the coroutine runs an
 * AsyncTaskContinuation built from a view configuration, two strings and a context, and invoke
 * returns Unit. Any other kind copies a media item, sets its title from the backend's description
 * and its size from a download entry, and returns whatever the session holder's controller gives
 * back.
 */
package app.licenses;

import android.content.Context;

import androidx.compose.ui.platform.y1_2;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.media3.session.d1_2;

import api.AsyncTaskContinuation;

import backend.BackendState;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import descriptors.MediaDescription;
import descriptors.TypeParameterDescriptor;

import downloads.DownloadEntry;

import functions.Supplier;

import mediaitems.MediaItemData;

import session.SessionHolder;

public final class LicenseLaunchAction implements Supplier {
    /**
     * Selects the branch taken in invoke; LicenseListItem builds this class with kind 0.
     */
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object param3;
    public final Object param4;
    public final Object param5;

    public LicenseLaunchAction(Object owner, Object target, Object param3, Object param4, Object param5, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
    }

    @Override
    public final Object invoke() {
        // The casts in each branch must match the types stored by whoever constructed this action,
        // or invoke throws ClassCastException.
        switch (this.kind) {
            case 0: {
                CoroutineLauncher.launch((LifecycleCoroutineScope)this.owner, null, null, new AsyncTaskContinuation((y1_2)this.target, (String)this.param3, (String)this.param4, (Context)this.param5, null, 6), 3);
                return Unit.INSTANCE;
            }
            default: {
                SessionHolder holder = (SessionHolder)this.owner;
                TypeParameterDescriptor descriptor = (TypeParameterDescriptor)this.target;
                MediaItemData item = (MediaItemData)this.param3;
                BackendState backend = (BackendState)this.param4;
                DownloadEntry download = (DownloadEntry)this.param5;
                d1_2 controller = (d1_2)holder.controller;
                MediaDescription description = backend.getDescription();
                // The item is copied twice: first with the description's title (null when the
                // backend has no description), then with the download's size; the result of
                // controller.m is returned as is.
                return controller.m(descriptor, MediaItemData.copy(MediaItemData.copy(item, null, false, null, description != null ? description.getTitle() : null, 31), null, download.getSize(), null, null, 59));
            }
        }
    }
}
