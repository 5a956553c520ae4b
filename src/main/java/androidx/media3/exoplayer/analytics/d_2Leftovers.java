/*
 * d_2.e(Preference) (an R8-merged class of small callbacks), moved here whole with the imports only it uses
 * and kept out (leftover): a preference click that runs a holder's handler, then a callback. Nothing in the
 * tree hands a d_2 to a preference, and it stands on classes the tree lacks.
 * Also kind 15 of d_2.onInterceptKeyEvent (the Discover grid's row-to-row key handling), moved here whole with
 * its imports: nothing builds a d_2 of kind 15 (DiscoverFragment installs no such interceptor), and it stands
 * on DiscoverFragment members and focus classes the tree lacks.
 */
package androidx.media3.exoplayer.analytics;

import androidx.preference.Preference;
import callbacks.Callback;
import prefs.PrefsHolder;
import com.garretec.tv.ui.browsing.DiscoverFragment;
import app.task.PendingFocusState;
import app.task.StaleRowFocusTask;
import androidx.leanback.widget.g2_2;
import androidx.leanback.widget.i1_2;
import focus.RowItem;
import ranges.IntIndices;
import ranges.IntIterator;
    /**
     * Runs the holder's handler first and the callback second, both taken from the two stored
     * slots; the preference argument itself is never read.
     */
    @Override
    public void e(final Preference preference) {
        final PrefsHolder prefsHolder = (PrefsHolder) this.z;
        final Callback callback = (Callback) this.A;
        prefsHolder.handler.handle();
        callback.run();
    }
            /**
             * Key interceptor for a vertical grid of rows: returning true consumes the event and
             * false lets the grid's normal key handling run. Only the menu key and the up and down
             * arrows while the grid holds focus are consumed here.
             */
            case 15: {
                final DiscoverFragment discoverFragment = (DiscoverFragment) this.z;
                final PendingFocusState focusController = discoverFragment.focusController;
                final VerticalGridView verticalGridView2 = (VerticalGridView) this.A;
                // Every key down bumps the fragment's stopCount before any other check, whatever
                // the key, so the menu key and keys that end up unhandled are counted too.
                if (t.getAction() == 0) {
                    ++discoverFragment.stopCount;
                }
                final int keyCode2 = t.getKeyCode();
                // Key code 82 is KEYCODE_MENU: the load is scheduled on the down press only, yet
                // the up press is consumed as well, so neither reaches the grid.
                if (keyCode2 == 82) {
                    if (t.getAction() == 0) {
                        discoverFragment.scheduleLoad(true);
                    }
                    return true;
                }
                final boolean vertical = t.getKeyCode() == 19 || t.getKeyCode() == 20;
                // Left, right, center and enter (21, 22, 23, 66) call t() on the focus state on
                // their down press; they are not consumed and fall through to the final return
                // false.
                if (!vertical && t.getAction() == 0 && kotlin.collections.d0_2.n(new Integer[] { 21, 22, 23, 66 }).contains(t.getKeyCode())) {
                    focusController.t();
                }
                if (vertical && verticalGridView2.hasFocus()) {
                    // Action 1 is ACTION_UP and is swallowed; only ACTION_DOWN (0), auto-repeats
                    // included, moves focus, and any other action is passed on.
                    if (t.getAction() == 1) {
                        return true;
                    }
                    if (t.getAction() != 0) {
                        return false;
                    }
                    // Nothing happens unless the grid's selected row is a valid index into the
                    // rows adapter; a negative or out-of-range position returns false.
                    final int selectedPosition2 = verticalGridView2.getSelectedPosition();
                    if (selectedPosition2 >= 0) {
                        final androidx.leanback.widget.b_2 rowsAdapter4 = discoverFragment.rowsAdapter;
                        if (selectedPosition2 < rowsAdapter4.A.size()) {
                            // The item position within the selected row comes from its row view
                            // holder; when that row has no holder of this type, the item is taken
                            // as 0.
                            final g2_2 part = discoverFragment.o0(selectedPosition2);
                            final i1_2 rowViewHolder = (part instanceof i1_2) ? ((i1_2) part) : null;
                            int selectedPosition3 = 0;
                            if (rowViewHolder != null) {
                                selectedPosition3 = rowViewHolder.L.getSelectedPosition();
                            }
                            final androidx.leanback.widget.b_2 rowsAdapter5 = discoverFragment.rowsAdapter;
                            // Builds one item count per adapter row, with 0 for rows that carry no
                            // item list. For example, a header, a row of 5, an empty row and a row
                            // of 3 give [0, 5, 0, 3].
                            final IntIndices indices = MathUtils.range(0, rowsAdapter5.A.size());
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
                            // A target stored by an earlier press wins over the grid's selection,
                            // so successive presses step on from the last target.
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
                            // The start row must index the counts; the step test always holds,
                            // since step is only ever -1 or 1.
                            if (row2 >= 0 && row2 < counts.size() && kotlin.collections.d0_2.n(new Integer[] { -1, 1 }).contains(step)) {
                                int candidate = row2;
                                // Walks row by row in the key's direction, skips rows with no
                                // items and clamps the item index into the first non-empty row;
                                // running off either end gives no target. With counts [0, 5, 0, 3]
                                // and start (1, 4), down skips row 2 and lands on (3, 2), while up
                                // skips row 0 and gives null.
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
                            // A found target becomes the stored target and the counter advances;
                            // with no target, both stay unchanged.
                            if (rowItem2 != null) {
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
                            // Records the key, start row and item, the target (null at an edge),
                            // the counts, the repeat count and the focused view.
                            logger2.debug("[DiscoverRowFocus] key=%d from=%d:%d to=%s counts=%s repeat=%d focus=%s", array);
                            // The task gets the counter as it stands after this press's advance,
                            // plus the target and its item, and is passed to z0 with the target
                            // row.
                            if (rowItem2 != null) {
                                final long generation = focusController.z;
                                final int item4 = rowItem2.item;
                                final StaleRowFocusTask staleRowFocusTask2 = new StaleRowFocusTask(generation, discoverFragment, verticalGridView2, rowItem2, item4);
                                staleRowFocusTask2.b = true;
                                discoverFragment.z0(rowItem2.row, true, staleRowFocusTask2);
                            }
                            // Consumed even when no target exists, so at the top or bottom edge
                            // the grid's own handling does not move focus either.
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
