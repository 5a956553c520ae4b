/*
 * Handles D-pad and enter keys for several TV screens through one OnKeyListener, choosing the
 * behaviour by the kind given at construction: 0 for list item rows, 1 for navigation rail items,
 * 2 for the file browser's scope picker bar, 3 for source rows in the files fragment, 4 for the
 * scope manager's action buttons, 5 for scope rows, and any other value for episode cells. owner
 * and target are cast to the types each kind expects, so a mismatched pair fails with
 * ClassCastException on the first key. Returning true consumes the event. Kinds 4 and 5 move focus
 * by setting a pending target and asking the activity to restore focus.
 */
package app.player.ui2;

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

import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeViewHolder;
import app.files.ScopeFocusTarget;
import app.files.ScopeViewHolder;
import app.files.SourceFocusTask;
import app.files.SourceViewHolder;
import app.tvui.NavRailItemView;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the branch in onKey. owner and target are stored untyped and cast there, so the
 * caller must pass the pair that branch expects.
 */
public final class KeyNavListener implements View.OnKeyListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public KeyNavListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    // Key codes: 19/20 = D-pad up/down, 21/22 = left/right, 23 = center, 66 = enter.
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0: {
                SimpleItemViewHolder simpleItemViewHolder = (SimpleItemViewHolder) this.owner;
                ScrapeState scrapeState = (ScrapeState) this.target;
                // Only ACTION_DOWN (0) is handled; returning false for the up event leaves it
                // unconsumed.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                // Center and enter skip the switch and reach the click below; only other keys
                // enter the switch.
                if (keyCode != 23) {
                    if (keyCode != 66) {
                        switch (keyCode) {
                            case 19:
                                // Up is swallowed only when d() is 0, so the first row keeps
                                // focus; on any other row up passes through unconsumed.
                                return simpleItemViewHolder.d() == 0;
                            case 20:
                                // Down is swallowed only when d() equals kotlin.collections.e0_2.l
                                // of the items list; any other value lets it pass.
                                return simpleItemViewHolder.d() == kotlin.collections.e0_2.l((List) scrapeState.items);
                            case 21:
                            // Left and right are always consumed, so focus cannot move sideways
                            // out of a row.
                            case 22:
                                return true;
                            default:
                                return false;
                        }
                    }
                }
                // Center or enter performs a click on the row's container, so the container's
                // click listener handles activation for the whole item.
                simpleItemViewHolder.itemContainer.performClick();
                return true;
            }
            case 1: {
                TVNavigationRailView tVNavigationRailView = (TVNavigationRailView) this.owner;
                NavRailItemView navRailItemView = (NavRailItemView) this.target;
                Intrinsics.checkNotNull(keyEvent);
                ViewGroup viewGroup = tVNavigationRailView.itemsContainer;
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                int step;
                // Only up and down are handled here: step is the child index offset (-1 or +1),
                // and every other key is left unconsumed.
                if (keyCode == 19) {
                    step = -1;
                } else if (keyCode != 20) {
                    return false;
                } else {
                    step = 1;
                }
                int indexOfChild = viewGroup.indexOfChild(navRailItemView);
                // A focused item that is not a child of itemsContainer gives -1; the branch logs
                // it and passes the key on without moving.
                if (indexOfChild == -1) {
                    pw.c_2.a.n("[NavRailKey] focused item is not attached: tag=" + navRailItemView.getTag());
                    return false;
                }
                // Example: the focused item at index 2 with up gives 1; at index 0 with up it
                // gives -1, which fails the range check and goes to the boundary branch.
                int targetIndex = step + indexOfChild;
                if (targetIndex >= 0 && targetIndex < viewGroup.getChildCount()) {
                    View childAt = viewGroup.getChildAt(targetIndex);
                    NavRailItemView targetItem = childAt instanceof NavRailItemView ? (NavRailItemView) childAt : null;
                    // A child at the target index that is not a NavRailItemView stops the move and
                    // leaves the key unconsumed.
                    if (targetItem == null) {
                        pw.c_2.a.n(androidx.work.impl.background.systemjob.c_2.g(
                                "[NavRailKey] target is not NavigationRailItem: index=", targetIndex, keyCode, " key="));
                        return false;
                    }
                    pw.a_2 logger = pw.c_2.a;
                    Object tag = navRailItemView.getTag();
                    Object targetTag = targetItem.getTag();
                    StringBuilder moveLog = jk.b_2.v("[NavRailKey] move key=", " fromIndex=", " toIndex=", keyCode, indexOfChild);
                    moveLog.append(targetIndex);
                    moveLog.append(" fromTag=");
                    moveLog.append(tag);
                    moveLog.append(" toTag=");
                    moveLog.append(targetTag);
                    logger.f(moveLog.toString());
                    // The move is logged before and after requestFocus, with the repeat count, so
                    // held keys can be traced.
                    boolean requestFocus = targetItem.requestFocus();
                    logger.f("[NavRailKey] focus result=" + requestFocus + " targetIndex=" + targetIndex + " key=" + keyCode
                            + " repeat=" + keyEvent.getRepeatCount());
                    // trigger runs only when focus actually moved, with a reason such as
                    // rail_key_20 for a down press.
                    if (requestFocus) {
                        targetItem.trigger("rail_key_" + keyCode);
                    }
                } else {
                    // At either end the key is still consumed by the return true below, so focus
                    // stays on the current item instead of leaving the rail; this path only writes
                    // a message.
                    pw.a_2 logger = pw.c_2.a;
                    int childCount = viewGroup.getChildCount();
                    int repeatCount = keyEvent.getRepeatCount();
                    Object tag = navRailItemView.getTag();
                    StringBuilder boundaryLog = jk.b_2.v("[NavRailKey] boundary held key=", " currentIndex=", " childCount=", keyCode, indexOfChild);
                    a4.c_2.v(boundaryLog, childCount, " repeat=", repeatCount, " tag=");
                    boundaryLog.append(tag);
                    logger.f(boundaryLog.toString());
                }
                return true;
            }
            case 2: {
                Button button = (Button) this.owner;
                FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) this.target;
                MultiTypeAdapter multiTypeAdapter = fileBrowserActivity.adapter;
                int classInit = FileBrowserActivity.$r8$clinit;
                // All picker bar handling is on ACTION_DOWN; other actions pass through.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                if (keyCode != 19) {
                    if (keyCode == 20) {
                        // Down acts only from the current-scope button: it focuses row 0 when the
                        // adapter has items, else the cancel button. From any other button down
                        // does nothing but is still consumed by the final return true.
                        Button currentButton = fileBrowserActivity.scopePickerCurrentButton;
                        if (currentButton == null) {
                            // Reading an unset lateinit button throws
                            // UninitializedPropertyAccessException, so the throw null after it is
                            // never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("scopePickerCurrentButton");
                            throw null;
                        } else if (button.equals(currentButton)) {
                            if (((List) multiTypeAdapter.items).size() > 0) {
                                fileBrowserActivity.focusRow(0, false);
                            } else {
                                Button cancelButton = fileBrowserActivity.scopePickerCancelButton;
                                if (cancelButton != null) {
                                    cancelButton.requestFocus();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("scopePickerCancelButton");
                                    throw null;
                                }
                            }
                        }
                    } else if (keyCode == 21 || keyCode == 22) {
                        // Left and right move among the cancel and import buttons, in that fixed
                        // order, keeping only those that are both shown and enabled.
                        Button cancelButton = fileBrowserActivity.scopePickerCancelButton;
                        if (cancelButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scopePickerCancelButton");
                            throw null;
                        }
                        Button importButton = fileBrowserActivity.scopePickerImportButton;
                        if (importButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scopePickerImportButton");
                            throw null;
                        }
                        Iterable actionButtons = kotlin.collections.e0_2.n(new Button[]{cancelButton, importButton});
                        ArrayList list = new ArrayList<>();
                        for (Object item : actionButtons) {
                            Button actionButton = (Button) item;
                            if (actionButton.isShown() && actionButton.isEnabled()) {
                                list.add(item);
                            }
                        }
                        // If the pressed button is hidden or disabled it is not in the filtered
                        // list, indexOf gives -1 and nothing moves; the key is still consumed.
                        int indexOf = list.indexOf(button);
                        // The index handed to n_2.i is indexOf plus 1 for right or minus 1 for
                        // left, together with 0 and l(list). Example: both buttons available and
                        // import (index 1) focused, right passes 2.
                        if (indexOf >= 0 && !list.isEmpty()) {
                            ((Button) list.get(androidx.media3.session.legacy.n_2.i(indexOf + (keyCode == 22 ? 1 : -1), 0,
                                    kotlin.collections.e0_2.l(list)))).requestFocus();
                        }
                    } else {
                        // Keys other than the four directions pass through unconsumed.
                        return false;
                    }
                } else {
                    // Up from any button except current-scope, when rows exist, asks the activity
                    // to restore focus into the list with reason picker_bar_up. Otherwise focus
                    // goes to the current-scope button if it is enabled, and stays where it is if
                    // not.
                    Button currentButton = fileBrowserActivity.scopePickerCurrentButton;
                    if (currentButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("scopePickerCurrentButton");
                        throw null;
                    } else if (!button.equals(currentButton) && ((List) multiTypeAdapter.items).size() > 0) {
                        FileBrowserActivity.requestFocusRestore(fileBrowserActivity, "picker_bar_up");
                    } else {
                        Button enabledCheckButton = fileBrowserActivity.scopePickerCurrentButton;
                        if (enabledCheckButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scopePickerCurrentButton");
                            throw null;
                        } else if (enabledCheckButton.isEnabled()) {
                            Button focusButton = fileBrowserActivity.scopePickerCurrentButton;
                            if (focusButton != null) {
                                focusButton.requestFocus();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("scopePickerCurrentButton");
                                throw null;
                            }
                        }
                    }
                }
                // Every handled direction ends here consumed, even when no focus change happened.
                return true;
            }
            case 3: {
                FilesFragment filesFragment = (FilesFragment) this.owner;
                SourceViewHolder sourceViewHolder = (SourceViewHolder) this.target;
                Intrinsics.checkNotNull(keyEvent);
                // The fragment's menu-key handler sees the event first; if it consumes it, nothing
                // below runs.
                if (filesFragment.consumeSourceMenuKey(keyEvent)) {
                    return true;
                }
                androidx.leanback.widget.v0_2 menuKeyState = filesFragment.menuKeyState;
                ArrayList sourceEntries = filesFragment.sourceEntries;
                // On the first down of center or enter, the key code and press start time are
                // stored on the holder as glowSeed and scrapeStartMillis; the up event below
                // clears scrapeStartMillis again.
                if ((keyCode == 23 || keyCode == 66) && keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                    sourceViewHolder.glowSeed = keyCode;
                    sourceViewHolder.scrapeStartMillis = Long.valueOf(keyEvent.getDownTime());
                }
                // Every event that gets past the menu handler is logged here, including up events
                // and repeats.
                pw.a_2 logger = pw.c_2.a;
                int action = keyEvent.getAction();
                boolean isLongPress = keyEvent.isLongPress();
                int repeatCount = keyEvent.getRepeatCount();
                StringBuilder keyLog = jk.b_2.v("\uD83D\uDCC2 [FilesFragment] Key Event: keyCode=", ", action=", ", isLongPress=", keyCode, action);
                keyLog.append(isLongPress);
                keyLog.append(", repeatCount=");
                keyLog.append(repeatCount);
                logger.b(keyLog.toString());
                // Directional moves act only on the first down event. Held-key repeats skip this
                // block and, as they are not center or enter, return false below.
                if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                    if (keyCode != 19) {
                        if (keyCode == 20) {
                            int position = sourceViewHolder.d();
                            // -1 from d() is logged and swallowed, so down moves nothing in that
                            // state.
                            if (position == -1) {
                                logger.n("[FilesFocusPilot][L1] source DOWN ignored: adapter position missing");
                                return true;
                            }
                            int nextPosition = position + 1;
                            // Past the last source entry the key is consumed and focus is
                            // requested again on this row, so down never leaves the source list.
                            // Example: 3 sources, position 2 gives 3, which is not less than 3.
                            if (nextPosition >= sourceEntries.size()) {
                                Object tag = view.getTag();
                                if (tag == null) {
                                    tag = "none";
                                }
                                int size = sourceEntries.size();
                                logger.f("[FilesFocusPilot][L1] source DOWN bottom boundary kept on source position=" + position + " sourceId=" + tag + " sourceCount=" + size);
                                view.requestFocus();
                                return true;
                            }
                            RecyclerView recyclerView = filesFragment.fileListRecycler;
                            RecyclerView.LayoutManager layoutManager;
                            View nextView;
                            // The first attempt uses the view that the layout manager's s returns
                            // for nextPosition; if it exists and takes focus, the move is done at
                            // once.
                            if (recyclerView != null && (layoutManager = recyclerView.getLayoutManager()) != null) {
                                nextView = layoutManager.s(nextPosition);
                            } else {
                                nextView = null;
                            }
                            if (nextView != null && nextView.requestFocus()) {
                                logger.f(androidx.work.impl.background.systemjob.c_2.g(
                                        "[FilesFocusPilot][L1] source DOWN -> next source result=true from=", position, nextPosition, " to="));
                                return true;
                            }
                            logger.f(androidx.work.impl.background.systemjob.c_2.g(
                                    "[FilesFocusPilot][L1] source DOWN scheduled next source focus from=", position, nextPosition, " to="));
                            // Otherwise i0 is called with the target position and a
                            // SourceFocusTask is posted on the recycler with the target, the
                            // origin and 0, so it runs after the current event. The key is
                            // consumed either way.
                            RecyclerView scrollRecycler = filesFragment.fileListRecycler;
                            if (scrollRecycler != null) {
                                scrollRecycler.i0(nextPosition);
                            }
                            RecyclerView postRecycler = filesFragment.fileListRecycler;
                            if (postRecycler != null) {
                                postRecycler.post(new SourceFocusTask(filesFragment, nextPosition, position, 0));
                            }
                            return true;
                        } else if (keyCode == 22) {
                            // Right is consumed and focus requested again on the row, so right
                            // never moves focus sideways from a source.
                            int position = sourceViewHolder.d();
                            Object tag = view.getTag();
                            if (tag == null) {
                                tag = "none";
                            }
                            logger.f("[FilesFocusPilot][L1] source RIGHT boundary kept on source position=" + position + " sourceId=" + tag);
                            view.requestFocus();
                            return true;
                        }
                    } else {
                        // As with down, -1 from d() swallows the key without moving.
                        int position = sourceViewHolder.d();
                        if (position == -1) {
                            logger.n("[FilesFocusPilot][L1] source UP ignored: adapter position missing");
                            return true;
                        } else if (position == 0) {
                            View addWebDavButton = filesFragment.addWebDavButton;
                            boolean focused = addWebDavButton != null ? addWebDavButton.requestFocus() : false;
                            Object tag = view.getTag();
                            if (tag == null) {
                                tag = "none";
                            }
                            logger.f("[FilesFocusPilot][L1] source UP -> top buttons result=" + focused + " position=0 sourceId=" + tag);
                            if (focused) {
                                return true;
                            }
                        } else {
                            // Up from a lower row is the same as down from the other side: direct
                            // focus on the previous view if available, else i0 and a posted
                            // SourceFocusTask with mode 1.
                            int previousPosition = position - 1;
                            RecyclerView recyclerView = filesFragment.fileListRecycler;
                            RecyclerView.LayoutManager layoutManager;
                            View previousView;
                            if (recyclerView != null && (layoutManager = recyclerView.getLayoutManager()) != null) {
                                previousView = layoutManager.s(previousPosition);
                            } else {
                                previousView = null;
                            }
                            if (previousView != null && previousView.requestFocus()) {
                                logger.f(androidx.work.impl.background.systemjob.c_2.g(
                                        "[FilesFocusPilot][L1] source UP -> prev source result=true from=", position, previousPosition, " to="));
                                return true;
                            }
                            logger.f(androidx.work.impl.background.systemjob.c_2.g(
                                    "[FilesFocusPilot][L1] source UP scheduled prev source focus from=", position, previousPosition, " to="));
                            RecyclerView scrollRecycler = filesFragment.fileListRecycler;
                            if (scrollRecycler != null) {
                                scrollRecycler.i0(previousPosition);
                            }
                            RecyclerView postRecycler = filesFragment.fileListRecycler;
                            if (postRecycler != null) {
                                postRecycler.post(new SourceFocusTask(filesFragment, previousPosition, position, 1));
                            }
                            return true;
                        }
                    }
                }
                // After the directional block only center and enter matter; left and every other
                // key end unconsumed here.
                if (keyCode != 23 && keyCode != 66) {
                    return false;
                }
                // The up event clears the press start, so the next press records a new one.
                if (keyEvent.getAction() == 1) {
                    sourceViewHolder.scrapeStartMillis = null;
                }
                // Long press is detected in two ways: the event's long-press flag here, or the
                // first repeat below. Either one records the key code and down time in
                // menuKeyState B and A, clears the pressed look, and runs the source task for this
                // row's entry.
                if (keyEvent.getAction() == 0 && keyEvent.isLongPress()) {
                    int position = sourceViewHolder.d();
                    if (position != -1) {
                        logger.f(a4.c_2.d(position, "\uD83D\uDCC2 [FilesFragment] Long Press Detected (Method 1) at position "));
                        long downTime = keyEvent.getDownTime();
                        menuKeyState.B = keyCode;
                        menuKeyState.A = Long.valueOf(downTime);
                        view.setPressed(false);
                        // d() is used directly as the index into sourceEntries.
                        FilesFragment.runSourceTask(filesFragment, (MediaSourceEntity) sourceEntries.get(position));
                        return true;
                    }
                }
                // Only a repeat count of exactly 1 matches, so later repeats without the
                // long-press flag fall through to false.
                if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() > 0) {
                    int position = sourceViewHolder.d();
                    if (position != -1 && keyEvent.getRepeatCount() == 1) {
                        logger.f(a4.c_2.d(position, "\uD83D\uDCC2 [FilesFragment] Long Press Detected (Method 2) at position "));
                        long downTime = keyEvent.getDownTime();
                        menuKeyState.B = keyCode;
                        menuKeyState.A = Long.valueOf(downTime);
                        view.setPressed(false);
                        FilesFragment.runSourceTask(filesFragment, (MediaSourceEntity) sourceEntries.get(position));
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                ScanScopeManagerActivity scanScopeManagerActivity = (ScanScopeManagerActivity) this.owner;
                Button button = (Button) this.target;
                int initialGeneration = ScanScopeManagerActivity.initialGeneration;
                // Action buttons react only to ACTION_DOWN.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                // Up returns focus to the list. It uses the row whose id matches focusedScopeId,
                // or the last row when indexOfId is negative. Example: 4 rows and no match gives
                // row 3. That entity's id, or null, becomes the pending focus target with first
                // argument 2 before requestFocusRestore runs. An empty list just consumes the key.
                if (keyCode == 19) {
                    MultiTypeAdapter scopeAdapter = scanScopeManagerActivity.adapter;
                    if (((List) scopeAdapter.items).size() > 0) {
                        int focusedIndex = scopeAdapter.indexOfId(scanScopeManagerActivity.focusedScopeId);
                        Integer validIndex = focusedIndex;
                        if (focusedIndex < 0) {
                            validIndex = null;
                        }
                        int rowIndex = validIndex != null ? validIndex.intValue() : ((List) scopeAdapter.items).size() - 1;
                        ResourceLibraryScopeEntity entity = (ResourceLibraryScopeEntity) kotlin.collections.s_2.X(rowIndex, (List) scopeAdapter.items);
                        scanScopeManagerActivity.pendingFocusTarget = new ScopeFocusTarget(2, null, entity != null ? entity.getId() : null);
                        scanScopeManagerActivity.requestFocusRestore("action_up");
                    }
                    return true;
                } else if (keyCode != 20) {
                    // Left and right step through add, rescan and remove in that order, skipping
                    // any that are disabled or hidden. With none available the key is consumed
                    // without moving.
                    if (keyCode == 21 || keyCode == 22) {
                        Button addButton = scanScopeManagerActivity.addButton;
                        if (addButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addButton");
                            throw null;
                        }
                        Button rescanButton = scanScopeManagerActivity.rescanButton;
                        if (rescanButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rescanButton");
                            throw null;
                        }
                        Button removeButton = scanScopeManagerActivity.removeButton;
                        if (removeButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("removeButton");
                            throw null;
                        }
                        Iterable actionButtons = kotlin.collections.e0_2.n(new Button[]{addButton, rescanButton, removeButton});
                        ArrayList list = new ArrayList<>();
                        for (Object item : actionButtons) {
                            Button actionButton = (Button) item;
                            if (actionButton.isEnabled() && actionButton.isShown()) {
                                list.add(item);
                            }
                        }
                        if (list.isEmpty()) {
                            return true;
                        }
                        ((Button) list.get(androidx.media3.session.legacy.n_2.i(list.indexOf(button) + (keyCode != 21 ? 1 : -1), 0,
                                kotlin.collections.e0_2.l(list)))).requestFocus();
                        return true;
                    }
                    return false;
                }
                // Down is consumed with no action, so it never leaves the button row.
                return true;
            }
            case 5: {
                ScopeViewHolder scopeViewHolder = (ScopeViewHolder) this.owner;
                ScanScopeManagerActivity scanScopeManagerActivity = (ScanScopeManagerActivity) this.target;
                MultiTypeAdapter scopeAdapter = scanScopeManagerActivity.adapter;
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                int position = scopeViewHolder.d();
                // -1 from d() leaves the key unconsumed.
                if (position == -1) {
                    return false;
                }
                int step;
                // Up and down become a row offset. Left and right are swallowed so focus stays on
                // the row, and any other key passes on.
                if (keyCode == 19) {
                    step = -1;
                } else if (keyCode == 20) {
                    step = 1;
                } else if (keyCode != 21 && keyCode != 22) {
                    return false;
                } else {
                    return true;
                }
                int targetRow = position + step;
                // An in-range neighbour becomes the pending focus target by its id. Focus is then
                // restored through the activity with reason row_direction, not by requesting the
                // neighbour's view.
                if (targetRow >= 0 && targetRow < ((List) scopeAdapter.items).size()) {
                    ResourceLibraryScopeEntity entity = (ResourceLibraryScopeEntity) kotlin.collections.s_2.X(targetRow, (List) scopeAdapter.items);
                    scanScopeManagerActivity.pendingFocusTarget = new ScopeFocusTarget(2, null, entity != null ? entity.getId() : null);
                    scanScopeManagerActivity.requestFocusRestore("row_direction");
                    return true;
                } else if (keyCode != 20) {
                    return true;
                } else {
                    int initialGeneration = ScanScopeManagerActivity.initialGeneration;
                    Button firstButton = (Button) kotlin.collections.s_2.W(scanScopeManagerActivity.getFocusableActionButtons());
                    if (firstButton != null) {
                        firstButton.requestFocus();
                        return true;
                    }
                    return true;
                }
            }
            default: {
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.owner;
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) this.target;
                // Episode cells, like the other kinds, ignore all but ACTION_DOWN.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                // Up and down ask the adapter's onFocusAction and onFocusLost callbacks. Each
                // callback's Boolean result decides whether the key is consumed, and an unset
                // callback leaves it unconsumed.
                if (keyCode == 19) {
                    tj.a_2 onFocusAction = episodeAdapter.onFocusAction;
                    if (onFocusAction != null && ((Boolean) onFocusAction.d()).booleanValue()) {
                        return true;
                    }
                } else if (keyCode != 20) {
                    // Left and right are always consumed and handed to moveFocusHorizontally with
                    // -1 or +1.
                    if (keyCode == 21) {
                        episodeAdapter.moveFocusHorizontally(episodeViewHolder, -1);
                        return true;
                    } else if (keyCode == 22) {
                        episodeAdapter.moveFocusHorizontally(episodeViewHolder, 1);
                        return true;
                    }
                } else {
                    tj.a_2 onFocusLost = episodeAdapter.onFocusLost;
                    if (onFocusLost != null && ((Boolean) onFocusLost.d()).booleanValue()) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
