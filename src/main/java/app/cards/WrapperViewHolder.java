/*
 * Presenter holder whose root view is a UserCardView, kept typed in content.
 */
package app.cards;

import androidx.leanback.widget.Presenter;

import app.usercard.UserCardView;

public final class WrapperViewHolder extends Presenter.ViewHolder {
    public final UserCardView content;

    public WrapperViewHolder(UserCardView content) {
        super(content);
        this.content = content;
    }
}
