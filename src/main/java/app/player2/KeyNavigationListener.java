/*
 * Routes D-pad and Enter key events for several TV screens through one View.OnKeyListener. The
 * integer type given at construction picks the behaviour, and target and extra are cast to the
 * objects that screen needs. Each branch either consumes the key by returning true, which skips
 * the framework's default handling and focus search, or returns false so that handling runs. Most
 * branches act only on ACTION_DOWN. They move focus by direct requestFocus calls, by recording a
 * focus target on an activity and asking it to restore focus, or by scrolling a RecyclerView and
 * posting a deferred focus move. All mutable state lives in the target and extra objects, not in
 * the listener.
 */
package app.player2;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;
import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;
import com.garretec.tv.ui.widget.TVNavigationRailView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeViewHolder;
import app.filebrowser.FocusMoveRunnable;
import app.filebrowser.ScopeFocusTarget;
import app.filebrowser.ScopeViewHolder;
import app.filebrowser.SourceViewHolder;
import navigation.NavigationRailItem;
import androidx.core.math.MathUtils;
import kotlin.jvm.internal.Intrinsics;

public final class KeyNavigationListener implements View.OnKeyListener {
    // Selects which screen's key handling this listener performs.
    public final int type;
    /**
     * Cast per type value: 0 is a PanelItemViewHolder with a SourcePanelState as extra; 1 is a
     * TVNavigationRailView with a NavigationRailItem; 2 is a Button with a FileBrowserActivity; 3
     * is a FilesFragment with a SourceViewHolder; 4 is a ScanScopeManagerActivity with a Button; 5
     * is a ScopeViewHolder with a ScanScopeManagerActivity. Any other value means an
     * EpisodeAdapter with an EpisodeViewHolder. A pair that does not match its type throws
     * ClassCastException on the first key event.
     */
    public final Object target;
    public final Object extra;

    /**
     * Stores the three values as given; nothing is checked until onKey casts them.
     */
    public KeyNavigationListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int type = this.type;
        Object extra = this.extra;
        Object target = this.target;
        switch (type) {
            // Panel rows: on key-down, Enter and DPAD_CENTER both click the row's container and
            // are consumed, while every key-up is left unconsumed.
            case 0: {
                PanelItemViewHolder holder = (PanelItemViewHolder) target;
                SourcePanelState state = (SourcePanelState) extra;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Enter skips the switch and goes straight to the click below.
                    if (keyCode != KeyEvent.KEYCODE_ENTER) {
                        switch (keyCode) {
                            // Up is consumed only when holder.getBindingAdapterPosition() is 0, and Down only when it
                            // equals the value computed from state.rows. Elsewhere they return
                            // false so the default focus search moves.
                            case KeyEvent.KEYCODE_DPAD_UP:
                                return holder.getBindingAdapterPosition() == 0;
                            case KeyEvent.KEYCODE_DPAD_DOWN:
                                // With three rows getLastIndex is 2, so Down is consumed on the
                                // row at position 2 and focus stays on the bottom row.
                                return holder.getBindingAdapterPosition() == kotlin.collections.CollectionsKt.getLastIndex((List) state.rows);
                            // Sideways keys are swallowed so focus cannot leave the row to the
                            // left or right.
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                return true;
                            case KeyEvent.KEYCODE_DPAD_CENTER:
                                // Breaks out of the switch to reach the same click as Enter.
                                break;
                            default:
                                return false;
                        }
                    }
                    holder.itemContainer.performClick();
                    return true;
                }
                return false;
            }
            // Navigation rail: up and down move focus to the neighbouring child of itemsContainer
            // by child index, not by the default geometric search.
            case 1: {
                TVNavigationRailView view = (TVNavigationRailView) target;
                NavigationRailItem item = (NavigationRailItem) extra;
                ViewGroup parent = view.itemsContainer;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int direction;
                    // Only up (-1) and down (+1) are handled; every other key returns false.
                    if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                        if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                            return false;
                        }
                        direction = 1;
                    } else {
                        direction = -1;
                    }
                    // indexOfChild gives -1 when item is not a direct child of the container; that
                    // skips to the warning and leaves the key unconsumed.
                    int currentIndex = parent.indexOfChild(item);
                    if (currentIndex != -1) {
                        int targetIndex = direction + currentIndex;
                        // Example: with four children, down from index 3 gives 4, which fails the
                        // bound and goes to the boundary branch, and up from index 0 gives -1 with
                        // the same result.
                        if (targetIndex >= 0 && targetIndex < parent.getChildCount()) {
                            View targetChild = parent.getChildAt(targetIndex);
                            NavigationRailItem item2;
                            if (targetChild instanceof NavigationRailItem) {
                                item2 = (NavigationRailItem) targetChild;
                            } else {
                                item2 = null;
                            }
                            // A neighbour that is some other kind of view is left to the default
                            // focus search.
                            if (item2 == null) {
                                Timber.w("[NavRailKey] target is not NavigationRailItem: index=" + targetIndex + " key=" + keyCode);
                                return false;
                            }
                            Timber.Forest logger3 = Timber.Forest;
                            Object fromTag = item.getTag();
                            Object toTag = item2.getTag();
                            logger3.i("[NavRailKey] move key=" + keyCode + " fromIndex=" + currentIndex + " toIndex=" + targetIndex + " fromTag=" + fromTag + " toTag=" + toTag);
                            boolean result = item2.requestFocus();
                            StringBuilder sb = new StringBuilder("[NavRailKey] focus result=");
                            sb.append(result);
                            sb.append(" targetIndex=");
                            sb.append(targetIndex);
                            sb.append(" key=");
                            sb.append(keyCode);
                            sb.append(" repeat=");
                            sb.append(event.getRepeatCount());
                            logger3.i(sb.toString());
                            // trigger runs only when focus actually moved, with a reason string
                            // built from the key code.
                            if (result) {
                                item2.trigger("rail_key_" + keyCode);
                            }
                        } else {
                            // At either end the key is only logged but still consumed below, so
                            // holding the key at a boundary keeps focus on the current item.
                            Timber.Forest logger2 = Timber.Forest;
                            int childCount = parent.getChildCount();
                            int repeatCount = event.getRepeatCount();
                            Object tag = item.getTag();
                            logger2.i("[NavRailKey] boundary held key=" + keyCode + " currentIndex=" + currentIndex + " childCount=" + childCount + " repeat=" + repeatCount + " tag=" + tag);
                        }
                        // Reached both after a move attempt and at a boundary, so the key is
                        // consumed even when requestFocus failed.
                        return true;
                    }
                    Timber.w("[NavRailKey] focused item is not attached: tag=" + item.getTag());
                }
                return false;
            }
            // Scope picker bar in the file browser: target is the button this listener is set on.
            // scopePickerCurrentButton, scopePickerCancelButton and scopePickerImportButton are
            // late-initialized and throw UninitializedPropertyAccessException if read before being
            // set. Every direction key on ACTION_DOWN is consumed through the return after the
            // switch.
            case 2: {
                Button startButton = (Button) target;
                FileBrowserActivity activity = (FileBrowserActivity) extra;
                MixedListAdapter adapter = activity.browserAdapter;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP: {
                            Button currentButton = activity.scopePickerCurrentButton;
                            if (currentButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("scopePickerCurrentButton");
                                throw null;
                            }
                            // From any button other than the current one, up goes back into the
                            // list when the adapter holds items.
                            if (!startButton.equals(currentButton) && ((List) adapter.payload).size() > 0) {
                                FileBrowserActivity.restoreFocus(activity, "picker_bar_up");
                                break;
                            }
                            // Reached from the current button itself, or from another button when
                            // the list is empty; focus goes to the current button only if it is
                            // enabled, and the key is consumed either way.
                            Button currentButton2 = activity.scopePickerCurrentButton;
                            if (currentButton2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("scopePickerCurrentButton");
                                throw null;
                            }
                            if (currentButton2.isEnabled()) {
                                Button currentButton3 = activity.scopePickerCurrentButton;
                                if (currentButton3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("scopePickerCurrentButton");
                                    throw null;
                                }
                                currentButton3.requestFocus();
                            }
                            break;
                        }
                        case KeyEvent.KEYCODE_DPAD_DOWN: {
                            Button currentButton4 = activity.scopePickerCurrentButton;
                            if (currentButton4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("scopePickerCurrentButton");
                                throw null;
                            }
                            // Down acts only from the current button: into the first list row when
                            // the list has items, otherwise onto the cancel button. From any other
                            // button, down is consumed without moving.
                            if (startButton.equals(currentButton4)) {
                                if (((List) adapter.payload).size() > 0) {
                                    activity.scrollAndFocus(0, false);
                                    break;
                                }
                                Button cancelButton = activity.scopePickerCancelButton;
                                if (cancelButton == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("scopePickerCancelButton");
                                    throw null;
                                }
                                cancelButton.requestFocus();
                            }
                            break;
                        }
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                        case KeyEvent.KEYCODE_DPAD_RIGHT: {
                            Button cancelButton = activity.scopePickerCancelButton;
                            if (cancelButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("scopePickerCancelButton");
                                throw null;
                            }
                            Button importButton = activity.scopePickerImportButton;
                            if (importButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("scopePickerImportButton");
                                throw null;
                            }
                            // Left and right step through cancel and then import, in that fixed
                            // order, skipping any button that is hidden or disabled.
                            Iterable buttons = kotlin.collections.CollectionsKt.listOf(new Button[]{cancelButton, importButton});
                            ArrayList enabledButtons = new ArrayList<>();
                            for (Object obj : buttons) {
                                Button btn = (Button) obj;
                                if (btn.isShown() && btn.isEnabled()) {
                                    enabledButtons.add(obj);
                                }
                            }
                            // indexOf gives -1 when this listener's button is not one of the
                            // usable pair; then nothing moves, though the key is still consumed.
                            int currentIndex = enabledButtons.indexOf(startButton);
                            if (currentIndex >= 0 && !enabledButtons.isEmpty()) {
                                int targetIndex = currentIndex + (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : -1);
                                // Clamping keeps focus at the ends: with both buttons usable,
                                // right from import gives index 2, clamped to 1, so import keeps
                                // focus, and left from cancel gives -1, clamped to 0.
                                int clampedIndex = MathUtils.clamp(targetIndex, 0, kotlin.collections.CollectionsKt.getLastIndex(enabledButtons));
                                ((Button) enabledButtons.get(clampedIndex)).requestFocus();
                            }
                            break;
                        }
                        default:
                            return false;
                    }
                    return true;
                }
                return false;
            }
            // Source rows in the files screen: consumeMenuKey sees every event first, and when it
            // returns true the key is consumed with nothing else done. Otherwise the first
            // key-down of a press drives up, down and right navigation, and Enter or DPAD_CENTER
            // held down opens that source's menu.
            case 3: {
                FilesFragment fragment = (FilesFragment) target;
                SourceViewHolder holder2 = (SourceViewHolder) extra;
                if (!fragment.consumeMenuKey(event)) {
                    // The first key-down of Enter or DPAD_CENTER records the key code in glowLevel
                    // and the press's down time in pendingDelay; the matching key-up further down
                    // sets pendingDelay back to null.
                    if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                        holder2.glowLevel = keyCode;
                        holder2.pendingDelay = event.getDownTime();
                    }
                    Timber.Forest logger5 = Timber.Forest;
                    int action = event.getAction();
                    boolean isLongPress = event.isLongPress();
                    int repeatCount = event.getRepeatCount();
                    logger5.d("\ud83d\udcc2 [FilesFragment] Key Event: keyCode=" + keyCode + ", action=" + action + ", isLongPress=" + isLongPress + ", repeatCount=" + repeatCount);
                    // Navigation runs only on the first key-down, so auto-repeat events while a
                    // direction is held fall through and are left unconsumed for the default focus
                    // search.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                        if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                            if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                                // Right is consumed and focus is re-requested on this row so it
                                // cannot leave the list sideways; left is not handled here and
                                // falls through to return false.
                                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                    int position2 = holder2.getBindingAdapterPosition();
                                    Object tag3 = v.getTag();
                                    logger5.i("[FilesFocusPilot][L1] source RIGHT boundary kept on source position=" + position2 + " sourceId=" + (tag3 != null ? tag3 : "none"));
                                    v.requestFocus();
                                    return true;
                                }
                            } else {
                                int position3 = holder2.getBindingAdapterPosition();
                                // A holder.getBindingAdapterPosition() of -1 consumes the key without moving, so no index
                                // is derived from it.
                                if (position3 == -1) {
                                    logger5.w("[FilesFocusPilot][L1] source DOWN ignored: adapter position missing");
                                    return true;
                                }
                                int next = position3 + 1;
                                List<MediaSourceEntity> list = fragment.sourceList;
                                // Example: with 3 sources, down from position 2 gives next 3,
                                // which is not below the size, so focus stays on the last source.
                                if (next >= list.size()) {
                                    Object tag4 = v.getTag();
                                    Object sourceId = tag4 != null ? tag4 : "none";
                                    int sourceCount = list.size();
                                    logger5.i("[FilesFocusPilot][L1] source DOWN bottom boundary kept on source position=" + position3 + " sourceId=" + sourceId + " sourceCount=" + sourceCount);
                                    v.requestFocus();
                                    return true;
                                }
                                RecyclerView.LayoutManager lm;
                                View nextV = null;
                                RecyclerView recyclerView = fragment.getRecyclerView();
                                // findViewByPosition returns null when the next row has no
                                // laid-out view, for instance when it is scrolled out of sight.
                                if (recyclerView != null && (lm = recyclerView.getLayoutManager()) != null) {
                                    nextV = lm.findViewByPosition(next);
                                }
                                if (nextV != null && nextV.requestFocus()) {
                                    logger5.i("[FilesFocusPilot][L1] source DOWN -> next source result=true from=" + position3 + " to=" + next);
                                    return true;
                                }
                                // Fallback when the next row has no view or refused focus: scroll
                                // it toward view, then post a FocusMoveRunnable so the focus
                                // attempt runs on a later pass of the main thread, after the
                                // scroll request. Its last argument is 0 here and 1 in the upward
                                // case.
                                logger5.i("[FilesFocusPilot][L1] source DOWN scheduled next source focus from=" + position3 + " to=" + next);
                                RecyclerView recyclerView2 = fragment.getRecyclerView();
                                if (recyclerView2 != null) {
                                    recyclerView2.scrollToPosition(next);
                                }
                                View recyclerView3 = fragment.getRecyclerView();
                                if (recyclerView3 != null) {
                                    recyclerView3.post(new FocusMoveRunnable(fragment, next, position3, 0));
                                }
                                return true;
                            }
                        } else {
                            int currentPosition = holder2.getBindingAdapterPosition();
                            if (currentPosition == -1) {
                                logger5.w("[FilesFocusPilot][L1] source UP ignored: adapter position missing");
                                return true;
                            }
                            // At the top row, up tries addWebdavButton; if that is null or refuses
                            // focus, the key is not consumed and reaches return false, so the
                            // default focus search moves instead.
                            if (currentPosition == 0) {
                                View addWebdavButton = fragment.addWebdavButton;
                                boolean consumed = addWebdavButton != null && addWebdavButton.requestFocus();
                                Object tag5 = v.getTag();
                                if (tag5 == null) {
                                    tag5 = "none";
                                }
                                logger5.i("[FilesFocusPilot][L1] source UP -> top buttons result=" + consumed + " position=" + currentPosition + " sourceId=" + tag5);
                                if (consumed) {
                                    return true;
                                }
                            } else {
                                // Any other row mirrors the down case toward prev, with the same
                                // view lookup and the same scroll-and-post fallback.
                                int prev = currentPosition - 1;
                                RecyclerView.LayoutManager lm2;
                                View prevV = null;
                                RecyclerView recyclerView4 = fragment.getRecyclerView();
                                if (recyclerView4 != null && (lm2 = recyclerView4.getLayoutManager()) != null) {
                                    prevV = lm2.findViewByPosition(prev);
                                }
                                if (prevV != null && prevV.requestFocus()) {
                                    logger5.i("[FilesFocusPilot][L1] source UP -> prev source result=true from=" + currentPosition + " to=" + prev);
                                    return true;
                                }
                                logger5.i("[FilesFocusPilot][L1] source UP scheduled prev source focus from=" + currentPosition + " to=" + prev);
                                RecyclerView recyclerView22 = fragment.getRecyclerView();
                                if (recyclerView22 != null) {
                                    recyclerView22.scrollToPosition(prev);
                                }
                                View recyclerView32 = fragment.getRecyclerView();
                                if (recyclerView32 != null) {
                                    recyclerView32.post(new FocusMoveRunnable(fragment, prev, currentPosition, 1));
                                }
                                return true;
                            }
                        }
                    }
                    // For a plain first key-down of Enter or DPAD_CENTER, neither long-press test
                    // matches, so it returns false and the view's own handling of the press runs.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            holder2.pendingDelay = null;
                        }
                        // A long press opens the menu of the source at this row. position must be a
                        // valid index into sourceList, or get throws IndexOutOfBoundsException.
                        if (event.getAction() == KeyEvent.ACTION_DOWN && event.isLongPress()) {
                            int position = holder2.getBindingAdapterPosition();
                            if (position != -1) {
                                logger5.i("\ud83d\udcc2 [FilesFragment] Long Press Detected (Method 1) at position " + position);
                                long downTime = event.getDownTime();
                                // sourceMenuKeyState keeps the key code and down time of the press
                                // that opened the menu.
                                app.task.PendingFocusState state = fragment.sourceMenuKeyState;
                                state.pending = keyCode;
                                state.stamp = downTime;
                                // The key is still held, so the pressed look is cleared before the
                                // menu opens.
                                v.setPressed(false);
                                List<MediaSourceEntity> list2 = fragment.sourceList;
                                FilesFragment.launchSourceMenuAction(fragment, (MediaSourceEntity) list2.get(position));
                                return true;
                            }
                        }
                        // Second long-press path: the first repeat (repeatCount 1) of a held key
                        // opens the menu even when isLongPress is not set, and later repeats fall
                        // through unconsumed.
                        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() > 0) {
                            int position2 = holder2.getBindingAdapterPosition();
                            if (position2 != -1 && event.getRepeatCount() == 1) {
                                logger5.i("\ud83d\udcc2 [FilesFragment] Long Press Detected (Method 2) at position " + position2);
                                long downTime2 = event.getDownTime();
                                app.task.PendingFocusState state2 = fragment.sourceMenuKeyState;
                                state2.pending = keyCode;
                                state2.stamp = downTime2;
                                v.setPressed(false);
                                List<MediaSourceEntity> list3 = fragment.sourceList;
                                FilesFragment.launchSourceMenuAction(fragment, (MediaSourceEntity) list3.get(position2));
                                return true;
                            }
                        }
                    }
                    return false;
                }
                // consumeMenuKey took the event, so nothing else runs.
                return true;
            }
            // Action button row in the scan-scope manager: extra is the button this listener sits
            // on. Only key-down of the four directions is handled, and every other key or action
            // returns false.
            case 4: {
                ScanScopeManagerActivity activity2 = (ScanScopeManagerActivity) target;
                Button addButton = (Button) extra;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP: {
                            MixedListAdapter adapter3 = activity2.adapter;
                            // Up restores focus to a scope row: the focused scope when
                            // indexOfScope finds it, otherwise the last row. Example: with 4
                            // scopes and no match (-1), size becomes 3, so the last scope is
                            // targeted. With an empty list up does nothing but is still consumed.
                            if (((List) adapter3.payload).size() > 0) {
                                int indexOfFocusedScope = adapter3.indexOfScope(activity2.focusedScopeId);
                                int size = indexOfFocusedScope < 0 ? ((List) adapter3.payload).size() - 1 : indexOfFocusedScope;
                                ResourceLibraryScopeEntity entity = (ResourceLibraryScopeEntity) kotlin.collections.CollectionsKt.getOrNull((List) adapter3.payload, size);
                                // Focus moves by recording the chosen scope's id in focusTarget
                                // and asking the activity to restore it, not by focusing a view
                                // directly; a null entity gives a null id.
                                activity2.focusTarget = new ScopeFocusTarget(2, null, entity != null ? entity.getId() : null);
                                activity2.requestFocusRestore("action_up");
                            }
                            return true;
                        }
                        // Down is consumed with no move, keeping focus in this row.
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            return true;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                        case KeyEvent.KEYCODE_DPAD_RIGHT: {
                            Button add = activity2.addButton;
                            if (add == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("addButton");
                                throw null;
                            }
                            Button rescan = activity2.rescanButton;
                            if (rescan == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rescanButton");
                                throw null;
                            }
                            Button remove = activity2.removeButton;
                            if (remove == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("removeButton");
                                throw null;
                            }
                            // Left and right step through add, rescan and remove, in that order,
                            // skipping any that is disabled or hidden; with none usable the key is
                            // simply consumed.
                            Iterable buttons2 = kotlin.collections.CollectionsKt.listOf(new Button[]{add, rescan, remove});
                            ArrayList enabledButtons2 = new ArrayList<>();
                            for (Object obj2 : buttons2) {
                                Button btn2 = (Button) obj2;
                                if (btn2.isEnabled() && btn2.isShown()) {
                                    enabledButtons2.add(obj2);
                                }
                            }
                            if (enabledButtons2.isEmpty()) {
                                return true;
                            }
                            // indexOf gives -1 when this button is not among the usable ones; left
                            // then clamps -2 to 0 and right gives 0, so focus lands on the first
                            // usable button. Example: with add and remove usable and focus on
                            // remove at index 1, right gives 2, clamped to 1.
                            int currentIndex2 = enabledButtons2.indexOf(addButton);
                            int targetIndex2 = currentIndex2 + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
                            int clampedIndex2 = MathUtils.clamp(targetIndex2, 0, kotlin.collections.CollectionsKt.getLastIndex(enabledButtons2));
                            ((Button) enabledButtons2.get(clampedIndex2)).requestFocus();
                            return true;
                        }
                        default:
                            break;
                    }
                }
                return false;
            }
            // Scope rows in the scan-scope manager: only key-down on a holder with a bound adapter
            // position is handled.
            case 5: {
                ScopeViewHolder holder3 = (ScopeViewHolder) target;
                ScanScopeManagerActivity activity3 = (ScanScopeManagerActivity) extra;
                MixedListAdapter adapter2 = activity3.adapter;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int position4 = holder3.getBindingAdapterPosition();
                    // A holder.getBindingAdapterPosition() of -1 leaves every key unconsumed.
                    if (position4 != -1) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_UP:
                            case KeyEvent.KEYCODE_DPAD_DOWN: {
                                int targetPosition = position4 + (keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1);
                                // Example: with 3 scopes, down from position 1 targets 2, records
                                // that scope's id and restores focus with the reason
                                // row_direction; down from 2 gives 3, which is out of range, and
                                // goes to the action buttons.
                                if (targetPosition >= 0 && targetPosition < ((List) adapter2.payload).size()) {
                                    ResourceLibraryScopeEntity entity = (ResourceLibraryScopeEntity) kotlin.collections.CollectionsKt.getOrNull((List) adapter2.payload, targetPosition);
                                    activity3.focusTarget = new ScopeFocusTarget(2, null, entity != null ? entity.getId() : null);
                                    activity3.requestFocusRestore("row_direction");
                                    return true;
                                }
                                // Only down past the last row leaves the list, to the first
                                // focusable action button; up past the first row, or down with no
                                // such button, is consumed and focus stays put.
                                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                    Button firstButton = (Button) kotlin.collections.CollectionsKt.firstOrNull(activity3.getFocusableActionButtons());
                                    if (firstButton != null) {
                                        firstButton.requestFocus();
                                        return true;
                                    }
                                }
                                return true;
                            }
                            // Sideways keys are consumed so focus stays on the row.
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                return true;
                            default:
                                break;
                        }
                    }
                }
                return false;
            }
            // Episode grid: any type value other than 0 to 5 lands here. Up and down ask the
            // adapter's onBindStart and onBindComplete callbacks whether to consume the key; a
            // missing callback or a false result leaves the key to the default focus search.
            default: {
                EpisodeAdapter adapter = (EpisodeAdapter) target;
                EpisodeViewHolder holder4 = (EpisodeViewHolder) extra;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP: {
                            kotlin.jvm.functions.Function0 topReached = adapter.onBindStart;
                            if (topReached != null && (Boolean) topReached.invoke()) {
                                return true;
                            }
                            break;
                        }
                        case KeyEvent.KEYCODE_DPAD_DOWN: {
                            kotlin.jvm.functions.Function0 bottomReached = adapter.onBindComplete;
                            if (bottomReached != null && (Boolean) bottomReached.invoke()) {
                                return true;
                            }
                            break;
                        }
                        // Left and right are always consumed and handed to moveFocusHorizontal
                        // with -1 or +1.
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            adapter.moveFocusHorizontal(holder4, -1);
                            return true;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            adapter.moveFocusHorizontal(holder4, 1);
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        }
    }
}
