/*
 * Reacts to focus changes on one cast card of the details screen. On focus gain it records the
 * card's index as the activity's castIndex, shows a child tagged "cast_focus_border" if there is
 * one, scales the card to 1.1, raises its elevation to 8 and posts a FocusVisualCheck 250 ms
 * later. On focus loss it hides the border and returns the card to scale 1.0 and zero elevation.
 */
package app.episodes;

import android.view.View;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import tmdb.TmdbCast;
import timber.log.Timber;

public final class CastFocusListener implements View.OnFocusChangeListener {
    public final LocalDetailsActivity activity;
    public final int index;
    public final TmdbCast castMember;

    public CastFocusListener(LocalDetailsActivity activity, int i, TmdbCast tmdbCast) {
        this.activity = activity;
        this.index = i;
        this.castMember = tmdbCast;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = LocalDetailsActivity.DEFAULT_POSITION;
        // Cancelling the running animation first stops a quick focus in and out from leaving two
        // 150 ms scale animations fighting over the card.
        view.animate().cancel();
        int i2 = this.index;
        if (z) {
            // Only focus gain writes castIndex, so after focus leaves the row the activity still
            // holds the last focused card's index.
            this.activity.castIndex = i2;
            Timber.Forest logger = Timber.Forest;
            String name = this.castMember.getName();
            String character = this.castMember.getCharacter();
            int id = view.getId();
            Object[] objArr = {Integer.valueOf(i2), Integer.valueOf(id), name, character};
            logger.d("[DetailsFocus] cast focused: index=%d id=%d name=%s character=%s", java.util.Arrays.copyOf(objArr, objArr.length));
            // The border is found by tag on every change and null-checked, so a card layout
            // without that child still scales but shows no border.
            View border = view.findViewWithTag("cast_focus_border");
            if (border != null) {
                border.setVisibility(View.VISIBLE);
            }
            view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150L).start();
            view.setElevation(8.0f);
            // The 250 ms delay falls after the 150 ms scale animation started just above should
            // have ended.
            view.postDelayed(new FocusVisualCheck(view, i2, 0), 250L);
            return;
        }
        View border2 = view.findViewWithTag("cast_focus_border");
        if (border2 != null) {
            border2.setVisibility(View.GONE);
        }
        Object[] objArr2 = {Integer.valueOf(i2)};
        Timber.d("[DetailsFocusPilot][L2] cast border cleared index=%d", java.util.Arrays.copyOf(objArr2, objArr2.length));
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
        view.setElevation(0.0f);
    }
}
