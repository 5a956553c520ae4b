/*
 * One click handler serves several buttons on the local details screen, with kind chosen at
 * construction. Kind 0 opens the version panel, 1 shows a toast, 2 plays the stored media path, 3
 * plays the episode taken from the controller's episode list or falls back to the media path, and
 * any other kind opens an episode picker for the selected season. The picker is a modal dialog
 * holding a two-column grid of range buttons; every button's click handler and the dialog's
 * dismiss listener receive the same selection holder.
 */
package app.episodes;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import app.filebrowser.PickerDismissListener;
import input.BoolHashHelper;
import timber.log.Timber;
import runtime.NullChecks;
import runtime.ValueHolder;
import app.source.TvModalDialog;

import java.util.ArrayList;
import java.util.List;

public final class LocalDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final LocalDetailsActivity activity;

    public LocalDetailsClickListener(LocalDetailsActivity localDetailsActivity, int i) {
        this.kind = i;
        this.activity = localDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        LocalDetailsActivity localDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i2 = LocalDetailsActivity.DEFAULT_POSITION;
                localDetailsActivity.openVersionPanel("button");
                return;
            case 1:
                int i3 = LocalDetailsActivity.DEFAULT_POSITION;
                // Duration 0 is Toast.LENGTH_SHORT; the message says the series is not in the
                // local library and cannot be played, and nothing starts.
                Toast.makeText(localDetailsActivity, "本地媒体库尚未收录该剧集，无法播放", 0).show();
                return;
            case 2:
                // A missing path is passed on as an empty string rather than null; both play
                // branches pass the fallback title and false.
                String str2 = localDetailsActivity.mediaPath;
                if (str2 != null) {
                    str = str2;
                } else {
                    str = "";
                }
                localDetailsActivity.playEpisode(str, localDetailsActivity.fallbackTitle, false);
                return;
            case 3:
                EpisodeLoadResult episodeLoadResult = localDetailsActivity.detailController;
                MediaEntity firstEpisode = null;
                // A null controller, a null episode list or a null result from the lookup all lead
                // to the media-path fallback below.
                List<MediaEntity> list = episodeLoadResult != null ? episodeLoadResult.episodes : null;
                if (list != null) {
                    firstEpisode = (MediaEntity) kotlin.collections.r_2.W(list);
                }
                if (firstEpisode != null) {
                    localDetailsActivity.playEpisode(firstEpisode.getLocalPath(), firstEpisode.getTitle(), false);
                    return;
                }
                String str3 = localDetailsActivity.mediaPath;
                if (str3 != null) {
                    str = str3;
                } else {
                    str = "";
                }
                localDetailsActivity.playEpisode(str, localDetailsActivity.fallbackTitle, false);
                return;
            default:
                int i4 = LocalDetailsActivity.DEFAULT_POSITION;
                // A negative or out-of-range selected index, including any index into an empty
                // season list, makes the click do nothing.
                List<SeasonInfo> list2 = localDetailsActivity.getDetailsState().seasons;
                int i5 = localDetailsActivity.getDetailsState().selectedSeasonIndex;
                if (i5 >= 0 && i5 < list2.size()) {
                    final SeasonInfo season = list2.get(i5);
                    DetailsState state = localDetailsActivity.getDetailsState();
                    final int i6 = season.episodeCount;
                    state.getClass();
                    List groups;
                    // A count of zero or less produces no groups, and the isEmpty check below then
                    // skips the dialog.
                    if (i6 <= 0) {
                        groups = kotlin.collections.w_2.i;
                    } else {
                        // Split the season into groups of up to ten episodes
                        ArrayList<EpisodeGroup> grouped = new ArrayList<>();
                        int end;
                        for (int i7 = 1; i7 <= i6; i7 = end + 1) {
                            // Each group spans ten numbers clipped to the count: 23 episodes give
                            // 1-10, 11-20 and 21-23, and a single-number group gets a plain label,
                            // so 21 episodes end with "21".
                            end = Math.min(i7 + 9, i6);
                            grouped.add(new EpisodeGroup(i7, i7 == end ? String.valueOf(i7) : i7 + "-" + end, end));
                        }
                        groups = grouped;
                    }
                    if (!groups.isEmpty()) {
                        final int i8 = season.seasonNumber;
                        int size = groups.size();
                        Timber.Forest logger2 = Timber.Forest;
                        StringBuilder sbV = BoolHashHelper.startMessage("[SeriesDetails] Episode picker opening: season=", ", episodes=", ", groups=", i8, i6);
                        sbV.append(size);
                        logger2.d(sbV.toString());
                        float f = localDetailsActivity.getResources().getDisplayMetrics().density;
                        final GridLayout gridLayout = new GridLayout(localDetailsActivity);
                        gridLayout.setColumnCount(2);
                        // Rows are rounded up for two columns, so 3 groups need 2 rows.
                        gridLayout.setRowCount((groups.size() + 1) / 2);
                        gridLayout.setUseDefaultMargins(false);
                        // Sizes are dp values scaled by the screen density and truncated to
                        // pixels: at density 2.0, 20 dp of padding becomes 40 px.
                        int i9 = (int) (20 * f);
                        int i10 = (int) (8 * f);
                        gridLayout.setPadding(i9, i10, i9, i10);
                        // These holders share mutable references between the loop and the
                        // listeners: firstViewRef collects the first button for the show listener,
                        // and selectionRef is handed to every button's click handler and to the
                        // dismiss listener.
                        final ValueHolder firstViewRef = new ValueHolder(0);
                        final ValueHolder selectionRef = new ValueHolder(0);
                        final TvModalDialog tvModalDialog = new TvModalDialog(localDetailsActivity);
                        androidx.appcompat.app.q_2 builder = tvModalDialog.setTitle(season.name + " - 选集").setView(gridLayout);
                        builder.a("取消", null);
                        // The dialog is created before the buttons because each button's click
                        // handler is given it.
                        final Dialog dialogCreate = builder.create();
                        NullChecks.checkExpression("create(...)", dialogCreate);
                        for (EpisodeGroup episodeGroup : (List<EpisodeGroup>) groups) {
                            TextView textView = new TextView(localDetailsActivity);
                            textView.setText(episodeGroup.label);
                            textView.setTextSize(16.0f);
                            textView.setTextColor(-1);
                            textView.setTypeface(null, 1);
                            textView.setGravity(17);
                            int i11 = (int) (16 * f);
                            int i12 = (int) (12 * f);
                            textView.setPadding(i11, i12, i11, i12);
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setCornerRadius(8.0f * f);
                            gradientDrawable.setColor(Color.argb(51, 255, 255, 255));
                            textView.setBackground(gradientDrawable);
                            textView.setFocusable(true);
                            textView.setOnFocusChangeListener(new ButtonFocusStyler(f, episodeGroup));
                            textView.setOnClickListener(new androidx.media3.ui.t_2(season, episodeGroup, selectionRef, dialogCreate, 2));
                            // Only the first button is kept.
                            if (firstViewRef.value == null) {
                                firstViewRef.value = textView;
                            }
                            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                            // Zero width with column weight 1 splits the grid width equally
                            // between the two columns; height -2 is WRAP_CONTENT.
                            layoutParams.width = 0;
                            layoutParams.height = -2;
                            layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0f);
                            int i13 = (int) (f * 4);
                            layoutParams.setMargins(i13, i13, i13, i13);
                            gridLayout.addView(textView, layoutParams);
                        }
                        // Both listeners are attached before show() so they are in place when the
                        // dialog appears.
                        dialogCreate.setOnDismissListener(new PickerDismissListener(season, selectionRef, localDetailsActivity));
                        dialogCreate.setOnShowListener(new DialogShowListener(2, firstViewRef));
                        dialogCreate.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
