/*
 * Holds one genre card. The constructor looks up genre_image and genre_title in the given
 * FrameLayout and throws if either is missing, so the layout must contain both ids. The owning
 * presenter is kept, and boundItem starts null until assigned.
 */
package app.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import f8.c_2;
import kotlin.jvm.internal.Intrinsics;

import com.garretec.tv.R;

public final class GenreViewHolder extends Presenter.ViewHolder {

    public c_2 boundItem;
    public final GenreCardPresenter owner;
    public final ImageView genreImage;
    public final TextView genreTitle;

    public GenreViewHolder(GenreCardPresenter owner, FrameLayout view) {
        super(view);
        this.owner = owner;

        View found = view.findViewById(R.id.genre_image);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.genreImage = (ImageView) found;

        View found2 = view.findViewById(R.id.genre_title);

        Intrinsics.checkNotNullExpressionValue(found2, "findViewById(...)");

        this.genreTitle = (TextView) found2;
    }

}
