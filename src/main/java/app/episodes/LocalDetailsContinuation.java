/*
 * Keeps the locals of LocalDetailsActivity.loadLogoAndBadges alive across suspensions.
 * invokeSuspend records the resumed value and calls that method again with this object.
 */
package app.episodes;

import android.view.View;

import app.scrape.LogoCacheResult;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

public final class LocalDetailsContinuation extends ij.c_2 {
    public Object result;
    public int resultFlags;

    public LogoCacheResult progress;
    public View view;
    public String title;
    public MediaEntity media;

    public final LocalDetailsActivity activity;
    /**
     * The season and episode indexes are plain ints saved here so they survive the suspension
     * alongside the view, title and media.
     */
    public int seasonIndex;
    public int episodeIndex;

    public LocalDetailsContinuation(LocalDetailsActivity activity, ij.c_2 completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.resultFlags |= Integer.MIN_VALUE;
        // result is written first, so the re-entered loadLogoAndBadges can read the awaited value
        // from this object when it resumes.
        return LocalDetailsActivity.loadLogoAndBadges(this.activity, null, null, null, 0, null, this);
    }
}
