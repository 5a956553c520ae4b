/*
 * Converts stored media records and Emby server items into the objects the app displays and plays,
 * and rebuilds a paged card adapter's contents. A media record becomes a series or local list
 * item, or a local playable version; an Emby item becomes one playable version per media source,
 * with labels for resolution, HDR and audio taken from its streams. The adapter rebuild releases
 * the current entries, maps new elements into cards, computes a DiffUtil diff before swapping the
 * backing list, and then dispatches the updates. The remaining helpers register an enum-backed
 * option in a preference category and format an episode's display title.
 */
package app.util;

import android.net.Uri;

import androidx.recyclerview.widget.DiffUtil;





import kotlinx.coroutines.flow.FlowCollector;



import app.cards.HomeDiffCallback;




import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;











import app.emby.EmbyItem;
import app.emby.EmbyMediaSource;
import app.emby.EmbyMediaStream;



import events.IndexedPayload;




import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;






import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;





import app.di.LambdaDispatcher;


import timber.log.Timber;











import app.items.UnifiedItem;
import app.items.LocalItem;
import app.items.SeriesItem;












import ui.preference.category.EnumOptionBuilder;
import app.prefs.CategoryBuilder;

import app.di.factories.CardItem;
import app.di.factories.PagedItemAdapter;

import kotlin.jvm.internal.Intrinsics;


















import app.media6.EmbySource;
import app.media6.LocalSource;
import app.media6.VersionOrigin;
import app.media6.MediaVersion;
import app.media6.VersionStatus;



/**
 * Declared abstract and holds only static members, so each helper is called on the class itself
 * and takes its receiver as the first argument.
 */
public abstract class AppUtils {












    /**
     * Replaces the adapter's cards with cards mapped from list. The items named in the current
     * itemCount are released first, each new element is passed to function2, and any null result
     * is dropped. Leftover entries up to totalCount are then released, the old and new lists are
     * diffed, the backing list is swapped, and the adapter is notified. Finally itemCount and
     * fullyLoaded are reset from the result.
     */
    public static final void replaceItems(PagedItemAdapter scope, List list, Function2 function2) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(list, "items");
        Timber.Forest logTree = Timber.Forest;
        int i = scope.itemCount;
        int size = list.size();
        ArrayList arrayList = scope.items;
        int size2 = arrayList.size();
        StringBuilder q = new StringBuilder("Creating items from ").append(i).append(" existing and ").append(size).append(" new, adapter size is ");
        q.append(size2);
        logTree.d(q.toString());
        List collector = new ArrayList();
        int i2 = scope.itemCount;
        // Releases the entries at positions 0 to itemCount-1; getOrNull skips positions past the
        // end of the backing list, so a count larger than the list does not throw.
        for (int i3 = 0; i3 < i2; i3++) {
            Object existing = kotlin.collections.CollectionsKt.getOrNull(arrayList, i3);
            if (existing != null) {
                scope.release(existing);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = list.iterator();
        int i4 = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i5 = i4 + 1;
            // Overflow guard from Kotlin's indexed iteration: the counter can only go negative
            // after wrapping past Integer.MAX_VALUE, and that case throws.
            if (i4 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The index passed to the mapper continues from the old itemCount, which is still
            // unchanged at this point; with itemCount 20 and five elements, the mapper sees
            // indices 20 to 24.
            CardItem cardItem = (CardItem) function2.invoke(next, scope.itemCount + i4);
            if (cardItem != null) {
                arrayList2.add(cardItem);
            }
            i4 = i5;
        }
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            collector.add((CardItem) it2.next());
        }
        // Counts the stale slots beyond the old and mapped entries. Example: totalCount 50,
        // backing size 40, itemCount 20 and 15 mapped cards give min(50,40)-20-15 = 5, so
        // positions 35 to 39 are released. A zero or negative result skips the loop.
        int size3 = Math.min(scope.totalCount, arrayList.size()) - scope.itemCount - arrayList2.size();
        for (int i6 = 0; i6 < size3; i6++) {
            Object stale = kotlin.collections.CollectionsKt.getOrNull(arrayList, scope.itemCount + i6 + arrayList2.size());
            if (stale != null) {
                scope.release(stale);
            }
        }
        List newItems = collector;
        LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(22);
        LambdaDispatcher lambdaDispatcher3 = new LambdaDispatcher(23);
        Intrinsics.checkNotNullParameter(newItems, "items");
        HomeDiffCallback homeDiffCallback = new HomeDiffCallback(scope, newItems, lambdaDispatcher2, lambdaDispatcher3, 0);
        // The diff is computed before the backing list is cleared, so the old contents are still
        // in place while the callback runs.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(homeDiffCallback);
        arrayList.clear();
        arrayList.addAll(newItems);
        // Updates are dispatched only after the backing list already holds the new cards, which is
        // the order DiffUtil's dispatch expects.
        diffResult.dispatchUpdatesTo(new IndexedPayload(12, scope));
        int size4 = newItems.size();
        // itemCount becomes the number of cards that were mapped, and null mapper results do not
        // count toward it.
        scope.itemCount = size4;
        // Marks the adapter fully loaded when chunkSize is 0 or the new count reaches totalCount;
        // for example, 24 cards with a totalCount of 24 gives true.
        scope.fullyLoaded = scope.chunkSize == 0 || size4 >= scope.totalCount;
    }






    /**
     * Builds a display item from a stored record. Records whose media type is exactly "episode"
     * become a SeriesItem grouped under the series name; all others become a LocalItem. Both use
     * the id localPath + "|" + sourceId, so "/m/a.mkv" from source "s1" yields "/m/a.mkv|s1".
     */
    public static final UnifiedItem toMediaItem2(MediaEntity mediaEntity) {
        Intrinsics.checkNotNullParameter(mediaEntity, "<this>");
        if (Intrinsics.areEqual(mediaEntity.getMediaType(), "episode")) {
            String id = mediaEntity.getLocalPath() + "|" + mediaEntity.getSourceId();
            String seriesName = mediaEntity.getSeriesName();
            // An episode shows its series name, and falls back to its own title only when the
            // record has no series name.
            String title = seriesName == null ? mediaEntity.getTitle() : seriesName;
            String posterPath = mediaEntity.getPosterPath();
            Uri posterUri = posterPath != null ? Uri.parse(posterPath) : null;
            String backdropPath = mediaEntity.getBackdropPath();
            Integer backdropFocusX = mediaEntity.getBackdropFocalX();
            Integer backdropFocusY = mediaEntity.getBackdropFocalY();
            Uri localUri = Uri.parse(mediaEntity.getLocalPath());
            boolean documentary = mediaEntity.isDocumentary();
            String sourceId = mediaEntity.getSourceId();
            Integer year = mediaEntity.getYear();
            String overview = mediaEntity.getOverview();
            Integer tmdbId = mediaEntity.getTmdbId();
            String genresJson = mediaEntity.getGenres();
            ArrayList genreNames;
            if (genresJson != null) {
                // Genres are split on commas and each piece is trimmed, so "Drama, Crime" becomes
                // ["Drama", "Crime"]; a null genre field gives a null list rather than an empty
                // one.
                Iterable genres = kotlin.text.StringsKt.split(genresJson, new String[]{","}, false, 0);
                genreNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(genres, 10));
                for (String genre : (Iterable<String>) genres) {
                    genreNames.add(kotlin.text.StringsKt.trim(genre).toString());
                }
            } else {
                genreNames = null;
            }
            String videoIdentity = mediaEntity.getVideoIdentity();
            String audioIdentity = mediaEntity.getAudioIdentity();
            String hdrIdentity = mediaEntity.getHdrIdentity();
            String logoPath = mediaEntity.getLogoPath();
            String logoUrl = mediaEntity.getLogoUrl();
            String seriesName2 = mediaEntity.getSeriesName();
            // The sort name follows the same series-name-first rule as the title, so episodes of
            // one series sort together.
            String sortName = seriesName2 == null ? mediaEntity.getTitle() : seriesName2;
            String posterPath2 = mediaEntity.getPosterPath();
            String localPath = mediaEntity.getLocalPath();
            String seriesName3 = mediaEntity.getSeriesName();
            return new SeriesItem(id, title, posterUri, backdropPath, backdropFocusX, backdropFocusY, localUri, true, documentary, "episode",
                    sourceId, year, overview, tmdbId, genreNames, videoIdentity, audioIdentity, hdrIdentity, logoPath,
                    logoUrl, sortName, posterPath2, true, 0, localPath, mediaEntity, seriesName3, null, null, 402653184);
        }
        String id2 = mediaEntity.getLocalPath() + "|" + mediaEntity.getSourceId();
        String title2 = mediaEntity.getTitle();
        String posterPath3 = mediaEntity.getPosterPath();
        Uri posterUri2 = posterPath3 != null ? Uri.parse(posterPath3) : null;
        String backdropPath2 = mediaEntity.getBackdropPath();
        Integer backdropFocusX2 = mediaEntity.getBackdropFocalX();
        Integer backdropFocusY2 = mediaEntity.getBackdropFocalY();
        Uri localUri2 = Uri.parse(mediaEntity.getLocalPath());
        boolean documentary2 = mediaEntity.isDocumentary();
        String mediaType = mediaEntity.getMediaType();
        // A record with no media type is labelled "movie".
        String resolvedMediaType = mediaType == null ? "movie" : mediaType;
        String sourceId2 = mediaEntity.getSourceId();
        Integer year2 = mediaEntity.getYear();
        String overview2 = mediaEntity.getOverview();
        Integer tmdbId2 = mediaEntity.getTmdbId();
        String genresJson2 = mediaEntity.getGenres();
        ArrayList genreNames2;
        if (genresJson2 != null) {
            Iterable genres2 = kotlin.text.StringsKt.split(genresJson2, new String[]{","}, false, 0);
            genreNames2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(genres2, 10));
            for (String genre : (Iterable<String>) genres2) {
                genreNames2.add(kotlin.text.StringsKt.trim(genre).toString());
            }
        } else {
            genreNames2 = null;
        }
        String videoIdentity2 = mediaEntity.getVideoIdentity();
        String audioIdentity2 = mediaEntity.getAudioIdentity();
        String hdrIdentity2 = mediaEntity.getHdrIdentity();
        String logoPath2 = mediaEntity.getLogoPath();
        String logoUrl2 = mediaEntity.getLogoUrl();
        String localPath2 = mediaEntity.getLocalPath();
        long fileSize = mediaEntity.getFileSize();
        Integer seasonNumber = mediaEntity.getSeasonNumber();
        Integer episodeNumber = mediaEntity.getEpisodeNumber();
        String seriesName4 = mediaEntity.getSeriesName();
        int ordinal = mediaEntity.getSourceType().ordinal();
        // Maps the source type by enum ordinal: 1 gives "webdav", 2 gives "smb", and any other
        // ordinal, including 0, gives "local".
        String sourceType = ordinal != 1 ? ordinal != 2 ? "local" : "smb" : "webdav";
        return new LocalItem(id2, title2, posterUri2, backdropPath2, backdropFocusX2, backdropFocusY2, localUri2, documentary2, resolvedMediaType, sourceId2,
                year2, overview2, tmdbId2, genreNames2, videoIdentity2, audioIdentity2, hdrIdentity2, logoPath2, logoUrl2, localPath2,
                fileSize, null, null, seasonNumber, episodeNumber, seriesName4, sourceType, mediaEntity, null, null, 1610612736);
    }













    /**
     * Produces one MediaVersion per media source of an Emby item, or an empty list when the item
     * id is null or blank. Stream data comes from the source itself, and from the item when the
     * first source has none. Setting z marks every produced version as needing a new login.
     */
    public static List toMediaSourceInfos(EmbyItem embyItem, MediaSourceEntity mediaSourceEntity, boolean z) {
        try {
            Intrinsics.checkNotNullParameter(embyItem, "item");
            String itemId = embyItem.id;
            List emptyList = kotlin.collections.CollectionsKt.emptyList();
            if (itemId != null) {
                boolean blank = kotlin.text.StringsKt.isBlank(itemId);
                MediaVersion version = null;
                if (blank) {
                    itemId = null;
                }
                if (itemId != null) {
                    List mediaSources = embyItem.mediaSources;
                    if (mediaSources == null) {
                        mediaSources = emptyList;
                    }
                    // With no media sources, one placeholder source is used so that the item still
                    // yields a single version.
                    List sources = mediaSources.isEmpty() ? kotlin.collections.CollectionsKt.listOf(new EmbyMediaSource(null, 4095)) : mediaSources;
                    ArrayList versions = new ArrayList<>();
                    Iterator iterator = sources.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        EmbyMediaSource source = (EmbyMediaSource) next;
                        buildVersion: {
                            // Only the first source may lack an id. A later source with a null or
                            // blank id is skipped, because its version could not be told apart in
                            // the id query.
                            if (index > 0) {
                                String sourceId = source.id;
                                if (sourceId == null || kotlin.text.StringsKt.isBlank(sourceId)) {
                                    break buildVersion;
                                }
                            }
                            List streams = source.mediaStreams;
                            String mediaSourceId = source.id;
                            pickStreams: {
                                if (streams != null) {
                                    if (streams.isEmpty()) {
                                        streams = null;
                                    }
                                    if (streams != null) {
                                        break pickStreams;
                                    }
                                }
                                // Only the first source falls back to the item-level streams when
                                // its own list is null or empty; later sources without streams get
                                // none.
                                if (index == 0) {
                                    streams = embyItem.mediaStreams;
                                } else {
                                    streams = null;
                                }
                            }
                            EmbyMediaStream videoStream;
                            if (streams != null) {
                                Iterator streamIterator = streams.iterator();
                                while (true) {
                                    Object candidate;
                                    if (streamIterator.hasNext()) {
                                        candidate = streamIterator.next();
                                        // The first stream whose type equals "Video", ignoring
                                        // case, supplies the resolution, HDR and video codec; if
                                        // no such stream exists, videoStream stays null.
                                        if (!kotlin.text.StringsKt.equals(((EmbyMediaStream) candidate).type, "Video", true)) {
                                            continue;
                                        }
                                    } else {
                                        candidate = null;
                                    }
                                    videoStream = (EmbyMediaStream) candidate;
                                    break;
                                }
                            } else {
                                videoStream = null;
                            }
                            List audioStreams;
                            if (streams != null) {
                                ArrayList audioList = new ArrayList<>();
                                audioStreams = audioList;
                                Iterator streamIterator = streams.iterator();
                                while (streamIterator.hasNext()) {
                                    Object candidate = streamIterator.next();
                                    if (kotlin.text.StringsKt.equals(((EmbyMediaStream) candidate).type, "Audio", true)) {
                                        audioList.add(candidate);
                                    }
                                }
                            } else {
                                audioStreams = null;
                            }
                            if (audioStreams == null) {
                                audioStreams = emptyList;
                            }
                            Integer width;
                            int widthValue;
                            // A missing video stream or dimension counts as 0, so the resolution
                            // label below falls through to null.
                            if (videoStream != null && (width = videoStream.width) != null) {
                                widthValue = width;
                            } else {
                                widthValue = 0;
                            }
                            Integer height;
                            int heightValue;
                            if (videoStream != null && (height = videoStream.height) != null) {
                                heightValue = height;
                            } else {
                                heightValue = 0;
                            }
                            String path = source.path;
                            String fileName = "";
                            String normalizedPath;
                            if (path != null) {
                                // Backslashes are turned into forward slashes so that
                                // Windows-style server paths split on '/' like any other path.
                                normalizedPath = kotlin.text.StringsKt.replace(path, '\\', '/', false);
                            } else {
                                normalizedPath = "";
                            }
                            String id = mediaSourceEntity.getId();
                            String querySourceId;
                            if (index == 0) {
                                querySourceId = null;
                            } else {
                                querySourceId = mediaSourceId;
                            }
                            Intrinsics.checkNotNullParameter(id, "sourceId");
                            // Any version id needs a non-blank source entity id; itemId is already
                            // known to be non-blank here, so in practice a blank entity id throws
                            // IllegalArgumentException.
                            if (kotlin.text.StringsKt.isBlank(id) || kotlin.text.StringsKt.isBlank(itemId)) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            String query;
                            if (querySourceId != null) {
                                if (kotlin.text.StringsKt.isBlank(querySourceId)) {
                                    querySourceId = null;
                                }
                                if (querySourceId != null) {
                                    query = "?mediaSourceId=" + URLEncoder.encode(querySourceId, "UTF-8");
                                    if (query == null) {
                                        query = "";
                                    }
                                } else {
                                    query = "";
                                }
                            } else {
                                query = "";
                            }
                            String versionId = "emby://" + id + "/" + itemId + query;
                            VersionOrigin kind = VersionOrigin.EMBY;
                            String sourceEntityId = mediaSourceEntity.getId();
                            String label = "Emby \u00b7 " + mediaSourceEntity.getName();
                            EmbySource location = new EmbySource(mediaSourceEntity.getId(), itemId, mediaSourceId);
                            String displayName = source.name;
                            // The file name is the last path segment. If that segment is blank,
                            // for example with an empty path, the item name is used, or "" when
                            // the item has no name.
                            String lastSegment = kotlin.text.StringsKt.substringAfterLast(normalizedPath, '/', normalizedPath);
                            if (kotlin.text.StringsKt.isBlank(lastSegment)) {
                                String itemName = embyItem.name;
                                if (itemName != null) {
                                    fileName = itemName;
                                }
                            } else {
                                fileName = lastSegment;
                            }
                            Long size = source.size;
                            Long ticks = source.runTimeTicks;
                            // Runtime falls back from the source to the item. Ticks are divided by
                            // 10,000 to give milliseconds, so 72,000,000,000 ticks become
                            // 7,200,000 ms.
                            if (ticks == null) {
                                ticks = embyItem.runTimeTicks;
                            }
                            Long durationMs;
                            if (ticks != null) {
                                durationMs = ticks / 10000;
                            } else {
                                durationMs = null;
                            }
                            String container = source.container;
                            // A source meets a tier when either its width or its height reaches
                            // that tier: "4K" at 3840 or 2160, "1080P" at 1920 or 1080, "720P" at
                            // 1280 or 720, and otherwise null. A 1920x800 source is "1080P".
                            String resolution = widthValue < 3840 && heightValue < 2160
                                    ? widthValue < 1920 && heightValue < 1080
                                    ? widthValue < 1280 && heightValue < 720 ? null : "720P" : "1080P" : "4K";
                            String rangeType;
                            String hdrLabel;
                            // The range type is tested from most to least specific. HDR10Plus is
                            // checked before HDR10 because "HDR10Plus" also contains "HDR10" and
                            // would otherwise be labelled "HDR10". The plain videoRange is
                            // consulted only when none of these three matches.
                            if (videoStream != null && (rangeType = videoStream.videoRangeType) != null && kotlin.text.StringsKt.contains(rangeType, "DolbyVision", true)) {
                                hdrLabel = "Dolby Vision";
                            } else {
                                String plusRangeType;
                                if (videoStream != null && (plusRangeType = videoStream.videoRangeType) != null && kotlin.text.StringsKt.contains(plusRangeType, "HDR10Plus", true)) {
                                    hdrLabel = "HDR10+";
                                } else {
                                    pickHdr: {
                                        if (videoStream != null) {
                                            String hdr10RangeType = videoStream.videoRangeType;
                                            if (hdr10RangeType != null) {
                                                hdrLabel = "HDR10";
                                                if (kotlin.text.StringsKt.contains(hdr10RangeType, "HDR10", true)) {
                                                    break pickHdr;
                                                }
                                            }
                                        }
                                        if (videoStream != null) {
                                            String range = videoStream.videoRange;
                                            if (range != null) {
                                                hdrLabel = "HDR";
                                                if (!kotlin.text.StringsKt.contains(range, "HDR", true)) {
                                                    hdrLabel = null;
                                                }
                                            } else {
                                                hdrLabel = null;
                                            }
                                        } else {
                                            hdrLabel = null;
                                        }
                                    }
                                }
                            }
                            String audioLabel;
                            // The audio label takes the first match in this order: "Atmos" from
                            // any stream's profile or display title, "DTS-HD" from a dts codec
                            // with an HD profile, "DTS" from any dts codec, "TrueHD", and then a
                            // label from the first stream's channel count.
                            pickAudio: {
                                noAtmos: {
                                    if (!audioStreams.isEmpty()) {
                                        Iterator audioIterator = audioStreams.iterator();
                                        String displayTitle;
                                        do {
                                            if (!audioIterator.hasNext()) {
                                                break noAtmos;
                                            }
                                            EmbyMediaStream audioStream = (EmbyMediaStream) audioIterator.next();
                                            String profile = audioStream.profile;
                                            audioLabel = "Atmos";
                                            if (profile != null && kotlin.text.StringsKt.contains(profile, "Atmos", true)) {
                                                break;
                                            }
                                            displayTitle = audioStream.displayTitle;
                                        } while (displayTitle == null || !kotlin.text.StringsKt.contains(displayTitle, "Atmos", true));
                                        break pickAudio;
                                    }
                                }
                                if (!audioStreams.isEmpty()) {
                                    for (EmbyMediaStream audioStream : (List<EmbyMediaStream>) audioStreams) {
                                        String codec = audioStream.codec;
                                        if (codec != null && kotlin.text.StringsKt.contains(codec, "dts", true)) {
                                            String profile = audioStream.profile;
                                            if (profile != null && kotlin.text.StringsKt.contains(profile, "HD", true)) {
                                                audioLabel = "DTS-HD";
                                                break pickAudio;
                                            }
                                        }
                                    }
                                }
                                noDts: {
                                    if (!audioStreams.isEmpty()) {
                                        Iterator audioIterator = audioStreams.iterator();
                                        String codec;
                                        do {
                                            if (!audioIterator.hasNext()) {
                                                break noDts;
                                            }
                                            codec = ((EmbyMediaStream) audioIterator.next()).codec;
                                        } while (codec == null || !kotlin.text.StringsKt.contains(codec, "dts", true));
                                        audioLabel = "DTS";
                                        break pickAudio;
                                    }
                                }
                                noTrueHd: {
                                    if (!audioStreams.isEmpty()) {
                                        Iterator audioIterator = audioStreams.iterator();
                                        String codec;
                                        do {
                                            if (!audioIterator.hasNext()) {
                                                break noTrueHd;
                                            }
                                            codec = ((EmbyMediaStream) audioIterator.next()).codec;
                                        } while (codec == null || !kotlin.text.StringsKt.contains(codec, "truehd", true));
                                        audioLabel = "TrueHD";
                                        break pickAudio;
                                    }
                                }
                                EmbyMediaStream firstAudio = (EmbyMediaStream) kotlin.collections.CollectionsKt.firstOrNull(audioStreams);
                                Number channels;
                                if (firstAudio != null && (channels = firstAudio.channels) != null) {
                                    int channelCount = channels.intValue();
                                    // Six or more channels are shown as (channels - 1) + ".1", so
                                    // 6 gives "5.1" and 8 gives "7.1". Any lower count, including
                                    // mono, shows "Stereo", and a missing count gives null.
                                    if (channelCount >= 6) {
                                        channelCount--;
                                        audioLabel = channelCount + ".1";
                                    } else {
                                        audioLabel = "Stereo";
                                    }
                                } else {
                                    audioLabel = null;
                                }
                            }
                            String videoCodec = videoStream != null ? videoStream.codec : null;
                            // The recorded audio codec is always the first audio stream's codec,
                            // even when the label above came from a later stream.
                            EmbyMediaStream primaryAudio = (EmbyMediaStream) kotlin.collections.CollectionsKt.firstOrNull(audioStreams);
                            String audioCodec = primaryAudio != null ? primaryAudio.codec : null;
                            VersionStatus status = z ? VersionStatus.NEEDS_RELOGIN : null;
                            version = new MediaVersion(versionId, kind, sourceEntityId, label, location, displayName, fileName, normalizedPath, size, durationMs, container, resolution, hdrLabel, audioLabel, videoCodec, audioCodec, "EMBY",
                                    status, 262144);
                        }
                        if (version != null) {
                            versions.add(version);
                        }
                        index = nextIndex;
                        // The version is reset on every pass, because a skipped source leaves the
                        // block without assigning one and would otherwise add the previous version
                        // again.
                        version = null;
                    }
                    return versions;
                }
            }
            return emptyList;
        } catch (Throwable thrown) {
            // Every throwable, including URLEncoder's checked UnsupportedEncodingException, is
            // rethrown unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates an enum option for cls using the category's context, lets function1 configure it,
     * and only then adds it to the category, so the option is added already configured.
     */
    public static final void configure(CategoryBuilder registry, Class cls, Function1 function1) {
        Intrinsics.checkNotNullParameter(registry, "<this>");
        EnumOptionBuilder binding = new EnumOptionBuilder(registry.context, cls);
        function1.invoke(binding);
        registry.add(binding);
    }



    /**
     * Formats a record's title by the data present. A non-empty series name with both season and
     * episode gives "Show S2E5". A season number alone gives "Title (S2)". Anything else gives the
     * bare title.
     */
    public static final String formatEpisodeTitle(MediaEntity mediaEntity) {
        Intrinsics.checkNotNullParameter(mediaEntity, "<this>");
        CharSequence seriesName = mediaEntity.getSeriesName();
        if (seriesName != null && seriesName.length() != 0 && mediaEntity.getSeasonNumber() != null
                && mediaEntity.getEpisodeNumber() != null) {
            return mediaEntity.getSeriesName() + " S" + mediaEntity.getSeasonNumber() + "E" + mediaEntity.getEpisodeNumber();
        }
        if (mediaEntity.getSeasonNumber() != null) {
            return mediaEntity.getTitle() + " (S" + mediaEntity.getSeasonNumber() + ")";
        }
        return mediaEntity.getTitle();
    }







    /**
     * Builds a playable version for a record stored on a local or network source. When
     * mediaSourceEntity is null, the label falls back to the record's source id and the version is
     * marked SOURCE_DISABLED.
     */
    public static MediaVersion toLocalMediaItem(MediaEntity mediaEntity, MediaSourceEntity mediaSourceEntity) {
        Intrinsics.checkNotNullParameter(mediaEntity, "media");
        String resolvedName = app.ui.util.AppUtils.resolveFileName(mediaEntity.getLocalPath(), mediaEntity.getRemoteUrl());
        // The name resolved from the local path and remote URL is preferred; only when it is null
        // is the name extracted from the local path.
        String fileName = resolvedName == null ? app.media5.FileNameParser.extractFileName(mediaEntity.getLocalPath()) : resolvedName;
        String localPath = mediaEntity.getLocalPath();
        String sourceId = mediaEntity.getSourceId();
        Intrinsics.checkNotNullParameter(localPath, "path");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        // The id is built from the source id and the path, so "/m/a.mkv" on source "s1" becomes
        // "local:s1:/m/a.mkv".
        String id = "local:" + sourceId + ":" + localPath;
        VersionOrigin kind = VersionOrigin.LOCAL;
        String sourceId2 = mediaEntity.getSourceId();
        String sourceTypeName = mediaEntity.getSourceType().name();
        String name;
        if (mediaSourceEntity == null || (name = mediaSourceEntity.getName()) == null) {
            name = mediaEntity.getSourceId();
        }
        String label = sourceTypeName + " \u00b7 " + name;
        LocalSource location = new LocalSource(mediaEntity.getLocalPath(), mediaEntity.getSourceId());
        String localPath2 = mediaEntity.getLocalPath();
        long fileSize = mediaEntity.getFileSize();
        Long boxedSize = fileSize;
        // A size of zero or less is stored as null.
        Long size = fileSize <= 0L ? null : boxedSize;
        Integer runtimeMinutes = mediaEntity.getRuntimeMinutes();
        // Runtime minutes are multiplied in long arithmetic, so 90 minutes becomes 5,400,000 ms.
        Long duration = runtimeMinutes != null ? Long.valueOf((long) runtimeMinutes.intValue() * 60000) : null;
        // The container is the text after the last dot, so "movie.mkv" gives "mkv"; a name without
        // a dot gives "", which is stored as null.
        String extension = kotlin.text.StringsKt.substringAfterLast(fileName, '.', "");
        String container = !kotlin.text.StringsKt.isBlank(extension) ? extension : null;
        String videoIdentity = mediaEntity.getVideoIdentity();
        String hdrIdentity = mediaEntity.getHdrIdentity();
        String audioIdentity = mediaEntity.getAudioIdentity();
        String sourceTypeName2 = mediaEntity.getSourceType().name();
        VersionStatus status = mediaSourceEntity == null ? VersionStatus.SOURCE_DISABLED : null;
        // The stored video, HDR and audio identities fill the same argument positions that the
        // Emby path uses for its resolution, HDR and audio labels.
        return new MediaVersion(id, kind, sourceId2, label, location, null, fileName, localPath2, size, duration, container, videoIdentity, hdrIdentity,
                audioIdentity, null, null, sourceTypeName2, status, 311328);
    }




    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable propagates as it is.
        // The RuntimeException return type lets callers write "throw sneakyThrow(...)" so that the
        // compiler sees the path end there.
        throw (T) thrown;
    }
}
