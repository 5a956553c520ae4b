package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;


import androidx.compose.runtime.internal.ComposableLambda;

import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import kotlin.NoWhenBranchMatchedException;

import app.emby.EmbyItemTypes;

import app.episodes.DetailsLauncher;

import app.items.LocalItem;
import app.items.RemoteItem;
import app.items.SeriesItem;
import app.items.UnifiedItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import timber.log.Timber;

import org.jellyfin.sdk.model.api.BaseItemKind;


public abstract class UnifiedMediaNavigator {
    /**
     * A grid screen's card click (LocalBrowseFragment's card presenter): a local row opens the
     * details of its stored media entity, keyed by its file path; any other card is ignored.
     * Written from its caller.
     */
    public static void open(androidx.fragment.app.Fragment fragment, app.di.factories.CardItem item) {
        if (!(item instanceof app.di.factories.LocalRowItem)) {
            return;
        }
        com.garretec.tv.data.database.entity.MediaEntity entity = ((app.di.factories.LocalRowItem) item).mediaEntity;
        // Every detail field comes straight from the entity; the local file path is the first key
        // argument.
        app.episodes.DetailsLauncher.launchDetails(fragment.requireContext(), entity.getLocalPath(), entity.getTitle(), entity.getYear(), entity.getOverview(), entity.getPosterPath(), entity.getBackdropPath(), entity.getTmdbId(), entity.getGenres(), entity.getSourceId(), null, false);
    }

    public static void launchDetail(Context context, UnifiedItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        Timber.Forest.i("[UnifiedMediaNavigator] launchDetail: " + item.getTitle() + ", type=" + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(item.getClass()).getSimpleName());
        boolean z = item instanceof RemoteItem;
        if (z) {
            RemoteItem remoteItem = (RemoteItem) item;
            String mediaType = remoteItem.mediaType;
            String title = remoteItem.title;
            Integer tmdbId = remoteItem.tmdbId;
            String sourcePath = remoteItem.id;
            String sourceId = remoteItem.sourceId;
            // A remote item without its own source id uses its server id.
            if (sourceId == null) {
                sourceId = remoteItem.serverId;
            }
            BaseItemKind baseItemKind = remoteItem.jellyfinItem.getType();
            String itemType = baseItemKind != null ? baseItemKind.name() : null;
            // The Jellyfin item kind name wins over the item's mediaType string; this resolved
            // type drives the container check.
            String resolvedType = itemType == null ? mediaType : itemType;
            // Remote containers open in the file browser instead of the details screen
            if (EmbyItemTypes.isContainerType(resolvedType)) {
                String path = StringsKt.removePrefix(sourcePath, "emby://");
                String[] strArr = {"/"};
                Iterable cstError = StringsKt.split(path, strArr, false, 0);
                ArrayList destination$iv = new ArrayList();
                for (Object element$iv : cstError) {
                    String it = (String) element$iv;
                    if (!StringsKt.isBlank(it)) {
                        destination$iv.add(element$iv);
                    }
                }
                String itemId = (String) CollectionsKt.lastOrNull(destination$iv);
                // When every segment is blank there is no last element, so the whole unmodified
                // sourcePath is used.
                if (itemId == null) {
                    itemId = sourcePath;
                }
                Timber.Forest.i("[UnifiedMediaNavigator] Remote browse container -> FileBrowser: sourceId=%s itemId=%s type=%s mediaType=%s title=%s", sourceId, itemId, itemType, mediaType, title);
                Intent intent = new Intent(context, (Class<?>) FileBrowserActivity.class);
                intent.putExtra("SOURCE_ID", sourceId);
                intent.putExtra("SOURCE_NAME", title);
                intent.putExtra("INITIAL_PATH", "emby://" + itemId);
                context.startActivity(intent);
                return;
            }
            String path2 = sourcePath;
            boolean embyItemPath2 = !StringsKt.startsWith(sourcePath, "emby://", false);
            if (embyItemPath2) {
                path2 = "emby://" + sourceId + "/" + sourcePath;
            }
            String embyItemPath = path2;
            Timber.Forest.i("[UnifiedMediaNavigator] Remote detail item -> LocalDetails: sourceId=%s path=%s type=%s mediaType=%s title=%s shouldDetail=%s", sourceId, embyItemPath, itemType, mediaType, title, EmbyItemTypes.isPlayableType(resolvedType));
            int insertDefaults = LocalDetailsActivity.DEFAULT_POSITION;
            Integer num = remoteItem.year;
            String str2 = remoteItem.overview;
            Uri uri = remoteItem.thumbnailUri;
            String uri2 = uri != null ? uri.toString() : null;
            String str3 = remoteItem.backdropPath;
            List list = remoteItem.genres;
            // Genres are joined with commas, the thumbnail Uri is passed as its string, and the
            // type again prefers the Jellyfin kind name over mediaType.
            DetailsLauncher.launchDetailsDefault(context, embyItemPath, title, num, str2, uri2, str3, tmdbId, list != null ? String.join(",", list) : null, sourceId, itemType == null ? mediaType : itemType, 2048);
            return;
        } else if (item instanceof LocalItem) {
            LocalItem localItem = (LocalItem) item;
            List list2 = localItem.genres;
            String strA0 = list2 != null ? String.join(",", list2) : null;
            int insertDefaults2 = LocalDetailsActivity.DEFAULT_POSITION;
            String str4 = localItem.filePath;
            String str5 = localItem.title;
            Integer num2 = localItem.year;
            String str6 = localItem.overview;
            String str7 = localItem.backdropPath;
            Integer num3 = localItem.tmdbId;
            String str8 = localItem.sourceId;
            if (str8 == null) {
                // Local items without a source are tagged with "local_default".
                str8 = "local_default";
            }
            // No thumbnail is passed for local items, unlike remote ones, and the type argument is
            // null.
            DetailsLauncher.launchDetailsDefault(context, str4, str5, num2, str6, null, str7, num3, strA0, str8, null, 3072);
            return;
        } else if (!(item instanceof SeriesItem)) {
            throw new NoWhenBranchMatchedException();
        } else {
            SeriesItem seriesItem = (SeriesItem) item;
            Integer num4 = seriesItem.tmdbId;
            String str9 = seriesItem.id;
            String str10 = seriesItem.representativePath;
            String str11 = seriesItem.title;
            // Key precedence: "TMDB_" plus the id when tmdbId is above 0, otherwise "NAME_" plus a
            // non-blank title, otherwise "FILE_" plus representativePath or id; e.g. tmdbId 0 and
            // title "Show" give "NAME_Show".
            String folderPath = (num4 == null || num4.intValue() <= 0) ? (str11 == null || StringsKt.isBlank(str11)) ? "FILE_" + (str10 == null ? str9 : str10) : "NAME_" + str11 : "TMDB_" + num4;
            int insertDefaults3 = LocalDetailsActivity.DEFAULT_POSITION;
            String str12 = seriesItem.title;
            Integer num5 = seriesItem.tmdbId;
            // The documentary flag overrides mediaType, and a missing type defaults to "tv".
            String mediaType2 = seriesItem.isDocumentary ? "documentary" : seriesItem.mediaType;
            if (mediaType2 == null) {
                mediaType2 = "tv";
            }
            // Uses the same path-or-id choice as the "FILE_" key.
            String str13 = str10 == null ? str9 : str10;
            String str14 = seriesItem.sourceId;
            if (str14 == null) {
                str14 = "local_default";
            }
            DetailsLauncher.launchSeriesDetails(context, folderPath, str12, num5, mediaType2, str13, str14, null, null, null);
        }
    }

}
