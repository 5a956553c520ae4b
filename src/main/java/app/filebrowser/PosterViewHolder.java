/*
 * Card holder for a poster entry in the mixed browser list. It caches the title and image views,
 * applies the shared card title style and rounded image clipping, and sends key, focus and click
 * events to the hosting FileBrowserActivity. Unlike the other row holders, its focus listener
 * receives the poster image.
 */
package app.filebrowser;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.player2.MixedListAdapter;
import app.tv.layout.CardSpec;
import app.tv.layout.TvFocusVisuals;
import com.garretec.tv.R;
import com.garretec.tv.ui.files.FileBrowserActivity;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public final TextView posterName;
    public final ImageView posterImage;

    public PosterViewHolder(MixedListAdapter this_with, View itemView) {
        super(itemView);
        // The activity is cast before any view lookup, so an adapter whose items field holds
        // something else fails with ClassCastException first.
        FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) this_with.items;
        View viewFindViewById = itemView.findViewById(R.id.poster_name);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.posterName = (TextView) viewFindViewById;
        View viewFindViewById2 = itemView.findViewById(R.id.poster_image);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.posterImage = (ImageView) viewFindViewById2;
        itemView.setFocusable(true);
        // setDefaultFocusHighlightEnabled exists only from API 26, and calling it on older devices
        // would throw. This call switches off the platform's default focus highlight on the card.
        if (Build.VERSION.SDK_INT >= 26) {
            itemView.setDefaultFocusHighlightEnabled(false);
        }
        TvFocusVisuals.setupRoundedClip(this.posterImage);
        Lazy boldTypeface$delegate = CardSpec.boldTypeface;
        CardSpec.applyTitleStyle(this.posterName);
        if (fileBrowserActivity.pickerMode) {
            itemView.setFocusableInTouchMode(true);
        }
        itemView.setOnKeyListener(new BrowserKeyListener(fileBrowserActivity, itemView, 0));
        // The focus listener receives the poster image, where the file and library rows pass null.
        itemView.setOnFocusChangeListener(new BrowserFocusListener(fileBrowserActivity, this.posterImage, 0));
        // Selector 8 is the poster card's own click path in the shared listener.
        itemView.setOnClickListener(new BrowserClickListener(8, fileBrowserActivity));
    }
}
