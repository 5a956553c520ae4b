/*
 * Packs several of the details activity's no-argument callbacks into one Function0, chosen by the
 * mode fixed at construction. The callbacks refresh the resume display, build injection parameters
 * and the media version controller, and report whether overlays hold focus. Others restore focus
 * after the version panel closes and update the metadata text on load failure or completion. Every
 * branch reads and writes the activity's fields and views directly, so it has to run on the thread
 * that owns those views.
 */
package app.episodes;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garretec.tv.data.database.dao.MediaVersionPreferenceDao;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import kotlin.Unit;
import kotlin.Lazy;
import timber.log.Timber;
import app.media6.HistoryMerger;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class DetailsStateSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final LocalDetailsActivity activity;

    public DetailsStateSupplier(LocalDetailsActivity detailsActivity, int n) {
        this.mode = n;
        this.activity = detailsActivity;
    }

    @Override
    public final Object invoke() {
        LocalDetailsActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int defaultPosition = LocalDetailsActivity.DEFAULT_POSITION;
                // Skips the refresh unless the activity is at least RESUMED, so a late progress
                // update cannot touch the views of a paused or stopped screen.
                if (activity.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0) {
                    DetailsUiState uiState = activity.getUiState();
                    // Rebuilds the resume state from the current playback progress and media
                    // before rendering, so the content view shows the new position.
                    activity.resumeState = DetailsUiState.buildResumeState(DetailsUiState.progressOf(uiState.playback), uiState.media);
                    View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                    Intrinsics.checkNotNull(content);
                    activity.renderResumeState(content);
                    activity.notifyStateChanged("resume_progress_updated");
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int defaultPosition = LocalDetailsActivity.DEFAULT_POSITION;
                Object[] args = {androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity)};
                // Wraps the lifecycle scope as the single injection parameter; modes 1 and 2 build
                // the same holder.
                return new org.koin.core.parameter.ParametersHolder(new ArrayList<>(java.util.Arrays.asList(args)), null);
            }
            case 2: {
                int defaultPosition = LocalDetailsActivity.DEFAULT_POSITION;
                Object[] args = {androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity)};
                return new org.koin.core.parameter.ParametersHolder(new ArrayList<>(java.util.Arrays.asList(args)), null);
            }
            case 3: {
                int defaultPosition = LocalDetailsActivity.DEFAULT_POSITION;
                // Reading the two Lazy values here creates them on first use; version state
                // changes from the controller are forwarded to onVersionStateChanged.
                return new MediaVersionController(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), (HistoryMerger) ((kotlin.Lazy) activity.analyticsLazy).getValue(),
                        (MediaVersionPreferenceDao) ((kotlin.Lazy) activity.preferencesLazy).getValue(), activity.fromSourceEntry,
                        (kotlin.jvm.functions.Function1<Object, Unit>) versionState -> {
                            activity.onVersionStateChanged((DetailVersionState) versionState);
                            return Unit.INSTANCE;
                        });
            }
            case 4: {
                VersionPanel versionPanel = activity.detailState2;
                // True when a version panel with a container is open, a dialog controller exists,
                // or the window lacks focus; false only when none of these hold.
                return (versionPanel == null || versionPanel.container == null) && activity.dialogController == null && activity.hasWindowFocus() ? false : true;
            }
            case 5: {
                int defaultPosition = LocalDetailsActivity.DEFAULT_POSITION;
                MediaVersionController controller = activity.getEpisodeLoader();
                Timber.Forest logger = Timber.Forest;
                logger.i("[DetailVersions] sheet CLOSE count=%d selected=%s", new Object[]{controller.state.versions.size(), cloud.norriren.Labels.labelFor(controller.state.selectedVersionKey)});
                // Clears the panel reference before refocusing, so mode 4 no longer counts the
                // panel.
                activity.detailState2 = null;
                View view = (Button) activity.getWindow().getDecorView().findViewWithTag("version_button");
                // Returns focus to the version button when it is visible and accepts focus;
                // otherwise the play button is focused instead.
                if (view == null || view.getVisibility() != View.VISIBLE || !LocalDetailsActivity.requestFocusSafely(view, "version_panel_closed")) {
                    activity.focusPlayButton("version_panel_closed_fallback");
                }
                return Unit.INSTANCE;
            }
            case 6: {
                int defaultPosition = LocalDetailsActivity.DEFAULT_POSITION;
                // Returns the Boolean from focusPlayButton rather than Unit.
                return activity.focusPlayButton("trailer_up_fallback");
            }
            case 7: {
                TextView textView = activity.metadataView;
                if (textView != null) {
                    // Shows the load error in the metadata line, if that view exists, and also as
                    // a long toast.
                    textView.setText("无法从 EMBY 服务器加载详情");
                }
                Toast.makeText(activity, "无法从 EMBY 服务器加载详情，请检查服务器连接或重新登录", Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
            case 8: {
                String current = null;
                TextView textView = activity.metadataView;
                if (textView != null) {
                    CharSequence text = textView.getText();
                    if (text != null) {
                        current = text.toString();
                    }
                }
                // Strips the two loading placeholders, trims, drops trailing bullet separators and
                // trims again; e.g. "2020 • 加载中..." becomes "2020 •" after the first trim and
                // "2020" at the end. Null or blank text ends up as the fallback message.
                String cleaned = kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.trimEnd(kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(current
                        == null ? "" : current, "正在加载元数据...", "", false),
                        "加载中...", "", false)).toString(), '•')).toString();
                TextView target = activity.metadataView;
                if (target != null) {
                    target.setText(!kotlin.text.StringsKt.isBlank(cleaned) ? cleaned : "暂无信息");
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any mode outside 0 to 8 runs the same metadata cleanup as mode 8.
                String current = null;
                TextView textView = activity.metadataView;
                if (textView != null) {
                    CharSequence text = textView.getText();
                    if (text != null) {
                        current = text.toString();
                    }
                }
                String cleaned = kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.trimEnd(kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(current
                        == null ? "" : current, "正在加载元数据...", "", false),
                        "加载中...", "", false)).toString(), '•')).toString();
                TextView target = activity.metadataView;
                if (target != null) {
                    target.setText(!kotlin.text.StringsKt.isBlank(cleaned) ? cleaned : "暂无信息");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
