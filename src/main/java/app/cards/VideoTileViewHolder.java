/*
 * Holder for a BrowseCardView tile. It keeps its presenter and card view, a default image loaded
 * from tile_port_video, and a mutable size that starts at 115 by 140 whatever the presenter is.
 */
package app.cards;

import android.graphics.drawable.Drawable;

import androidx.leanback.widget.Presenter;

import com.garretec.tv.R;
import app.usercard.BrowseCardView;

public final class VideoTileViewHolder extends Presenter.ViewHolder {
    public final CardPresenter presenter;
    public final BrowseCardView view;
    public Drawable defaultImage;
    public int cardWidth;
    public int cardHeight;

    public VideoTileViewHolder(CardPresenter cardPresenter, BrowseCardView cardView) {
        super(cardView);
        this.presenter = cardPresenter;
        this.view = cardView;
        this.cardWidth = 115;
        this.cardHeight = 140;
        this.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_port_video);
    }
}
