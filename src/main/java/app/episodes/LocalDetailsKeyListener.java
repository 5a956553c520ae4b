/*
 * Key handler shared by the details screen's buttons, with kind chosen at construction. Kinds 0 to
 * 5 forward every key event to the activity's handleDetailsKey with a fixed button tag and a flag
 * that is false for the movie tags and true for the series and hero tags. Any other kind handles
 * the episode picker directly: it steers focus on D-pad up and down and swallows left and right.
 */
package app.episodes;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class LocalDetailsKeyListener implements View.OnKeyListener {
    public final int kind;
    public final LocalDetailsActivity activity;
    public final FrameLayout layout;

    public LocalDetailsKeyListener(LocalDetailsActivity localDetailsActivity, FrameLayout frameLayout, int i) {
        this.kind = i;
        this.activity = localDetailsActivity;
        this.layout = frameLayout;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                int i2 = LocalDetailsActivity.DEFAULT_POSITION;
                FrameLayout mainLayout = this.layout;
                LocalDetailsActivity localDetailsActivity = this.activity;
                // The event must be non-null; a null event throws here before reaching the
                // activity.
                Intrinsics.checkNotNull(keyEvent);
                return localDetailsActivity.handleDetailsKey(mainLayout, "movie_play", i, keyEvent, false);
            case 1:
                int i3 = LocalDetailsActivity.DEFAULT_POSITION;
                FrameLayout mainLayout2 = this.layout;
                LocalDetailsActivity localDetailsActivity2 = this.activity;
                Intrinsics.checkNotNull(keyEvent);
                return localDetailsActivity2.handleDetailsKey(mainLayout2, "movie_version", i, keyEvent, false);
            case 2:
                int i4 = LocalDetailsActivity.DEFAULT_POSITION;
                FrameLayout mainLayout3 = this.layout;
                LocalDetailsActivity localDetailsActivity3 = this.activity;
                Intrinsics.checkNotNull(keyEvent);
                return localDetailsActivity3.handleDetailsKey(mainLayout3, "movie_scrape", i, keyEvent, false);
            case 3:
                int i5 = LocalDetailsActivity.DEFAULT_POSITION;
                FrameLayout mainLayout4 = this.layout;
                LocalDetailsActivity localDetailsActivity4 = this.activity;
                Intrinsics.checkNotNull(keyEvent);
                return localDetailsActivity4.handleDetailsKey(mainLayout4, "series_play", i, keyEvent, true);
            case 4:
                int i6 = LocalDetailsActivity.DEFAULT_POSITION;
                FrameLayout mainLayout5 = this.layout;
                LocalDetailsActivity localDetailsActivity5 = this.activity;
                Intrinsics.checkNotNull(keyEvent);
                return localDetailsActivity5.handleDetailsKey(mainLayout5, "hero_sound", i, keyEvent, true);
            case 5:
                int i7 = LocalDetailsActivity.DEFAULT_POSITION;
                FrameLayout mainLayout6 = this.layout;
                LocalDetailsActivity localDetailsActivity6 = this.activity;
                Intrinsics.checkNotNull(keyEvent);
                return localDetailsActivity6.handleDetailsKey(mainLayout6, "series_scrape", i, keyEvent, true);
            default:
                FrameLayout mainLayout7 = this.layout;
                int i8 = LocalDetailsActivity.DEFAULT_POSITION;
                LocalDetailsActivity localDetailsActivity7 = this.activity;
                // Key-up events return false and fall through to default handling; only key-down
                // steers focus.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                switch (i) {
                    // 19 is DPAD_UP: focus moves to the play button, and whether that succeeds
                    // decides if the key is consumed.
                    case 19:
                        return localDetailsActivity7.focusPlayButton("episode_picker_up");
                    case 20:
                        // 20 is DPAD_DOWN: the season tabs are tried first, and the episode row at
                        // the remembered index, with a FocusFallbackSupplier for this layout, is
                        // tried only when the tabs don't take focus.
                        return localDetailsActivity7.focusSeasonTabs(mainLayout7, localDetailsActivity7.badgeCount, "episode_picker_down") || localDetailsActivity7.focusEpisodeRow(mainLayout7, localDetailsActivity7.episodeIndex, "episode_picker_down", new FocusFallbackSupplier(localDetailsActivity7, mainLayout7, 0));
                    // 21 and 22 are DPAD_LEFT and DPAD_RIGHT: they are logged and consumed so
                    // focus cannot move sideways out of the picker.
                    case 21:
                    case 22:
                        Timber.i("[DetailsFocusPilot][L1] episode picker horizontal consumed key=%s focus=%s", LocalDetailsActivity.keyCodeName(i), LocalDetailsActivity.describeView(localDetailsActivity7.getCurrentFocus()));
                        return true;
                    // All other keys are left to the system.
                    default:
                        return false;
                }
        }
    }
}
