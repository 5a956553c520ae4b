package app.cards;

import androidx.leanback.widget.w1_2;

import app.usercard.UserCardView;

public final class WrapperViewHolder extends w1_2 {
    public final UserCardView content;

    /**
     * The card view is both the holder's item view and its content.
     */
    public WrapperViewHolder(UserCardView content) {
        super(content);
        this.content = content;
    }
}
