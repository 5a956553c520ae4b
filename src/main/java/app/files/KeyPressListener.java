/*
 * Handles key presses for the file browser in two modes picked by type. Type 0 serves rows in
 * picker mode on the file list. Select or enter on a directory row is tracked across key repeats
 * so a held key can toggle the directory, and the release that ends such a press is swallowed. The
 * press is tracked through the activity's longPressView, downTime and longPressPending fields, so
 * each press must reach this listener from its first down event. Other key-downs go to the
 * activity's scope navigation.
 */
package app.files;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garretec.tv.ui.files.FileBrowserActivity;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class KeyPressListener implements View.OnKeyListener {
    public final int type;
    public final FileBrowserActivity activity;
    public final View itemView;

    public KeyPressListener(FileBrowserActivity fileBrowserActivity, View view, int type) {
        this.type = type;
        this.activity = fileBrowserActivity;
        this.itemView = view;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.type) {
            case 0: {
                FileBrowserActivity fileBrowserActivity = this.activity;
                boolean handled = false;
                // Outside picker mode or the file list view this returns false and leaves the key
                // to default handling.
                if (fileBrowserActivity.pickerMode && fileBrowserActivity.browserMode == ViewMode.FILE_LIST) {
                    Intrinsics.checkNotNull(keyEvent);
                    View row = this.itemView;
                    boolean consumed = false;
                    // Select / enter / numpad enter on a directory row: track the press so a long press can toggle it
                    if (keyCode == 23 || keyCode == 66 || keyCode == 160) {
                        Object tag = row.getTag();
                        FileItem fileItem = tag instanceof FileItem ? (FileItem) tag : null;
                        // File rows are dropped here, so their select keys skip long-press
                        // tracking and go to navigation.
                        if (fileItem != null && !fileItem.isDirectory) {
                            fileItem = null;
                        }
                        if (fileItem != null) {
                            if (keyEvent.getAction() == 0) {
                                // A down event with repeat count 0 starts a new press: it records
                                // the row and down time and clears any pending toggle.
                                if (keyEvent.getRepeatCount() == 0) {
                                    fileBrowserActivity.longPressView = row;
                                    fileBrowserActivity.downTime = keyEvent.getDownTime();
                                    fileBrowserActivity.longPressPending = false;
                                } else if (fileBrowserActivity.longPressView == row && fileBrowserActivity.downTime == keyEvent.getDownTime()) {
                                    // Fires when the event is flagged as a long press or the hold
                                    // time reaches the timeout. With a 400 ms timeout, a repeat
                                    // 450 ms after the down calls the toggle, and so does every
                                    // later repeat of that press.
                                    if (keyEvent.isLongPress() || keyEvent.getEventTime() - keyEvent.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                                        fileBrowserActivity.handleLongPressToggle(row, fileItem, "key-repeat");
                                    }
                                    consumed = fileBrowserActivity.longPressPending;
                                }
                            } else if (keyEvent.getAction() == 1 && fileBrowserActivity.longPressView == row) {
                                consumed = fileBrowserActivity.longPressPending;
                                fileBrowserActivity.longPressView = null;
                                fileBrowserActivity.longPressPending = false;
                                // Returning true below swallows this release.
                                if (consumed) {
                                    row.cancelLongPress();
                                    row.setPressed(false);
                                    Timber.d("[Scope][Picker] consumed long-press release path=%s canceled=%s", fileItem.path, Boolean.valueOf(keyEvent.isCanceled()));
                                }
                            }
                        }
                    }
                    // A consumed event returns true. Otherwise only down events are forwarded, and
                    // unconsumed up events return false.
                    if (consumed) {
                        handled = true;
                    } else if (keyEvent.getAction() == 0) {
                        handled = FileBrowserActivity.handleScopeKeyNavigation(fileBrowserActivity, row, keyCode, false);
                    }
                }
                return handled;
            }
            default:
                // Ignores everything but down events and forwards them with true as the last
                // argument, where type 0 passes false.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                return FileBrowserActivity.handleScopeKeyNavigation(this.activity, this.itemView, keyCode, true);
        }
    }
}
