/*
 * Handles key presses on one episode row of a RecyclerView. On key-down it consumes Down only at
 * the last row and always consumes Left and Right. On Center or Enter it clicks the row's
 * container unless either lock flag is set. Key-up and all other keys pass through.
 */
package app.player2;

import android.view.KeyEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 选集按键监听 - 处理列表底部边界与确认键
 */
public final class EpisodeKeyListener implements View.OnKeyListener {
    public final EpisodeViewHolder holder;
    public final boolean isSelectionLocked;
    public final boolean isPlaybackLocked;

    public EpisodeKeyListener(EpisodeViewHolder holder, boolean isSelectionLocked, boolean isPlaybackLocked) {
        this.holder = holder;
        this.isSelectionLocked = isSelectionLocked;
        this.isPlaybackLocked = isPlaybackLocked;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            EpisodeViewHolder episodeViewHolder = this.holder;
            int position = episodeViewHolder.getBindingAdapterPosition();
            RecyclerView.Adapter adapter = episodeViewHolder.getBindingAdapter();
            // Index of the last row: with 5 items it is 4, so Down is consumed only at position 4
            // and cannot move focus below the list.
            int itemCount = (adapter != null ? adapter.getItemCount() : 0) - 1;
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return position == itemCount;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (!this.isSelectionLocked && !this.isPlaybackLocked) {
                        episodeViewHolder.itemContainer.performClick();
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    return true;
            }
        }
        return false;
    }
}
