/*
 * Routes a click to one of many handlers chosen by the integer kind given at construction. The
 * target and payload are plain Objects whose real types depend on that kind, so each branch casts
 * them before use. Several kinds only pass the payload to a Function1 held in target, while others
 * open details, start playback, start a new detail load or open the trailer player. A listener
 * built with a target or payload that does not match its kind's casts throws ClassCastException on
 * the first click.
 */
package app.player2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.player.TrailerPlayerActivity;

import java.io.File;

import app.baidu.VideoQuality;
import app.cards.HeroViewHolder;
import app.cards.ResultListener;
import app.di.factories.CardItem;
import app.di.factories.HeroItem;
import app.episodes.EpisodeViewHolder;
import app.episodes.VersionPanel;
import app.filebrowser.SourceViewHolder;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function1;
import app.mitenex.ui.MiteNexController;
import app.home2.HomeHeroState;
import app.home2.MediaKeys;
import app.items.TrailerInfo;
import app.items.UnifiedItem;
import timber.log.Timber;
import app.media6.MediaVersion;
import app.navigation.UnifiedMediaNavigator;
import app.task.ActionHandler;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; any value without its own case falls to the default
     * branch, which expects a VersionPanel target and a MediaVersion payload.
     */
    public final int kind;
    /**
     * Receiver of the action, typed by kind: for example a Function1 for kinds 0, 1, 3 and 4, or a
     * LocalDetailsActivity for kinds 14 to 17.
     */
    public final Object target;
    /**
     * Argument for the action, also typed by kind; it is fixed at construction, so every click on
     * the same listener repeats the same action.
     */
    public final Object payload;

    public ActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View it) {
        Object target = this.target;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                AudioItem audioItem = (AudioItem) payload;
                ((Function1) target).invoke(audioItem);
                break;
            case 1:
                DanmakuUiItem danmakuUiItem = (DanmakuUiItem) payload;
                ((Function1) target).invoke(danmakuUiItem);
                break;
            case 2:
                // Here target is the quality that was clicked and payload is the panel state,
                // which holds the current selection, the busy flag and the callback.
                VideoQuality panelItem = (VideoQuality) target;
                SourcePanelState menuPanel = (SourcePanelState) payload;
                Timber.Forest logger2 = Timber.Forest;
                logger2.i("[BaiduQuality][Panel] click target=%s selected=%s busy=%s", panelItem, menuPanel.selected,
                        menuPanel.dimmed);
                // A dimmed panel is busy, so the click is logged but not forwarded to the
                // callback.
                if (!menuPanel.dimmed) {
                    ((Function1) menuPanel.callback).invoke(panelItem);
                }
                break;
            case 3:
                SpeedItem speedItem = (SpeedItem) payload;
                ((Function1) target).invoke(speedItem);
                break;
            case 4:
                SubtitleUiItem subtitleUiItem = (SubtitleUiItem) payload;
                ((Function1) target).invoke(subtitleUiItem);
                break;
            case 8:
                ((ResultListener) target).onResult((CardItem) payload);
                break;
            case 9:
                break;
            case 10:
                HeroViewHolder heroViewHolder = (HeroViewHolder) target;
                View view = (View) payload;
                HeroItem heroItem = heroViewHolder.item;
                // Each link of this chain may be null, and a null anywhere ends the click without
                // navigating: no item, no state flow, no current state or no candidate for the
                // active key.
                if (heroItem != null) {
                    StateFlow readOnlyStateFlow = heroItem.getStateFlow();
                    if (readOnlyStateFlow != null) {
                        HomeHeroState state = (HomeHeroState) readOnlyStateFlow.getValue();
                        if (state != null) {
                            // The candidate that matches the hero's active selection key is the
                            // item whose details open; the clicked view only supplies the Context
                            // for the launch.
                            UnifiedItem trailerItem = state.findCandidate(state.selection.activeKey);
                            if (trailerItem != null) {
                                Timber.i("[HomeHeroAction] action=DETAILS key=%s", new Object[]{MediaKeys.identityKey(trailerItem)});
                                Context context = view.getContext();
                                UnifiedMediaNavigator.launchDetail(context, trailerItem);
                            }
                        }
                    }
                }
                break;
            case 11:
                MixedListAdapter handleSelectionLambda = (MixedListAdapter) target;
                File file = (File) payload;
                ((ActionHandler) handleSelectionLambda.payload).invoke(file);
                break;
            case 12:
                SourceViewHolder sourceViewHolder = (SourceViewHolder) target;
                FilesFragment filesFragment = (FilesFragment) payload;
                // RecyclerView reports -1 (NO_POSITION) while the holder has no bound position,
                // for example during a layout change; the click is then ignored instead of
                // indexing sourceList with -1.
                int position = sourceViewHolder.getAbsoluteAdapterPosition();
                if (position != -1) {
                    filesFragment.onSourceClicked((MediaSourceEntity) filesFragment.sourceList.get(position));
                    break;
                }
                break;
            case 13:
                app.episodes.EpisodeAdapter episodeViewHolder = (app.episodes.EpisodeAdapter) target;
                MediaEntity mediaEntity = (MediaEntity) payload;
                episodeViewHolder.onEpisodeClick.invoke(mediaEntity);
                break;
            case 14:
                LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) target;
                String fallbackPath = (String) payload;
                Timber.Forest playLogger = Timber.Forest;
                playLogger.i("[MoviePlayOptions] short press: continue or play selected version");
                // The activity's current media path wins, and the path captured when the listener
                // was built is used only when mediaPath is null.
                String path = localDetailsActivity.mediaPath;
                if (path == null) {
                    path = fallbackPath;
                }
                localDetailsActivity.requestPlayback(path);
                break;
            case 15:
                LocalDetailsActivity episodeActivity = (LocalDetailsActivity) target;
                MediaEntity episode = (MediaEntity) payload;
                // Plays the chosen episode by its local path and title, and this branch always
                // passes false as the third argument.
                episodeActivity.playEpisode(episode.getLocalPath(), episode.getTitle(), false);
                break;
            case 16:
                LocalDetailsActivity rescrapeActivity = (LocalDetailsActivity) target;
                FrameLayout frameLayout = (FrameLayout) payload;
                Toast.makeText(rescrapeActivity, "正在重新搜刮剧集...", Toast.LENGTH_SHORT).show();
                // Reloads details for the focused index as type tv from the activity's current
                // path and source, with the final flag set to true; the toast only informs the
                // user.
                rescrapeActivity.startDetailLoad(rescrapeActivity.focusedIndex, frameLayout, "tv", rescrapeActivity.mediaPath, rescrapeActivity.sourceId, true);
                break;
            case 17:
                LocalDetailsActivity trailerActivity = (LocalDetailsActivity) target;
                TrailerInfo trailerInfo = (TrailerInfo) payload;
                MiteNexController miteNexController = trailerActivity.detailState;
                // The detail controller is suspended and released before the trailer activity
                // starts, so it does not keep running behind the trailer player; without a
                // controller the trailer still opens.
                if (miteNexController != null) {
                    miteNexController.suspended = true;
                    miteNexController.release("trailer_card");
                }
                Timber.i("[TrailerTV] opening embedded player site=%s", new Object[]{trailerInfo.getSite()});
                // The trailer's key and site travel as the intent extras named key and site.
                trailerActivity.startActivity(new Intent(trailerActivity, TrailerPlayerActivity.class).putExtra("key", trailerInfo.getKey()).putExtra("site", trailerInfo.getSite()));
                break;
            default:
                VersionPanel versionPanel = (VersionPanel) target;
                MediaVersion mediaVersion = (MediaVersion) payload;
                // Only the version key of the chosen version reaches the panel's callback.
                versionPanel.versionsSource.invoke(mediaVersion.versionKey);
                break;
        }
    }
}
