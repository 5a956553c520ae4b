/*
 * Click listener with two forms chosen by constructor: the FrameLayout form sets mode 0 and
 * restarts the movie detail load, the PrimaryPlayInfo form sets mode 1 and plays the episode held
 * in it. payload holds whichever object the constructor received and is cast back to that type by
 * mode.
 */
package app.episodes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import timber.log.Timber;

public final class ResumeClick implements View.OnClickListener {
    public final int mode;
    public final LocalDetailsActivity activity;
    public final Object payload;
    public final String itemKey;

    public ResumeClick(LocalDetailsActivity localDetailsActivity, FrameLayout frameLayout, String str) {
        this.mode = 0;
        this.activity = localDetailsActivity;
        this.payload = frameLayout;
        this.itemKey = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FrameLayout frameLayout = (FrameLayout) this.payload;
                int i = LocalDetailsActivity.classMarker;
                Toast.makeText(this.activity, "正在重新搜刮...", Toast.LENGTH_SHORT).show();
                LocalDetailsActivity localDetailsActivity = this.activity;
                // Reloads with the last focused index and the last source, passing true as the
                // final argument.
                localDetailsActivity.startDetailLoad(localDetailsActivity.lastFocusedIndex, frameLayout, "movie", this.itemKey, localDetailsActivity.lastSource, true);
                return;
            default:
                PrimaryPlayInfo primaryPlayInfo = (PrimaryPlayInfo) this.payload;
                int marker = LocalDetailsActivity.classMarker;
                // The local position ticks are only logged; playLocalFile gets the episode's path,
                // title and false.
                Timber.w("[ProgressSync] detail resume %s localPositionTicks=%d → player lookup", this.itemKey, primaryPlayInfo.positionTicks);
                MediaEntity mediaEntity = primaryPlayInfo.episode;
                this.activity.playLocalFile(mediaEntity.getLocalPath(), mediaEntity.getTitle(), false);
                return;
        }
    }

    public ResumeClick(String str, PrimaryPlayInfo primaryPlayInfo, LocalDetailsActivity localDetailsActivity) {
        this.mode = 1;
        this.itemKey = str;
        this.payload = primaryPlayInfo;
        this.activity = localDetailsActivity;
    }
}
