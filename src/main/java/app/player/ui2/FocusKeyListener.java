/*
 * A single key listener whose kind, fixed at construction, picks both the type that target is cast
 * to and the key handling, so kind and target must be paired or the cast fails. Returning true
 * consumes the key and stops the platform's own focus search; false lets it go on. The list-row
 * kinds use Android's D-pad codes (19 up, 20 down, 21 left, 22 right, 23 center, 66 enter) and act
 * only on ACTION_DOWN (action 0). They keep focus inside the list at its ends and turn center or
 * enter into a click. The other kinds serve a remap dialog, a files screen, a browse frame and a
 * gallery viewer.
 */
package app.player.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import app.episodes.GalleryViewer;

import com.garretec.tv.R;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.preference.custom.ButtonRemapDialogFragment;

import java.util.List;

import logging.AppLog;

public final class FocusKeyListener implements View.OnKeyListener {
    /**
     * Selects the branch in onKey: 0 track row, 1 episode panel, 2 panel row, 3 source row, 4 card
     * row, 5 remap dialog, 6 files screen, 7 browse frame, and any other value the gallery viewer.
     */
    public final int kind;
    public final Object target;

    public FocusKeyListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Stays false for every key not matched below, and for key-up events in the branches that
        // test the action.
        boolean handled = false;
        switch (this.kind) {
            case 0: {
                TrackViewHolder trackViewHolder = (TrackViewHolder) this.target;
                if (keyEvent.getAction() == 0) {
                    int position = trackViewHolder.d();
                    androidx.recyclerview.widget.s0_2 adapter = trackViewHolder.R;
                    // With no adapter, lastPosition is -1. If the adapter returns 5, it is 4, so
                    // DOWN is consumed only on the row at position 4.
                    int lastPosition = (adapter != null ? adapter.c() : 0) - 1;
                    switch (keyCode) {
                        case 19:
                            // UP is swallowed on the first row so focus cannot leave the top of
                            // the list; on other rows it falls through to normal focus search.
                            handled = position == 0;
                            break;
                        case 20:
                            handled = position == lastPosition;
                            break;
                        case 22:
                            // RIGHT is always consumed, so focus never moves sideways out of a
                            // row.
                            handled = true;
                            break;
                        case 23:
                        case 66:
                            // Center and enter are turned into a click and consumed.
                            trackViewHolder.T.performClick();
                            handled = true;
                            break;
                        default:
                            break;
                    }
                }
                return handled;
            }
            case 1: {
                EpisodePanel episodePanel = (EpisodePanel) this.target;
                if (keyEvent.getAction() == 0) {
                    switch (keyCode) {
                        case 21:
                            // LEFT and RIGHT pass the focus step to the panel as -1 or +1 from the
                            // current view. They are always consumed, whatever moveFocus does.
                            episodePanel.moveFocus(view, -1);
                            handled = true;
                            break;
                        case 22:
                            episodePanel.moveFocus(view, 1);
                            handled = true;
                            break;
                        default:
                            break;
                    }
                }
                return handled;
            }
            case 2: {
                PanelViewHolder panelViewHolder = (PanelViewHolder) this.target;
                if (keyEvent.getAction() == 0) {
                    int position = panelViewHolder.d();
                    switch (keyCode) {
                        // UP is consumed, keeping focus on this row, only when the adapter is a
                        // PlayerPanelAdapter with items and no item above this row has a non-null
                        // action.
                        case 19: {
                            androidx.recyclerview.widget.s0_2 adapter = panelViewHolder.R;
                            PlayerPanelAdapter playerPanelAdapter = adapter instanceof PlayerPanelAdapter ? (PlayerPanelAdapter) adapter : null;
                            if (playerPanelAdapter == null) {
                                // Without a PlayerPanelAdapter, or with no items, the key is not
                                // consumed and default navigation applies.
                                return false;
                            }
                            Object items = playerPanelAdapter.items;
                            if (items == null) {
                                return false;
                            }
                            // Let focus leave normally when an actionable item lies above
                            List above = kotlin.collections.s_2.x0((Iterable) items, position);
                            for (Object item : above) {
                                if (((PanelItem) item).action != null) {
                                    return false;
                                }
                            }
                            handled = true;
                            break;
                        }
                        // DOWN mirrors UP using the items below this position. With no actionable
                        // item below, the key is swallowed and focus stays here.
                        case 20: {
                            androidx.recyclerview.widget.s0_2 adapter = panelViewHolder.R;
                            PlayerPanelAdapter playerPanelAdapter = adapter instanceof PlayerPanelAdapter ? (PlayerPanelAdapter) adapter : null;
                            if (playerPanelAdapter == null) {
                                return false;
                            }
                            Object items = playerPanelAdapter.items;
                            if (items == null) {
                                return false;
                            }
                            // Let focus leave normally when an actionable item lies below
                            List below = kotlin.collections.s_2.P(position + 1, (List) items);
                            for (Object item : below) {
                                if (((PanelItem) item).action != null) {
                                    return false;
                                }
                            }
                            handled = true;
                            break;
                        }
                        case 22:
                            handled = true;
                            break;
                        case 23:
                        case 66:
                            panelViewHolder.T.performClick();
                            handled = true;
                            break;
                        default:
                            break;
                    }
                }
                return handled;
            }
            case 3: {
                // Same rules as the track row branch: the list ends hold focus, RIGHT is
                // swallowed, and center and enter click.
                SourceViewHolder sourceViewHolder = (SourceViewHolder) this.target;
                if (keyEvent.getAction() == 0) {
                    int position = sourceViewHolder.d();
                    androidx.recyclerview.widget.s0_2 adapter = sourceViewHolder.R;
                    int lastPosition = (adapter != null ? adapter.c() : 0) - 1;
                    switch (keyCode) {
                        case 19:
                            handled = position == 0;
                            break;
                        case 20:
                            handled = position == lastPosition;
                            break;
                        case 22:
                            handled = true;
                            break;
                        case 23:
                        case 66:
                            sourceViewHolder.T.performClick();
                            handled = true;
                            break;
                        default:
                            break;
                    }
                }
                return handled;
            }
            case 4: {
                // Card rows keep focus at the list ends and swallow RIGHT, but leave center and
                // enter unconsumed.
                CardViewHolder cardViewHolder = (CardViewHolder) this.target;
                if (keyEvent.getAction() == 0) {
                    int position = cardViewHolder.d();
                    androidx.recyclerview.widget.s0_2 adapter = cardViewHolder.R;
                    int lastPosition = (adapter != null ? adapter.c() : 0) - 1;
                    switch (keyCode) {
                        case 20:
                            handled = position == lastPosition;
                            break;
                        case 19:
                            handled = position == 0;
                            break;
                        case 22:
                            handled = true;
                            break;
                        default:
                            break;
                    }
                }
                return handled;
            }
            case 5: {
                ButtonRemapDialogFragment buttonRemapDialogFragment = (ButtonRemapDialogFragment) this.target;
                // There is no action check here, so key-down and key-up of any key outside
                // reservedKeyCodes are both captured. Reserved keys return false and keep their
                // normal behaviour.
                if (!buttonRemapDialogFragment.reservedKeyCodes.contains(keyCode)) {
                    buttonRemapDialogFragment.selectedKeyCode = keyCode;
                    buttonRemapDialogFragment.updateKeyLabel();
                    androidx.compose.ui.text.android.v_2 binding = buttonRemapDialogFragment.binding;
                    Button button = (Button) binding.B;
                    // The button is enabled only when the captured code differs from the original
                    // one. For example, pressing the original key again disables it.
                    button.setEnabled(buttonRemapDialogFragment.selectedKeyCode != buttonRemapDialogFragment.originalKeyCode);
                    handled = true;
                }
                return handled;
            }
            case 6: {
                FilesFragment filesFragment = (FilesFragment) this.target;
                if (keyCode == 20 && keyEvent.getAction() == 0) {
                    // Focus goes to the list only when there are source entries and the recycler
                    // exists and is VISIBLE (0). A hidden or gone list keeps focus on the button.
                    if (filesFragment.sourceEntries.isEmpty() || filesFragment.fileListRecycler == null || filesFragment.fileListRecycler.getVisibility() != 0) {
                        AppLog.tree.debug("📂 [Focus] No source items, keeping focus on button");
                    } else {
                        View firstItem = null;
                        RecyclerView recycler = filesFragment.fileListRecycler;
                        if (recycler != null) {
                            androidx.recyclerview.widget.f1_2 layoutManager = recycler.getLayoutManager();
                            if (layoutManager != null) {
                                firstItem = layoutManager.s(0);
                            }
                        }
                        // Takes the same no-items path when there is no first item view or the
                        // view refuses focus.
                        if (firstItem == null || !firstItem.requestFocus()) {
                            AppLog.tree.debug("📂 [Focus] No source items, keeping focus on button");
                        } else {
                            AppLog.tree.debug("📂 [Focus] Successfully moved focus to first source item");
                        }
                    }
                    // DOWN is consumed in every outcome, so focus never drops to another view
                    // below the button, even when the move failed.
                    handled = true;
                }
                return handled;
            }
            case 7: {
                FrameLayout frameLayout = (FrameLayout) this.target;
                if (keyCode == 20 && keyEvent.getAction() == 0) {
                    VerticalGridView verticalGridView = (VerticalGridView) frameLayout.findViewById(R.id.browse_grid);
                    // Consumed only when the browse grid exists in this frame and accepts focus;
                    // otherwise DOWN continues with normal focus search.
                    if (verticalGridView != null && verticalGridView.requestFocus()) {
                        handled = true;
                    }
                }
                return handled;
            }
            default: {
                GalleryViewer galleryViewer = (GalleryViewer) this.target;
                // Every key event, of any code and action, is forwarded to the gallery viewer and
                // consumed.
                galleryViewer.handleKeyEvent(keyEvent);
                return true;
            }
        }
    }
}
