/*
 * Handles key events for file-browser views, and kind picks the mode: kind 0 serves a row, and any
 * other kind serves a row's select control. The row mode acts only in picker mode with the
 * FILE_LIST display. There it tracks confirm-key presses on directory items through the activity's
 * longPressView, longPressDownTime and longPressPending fields, so that a held key can call
 * onLongPress and its release can be swallowed. Key-down events that are not swallowed go to
 * handleKeyNavigation, with false passed for rows and true for select controls.
 */
package app.filebrowser;

import app.files.FileItem;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import timber.log.Timber;
import com.garretec.tv.ui.files.FileBrowserActivity;

public final class BrowserKeyListener implements View.OnKeyListener {
    public final int kind;

    public final View view;
    public final FileBrowserActivity activity;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.kind) {
            case 0: {
                FileBrowserActivity activity = this.activity;
                View target = this.view;
                // Returning false outside picker file-list mode leaves the key to default
                // handling.
                if (!activity.pickerMode || activity.browserMode != DisplayMode.FILE_LIST) {
                    return false;
                } else {
                    boolean consumed = false;
                    // Confirm keys on a directory row: track the press so a long press can swallow the release
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        Object object = target.getTag();
                        FileItem item = object instanceof FileItem ? (FileItem) object : null;
                        FileItem directory = item != null && item.isDirectory ? item : null;
                        if (directory != null) {
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                // The first down event of a press starts tracking this view and
                                // this press, and clears any pending state left by an earlier
                                // press.
                                if (event.getRepeatCount() == 0) {
                                    activity.longPressView = target;
                                    activity.longPressDownTime = event.getDownTime();
                                    activity.longPressPending = false;
                                } else if (activity.longPressView == target && activity.longPressDownTime == event.getDownTime()) {
                                    // With a 500 ms timeout, a repeat that arrives 520 ms after
                                    // the down qualifies, and each later repeat calls onLongPress
                                    // again.
                                    if (event.isLongPress() || event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                                        activity.onLongPress(target, directory, "key-repeat");
                                    }
                                    // Whether the key is swallowed follows whatever
                                    // longPressPending holds after onLongPress.
                                    consumed = activity.longPressPending;
                                }
                            } else if (event.getAction() == KeyEvent.ACTION_UP && activity.longPressView == target) {
                                consumed = activity.longPressPending;
                                // Tracking ends on release whether or not the release is
                                // swallowed.
                                activity.longPressView = null;
                                activity.longPressPending = false;
                                if (consumed) {
                                    // A swallowed release also cancels the view's pending long
                                    // press and clears its pressed state.
                                    target.cancelLongPress();
                                    target.setPressed(false);
                                    Timber.d("[Scope][Picker] consumed long-press release path=%s canceled=%s", directory.path, event.isCanceled());
                                }
                            }
                        }
                    }
                    if (consumed) {
                        return true;
                    } else {
                        // Up events and any other actions that are not swallowed are left
                        // unconsumed.
                        return event.getAction() == KeyEvent.ACTION_DOWN && FileBrowserActivity.handleKeyNavigation(activity, target, keyCode, false);
                    }
                }
            }
            default: {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                } else {
                    return FileBrowserActivity.handleKeyNavigation(this.activity, this.view, keyCode, true);
                }
            }
        }
    }

    public BrowserKeyListener(FileBrowserActivity activity, View view, int kind) {

        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }
}
