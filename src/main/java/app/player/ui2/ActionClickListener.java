/*
 * Routes clicks from many unrelated views through one listener. The integer kind picks a branch,
 * and that branch casts owner and target to the types it expects. Each branch then calls a
 * callback, starts an activity or shows a toast. Any kind outside 0 to 17 falls to the episode
 * branch. Nothing checks the pairing when the listener is built, so a mismatch surfaces only on
 * click, as a ClassCastException from the branch's cast.
 */
package app.player.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import baidu.BaiduQualityItem;
import browser.FilePickedCallback;
import callbacks.QualitySelectCallback;
import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.player.TrailerPlayerActivity;
import com.garretec.tv.ui.startup.fragment.ServerFragment;
import com.garretec.tv.ui.startup.fragment.UserLoginFragment;
import episodes.EpisodeEntry;
import app.home2.HomeHeroState;
import app.home2.MediaKeys;
import home.HomeCardAdapter;
import home.HomeHeroPresenter;
import home.HomeRowHolder;
import homedata.HomeCard;
import homedata.HomeViewModel;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import app.episodes.EpisodeAdapter;
import library.MediaAdapter;
import lists.ItemViewHolder;
import lists.ListEntry;
import lists.UserListAdapter;
import media.MediaItem;
import app.trailer.TrailerInfo;
import model.Server;
import model.User;
import app.navigation.MediaNavigator;
import app.files.SourceViewHolder;
import trailer.TrailerController;

import java.io.File;

/**
 * Shared click listener; {@code kind} selects how {@code owner} and {@code target} are used.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    /**
     * No check is done here; the caller must supply an owner and a target of the types that the
     * chosen kind's branch casts to.
     */
    public ActionClickListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            // Kinds 0, 1, 3 and 4 differ only in the item type that target is cast to before the
            // owner function receives it.
            case 0:
                {
                    ((Function1) owner).invoke((AudioUiItem) target);
                    return;
                }
            case 1:
                {
                    ((Function1) owner).invoke((SubtitleUiItem) target);
                    return;
                }
            case 2:
                {
                    BaiduQualityItem item = (BaiduQualityItem) owner;
                    BaiduQualityAdapter adapter = (BaiduQualityAdapter) target;
                    pw.a_2 logger = pw.c_2.a;
                    logger.f("[BaiduQuality][Panel] click target=%s selected=%s busy=%s",
                            item, (BaiduQualityItem) adapter.selected, adapter.busy);
                    // The panel click is logged even while the adapter is busy. The selection
                    // callback runs only when it is not busy, so clicks made during that time are
                    // dropped.
                    if (!adapter.busy) {
                        ((QualitySelectCallback) adapter.onSelect).invoke(item);
                    }
                    return;
                }
            case 3:
                {
                    ((Function1) owner).invoke((VersionUiItem) target);
                    return;
                }
            case 4:
                {
                    ((Function1) owner).invoke((EpisodeUiItem) target);
                    return;
                }
            case 5:
                {
                    ItemViewHolder holder = (ItemViewHolder) owner;
                    ListEntry entry = (ListEntry) target;
                    holder.listener.onItemClicked(holder, entry);
                    return;
                }
            case 6:
                {
                    Fragment fragment = (ServerFragment) owner;
                    // The bundle carries the server id as text and an explicit null under
                    // user_name; it is passed with the UserLoginFragment class for the
                    // content_view container.
                    Pair[] args = new Pair[2];
                    String serverId = ((Server) target).id.toString();
                    args[0] = new Pair("server_id", serverId);
                    args[1] = new Pair("user_name", null);
                    Bundle bundle = BundleKt.bundleOf(args);
                    FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                    transaction.n(R.id.content_view, UserLoginFragment.class, bundle, null);
                    transaction.d(null);
                    transaction.g();
                    return;
                }
            case 7:
                {
                    UserListAdapter adapter = (UserListAdapter) owner;
                    User user = (User) target;
                    adapter.onUserClick.invoke(user);
                    return;
                }
            case 8:
                ((HomeCardAdapter) owner).onCardClick((HomeCard) target);
                return;
            case 9:
                {
                    androidx.leanback.widget.v0_2 rowItem = (androidx.leanback.widget.v0_2) owner;
                    HomeRowHolder holder = (HomeRowHolder) target;
                    if (rowItem != null) {
                        holder.getClass();
                    }
                    return;
                }
            case 10:
                {
                    HomeHeroPresenter presenter = (HomeHeroPresenter) owner;
                    View clicked = (View) target;
                    HomeViewModel viewModel = presenter.viewModel;
                    // Each link of the hero chain may be null. If the view model, its state, the
                    // current value or the item at the selected index is missing, the click does
                    // nothing and nothing is logged.
                    if (viewModel != null) {
                        ym.u0_2 heroState = viewModel.heroState;
                        if (heroState != null) {
                            HomeHeroState value = (HomeHeroState) heroState.i.getValue();
                            if (value != null) {
                                MediaItem media = value.itemAt(value.selection.index);
                                if (media != null) {
                                    pw.c_2.a.f("[HomeHeroAction] action=DETAILS key=%s", MediaKeys.keyOf(media));
                                    // The details screen is opened from the clicked view's
                                    // context, not from the presenter.
                                    Context context = clicked.getContext();
                                    MediaNavigator.openDetails(context, media);
                                }
                            }
                        }
                    }
                    return;
                }
            case 11:
                {
                    FilePickerAdapter adapter = (FilePickerAdapter) owner;
                    File file = (File) target;
                    ((FilePickedCallback) adapter.onFileClick).invoke(file);
                    return;
                }
            case 12:
                {
                    RecyclerView.ViewHolder holder = (SourceViewHolder) owner;
                    FilesFragment fragment = (FilesFragment) target;
                    int position = holder.d();
                    // A value of -1 is skipped. Any other value indexes fragment.sources directly,
                    // so that list has to line up with the rows being shown.
                    if (position != -1) {
                        fragment.openSource((MediaSourceEntity) fragment.sources.get(position));
                    }
                    return;
                }
            case 13:
                {
                    MediaAdapter adapter = (MediaAdapter) owner;
                    MediaEntity entity = (MediaEntity) target;
                    adapter.onItemClick.invoke(entity);
                    return;
                }
            case 14:
                {
                    LocalDetailsActivity activity = (LocalDetailsActivity) owner;
                    String fallback = (String) target;
                    pw.c_2.a.f("[MoviePlayOptions] short press: continue or play selected version");
                    String selected = activity.selectedVersion;
                    // A version picked earlier wins over the one bound to the button. With
                    // selectedVersion null and target "v2", playVersion receives "v2".
                    activity.playVersion(selected != null ? selected : fallback);
                    return;
                }
            case 15:
                {
                    LocalDetailsActivity activity = (LocalDetailsActivity) owner;
                    MediaEntity entity = (MediaEntity) target;
                    activity.playLocalFile(entity.getLocalPath(), entity.getTitle(), false);
                    return;
                }
            case 16:
                {
                    LocalDetailsActivity activity = (LocalDetailsActivity) owner;
                    FrameLayout layout = (FrameLayout) target;
                    Toast.makeText(activity, "\u6b63\u5728\u91cd\u65b0\u641c\u522e\u5267\u96c6...", Toast.LENGTH_SHORT).show();
                    // The toast shows before rescraping starts. The rescrape reuses the activity's
                    // stored target, options and selected version, with the media type fixed to tv
                    // and true as the last flag.
                    activity.rescrape(activity.scrapeTarget, layout, "tv", activity.selectedVersion, activity.scrapeOptions, true);
                    return;
                }
            case 17:
                {
                    LocalDetailsActivity activity = (LocalDetailsActivity) owner;
                    TrailerInfo trailer = (TrailerInfo) target;
                    TrailerController controller = activity.trailerController;
                    // Any trailer preview is suspended and stopped with reason trailer_card before
                    // the full player starts. With no controller, the player still opens.
                    if (controller != null) {
                        controller.suspended = true;
                        controller.stopPlayback("trailer_card");
                    }
                    pw.c_2.a.f("[TrailerTV] opening embedded player site=%s", trailer.getSite());
                    // The player activity gets the trailer's key and site under the extras named
                    // key and site.
                    activity.startActivity(new Intent(activity, TrailerPlayerActivity.class).putExtra("key", trailer.getKey())
                            .putExtra("site", trailer.getSite()));
                    return;
                }
            default:
                {
                    // Reached by any kind other than 0 to 17. The adapter's episode callback gets
                    // the media held by the entry, not the entry itself.
                    EpisodeAdapter adapter = (EpisodeAdapter) owner;
                    EpisodeEntry entry = (EpisodeEntry) target;
                    adapter.onEpisodeClick.invoke(entry.media);
                    return;
                }
        }
    }
}
