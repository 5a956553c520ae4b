/*
 * Runs one of several small jobs against a LocalDetailsActivity, chosen by the taskKind fixed at
 * construction, each time invoke is called. Some kinds act on the screen and return the unit
 * value. They refresh the resume target and play button, handle closing the version panel, or
 * rewrite the duration text. Other kinds build and return objects: Parameters, a
 * MediaVersionController wired back to the activity, or a Boolean. Any kind outside 0 to 8 takes
 * the default branch, which does the same as kind 8.
 */
package app.episodes;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garretec.tv.data.database.dao.MediaVersionPreferenceDao;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.ui.callbacks.CallbackDispatcher;
import di.Parameters;
import functions.Supplier;
import kotlin.text.a0_2;
import kotlin.text.t_2;
import lang.LazyValue;
import lang.UnitValue;
import logging.AppLog;
import app.playback4.ResumeItemsProvider;
import cloud.norriren.Labels;

import java.util.ArrayList;
import java.util.Objects;

/** Runs one of the detail screen's deferred tasks, chosen by {@code taskKind}. */
public final class DetailTaskProvider implements Supplier {
    /**
     * Selects the switch branch in invoke; values 0 to 8 have their own cases and the rest fall to
     * default.
     */
    public final int taskKind;
    public final LocalDetailsActivity detailActivity;

    public DetailTaskProvider(LocalDetailsActivity localDetailsActivity, int taskKind) {
        this.taskKind = taskKind;
        this.detailActivity = localDetailsActivity;
    }

    @Override
    public final Object invoke() {
        String emptyText = "暂无信息";
        String str = null;
        UnitValue unit = UnitValue.INSTANCE;
        LocalDetailsActivity localDetailsActivity = this.detailActivity;
        switch (this.taskKind) {
            case 0: {
                // The work is done only when this compareTo against RESUMED reaches RESUMED;
                // otherwise the task just returns the unit value.
                if (localDetailsActivity.i.d.compareTo(androidx.lifecycle.r_2.RESUMED) >= 0) {
                    EpisodeBrowser browser = localDetailsActivity.getDetailState();
                    // The resume target is recomputed from the episodes that withLocalFiles keeps,
                    // together with the progress map, and stored on the activity before the play
                    // button reads it.
                    localDetailsActivity.resumeTarget = EpisodeBrowser.pickResumeTarget(EpisodeBrowser.withLocalFiles(browser.allEpisodes), browser.progressMap);
                    View contentView = localDetailsActivity.getWindow().getDecorView().findViewById(android.R.id.content);
                    Objects.requireNonNull(contentView);
                    // The content view is required, so a missing one throws rather than leaving
                    // the button stale; focus is restored only after the button is updated.
                    localDetailsActivity.updatePlayButton(contentView);
                    localDetailsActivity.restoreFocus("resume_progress_updated");
                }
                return unit;
            }
            case 1: {
                // Kinds 1 and 2 build the same thing: Parameters tagged 2 around a one-element
                // list holding the value y0_2.h gives for the activity.
                Object[] os = {androidx.lifecycle.y0_2.h(localDetailsActivity)};
                return new Parameters(2, new ArrayList<>(new kotlin.collections.l_2(os, false)));
            }
            case 2: {
                Object[] os = {androidx.lifecycle.y0_2.h(localDetailsActivity)};
                return new Parameters(2, new ArrayList<>(new kotlin.collections.l_2(os, false)));
            }
            case 3: {
                // Both lazy values are resolved here, on first use if not already. The activity's
                // analytics field is cast to ResumeItemsProvider and its focusDelegate field to
                // MediaVersionPreferenceDao. State changes from the controller are routed back to
                // the activity's onVersionStateChanged through the CallbackDispatcher.
                return new MediaVersionController(androidx.lifecycle.y0_2.h(localDetailsActivity),
                        (ResumeItemsProvider) ((LazyValue) localDetailsActivity.analytics).getValue(),
                        (MediaVersionPreferenceDao) ((LazyValue) localDetailsActivity.focusDelegate).getValue(),
                        localDetailsActivity.isFirstLoad,
                        new CallbackDispatcher(1, localDetailsActivity, LocalDetailsActivity.class, "onVersionStateChanged",
                                "onVersionStateChanged(Lcom/garretec/tv/ui/itemdetail/MovieVersionController$State;)V", 0, 0, 16));
            }
            case 4: {
                VersionPanel versionPanel = localDetailsActivity.detailsController;
                // Returns false only when no version panel overlay is showing, detailsAdapter is
                // null and the window has focus. For example, an open overlay alone makes the
                // result true.
                return (versionPanel == null || versionPanel.overlay == null) && localDetailsActivity.detailsAdapter == null
                        && localDetailsActivity.hasWindowFocus() ? false : true;
            }
            case 5: {
                MediaVersionController mediaVersionController = localDetailsActivity.getEpisodeLoader();
                AppLog.logger.info("[DetailVersions] sheet CLOSE count=%d selected=%s",
                        mediaVersionController.state.versions.size(),
                        Labels.describe(mediaVersionController.state.selectedVersionKey));
                // The panel reference is cleared before focus moves, so later checks such as kind
                // 4 see the panel as closed.
                localDetailsActivity.detailsController = null;
                View button = (Button) localDetailsActivity.getWindow().getDecorView().findViewWithTag("version_button");
                // Focus goes back to the tagged version button only if it exists, is VISIBLE and
                // accepts focus; in every other case focus falls back to the play button.
                if (button == null || button.getVisibility() != 0
                        || !LocalDetailsActivity.requestFocusSafely(button, "version_panel_closed")) {
                    localDetailsActivity.requestPlayFocus("version_panel_closed_fallback");
                }
                return unit;
            }
            case 6: {
                // Whatever requestPlayFocus returns is passed through as the task's result.
                return localDetailsActivity.requestPlayFocus("trailer_up_fallback");
            }
            case 7: {
                TextView textView = localDetailsActivity.durationText;
                if (textView != null) {
                    textView.setText("无法从 EMBY 服务器加载详情");
                }
                // Length 1 is Toast.LENGTH_LONG; the label text is set first only when the
                // duration view exists.
                Toast.makeText(localDetailsActivity, "无法从 EMBY 服务器加载详情，请检查服务器连接或重新登录", 1).show();
                return unit;
            }
            case 8: {
                TextView textView2 = localDetailsActivity.durationText;
                if (textView2 != null) {
                    CharSequence text = textView2.getText();
                    if (text != null) {
                        str = text.toString();
                    }
                }
                // The current text (empty when the view or its text is null) is passed through
                // these helper calls with two fixed phrases and the '•' character, and the outcome
                // is kept as the cleaned text.
                String cleaned = t_2.B1(t_2.C1(t_2.B1(a0_2.E0(a0_2.E0(str == null ? "" : str, "正在加载元数据...", "", false),
                        "加载中...", "", false)).toString(), '•')).toString();
                TextView textView3 = localDetailsActivity.durationText;
                if (textView3 != null) {
                    // When X0 holds for the cleaned text, the fixed emptyText is shown instead.
                    textView3.setText(!t_2.X0(cleaned) ? cleaned : emptyText);
                }
                return unit;
            }
            default: {
                TextView textView4 = localDetailsActivity.durationText;
                if (textView4 != null) {
                    CharSequence text = textView4.getText();
                    if (text != null) {
                        str = text.toString();
                    }
                }
                // This branch repeats kind 8, so any unknown taskKind rewrites the duration text
                // the same way.
                String cleaned = t_2.B1(t_2.C1(t_2.B1(a0_2.E0(a0_2.E0(str == null ? "" : str, "正在加载元数据...", "", false),
                        "加载中...", "", false)).toString(), '•')).toString();
                TextView textView5 = localDetailsActivity.durationText;
                if (textView5 != null) {
                    textView5.setText(!t_2.X0(cleaned) ? cleaned : emptyText);
                }
                return unit;
            }
        }
    }
}
