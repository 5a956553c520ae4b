/*
 * Holds a CardView2 as the holder's view and keeps a typed field pointing to it.
 */
package app.home;

import androidx.leanback.widget.w1_2;

import app.tv.ui.CardView2;

public final class CardViewHolder2 extends w1_2 {

    public final CardView2 cardView;

    public CardViewHolder2(CardView2 cardView2) {
        super(cardView2);
        this.cardView = cardView2;
    }
}
