/*
 * Click handler whose mode picks the action for a details-screen button: open the version panel,
 * show a not-in-library toast, play the stored local path, play an entry from the loaded episode
 * list, or, for any other mode, open an episode picker dialog. The picker splits the selected
 * season into groups of up to ten episodes and lays them out as focusable buttons in a two-column
 * grid inside an alert dialog. The dialog, the first button and a shared holder are wired to the
 * show, click and dismiss listeners before the dialog is shown.
 */
package app.episodes;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.q_2;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.source.AlertDialogBuilder;
import pw.AppLog;
import pw.Logger2;
import app.files.EpisodePickerDismissListener;
import uj.Holder;

import java.util.ArrayList;
import java.util.List;

public final class EpisodePickerClick implements View.OnClickListener {
    public final int mode;
    public final LocalDetailsActivity activity;

    public EpisodePickerClick(LocalDetailsActivity localDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = localDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // An empty string stands in for a null localPath, so the fallback path given to
        // playLocalFile is never null.
        String str = "";
        switch (this.mode) {
            case 0:
                int i = LocalDetailsActivity.classMarker;
                this.activity.showVersionPanel("button");
                return;
            case 1:
                int i2 = LocalDetailsActivity.classMarker;
                Toast.makeText(this.activity, "本地媒体库尚未收录该剧集，无法播放", 0).show();
                return;
            case 2:
                LocalDetailsActivity localDetailsActivity = this.activity;
                String str2 = localDetailsActivity.localPath;
                if (str2 != null) {
                    str = str2;
                }
                localDetailsActivity.playLocalFile(str, localDetailsActivity.fallbackTitle, false);
                return;
            case 3:
                EpisodeLoadResult episodeLoadResult = this.activity.detailState;
                List list = episodeLoadResult != null ? episodeLoadResult.episodes : null;
                // Uses the entity W picks from the loaded episode list; with no state, no list or
                // no entity it falls back to the same path and title as mode 2.
                MediaEntity mediaEntity = list != null ? (MediaEntity) kotlin.collections.s_2.W(list) : null;
                if (mediaEntity != null) {
                    this.activity.playLocalFile(mediaEntity.getLocalPath(), mediaEntity.getTitle(), false);
                    return;
                }
                LocalDetailsActivity localDetailsActivity2 = this.activity;
                String str3 = localDetailsActivity2.localPath;
                if (str3 != null) {
                    str = str3;
                }
                localDetailsActivity2.playLocalFile(str, localDetailsActivity2.fallbackTitle, false);
                return;
            default:
                int i3 = LocalDetailsActivity.classMarker;
                LocalDetailsActivity localDetailsActivity3 = this.activity;
                List list2 = (List) localDetailsActivity3.getDetailState().seasons;
                int selectedSeasonIndex = localDetailsActivity3.getDetailState().selectedSeasonIndex;
                // A selected index outside the season list makes the click do nothing.
                if (selectedSeasonIndex >= 0 && selectedSeasonIndex < list2.size()) {
                    SeasonInfo seasonInfo = (SeasonInfo) list2.get(selectedSeasonIndex);
                    int episodeCount = seasonInfo.episodeCount;
                    // 每 10 集分为一组
                    List episodeGroups;
                    // A season reporting zero or fewer episodes uses x_2.i in place of built
                    // groups.
                    if (episodeCount <= 0) {
                        episodeGroups = kotlin.collections.x_2.i;
                    } else {
                        ArrayList groupList = new ArrayList();
                        int end;
                        // Groups hold up to ten episodes: for 23 episodes start runs 1, 11, 21,
                        // giving labels 1-10, 11-20 and 21-23; for 21 episodes the last group has
                        // start equal to end and is labelled just 21.
                        for (int start = 1; start <= episodeCount; start = end + 1) {
                            end = Math.min(start + 9, episodeCount);
                            String label = start == end ? String.valueOf(start) : start + "-" + end;
                            groupList.add(new EpisodeGroup(start, label, end));
                        }
                        episodeGroups = groupList;
                    }
                    if (!episodeGroups.isEmpty()) {
                        Logger2 logger = AppLog.logger;
                        StringBuilder sb = new StringBuilder("[SeriesDetails] Episode picker opening: season=");
                        sb.append(seasonInfo.seasonNumber);
                        sb.append(", episodes=");
                        sb.append(seasonInfo.episodeCount);
                        sb.append(", groups=");
                        sb.append(episodeGroups.size());
                        logger.info(sb.toString());
                        float f = localDetailsActivity3.getResources().getDisplayMetrics().density;
                        GridLayout gridLayout = new GridLayout(localDetailsActivity3);
                        gridLayout.setColumnCount(2);
                        // Rows round up so an odd count fits, e.g. 3 groups give (3 + 1) / 2 = 2
                        // rows.
                        gridLayout.setRowCount((episodeGroups.size() + 1) / 2);
                        gridLayout.setUseDefaultMargins(false);
                        // Sizes are dp times screen density, truncated to pixels: 20 dp at the
                        // sides and 8 dp at top and bottom.
                        int i4 = (int) (20 * f);
                        int i5 = (int) (f * 8);
                        gridLayout.setPadding(i4, i5, i4, i5);
                        // holder keeps the first button for the show listener; holder2 is shared
                        // by every button's click listener and by the dismiss listener.
                        Holder holder = new Holder(0);
                        Holder holder2 = new Holder(0);
                        q_2 builder = new AlertDialogBuilder(localDetailsActivity3).setTitle(seasonInfo.name + " - 选集").setView(gridLayout);
                        builder.a("取消", null);
                        // The dialog is created before the buttons because each button's click
                        // listener receives it.
                        Dialog dialog = builder.create();
                        for (EpisodeGroup episodeGroup : (List<EpisodeGroup>) episodeGroups) {
                            TextView textView = new TextView(localDetailsActivity3);
                            textView.setText(episodeGroup.label);
                            textView.setTextSize(16.0f);
                            textView.setTextColor(-1);
                            textView.setTypeface(null, 1);
                            textView.setGravity(17);
                            int i6 = (int) (16 * f);
                            int i7 = (int) (12 * f);
                            textView.setPadding(i6, i7, i6, i7);
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setCornerRadius(8.0f * f);
                            gradientDrawable.setColor(872415231);
                            textView.setBackground(gradientDrawable);
                            textView.setFocusable(true);
                            // Each button gets its own focus listener built from the density and
                            // its group.
                            textView.setOnFocusChangeListener(new FocusHighlightListener2(f, episodeGroup));
                            textView.setOnClickListener(new androidx.media3.ui.t_2(seasonInfo, episodeGroup, holder2, dialog, 2));
                            // Only the first button added is stored.
                            if (holder.value == null) {
                                holder.value = textView;
                            }
                            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                            // Zero width with a column weight of 1 makes the two columns share the
                            // grid width equally.
                            layoutParams.width = 0;
                            layoutParams.height = -2;
                            layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0f);
                            int i8 = (int) (f * 4);
                            layoutParams.setMargins(i8, i8, i8, i8);
                            gridLayout.addView(textView, layoutParams);
                        }
                        // Both listeners are set before show, so the show callback runs with
                        // holder already filled.
                        dialog.setOnDismissListener(new EpisodePickerDismissListener(seasonInfo, holder2, localDetailsActivity3));
                        dialog.setOnShowListener(new DialogShowListener(2, holder));
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
