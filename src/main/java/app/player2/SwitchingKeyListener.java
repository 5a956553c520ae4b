/*
 * Shares one View.OnKeyListener across several screens, picking its behavior from switchingField
 * and casting target to the matching type on each event. List rows (cases 0, 3, 4) consume
 * vertical keys at the list ends so focus cannot leave, and the danmaku row (case 2) does so when
 * no actionable item lies that way. Case 5 captures a key for a remap dialog, cases 6 and 7 move
 * focus down into a list or grid, and any other value forwards the event to a GalleryViewer.
 * Returning true consumes the key; false lets the view's default handling run.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.garretec.tv.ui.preference.custom.ButtonRemapDialogFragment.Binding;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import app.episodes.GalleryViewer;
import timber.log.Timber;

import com.garretec.tv.R;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.home.AllMediaGridActivity;
import com.garretec.tv.ui.preference.custom.ButtonRemapDialogFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SwitchingKeyListener implements View.OnKeyListener {
    /**
     * Selects the branch in onKey and so the type target must have; a mismatched pair throws
     * ClassCastException on the first key event.
     */
    public final int switchingField;
    public final Object target;

    public SwitchingKeyListener(int switchingField, Object target) {
        this.switchingField = switchingField;
        this.target = target;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result;
        switch (this.switchingField) {
            case 0:
                ItemViewHolder options = (ItemViewHolder) this.target;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Only key-down is judged and up events return false. With no adapter
                    // lastIndex is -1; in a list of 5 items it is 4, so DOWN on position 4 is
                    // consumed while DOWN on 3 moves focus.
                    int position = options.getBindingAdapterPosition();
                    RecyclerView.Adapter adapter = options.getBindingAdapter();
                    int lastIndex = (adapter != null ? adapter.getItemCount() : 0) - 1;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            // Consuming up on the first row and down on the last keeps focus
                            // inside the list; right is always consumed and left is passed on.
                            result = position == 0;
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            result = position == lastIndex;
                            break;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            result = false;
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            result = true;
                            break;
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            // Center and Enter become a click on the row's container so its click
                            // listener does the work.
                            options.container.performClick();
                            result = true;
                            break;
                        default:
                            result = false;
                            break;
                    }
                } else {
                    result = false;
                }
                return result;
            case 2:
                DanmakuItemViewHolder holder = (DanmakuItemViewHolder) this.target;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                int position = holder.getBindingAdapterPosition();
                List<DanmakuUiItem> successfulSlice = null;
                // Vertical keys are consumed when no item with an action lies in that direction.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        RecyclerView.Adapter adapter = holder.getBindingAdapter();
                        // Without a DanmakuPanelAdapter or its item list, the key is left to
                        // default handling.
                        DanmakuPanelAdapter continuation = adapter instanceof DanmakuPanelAdapter ? (DanmakuPanelAdapter) adapter : null;
                        if (continuation == null) {
                            return false;
                        }
                        List<DanmakuUiItem> items = (List<DanmakuUiItem>) continuation.items;
                        if (items != null) {
                            // take keeps the items before this row: at position 2 of 5 it yields
                            // items 0 and 1, and at position 0 an empty list, which consumes the
                            // key.
                            successfulSlice = CollectionsKt.take(items, position);
                        }
                        if (successfulSlice == null) {
                            return false;
                        }
                        if (successfulSlice.isEmpty()) {
                            return true;
                        }
                        Iterator it = successfulSlice.iterator();
                        while (it.hasNext()) {
                            // One earlier item with a non-null action is enough to let focus move
                            // up.
                            if (((DanmakuUiItem) it.next()).action != null) {
                                return false;
                            }
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        RecyclerView.Adapter adapter2 = holder.getBindingAdapter();
                        DanmakuPanelAdapter continuation2 = adapter2 instanceof DanmakuPanelAdapter ? (DanmakuPanelAdapter) adapter2 : null;
                        if (continuation2 == null) {
                            return false;
                        }
                        List<DanmakuUiItem> items2 = (List<DanmakuUiItem>) continuation2.items;
                        if (items2 != null) {
                            // drop(position + 1) keeps the items after this row: at position 2 of
                            // 5 it yields items 3 and 4, and on the last row an empty list, which
                            // consumes the key.
                            successfulSlice = CollectionsKt.drop(items2, position + 1);
                        }
                        if (successfulSlice == null) {
                            return false;
                        }
                        if (successfulSlice.isEmpty()) {
                            return true;
                        }
                        Iterator it2 = successfulSlice.iterator();
                        while (it2.hasNext()) {
                            if (((DanmakuUiItem) it2.next()).action != null) {
                                return false;
                            }
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    default:
                        return false;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        // Right, Center and Enter all click the item container and are consumed;
                        // left and other keys pass through.
                        holder.itemContainer.performClick();
                        return true;
                }
            case 3:
                // Same rule as case 0, applied to a source row and its container.
                SourceItemViewHolder sourceHolder = (SourceItemViewHolder) this.target;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int position2 = sourceHolder.getBindingAdapterPosition();
                    RecyclerView.Adapter adapter3 = sourceHolder.getBindingAdapter();
                    int lastIndex2 = (adapter3 != null ? adapter3.getItemCount() : 0) - 1;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            result = position2 == 0;
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            result = position2 == lastIndex2;
                            break;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            result = false;
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            result = true;
                            break;
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            sourceHolder.container.performClick();
                            result = true;
                            break;
                        default:
                            result = false;
                            break;
                    }
                } else {
                    result = false;
                }
                return result;
            case 4:
                TrackViewHolder trackHolder = (TrackViewHolder) this.target;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                int position3 = trackHolder.getBindingAdapterPosition();
                RecyclerView.Adapter adapter4 = trackHolder.getBindingAdapter();
                int lastIndex3 = (adapter4 != null ? adapter4.getItemCount() : 0) - 1;
                // Reads as: UP consumed on the first row, DOWN on the last, RIGHT always,
                // everything else passed. Unlike cases 0 and 3, no key clicks the row.
                return keyCode != KeyEvent.KEYCODE_DPAD_UP ? keyCode != KeyEvent.KEYCODE_DPAD_DOWN ? keyCode == KeyEvent.KEYCODE_DPAD_RIGHT : position3 == lastIndex3 : position3 == 0;
            case 5:
                ButtonRemapDialogFragment dialog = (ButtonRemapDialogFragment) this.target;
                // There is no action check here, so both the down and up events of a key are
                // captured; reserved key codes return false and keep their normal effect.
                if (dialog.reservedKeyCodes.contains(keyCode)) {
                    return false;
                }
                dialog.selectedKeyCode = keyCode;
                dialog.updateKeyDisplay();
                Binding multiRoleController = dialog.binding;
                // checkNotNull throws if the dialog's binding is null, so this branch relies on
                // the dialog's view still being bound.
                Intrinsics.checkNotNull(multiRoleController);
                Button button = (Button) multiRoleController.getSaveButton();
                boolean enabled = true;
                // Save is enabled only when the captured key differs from the one already
                // assigned; pressing the current key again disables it.
                if (dialog.selectedKeyCode == dialog.currentKeyCode) {
                    enabled = false;
                }
                button.setEnabled(enabled);
                return true;
            case 6:
                FilesFragment filesFragment = (FilesFragment) this.target;
                if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // From here the Down press is always consumed, even if no row takes focus, so
                // focus does not move elsewhere.
                if (!filesFragment.sourceList.isEmpty()) {
                    View view = filesFragment.getRecyclerView();
                    if (view != null && view.getVisibility() == View.VISIBLE) {
                        RecyclerView recyclerView = filesFragment.getRecyclerView();
                        RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
                        // findViewByPosition returns null when position 0 is not laid out, which
                        // falls to the consumed no-focus path.
                        View s = layoutManager != null ? layoutManager.findViewByPosition(0) : null;
                        if (s != null && s.requestFocus()) {
                            Timber.d("📂 [Focus] Successfully moved focus to first source item");
                            return true;
                        }
                        Timber.d("📂 [Focus] No source items, keeping focus on button");
                        return true;
                    }
                }
                Timber.d("📂 [Focus] No source items, keeping focus on button");
                return true;
            case 7:
                View container = (FrameLayout) this.target;
                int gridFlag = AllMediaGridActivity.DEFAULT_FLAG;
                if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // The result of requestFocus is returned, so Down passes on to default handling if
                // the grid refuses focus or is not found.
                View vgrid = (VerticalGridView) container.findViewById(R.id.browse_grid);
                if (vgrid != null) {
                    return vgrid.requestFocus();
                }
                return false;
            default:
                GalleryViewer viewer = (GalleryViewer) this.target;
                // Every key and action in this branch goes to the viewer and is consumed;
                // checkNotNull throws if event is null.
                Intrinsics.checkNotNull(event);
                viewer.handleKeyEvent(event);
                return true;
        }
    }
}
