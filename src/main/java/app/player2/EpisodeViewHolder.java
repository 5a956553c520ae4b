package app.player2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.u1_2;
import com.garretec.tv.R;

/**
 * 选集列表项 ViewHolder
 */
public final class EpisodeViewHolder extends u1_2 {
    /**
     * Kept as a plain View, since performClick is the only use the key listener makes of it.
     */
    public final View itemContainer;
    public final ImageView thumbView;
    /**
     * Kept as a plain View; only the icon and text fields need their concrete types.
     */
    public final View playingOverlay;
    public final ImageView playingIcon;
    public final TextView numberBadge;
    public final TextView titleText;
    public final TextView statusText;
    public final ProgressBar progressBar;

    public EpisodeViewHolder(View view) {
        super(view);
        // Every view is looked up once here; each id must exist in the item layout.
        View findViewById = view.findViewById(R.id.episode_item_container);
        vj.l_2.e("findViewById(...)", findViewById);
        this.itemContainer = findViewById;

        View findViewById2 = view.findViewById(R.id.episode_thumb);
        vj.l_2.e("findViewById(...)", findViewById2);
        // These casts throw ClassCastException if the layout puts another view type under the id.
        this.thumbView = (ImageView) findViewById2;

        View findViewById3 = view.findViewById(R.id.episode_playing_overlay);
        vj.l_2.e("findViewById(...)", findViewById3);
        this.playingOverlay = findViewById3;

        View findViewById4 = view.findViewById(R.id.episode_playing_icon);
        vj.l_2.e("findViewById(...)", findViewById4);
        this.playingIcon = (ImageView) findViewById4;

        View findViewById5 = view.findViewById(R.id.episode_number_badge);
        vj.l_2.e("findViewById(...)", findViewById5);
        this.numberBadge = (TextView) findViewById5;

        View findViewById6 = view.findViewById(R.id.episode_title);
        vj.l_2.e("findViewById(...)", findViewById6);
        this.titleText = (TextView) findViewById6;

        View findViewById7 = view.findViewById(R.id.episode_status);
        vj.l_2.e("findViewById(...)", findViewById7);
        this.statusText = (TextView) findViewById7;

        View findViewById8 = view.findViewById(R.id.episode_progress);
        vj.l_2.e("findViewById(...)", findViewById8);
        this.progressBar = (ProgressBar) findViewById8;
    }
}
