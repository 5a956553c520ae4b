/*
 * A long-click listener that does one of two jobs, chosen by kind. Kind 0 walks the ContextWrapper
 * chain from the stored context to find an Activity. It then focuses the clicked view and
 * dispatches a MENU key-up through that activity, so the focused view handles the press as a menu
 * request. Any other kind treats the context as a FileBrowserActivity and passes the long press on
 * only in picker mode, when the view's tag is a FileItem.
 */
package app.usercard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.garretec.tv.ui.files.FileBrowserActivity;

import app.files.FileItem;

public final class MenuLongClickListener implements View.OnLongClickListener {
    /**
     * Selects the branch in onLongClick: 0 takes the menu-key path and every other value takes the
     * file-browser path.
     */
    public final int kind;

    /**
     * For any kind other than 0 this must be a FileBrowserActivity, or the cast in onLongClick
     * throws ClassCastException.
     */
    public final Context context;

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "<this>");
                // Unwrap the context until an Activity is reached
                while (true) {
                    Activity activity;
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        ContextWrapper contextWrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                        if (contextWrapper != null) {
                            context = contextWrapper.getBaseContext();
                            // A wrapper whose base context is null ends the walk with no activity,
                            // so the long click is not consumed.
                            if (context != null) {
                                continue;
                            }
                        }
                        activity = null;
                    }
                    // dispatchKeyEvent sends the key toward the focused view, so if focus cannot
                    // be moved here the event would land elsewhere; the click is then left
                    // unconsumed.
                    if (activity == null || !view.requestFocus()) {
                        return false;
                    }
                    // Send a MENU key-up so the focused view opens its menu
                    return activity.dispatchKeyEvent(new KeyEvent(1, 82));
                }
            default:
                FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) this.context;
                Object tag = view.getTag();
                FileItem fileItem = tag instanceof FileItem ? (FileItem) tag : null;
                boolean z = false;
                // The click is consumed only in picker mode and when the view's tag is a
                // FileItem. Returning false lets normal handling continue.
                if (fileBrowserActivity.pickerMode && fileItem != null) {
                    // The string "view" is passed along as the third argument, next to the view
                    // and its item.
                    fileBrowserActivity.onLongPress(view, fileItem, "view");
                    z = true;
                }
                return z;
        }
    }

    public MenuLongClickListener(Context context, int i) {
        this.kind = i;
        this.context = context;
    }
}
