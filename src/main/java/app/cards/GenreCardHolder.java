/*
 * Holds a genre card's image and title views, found by id inside the given frame, with the
 * presenter that made it and a slot for a pending image load.
 */
package app.cards;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import coil3.request.Disposable;
import com.garretec.tv.R;

/**
 * Card holder for genre cards.
 */
public final class GenreCardHolder extends Presenter.ViewHolder {
    /**
     * Mutable and not set by the constructor, so it is null until a load is stored.
     */
    public Disposable pendingLoad;
    public final GenreCardPresenter presenter;
    public final ImageView genreImage;
    public final TextView genreTitle;

    public GenreCardHolder(GenreCardPresenter presenter, FrameLayout view) {
        super(view);
        this.presenter = presenter;
        genreImage = view.findViewById(R.id.genre_image);
        genreTitle = view.findViewById(R.id.genre_title);
    }
}
