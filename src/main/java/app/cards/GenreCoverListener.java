package app.cards;

import android.graphics.drawable.ColorDrawable;

import coil3.request.ErrorResult;
import coil3.request.ImageRequest;
import coil3.request.SuccessResult;
import sorting.Genre;
import timber.log.Timber;

/**
 * The genre card's cover load listener (GenreCardPresenter's bind): a failed cover leaves the card in its
 * genre colour, as the bind's own error branches do, and each outcome is logged. Written from its caller.
 */
public final class GenreCoverListener implements ImageRequest.Listener {
    public final Genre genre;
    public final GenreCardHolder holder;
    public final int fallbackColor;

    public GenreCoverListener(Genre genre, GenreCardHolder holder, int fallbackColor) {
        this.genre = genre;
        this.holder = holder;
        this.fallbackColor = fallbackColor;
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        Timber.Forest.tag("GenreCardPresenter");
        Timber.Forest.w(result.getThrowable(), "Cover failed for genre=%s", this.genre.name);
        this.holder.genreImage.setImageDrawable(new ColorDrawable(this.fallbackColor));
    }

    @Override
    public void onSuccess(ImageRequest request, SuccessResult result) {
        Timber.Forest.tag("GenreCardPresenter");
        Timber.Forest.d("Cover loaded for genre=%s", this.genre.name);
    }
}
