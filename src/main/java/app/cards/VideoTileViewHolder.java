package app.cards;

import android.graphics.drawable.Drawable;

import androidx.leanback.widget.w1_2;

import com.garretec.tv.R;
import app.usercard.CardView2;

public final class VideoTileViewHolder extends w1_2 {
    public final CardPresenter owner;
    public final CardView2 view;
    public Drawable placeholder;
    public int portWidth;
    public int portHeight;

    public VideoTileViewHolder(CardPresenter cardPresenter, CardView2 cardView) {
        super(cardView);
        this.owner = cardPresenter;
        this.view = cardView;
        // Portrait tile defaults are 115 by 140. The placeholder drawable is loaded once per
        // holder from tile_port_video.
        this.portWidth = 115;
        this.portHeight = 140;
        this.placeholder = cardView.getContext().getDrawable(R.drawable.tile_port_video);
    }
}
