/*
 * Handles clicks in an EnhancedBrowseFragment's rows, with kind choosing the behaviour. Kind 0
 * opens a clicked BaseRowItem through the fragment's MediaService; any other kind treats the item
 * as a menu option. Options are matched by id and lead either to navigation through the fragment's
 * Navigator, usually with the current folder serialized into the destination's arguments, or to a
 * background random-item load. Every lookup reads the fragment's lazies and fields at click time,
 * so results follow the fragment's state at that moment.
 */
package app.tasks;

import android.widget.Toast;

import androidx.leanback.widget.RowPresenter;

import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.EnhancedBrowseFragment;

import java.util.Arrays;

import app.items.ItemCopies;
import app.listeners.LabeledOption;
import app.navigation.Destination;
import app.navigation.DestinationType;
import app.navigation.Navigator;
import app.navigation.SeasonFactory;
import app.providers.BaseRowItem;
import app.providers.ItemDisplayOptions;
import app.providers.MediaService;
import app.providers.WrappedRowItem;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;

public final class BrowseItemClickListener implements androidx.leanback.widget.OnItemViewClickedListener {
    /**
     * kind is fixed at construction and selects the branch taken in onItemClicked.
     */
    public final int kind; public final EnhancedBrowseFragment fragment;

    public BrowseItemClickListener(EnhancedBrowseFragment f, int kind) {
        this.kind = kind; this.fragment = f;
    }

    @Override
    public void onItemClicked(androidx.leanback.widget.Presenter.ViewHolder itemVH, Object item, RowPresenter.ViewHolder rowVH, androidx.leanback.widget.Row row) {
        switch (this.kind) {
        case 0: {
            androidx.leanback.widget.Row r = (androidx.leanback.widget.Row) row;
            // In this mode, items that are not a BaseRowItem are ignored.
            if (item instanceof BaseRowItem) {
                BaseRowItem bri = (BaseRowItem) item;
                EnhancedBrowseFragment f = fragment;
                kotlin.Lazy lazy = (kotlin.Lazy) f.mediaServiceLazy;
                Object mediaService = lazy.getValue();
                // The display options come from the clicked row object, so items in different rows
                // can open with different options.
                ItemDisplayOptions opts = (ItemDisplayOptions) ((androidx.leanback.widget.e1_2) r).b;
                Object context = f.d0();
                ((MediaService) mediaService).openItem(bri, opts, (android.content.Context) context);
            }
            break;
        }
        default: {
            EnhancedBrowseFragment f = fragment;
            Object navigatorLazy = f.navigatorLazy;
            // A wrapped item is replaced by what it wraps, so the option check below sees the
            // inner object; anything that is still not a LabeledOption does nothing.
            if (item instanceof WrappedRowItem) {
                item = ((WrappedRowItem) item).wrapped;
            }
            if (item instanceof LabeledOption) {
                LabeledOption option = (LabeledOption) item;
                int id = option.id;
                // Ids 0, 1, 2 and 4 are matched here, and every other id falls through to the
                // nested switches below. An id that none of them lists, such as 3, ends in the
                // not-implemented toast.
                switch (id) {
                    case 0: {
                        Navigator navigator = (Navigator) ((kotlin.Lazy) navigatorLazy).getValue();
                        kotlin.Pair[] params = new kotlin.Pair[2];
                        BaseItemDto folder = f.folder;
                        String includeType = f.itemType.getSerialName();
                        // The folder is serialized from f.folder at click time.
                        String folderJson = kotlinx.serialization.json.Json.Default.encodeToString((kotlinx.serialization.SerializationStrategy) BaseItemDto.Companion.serializer(), folder);
                        // The bundle carries the folder as JSON and the fragment's item type by
                        // its serial name. Case 1 builds the same pair of arguments but targets
                        // FOLDER_GROUPS instead of FOLDER_ITEMS.
                        params[0] = new kotlin.Pair("folder", folderJson);
                        params[1] = new kotlin.Pair("type_include", includeType);
                        navigator.navigateToDestination(new Destination(DestinationType.FOLDER_ITEMS, androidx.core.os.BundleKt.bundleOf((kotlin.Pair[]) Arrays.copyOf(params, 2))));
                        break;
                    }
                    case 1: {
                        Navigator navigator = (Navigator) ((kotlin.Lazy) navigatorLazy).getValue();
                        kotlin.Pair[] params = new kotlin.Pair[2];
                        BaseItemDto folder = f.folder;
                        String includeType = f.itemType.getSerialName();
                        String folderJson = kotlinx.serialization.json.Json.Default.encodeToString((kotlinx.serialization.SerializationStrategy) BaseItemDto.Companion.serializer(), folder);
                        params[0] = new kotlin.Pair("folder", folderJson);
                        params[1] = new kotlin.Pair("type_include", includeType);
                        navigator.navigateToDestination(new Destination(DestinationType.FOLDER_GROUPS, androidx.core.os.BundleKt.bundleOf((kotlin.Pair[]) Arrays.copyOf(params, 2))));
                        break;
                    }
                    case 2: {
                        // 在视图生命周期内后台加载随机条目，结果交给回调
                        ev.f_2 api = (ev.f_2) ((kotlin.Lazy) f.apiLazy).getValue();
                        androidx.fragment.app.w1_2 activity = f.B();
                        BaseItemDto library = f.folder;
                        BaseItemKind type = f.itemType;
                        // The callback is DispatchFunction kind 0 bound to this listener. It is
                        // handed to RandomItemLoader together with the api, the current folder as
                        // the library, and the item type.
                        DispatchFunction callback = new DispatchFunction(0, this);
                        androidx.lifecycle.t_2 scope = androidx.lifecycle.y0_2.h(activity);
                        vm.i0_2.p(scope, dn.d_2.B, null, new RandomItemLoader(api, library, type, callback, null), 2);
                        break;
                    }
                    case 4: {
                        Navigator navigator = (Navigator) ((kotlin.Lazy) navigatorLazy).getValue();
                        // Unlike cases 0 and 1, only the folder is passed, with no item type.
                        kotlin.Pair[] params = new kotlin.Pair[1];
                        BaseItemDto folder = f.folder;
                        String folderJson = kotlinx.serialization.json.Json.Default.encodeToString((kotlinx.serialization.SerializationStrategy) BaseItemDto.Companion.serializer(), folder);
                        params[0] = new kotlin.Pair("folder", folderJson);
                        navigator.navigateToDestination(new Destination(DestinationType.FOLDER_OVERVIEW, androidx.core.os.BundleKt.bundleOf((kotlin.Pair[]) Arrays.copyOf(params, 1))));
                        break;
                    }
                    default: {
                        switch (id) {
                            // Several ids share a screen: 1000, 4000 and 10 all open
                            // PRIMARY_SCREEN, 2000 opens SECONDARY_SCREEN, and 5000 and 11 open
                            // TERTIARY_SCREEN.
                            case 2000: {
                                ((Navigator) ((kotlin.Lazy) navigatorLazy).getValue()).navigateToDestination(SeasonFactory.SECONDARY_SCREEN);
                                break;
                            }
                            case 1000: {
                                ((Navigator) ((kotlin.Lazy) navigatorLazy).getValue()).navigateToDestination(SeasonFactory.PRIMARY_SCREEN);
                                break;
                            }
                            case 4000: {
                                ((Navigator) ((kotlin.Lazy) navigatorLazy).getValue()).navigateToDestination(SeasonFactory.PRIMARY_SCREEN);
                                break;
                            }
                            case 5000: {
                                ((Navigator) ((kotlin.Lazy) navigatorLazy).getValue()).navigateToDestination(SeasonFactory.TERTIARY_SCREEN);
                                break;
                            }
                            case 6: {
                                Navigator navigator = (Navigator) ((kotlin.Lazy) navigatorLazy).getValue();
                                // Opens the folder screen for the fragment's current folder with
                                // its id unchanged.
                                navigator.navigateToDestination(SeasonFactory.folderScreen(f.folder));
                                break;
                            }
                            case 7: {
                                // The copy with the suffix is used only for this navigation; the
                                // fragment's folder keeps its id. For example, id "abc" is sent
                                // as "abcAL".
                                String newId = f.folder.getId() + "AL";
                                BaseItemDto current = f.folder;
                                BaseItemDto suffixed = ItemCopies.withId(current, newId);
                                Navigator navigator = (Navigator) ((kotlin.Lazy) navigatorLazy).getValue();
                                // The album screen type comes from the MUSIC_ALBUM serial name,
                                // while cases 8 and 12 pass fixed strings.
                                navigator.navigateToDestination(SeasonFactory.folderScreenByType(suffixed, BaseItemKind.MUSIC_ALBUM.getSerialName()));
                                break;
                            }
                            case 8: {
                                // Works like case 7 but with the suffix AR and the type text
                                // Artist; case 12 differs only in sending AlbumArtist.
                                String newId = f.folder.getId() + "AR";
                                BaseItemDto current = f.folder;
                                BaseItemDto suffixed = ItemCopies.withId(current, newId);
                                Navigator navigator = (Navigator) ((kotlin.Lazy) navigatorLazy).getValue();
                                navigator.navigateToDestination(SeasonFactory.folderScreenByType(suffixed, "Artist"));
                                break;
                            }
                            default: {
                                switch (id) {
                                    case 10: {
                                        ((Navigator) ((kotlin.Lazy) navigatorLazy).getValue()).navigateToDestination(SeasonFactory.PRIMARY_SCREEN);
                                        break;
                                    }
                                    case 11: {
                                        ((Navigator) ((kotlin.Lazy) navigatorLazy).getValue()).navigateToDestination(SeasonFactory.TERTIARY_SCREEN);
                                        break;
                                    }
                                    case 12: {
                                        String newId = f.folder.getId() + "AR";
                                        BaseItemDto current = f.folder;
                                        BaseItemDto suffixed = ItemCopies.withId(current, newId);
                                        Navigator navigator = (Navigator) ((kotlin.Lazy) navigatorLazy).getValue();
                                        navigator.navigateToDestination(SeasonFactory.folderScreenByType(suffixed, "AlbumArtist"));
                                        break;
                                    }
                                    default: {
                                        // 其余选项尚未实现，提示用户
                                        Toast.makeText(
                                            (android.content.Context) f.d0(),
                                            option.text + f.y(R.string.msg_not_implemented),
                                            0
                                        ).show();
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }
            break;
        }
        }
    }
}
