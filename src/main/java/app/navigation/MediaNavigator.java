package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import emby.EmbyItemTypes;

import kotlin.text.a0_2;

import org.jellyfin.sdk.model.api.BaseItemKind;

import uj.e0_2;

import app.episodes.DetailLauncher;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaNavigator {
    public static final k1.e_2 contentLambda = new k1.e_2(new ComposeLambdas(0), false, 2035621252);

    /**
     * Logs the title and class, then dispatches on type. Each branch makes one launch call and
     * then stops, by returning or by reaching the end. An unmatched type throws, so one call opens
     * at most one screen.
     */
    public static void launchDetail(Context context, app.trailer.TrailerItem trailerItem) {
        Intrinsics.checkNotNullParameter(trailerItem, "item");
        pw.a_2 logger = pw.c_2.a;
        logger.f("[UnifiedMediaNavigator] launchDetail: " + trailerItem.getTitle() + ", type=" + e0_2.a.b(trailerItem.getClass()).v());
        if (trailerItem instanceof app.trailer.MediaItem) {
            app.trailer.MediaItem mediaItem = (app.trailer.MediaItem) trailerItem;
            String mediaType = mediaItem.mediaType;
            String title = mediaItem.title;
            Integer rating = mediaItem.rating;
            String itemId = mediaItem.id;
            String sourceId = mediaItem.sourceId;
            // A missing sourceId falls back to defaultSourceId, which may itself be null and is
            // passed on unchanged.
            if (sourceId == null) {
                sourceId = mediaItem.defaultSourceId;
            }
            BaseItemKind type = mediaItem.baseItem.getType();
            String typeName = type != null ? type.name() : null;
            // The item's BaseItemKind name wins over mediaType when present. kind drives both the
            // container check and the shouldDetail value that is logged.
            String kind = typeName == null ? mediaType : typeName;
            if (EmbyItemTypes.isBrowseContainer(kind)) {
                // Containers open in the file browser, keyed by a non-blank segment of the emby:// path
                Iterable segments = kotlin.text.t_2.k1(kotlin.text.t_2.e1(itemId, "emby://"), new String[]{"/"}, 6);
                // Segments for which X0 returns false are collected in order. After the loop, a
                // non-null result of d0 on that list replaces itemId; otherwise the original
                // itemId is kept.
                ArrayList parts = new ArrayList();
                Iterator it = segments.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        Object candidate = kotlin.collections.s_2.d0(parts);
                        if (candidate != null) {
                            itemId = (String) candidate;
                        }
                        pw.c_2.a.f("[UnifiedMediaNavigator] Remote browse container -> FileBrowser: sourceId=%s itemId=%s type=%s mediaType=%s title=%s", sourceId, itemId, typeName, mediaType, title);
                        Intent intent = new Intent(context, (Class<?>) FileBrowserActivity.class);
                        intent.putExtra("SOURCE_ID", sourceId);
                        intent.putExtra("SOURCE_NAME", title);
                        intent.putExtra("INITIAL_PATH", "emby://".concat(itemId));
                        context.startActivity(intent);
                        return;
                    }
                    Object segment = it.next();
                    if (!kotlin.text.t_2.X0((String) segment)) {
                        parts.add(segment);
                    }
                }
            } else {
                if (!a0_2.H0(itemId, "emby://", false)) {
                    itemId = a4.c_2.j("emby://", sourceId, "/", itemId);
                }
                logger.f("[UnifiedMediaNavigator] Remote detail item -> LocalDetails: sourceId=%s path=%s type=%s mediaType=%s title=%s shouldDetail=%s", sourceId, itemId, typeName, mediaType, title, EmbyItemTypes.shouldDetail(kind));
                int idle = LocalDetailsActivity.STATE_IDLE;
                Integer year = mediaItem.year;
                String overview = mediaItem.overview;
                Uri imageUri = mediaItem.imageUri;
                String imageUrl = imageUri != null ? imageUri.toString() : null;
                String backdropUrl = mediaItem.backdropUrl;
                List genres = mediaItem.genres;
                // Genres are passed through a0 with a comma separator when the list exists;
                // otherwise the value is null.
                String genreList = genres != null ? kotlin.collections.s_2.a0(genres, ",", null, null, null, 62) : null;
                // typeName was logged while it might still be null. From here on it falls back to
                // mediaType for the launcher's type argument.
                if (typeName == null) {
                    typeName = mediaType;
                }
                // imageUrl is null when no image URI is set; the trailing 2048 is passed to
                // openDetails as given.
                DetailLauncher.openDetails(context, itemId, title, year, overview, imageUrl, backdropUrl, rating, genreList, sourceId, typeName, 2048);
                return;
            }
        }
        if (trailerItem instanceof app.trailer.MediaCollection) {
            app.trailer.MediaCollection mediaCollection = (app.trailer.MediaCollection) trailerItem;
            List genres = mediaCollection.genres;
            String genreList = genres != null ? kotlin.collections.s_2.a0(genres, ",", null, null, null, 62) : null;
            int idle = LocalDetailsActivity.STATE_IDLE;
            String path = mediaCollection.path;
            String title = mediaCollection.title;
            Integer year = mediaCollection.year;
            String overview = mediaCollection.overview;
            String backdropUrl = mediaCollection.backdropUrl;
            Integer rating = mediaCollection.rating;
            String sourceId = mediaCollection.sourceId;
            // Collections pass no image URL and no type, and a missing sourceId becomes
            // local_default.
            DetailLauncher.openDetails(context, path, title, year, overview, null, backdropUrl, rating, genreList, sourceId == null ? "local_default" : sourceId, null, 3072);
            return;
        }
        // Only AggregatedMedia reaches the code below, since the MediaItem and MediaCollection
        // branches both return first.
        if (!(trailerItem instanceof app.trailer.AggregatedMedia)) {
            throw new androidx.fragment.app.e0_2();
        }
        app.trailer.AggregatedMedia aggregatedMedia = (app.trailer.AggregatedMedia) trailerItem;
        Integer tmdbId = aggregatedMedia.tmdbId;
        String id = aggregatedMedia.id;
        String filePath = aggregatedMedia.filePath;
        String title = aggregatedMedia.title;
        // A positive TMDB id wins, so 550 gives TMDB_550. Without one, a title for which X0 is
        // false gives NAME_ plus the title. Otherwise FILE_ is combined through h with filePath,
        // or with id when filePath is null.
        String key = (tmdbId == null || tmdbId.intValue() <= 0) ? (title == null || kotlin.text.t_2.X0(title)) ? androidx.work.impl.background.systemjob.c_2.h("FILE_", filePath == null ? id : filePath) : "NAME_".concat(title) : "TMDB_" + tmdbId;
        int idle = LocalDetailsActivity.STATE_IDLE;
        String detailTitle = aggregatedMedia.title;
        Integer detailTmdbId = aggregatedMedia.tmdbId;
        // Documentaries always get the documentary category; others use mediaType, or tv when it
        // is null.
        String category = aggregatedMedia.isDocumentary ? "documentary" : aggregatedMedia.mediaType != null ? aggregatedMedia.mediaType : "tv";
        // filePath is replaced only after the key is built, so the launcher receives the path or,
        // failing that, the id.
        if (filePath == null) {
            filePath = id;
        }
        String sourceId = aggregatedMedia.sourceId;
        DetailLauncher.openAggregatedDetails(context, key, detailTitle, detailTmdbId, category, filePath, sourceId == null ? "local_default" : sourceId, null, null, null);
    }
}
