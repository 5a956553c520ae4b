package androidx.media3.exoplayer.analytics;

import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.g2_2;
import androidx.leanback.widget.i1_2;
import androidx.leanback.widget.n1_2;
import app.task.PendingFocusState;


import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.home.HomeFragment;
import com.garretec.tv.ui.preference.dsl.OptionsFragment;



import focus.RowItem;
import app.task.StaleRowFocusTask;

import kotlin.jvm.functions.Function1;


import homefocus.RowFocusRunnable;


import java.util.ArrayList;
import java.util.Iterator;

import logging.Logger;
import app.log.Loggers;

import math.MathUtils;



import prefs.OptionsScreen;


import ranges.IntIndices;
import ranges.IntIterator;



/**
 * Several small callbacks in one class; {@link #i} selects which one runs.
 */
public final class d_2 implements androidx.leanback.widget.BaseGridView.OnKeyInterceptListener, kotlin.properties.ReadOnlyProperty {

    /**
     * Selects which callback body runs in the methods that switch on it; the other methods ignore
     * it.
     */
    public final int i;

    public final Object z;

    public final Object A;

    public d_2(final int kind, final Object target, final Object argument) {
        this.i = kind;
        this.z = target;
        this.A = argument;
    }


    /**
     * Every read builds a new PrefsBuilder; function1 fills it before it is returned.
     */
    public Object getValue(final Object o, final kotlin.reflect.KProperty property) {
        final OptionsFragment optionsFragment = (OptionsFragment) this.z;
        final Function1 function1 = (Function1) this.A;
        final OptionsScreen prefsBuilder = new OptionsScreen(optionsFragment.requireContext());
        function1.invoke(prefsBuilder);
        return prefsBuilder;
    }

    /**
     * Returns true when the key is consumed. Kind 15 handles the discover grid; every other kind
     * handles the home grid.
     */
    @Override
    public boolean onInterceptKeyEvent(final KeyEvent t) {
        switch (this.i) {
            default: {
                final VerticalGridView verticalGridView = (VerticalGridView) this.z;
                final HomeFragment homeFragment = (HomeFragment) this.A;
                final int keyCode = t.getKeyCode();
                // Only KEYCODE_DPAD_UP (19) and KEYCODE_DPAD_DOWN (20) are handled, and only while
                // the grid has focus; any other key returns false.
                if (!(keyCode == 19 || t.getKeyCode() == 20) || !verticalGridView.hasFocus()) {
                    return false;
                }
                // ACTION_UP is consumed so that only ACTION_DOWN moves focus; other actions are
                // not consumed.
                if (t.getAction() == 1) {
                    return true;
                }
                if (t.getAction() != 0) {
                    return false;
                }
                final int selectedPosition = verticalGridView.getSelectedPosition();
                if (selectedPosition >= 0) {
                    final androidx.leanback.widget.b_2 rowsAdapter = homeFragment.rowsAdapter;
                    if (selectedPosition < rowsAdapter.A.size()) {
                        // Up walks toward row 0 and down walks toward the last row.
                        final int direction = (t.getKeyCode() == 19) ? -1 : 1;
                        int targetRow = -1;
                        // Finds the nearest row in that direction with at least one item. Non-list
                        // rows and rows without items count as empty and are skipped.
                        for (int row = selectedPosition + direction; row >= 0; row += direction) {
                            if (row >= homeFragment.rowsAdapter.A.size()) {
                                break;
                            }
                            final Object rowObject = homeFragment.rowsAdapter.A.get(row);
                            final androidx.leanback.widget.e1_2 listRowData = (rowObject instanceof androidx.leanback.widget.e1_2) ? ((androidx.leanback.widget.e1_2) rowObject) : null;
                            n1_2 rowItems;
                            final int size;
                            if (listRowData != null && (rowItems = listRowData.b) != null) {
                                size = rowItems.size();
                            }
                            else {
                                size = 0;
                            }
                            if (size > 0) {
                                targetRow = row;
                                break;
                            }
                        }
                        // When no non-empty row is left in that direction, the key is still
                        // consumed and focus stays at the edge.
                        if (targetRow < 0) {
                            final Logger logger = Loggers.NOP;
                            final String keyName = HomeFragment.keyCodeName(t.getKeyCode());
                            final Integer row = selectedPosition;
                            final Integer item = homeFragment.rememberedItem(selectedPosition);
                            logger.debug("[HomeFocusGraph][L1] vertical boundary consumed key=%s row=%d item=%d rows=%d repeat=%d",
                                    keyName, row, item, homeFragment.rowsAdapter.A.size(), t.getRepeatCount());
                            return true;
                        }
                        int currentItem = homeFragment.rememberedItem(selectedPosition);
                        // A row with no remembered item starts from column 0.
                        if (currentItem < 0) {
                            currentItem = 0;
                        }
                        final int targetRemembered = homeFragment.rememberedItem(targetRow);
                        final Object targetObject = homeFragment.rowsAdapter.A.get(targetRow);
                        final androidx.leanback.widget.e1_2 targetRowData = (targetObject instanceof androidx.leanback.widget.e1_2) ? ((androidx.leanback.widget.e1_2) targetObject) : null;
                        n1_2 targetItems;
                        final int targetCount;
                        if (targetRowData != null && (targetItems = targetRowData.b) != null) {
                            targetCount = targetItems.size();
                        }
                        else {
                            targetCount = 0;
                        }
                        if (targetCount <= 0) {
                            Loggers.NOP.warn("[HomeFocusGraph][L1] vertical key rejected reason=target_empty key=%s fromRow=%d toRow=%d",
                                    HomeFragment.keyCodeName(t.getKeyCode()), selectedPosition, targetRow);
                            return true;
                        }
                        final int requestedItem;
                        // A reset row always starts at item 0. Leaving a reset row restores the
                        // target's remembered item when it has one. Otherwise the current column
                        // carries over.
                        if (homeFragment.isResetRow(targetRow)) {
                            requestedItem = 0;
                        }
                        else if (homeFragment.isResetRow(selectedPosition) && targetRemembered >= 0) {
                            requestedItem = targetRemembered;
                        }
                        else {
                            requestedItem = currentItem;
                        }
                        // For example, column 7 into a row of 3 items gives 2, and a negative
                        // request gives 0.
                        final int targetItem = MathUtils.clamp(requestedItem, 0, targetCount - 1);
                        final Logger logger = Loggers.NOP;
                        logger.debug("[HomeFocusGraph][L1] vertical move key=%s from=%d:%d to=%d:%d requestedItem=%d targetCount=%d targetRemembered=%d repeat=%d focused=%s",
                                new Object[] { HomeFragment.keyCodeName(t.getKeyCode()), selectedPosition, currentItem, targetRow, targetItem, requestedItem, targetCount, targetRemembered, t.getRepeatCount(), HomeFragment.describeView(verticalGridView.findFocus()) });
                        final androidx.leanback.widget.a0_2 selectTask = new androidx.leanback.widget.a0_2(targetItem);
                        selectTask.b = true;
                        homeFragment.z0(targetRow, true, selectTask);
                        // After z0 selects the row, RowFocusRunnable is posted 220 ms later with
                        // the same row and item.
                        verticalGridView.postDelayed(new RowFocusRunnable(targetRow, targetItem, verticalGridView, homeFragment), 220L);
                        return true;
                    }
                }
                final Logger logger = Loggers.NOP;
                final String keyName = HomeFragment.keyCodeName(t.getKeyCode());
                final Integer row = selectedPosition;
                logger.warn("[HomeFocusGraph][L1] vertical key rejected reason=invalid_current_row key=%s row=%d rows=%d",
                        keyName, row, homeFragment.rowsAdapter.A.size());
                // A selected position outside the adapter leaves the key unconsumed.
                return false;
            }
            case 15: {
                final DiscoverFragment discoverFragment = (DiscoverFragment) this.z;
                final PendingFocusState focusController = discoverFragment.focusController;
                final VerticalGridView verticalGridView2 = (VerticalGridView) this.A;
                if (t.getAction() == 0) {
                    // Every ACTION_DOWN of any key is counted, including keys handled further
                    // down.
                    ++discoverFragment.stopCount;
                }
                final int keyCode2 = t.getKeyCode();
                // KEYCODE_MENU (82) schedules a load on press and is consumed on both press and
                // release.
                if (keyCode2 == 82) {
                    if (t.getAction() == 0) {
                        discoverFragment.scheduleLoad(true);
                    }
                    return true;
                }
                final boolean vertical = t.getKeyCode() == 19 || t.getKeyCode() == 20;
                // Left, right, center and enter (21, 22, 23, 66) call t() on press, before any
                // vertical handling.
                if (!vertical && t.getAction() == 0 && kotlin.collections.d0_2.n(new Integer[] { 21, 22, 23, 66 }).contains(t.getKeyCode())) {
                    focusController.t();
                }
                if (vertical && verticalGridView2.hasFocus()) {
                    if (t.getAction() == 1) {
                        return true;
                    }
                    if (t.getAction() != 0) {
                        return false;
                    }
                    final int selectedPosition2 = verticalGridView2.getSelectedPosition();
                    if (selectedPosition2 >= 0) {
                        final androidx.leanback.widget.b_2 rowsAdapter4 = discoverFragment.rowsAdapter;
                        if (selectedPosition2 < rowsAdapter4.A.size()) {
                            final g2_2 part = discoverFragment.o0(selectedPosition2);
                            final i1_2 rowViewHolder = (part instanceof i1_2) ? ((i1_2) part) : null;
                            // The item defaults to 0 when the row has no i1_2 view holder.
                            int selectedPosition3 = 0;
                            if (rowViewHolder != null) {
                                selectedPosition3 = rowViewHolder.L.getSelectedPosition();
                            }
                            final androidx.leanback.widget.b_2 rowsAdapter5 = discoverFragment.rowsAdapter;
                            final IntIndices indices = MathUtils.range(0, rowsAdapter5.A.size());
                            // counts[r] holds row r's item count, with 0 for non-list rows. It
                            // drives the search and is also logged.
                            final ArrayList counts = new ArrayList(kotlin.collections.s_2.A(indices, 10));
                            final Iterator iterator3 = indices.iterator();
                            while (true) {
                                final boolean hasNext2 = ((IntIterator) iterator3).hasNext;
                                if (!hasNext2) {
                                    break;
                                }
                                final int nextInt3 = ((IntIterator) iterator3).nextInt();
                                final androidx.leanback.widget.b_2 rowsAdapter6 = discoverFragment.rowsAdapter;
                                final Object rowObject = rowsAdapter6.A.get(nextInt3);
                                final androidx.leanback.widget.e1_2 listRowData3 = (rowObject instanceof androidx.leanback.widget.e1_2) ? ((androidx.leanback.widget.e1_2) rowObject) : null;
                                int size3 = 0;
                                if (listRowData3 != null) {
                                    final n1_2 rowItems = listRowData3.b;
                                    if (rowItems != null) {
                                        size3 = rowItems.size();
                                    }
                                }
                                counts.add(size3);
                            }
                            int step;
                            if (t.getKeyCode() == 19) {
                                step = -1;
                            }
                            else {
                                step = 1;
                            }
                            final RowItem rowItem = new RowItem(selectedPosition2, selectedPosition3);
                            // A pending target from an earlier press takes precedence over the
                            // grid's selection, so repeated presses continue from the last target.
                            final RowItem lastTarget = (RowItem) focusController.A;
                            RowItem current;
                            if (lastTarget == null) {
                                current = rowItem;
                            }
                            else {
                                current = lastTarget;
                            }
                            final int row2 = current.row;
                            final int item3 = current.item;
                            RowItem rowItem2;
                            // The start row must be a valid index into counts; otherwise there is
                            // no target.
                            if (row2 >= 0 && row2 < counts.size() && kotlin.collections.d0_2.n(new Integer[] { -1, 1 }).contains(step)) {
                                int candidate = row2;
                                // For example, with counts [4, 0, 2], start (0, 3) and down, row 1
                                // is skipped and the target is (2, 1).
                                while (true) {
                                    candidate += step;
                                    if (candidate < 0 || candidate >= counts.size()) {
                                        rowItem2 = null;
                                        break;
                                    }
                                    if (((Number) counts.get(candidate)).intValue() > 0) {
                                        rowItem2 = new RowItem(candidate, MathUtils.clamp(item3, 0, ((Number) counts.get(candidate)).intValue() - 1));
                                        break;
                                    }
                                }
                            }
                            else {
                                rowItem2 = null;
                            }
                            if (rowItem2 != null) {
                                // A new target is stored and generation z is increased. When no
                                // target is found, both stay unchanged.
                                focusController.A = rowItem2;
                                focusController.z++;
                            }
                            final Logger logger2 = Loggers.NOP;
                            final Integer keyCode3 = t.getKeyCode();
                            final Integer fromRow = selectedPosition2;
                            final Integer fromItem = selectedPosition3;
                            final Integer repeatCount = t.getRepeatCount();
                            final String describeView = DiscoverFragment.describeView(verticalGridView2.findFocus());
                            final Object[] array = new Object[7];
                            array[0] = keyCode3;
                            array[1] = fromRow;
                            array[2] = fromItem;
                            array[3] = rowItem2;
                            array[4] = counts;
                            array[5] = repeatCount;
                            array[6] = describeView;
                            logger2.debug("[DiscoverRowFocus] key=%d from=%d:%d to=%s counts=%s repeat=%d focus=%s", array);
                            if (rowItem2 != null) {
                                final long generation = focusController.z;
                                final int item4 = rowItem2.item;
                                // The task receives the generation current when it is scheduled;
                                // any later move raises z above that value.
                                final StaleRowFocusTask staleRowFocusTask2 = new StaleRowFocusTask(generation, discoverFragment, verticalGridView2, rowItem2, item4);
                                staleRowFocusTask2.b = true;
                                discoverFragment.z0(rowItem2.row, true, staleRowFocusTask2);
                            }
                            // Consumed even when no target was found, so a boundary press is also
                            // consumed.
                            return true;
                        }
                    }
                    // An invalid selected row leaves the key unconsumed.
                    return false;
                }
                return false;
            }
        }
    }
}
