package app.player.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garretec.tv.R;

/**
 * Looks up the eight child views once per holder so binding reuses the references.
 */
public final class EpisodeViewHolder extends androidx.recyclerview.widget.u1_2 {

    public final View itemContainer;

    public final ImageView thumbView;

    public final View playingOverlay;

    public final ImageView playingIcon;

    public final TextView numberBadge;

    public final TextView titleView;

    public final TextView statusView;

    public final ProgressBar progressBar;

    /**
     * The inflated view must contain every id below. Each cast also requires the matching widget
     * type, otherwise construction fails with a ClassCastException.
     */
    public EpisodeViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.episode_item_container);
        uj.l_2.e("findViewById(...)", findViewById);
        this.itemContainer = findViewById;
        View findViewById2 = view.findViewById(R.id.episode_thumb);
        uj.l_2.e("findViewById(...)", findViewById2);
        this.thumbView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.episode_playing_overlay);
        uj.l_2.e("findViewById(...)", findViewById3);
        this.playingOverlay = findViewById3;
        View findViewById4 = view.findViewById(R.id.episode_playing_icon);
        uj.l_2.e("findViewById(...)", findViewById4);
        this.playingIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.episode_number_badge);
        uj.l_2.e("findViewById(...)", findViewById5);
        this.numberBadge = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.episode_title);
        uj.l_2.e("findViewById(...)", findViewById6);
        this.titleView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.episode_status);
        uj.l_2.e("findViewById(...)", findViewById7);
        this.statusView = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.episode_progress);
        uj.l_2.e("findViewById(...)", findViewById8);
        this.progressBar = (ProgressBar) findViewById8;
    }

}
