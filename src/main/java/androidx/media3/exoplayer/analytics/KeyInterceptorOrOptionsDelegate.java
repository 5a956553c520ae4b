/*
 * Supplies two callbacks from one object. As a read-only property delegate, it builds an
 * OptionsScreen for an OptionsFragment's context and lets a stored function configure it. As a key
 * interceptor on a VerticalGridView, it takes over DPAD up/down presses while the grid has focus
 * and moves the selection to the nearest row in that direction that holds items. For a move, it
 * chooses the item column from remembered positions and reset-row rules, clamps it to the target
 * row's size, and asks HomeFragment to select that row. It then posts a RowFocusRunnable to the
 * grid after a 220 ms delay.
 */
package androidx.media3.exoplayer.analytics;

import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.ObjectAdapter;


import com.garretec.tv.ui.home.HomeFragment;
import com.garretec.tv.ui.preference.dsl.OptionsFragment;




import kotlin.jvm.functions.Function1;


import homefocus.RowFocusRunnable;


import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

import kotlin.ranges.RangesKt;



import prefs.OptionsScreen;





/**
 * Several small callbacks in one class; {@link #kind} selects which one runs.
 */
public final class KeyInterceptorOrOptionsDelegate implements androidx.leanback.widget.BaseGridView.OnKeyInterceptListener, kotlin.properties.ReadOnlyProperty {

    /**
     * Kept as passed in; the shown switch has only a default branch, so every value takes the
     * key-handling path.
     */
    public final int kind;

    /**
     * The OptionsFragment when used as a property delegate, or the VerticalGridView when used as a
     * key interceptor; it is cast on each call, so the wrong type throws ClassCastException.
     */
    public final Object target;

    /**
     * The configuring Function1 for the delegate, or the HomeFragment whose rowsAdapter and
     * remembered items drive key handling.
     */
    public final Object argument;

    public KeyInterceptorOrOptionsDelegate(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }


    /**
     * Ignores the receiver and property, and builds a new OptionsScreen on every call, so each
     * read returns a fresh, freshly configured instance.
     */
    public Object getValue(final Object o, final kotlin.reflect.KProperty property) {
        final OptionsFragment optionsFragment = (OptionsFragment) this.target;
        final Function1 function1 = (Function1) this.argument;
        final OptionsScreen prefsBuilder = new OptionsScreen(optionsFragment.requireContext());
        function1.invoke(prefsBuilder);
        return prefsBuilder;
    }

    /**
     * Returning true consumes the key so the grid does not move focus itself; returning false lets
     * the grid handle it.
     */
    @Override
    public boolean onInterceptKeyEvent(final KeyEvent t) {
        switch (this.kind) {
            default: {
                final VerticalGridView verticalGridView = (VerticalGridView) this.target;
                final HomeFragment homeFragment = (HomeFragment) this.argument;
                final int keyCode = t.getKeyCode();
                // Only up/down keys are handled, and only while the grid holds focus; anything
                // else passes through unchanged.
                if (!(keyCode == KeyEvent.KEYCODE_DPAD_UP || t.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) || !verticalGridView.hasFocus()) {
                    return false;
                }
                // A release of a handled key is consumed, so the grid does not react to the second
                // half of a press whose down event was handled here.
                if (t.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                // Actions other than DOWN and UP, such as ACTION_MULTIPLE, pass through.
                if (t.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                final int selectedPosition = verticalGridView.getSelectedPosition();
                if (selectedPosition >= 0) {
                    final androidx.leanback.widget.ArrayObjectAdapter rowsAdapter = homeFragment.rowsAdapter;
                    if (selectedPosition < rowsAdapter.size()) {
                        final int direction = (t.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) ? -1 : 1;
                        int targetRow = -1;
                        // Scans outward from the current row and skips any row that is not a
                        // ListRow or has a null or empty adapter. For example, from row 2 going
                        // down, with row 3 empty and row 4 holding 5 items, targetRow becomes 4.
                        for (int row = selectedPosition + direction; row >= 0; row += direction) {
                            if (row >= homeFragment.rowsAdapter.size()) {
                                break;
                            }
                            final Object rowObject = homeFragment.rowsAdapter.get(row);
                            final androidx.leanback.widget.ListRow listRowData = (rowObject instanceof androidx.leanback.widget.ListRow) ? ((androidx.leanback.widget.ListRow) rowObject) : null;
                            ObjectAdapter rowItems;
                            final int size;
                            if (listRowData != null && (rowItems = listRowData.getAdapter()) != null) {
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
                        // No non-empty row lies in that direction, so the key is consumed, which
                        // keeps focus from leaving the grid at its top or bottom edge.
                        if (targetRow < 0) {
                            final Timber.Forest logger = Timber.Forest;
                            final String keyName = HomeFragment.keyCodeName(t.getKeyCode());
                            final Integer row = selectedPosition;
                            final Integer item = homeFragment.rememberedItem(selectedPosition);
                            logger.d("[HomeFocusGraph][L1] vertical boundary consumed key=%s row=%d item=%d rows=%d repeat=%d",
                                    keyName, row, item, homeFragment.rowsAdapter.size(), t.getRepeatCount());
                            return true;
                        }
                        // A negative remembered item means there is no usable column, so column 0
                        // is used.
                        int currentItem = homeFragment.rememberedItem(selectedPosition);
                        if (currentItem < 0) {
                            currentItem = 0;
                        }
                        final int targetRemembered = homeFragment.rememberedItem(targetRow);
                        final Object targetObject = homeFragment.rowsAdapter.get(targetRow);
                        final androidx.leanback.widget.ListRow targetRowData = (targetObject instanceof androidx.leanback.widget.ListRow) ? ((androidx.leanback.widget.ListRow) targetObject) : null;
                        ObjectAdapter targetItems;
                        final int targetCount;
                        if (targetRowData != null && (targetItems = targetRowData.getAdapter()) != null) {
                            targetCount = targetItems.size();
                        }
                        else {
                            targetCount = 0;
                        }
                        // Rechecks the chosen row's size before moving; if it is empty, the key is
                        // still consumed and a warning is logged.
                        if (targetCount <= 0) {
                            Timber.Forest.w("[HomeFocusGraph][L1] vertical key rejected reason=target_empty key=%s fromRow=%d toRow=%d",
                                    HomeFragment.keyCodeName(t.getKeyCode()), selectedPosition, targetRow);
                            return true;
                        }
                        final int requestedItem;
                        // Entering a reset row always starts at item 0. Leaving a reset row
                        // restores the target's remembered item if one exists. Otherwise the
                        // current column is kept.
                        if (homeFragment.isResetRow(targetRow)) {
                            requestedItem = 0;
                        }
                        else if (homeFragment.isResetRow(selectedPosition) && targetRemembered >= 0) {
                            requestedItem = targetRemembered;
                        }
                        else {
                            requestedItem = currentItem;
                        }
                        // Clamps into the target row; for example, a requested item of 7 in a row
                        // of 5 items yields 4.
                        final int targetItem = RangesKt.coerceIn(requestedItem, 0, targetCount - 1);
                        final Timber.Forest logger = Timber.Forest;
                        logger.d("[HomeFocusGraph][L1] vertical move key=%s from=%d:%d to=%d:%d requestedItem=%d targetCount=%d targetRemembered=%d repeat=%d focused=%s",
                                new Object[] { HomeFragment.keyCodeName(t.getKeyCode()), selectedPosition, currentItem, targetRow, targetItem, requestedItem, targetCount, targetRemembered, t.getRepeatCount(), HomeFragment.describeView(verticalGridView.findFocus()) });
                        final androidx.leanback.widget.ListRowPresenter.SelectItemViewHolderTask selectTask = new androidx.leanback.widget.ListRowPresenter.SelectItemViewHolderTask(targetItem);
                        selectTask.setSmoothScroll(true);
                        homeFragment.setSelectedPosition(targetRow, true, selectTask);
                        // After the 220 ms delay, the runnable receives the same row and item, on
                        // the grid's message queue.
                        verticalGridView.postDelayed(new RowFocusRunnable(targetRow, targetItem, verticalGridView, homeFragment), 220L);
                        return true;
                    }
                }
                // Reached when selectedPosition is negative or not below the adapter size; the key
                // is returned unconsumed.
                final Timber.Forest logger = Timber.Forest;
                final String keyName = HomeFragment.keyCodeName(t.getKeyCode());
                final Integer row = selectedPosition;
                logger.w("[HomeFocusGraph][L1] vertical key rejected reason=invalid_current_row key=%s row=%d rows=%d",
                        keyName, row, homeFragment.rowsAdapter.size());
                return false;
            }
        }
    }
}
