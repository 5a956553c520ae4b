/*
 * Long-click handler whose behaviour is chosen by kind. Kind 0 finds the Activity behind the
 * context and, once the clicked view takes focus, sends that activity a menu key release; it
 * returns whether the activity handled it. Any other kind treats the context as a
 * FileBrowserActivity and, in picker mode, toggles the long-pressed file item.
 */
package app.tv.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.View;

import com.garretec.tv.ui.files.FileBrowserActivity;

import app.files.FileItem;

import kotlin.jvm.internal.Intrinsics;

public final class MenuLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Context context;

    public MenuLongClickListener(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        boolean z;
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "<this>");
                Activity activity = null;
                Context context2 = context;
                // Walk the wrapper chain to the hosting activity, then send it a menu key release.
                while (true) {
                    // The search stops at the first Activity found.
                    if (context2 instanceof Activity) {
                        activity = (Activity) context2;
                        break;
                    }
                    if (context2 instanceof ContextWrapper) {
                        context2 = ((ContextWrapper) context2).getBaseContext();
                        // A null base context ends the search with no activity, and so does any
                        // context that is neither an Activity nor a wrapper.
                        if (context2 != null) {
                            continue;
                        }
                    }
                    break;
                }
                // Focus is requested first because the activity routes key events to the focused
                // view. If either step fails, the method returns false and the long click stays
                // unconsumed.
                if (activity == null || !view.requestFocus()) {
                    return false;
                }
                return activity.dispatchKeyEvent(new KeyEvent(1, 82));
            default:
                // The cast assumes this kind is only constructed with a FileBrowserActivity.
                FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) context;
                Object tag = view.getTag();
                // Any tag that is not a FileItem counts as no item.
                if (!(tag instanceof FileItem)) {
                    tag = null;
                }
                if (fileBrowserActivity.pickerMode && tag != null) {
                    fileBrowserActivity.handleLongPressToggle(view, (FileItem) tag, "view");
                    z = true;
                } else {
                    // Outside picker mode, or when there is no item, the method returns false so
                    // the long click is not consumed.
                    z = false;
                    break;
                }
        }
        return z;
    }
}
