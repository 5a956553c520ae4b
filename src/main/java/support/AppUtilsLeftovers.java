/*
 * Members of support/AppUtils moved here verbatim (NOTES items 14 and 22), with the imports only they used:
 * localMediaItem and embyMediaVersions are a second rendering of app/util/AppUtils' toLocalMediaItem and
 * toMediaSourceInfos (the same MediaVersion lists, on world-2 names the tree lacks: app.playback4, media.EmbyMediaLocation,
 * app.media3.MediaTitles, titles.TitleFilters); cleanTitle (its body cut short) is called by
 * nothing (scheduleProgressSync, the WorkManager flush of the progress sync, is back in AppUtils: app.sync.SyncScheduler runs it). Kept out of the build (build/excluded.txt) as a leftover.
 */
package support;

import androidx.annotation.Nullable;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import emby.EmbyItem;
import emby.EmbyMediaSource;
import emby.EmbyMediaStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import app.work.f0_2;
import kotlin.collections.e0_2;
import kotlin.text.t_2;
import media.EmbyMediaLocation;
import app.playback4.MediaItemStatus;
import app.playback4.MediaLocation;
import app.playback4.MediaSourceType;
import app.playback4.MediaVersion;
import app.media3.MediaTitles;
import titles.TitleFilters;

/**
 * Holds only static methods and no fields, so each call builds its result from its arguments and
 * the shared TitleFilters lists alone.
 */
final class AppUtilsLeftovers {
    @NonNull
    public static MediaVersion localMediaItem(@NonNull MediaEntity media, MediaSourceEntity source) {
        String title = MediaTitles.fileName(media);

        // When MediaTitles.fileName yields no name, MediaTitles.defaultFileName supplies it, so
        // the display title is never taken as null below.
        if (title == null) {
            title = MediaTitles.defaultFileName(media);
        }

        String displayTitle = title;
        String path = media.getLocalPath();
        String sourceId = media.getSourceId();
        // The id is formed by a4.c_2.j from "local:", the source id, ":" and the local path, so
        // two files with the same path on different sources get different ids.
        String id = a4.c_2.j("local:", sourceId, ":", path);
        String sourceType = media.getSourceType().name();
        String sourceName = null;

        if (source != null) {
            sourceName = source.getName();
        }

        // The name falls back to the source id both when no source row was passed and when that
        // row has no name.
        if (sourceName == null) {
            sourceName = media.getSourceId();
        }

        Long size = media.getFileSize();
        Long durationMs = null;

        // A size of zero or less becomes null and is passed as an unknown size.
        if (size <= 0L) {
            size = null;
        }

        Integer minutes = media.getRuntimeMinutes();

        // Runtime minutes become milliseconds in long arithmetic, for example 95 minutes gives 95
        // × 60000 = 5,700,000 ms. No runtime leaves the duration null.
        if (minutes != null) {
            durationMs = minutes * 60000L;
        }

        // The extension is read by t_2.r1 from the display title with '.' and an empty default.
        // Below, it is passed only when t_2.X0 does not hold for it, and null is passed otherwise.
        String extension = t_2.r1('.', displayTitle, "");

        // The label joins the source type name and the source name with " · ". The local path is
        // given both inside the MediaLocation and as the path. The two codec slots and the version
        // name are left null.
        return new MediaVersion(
            id,
            MediaSourceType.LOCAL,
            media.getSourceId(),
            uj.j_2.j(sourceType, " \u00b7 ", sourceName),
            new MediaLocation(media.getLocalPath(), media.getSourceId()),
            null,
            displayTitle,
            media.getLocalPath(),
            size,
            durationMs,
            !t_2.X0(extension) ? extension : null,
            media.getVideoIdentity(),
            media.getHdrIdentity(),
            media.getAudioIdentity(),
            null,
            null,
            media.getSourceType().name(),
            source == null ? MediaItemStatus.SOURCE_DISABLED : null,
            311328
        );
    }

    @NonNull
    public static String cleanTitle(@Nullable String currentTitle, @NonNull String fileName, @NonNull String filePath) {
        String cleanTitle = currentTitle != null
                ? t_2.B1(currentTitle).toString()
                : null;

        if (cleanTitle == null) {
            cleanTitle = "";
        }

        // A null title and a title for which t_2.X0 holds after t_2.B1 both give the file name.
        if (t_2.X0(cleanTitle)) {
            return fileName;
        }

        List<String> extractorPrefixes = TitleFilters.prefixes;
        Iterator<String> extractorPrefixesIterator;
        String normalizedTitle;
        int i;
        char ch;
        String normalizedTitleToLowercase;
        List<String> titlePrefixes;
        Iterator<String> titlePrefixesIterator;
        String normalizedFileName;

        // With no prefixes configured, no path can qualify, so the title is kept as it is.
        if (extractorPrefixes.isEmpty()) {
            return currentTitle;
        }

        extractorPrefixesIterator = extractorPrefixes.iterator();

        // Only titles of paths with a known prefix are checked further.
        while (true) {
            if (!extractorPrefixesIterator.hasNext()) {
                return currentTitle;
            }

            if (a0_2.H0(filePath, extractorPrefixesIterator.next(), true)) {
                break;
            }
        }

        normalizedTitle = t_2.B1(cleanTitle).toString();

        if (normalizedTitle == null) {
            normalizedTitle = "";
        }

        if (t_2.X0(normalizedTitle)) {
            return fileName;
        }

        // The loop stops at the first non-digit character, and that pass returns a result itself.
        // A title that reaches the end of the loop is all digits, for example "2019".
        for (i = 0; i < normalizedTitle.length(); i++) {
            ch = normalizedTitle.charAt(i);

            if (!Character.isDigit(ch)) {
                normalizedTitleToLowercase = normalizedTitle.toLowerCase(Locale.ROOT);

                // The lowercased title is compared whole against the keyword set, so a keyword
                // inside a longer title does not match here.
                if (TitleFilters.keywords.contains(normalizedTitleToLowercase)) {
                    return fileName;
                }

                titlePrefixes = TitleFilters.prefixes;
                titlePrefixesIterator = titlePrefixes.iterator();

                while (true) {
                    if (!titlePrefixesIterator.hasNext()) {
                        break;
                    }

                    // Every prefix is tried against the lowercased title with H0's flag false.
                    // Unlike the path test above, which passes true, this call is made with the
                    // flag off.
                    if (a0_2.H0(
                        normalizedTitleToLowercase,
                        titlePrefixesIterator.next(),
                        false)) {
                        return fileName;
                    }
                }

                // The name compared below is built from the file path by t_2.q1 with "://" and by
                // t_2.w1 with "?" and then "/". Each fallback argument is the same q1 result.
                normalizedFileName = t_2.w1(
                        t_2.w1(t_2.q1(filePath, "://", ""), "?", t_2.q1(filePath, "://", "")),
                        "/",
                        t_2.w1(t_2.q1(filePath, "://", ""), "?", t_2.q1(filePath, "://", ""))
                );

                // The comparison ignores case and is skipped when X0 holds for the derived name.
                if (!t_2.X0(normalizedFileName) &&
                    normalizedTitle.equalsIgnoreCase(normalizedFileName)) {
                    return fileName;
                }

                return currentTitle;
            }
        }

        // A title made only of digits is replaced.
        return fileName;
    }

    /**
     * Returns one MediaVersion for each usable media source of an Emby item. An item with no id,
     * or one for which t_2.X0 holds, yields the empty list. An item without sources is treated as
     * having one blank source, so it still yields one version. Any Throwable is passed to rethrow.
     */
    public static List embyMediaVersions(EmbyItem item, MediaSourceEntity source, boolean needsRelogin) {
        try {
            String itemId = item.id;
            kotlin.collections.x_2 empty = kotlin.collections.x_2.i;
            if (itemId == null || t_2.X0(itemId)) {
                return empty;
            }

            List mediaSources = item.mediaSources;
            if (mediaSources == null) {
                mediaSources = empty;
            }
            // The placeholder EmbyMediaSource stands for the whole item, with no id and no streams
            // of its own, so its path, size and streams fall back as below.
            List sources = mediaSources.isEmpty() ? e0_2.m(new EmbyMediaSource(null, 4095)) : mediaSources;
            ArrayList versions = new ArrayList<>();
            int index = 0;
            for (Object next : sources) {
                EmbyMediaSource mediaSource = (EmbyMediaSource) next;
                String mediaSourceId = mediaSource.id;
                // Every version after the first needs its own media source id.
                if (index == 0 || (mediaSourceId != null && !t_2.X0(mediaSourceId))) {
                    List streams = mediaSource.mediaStreams;
                    // An empty stream list counts as missing. Only the first version then borrows
                    // the item's own streams, and a later version with no streams gets no video or
                    // audio data.
                    if (streams != null && streams.isEmpty()) {
                        streams = null;
                    }
                    if (streams == null && index == 0) {
                        streams = item.mediaStreams;
                    }

                    EmbyMediaStream videoStream = null;
                    List audioStreams = empty;
                    if (streams != null) {
                        for (Object stream : streams) {
                            // The first stream whose type matches "Video" by A0 (flag true) is the
                            // video stream. Every stream matching "Audio" is kept in its original
                            // order.
                            if (a0_2.A0(((EmbyMediaStream) stream).type, "Video", true)) {
                                videoStream = (EmbyMediaStream) stream;
                                break;
                            }
                        }
                        ArrayList audio = new ArrayList<>();
                        for (Object stream : streams) {
                            if (a0_2.A0(((EmbyMediaStream) stream).type, "Audio", true)) {
                                audio.add(stream);
                            }
                        }
                        audioStreams = audio;
                    }

                    // Missing dimensions count as 0, and 0 × 0 leads to a null resolution below.
                    int width = videoStream != null && videoStream.width != null ? videoStream.width : 0;
                    int height = videoStream != null && videoStream.height != null ? videoStream.height : 0;

                    String rawPath = mediaSource.path;
                    String path = rawPath != null ? a0_2.F0(rawPath, '\\', '/') : "";
                    String sourceId = source.getId();
                    String selectedSourceId = index == 0 ? null : mediaSourceId;
                    // A source id or item id for which X0 holds throws IllegalArgumentException
                    // inside the loop. The catch below hands it to rethrow, so no partial list is
                    // returned.
                    if (t_2.X0(sourceId) || t_2.X0(itemId)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    String query = "";
                    if (selectedSourceId != null && !t_2.X0(selectedSourceId)) {
                        query = androidx.work.impl.background.systemjob.c_2.h("?mediaSourceId=",
                                URLEncoder.encode(selectedSourceId, "UTF-8"));
                    }
                    String url = a4.c_2.k("emby://", sourceId, "/", itemId, query);
                    String label = androidx.work.impl.background.systemjob.c_2.h("Emby \u00b7 ", source.getName());
                    EmbyMediaLocation location = new EmbyMediaLocation(source.getId(), itemId, mediaSourceId);

                    // The file name is the path's last segment as given by t_2.r1 with '/'. When
                    // X0 holds for that segment, the item's name is used, and an empty string if
                    // the item has none.
                    String lastSegment = t_2.r1('/', path, path);
                    String fileName = "";
                    if (t_2.X0(lastSegment)) {
                        if (item.name != null) {
                            fileName = item.name;
                        }
                    } else {
                        fileName = lastSegment;
                    }

                    Long ticks = mediaSource.runTimeTicks;
                    if (ticks == null) {
                        ticks = item.runTimeTicks;
                    }
                    // Ticks divide by 10,000 to give milliseconds, for example 36,000,000,000
                    // ticks gives 3,600,000 ms. The source's own ticks win over the item's.
                    Long durationMs = ticks != null ? ticks / 10000 : null;

                    // Either dimension reaching a limit raises the label. For example, 1920×800
                    // gives "1080P" because the width is not below 1920, 3840×1600 gives "4K",
                    // 1280×536 gives "720P", and 1024×576 gives null.
                    String resolution = width < 3840 && height < 2160
                            ? width < 1920 && height < 1080
                            ? width < 1280 && height < 720 ? null : "720P" : "1080P" : "4K";

                    String hdr;
                    // The tests run in this order and the first that holds wins. videoRange is
                    // consulted only when no videoRangeType test holds, and a missing video stream
                    // gives null.
                    if (videoStream != null && videoStream.videoRangeType != null
                            && t_2.L0(videoStream.videoRangeType, "DolbyVision", true)) {
                        hdr = "Dolby Vision";
                    } else if (videoStream != null && videoStream.videoRangeType != null
                            && t_2.L0(videoStream.videoRangeType, "HDR10Plus", true)) {
                        hdr = "HDR10+";
                    } else if (videoStream != null && videoStream.videoRangeType != null
                            && t_2.L0(videoStream.videoRangeType, "HDR10", true)) {
                        hdr = "HDR10";
                    } else if (videoStream != null && videoStream.videoRange != null
                            && t_2.L0(videoStream.videoRange, "HDR", true)) {
                        hdr = "HDR";
                    } else {
                        hdr = null;
                    }

                    // The audio label is chosen by priority: Atmos in any profile or display
                    // title, then a dts codec with an HD profile, then any dts codec, then truehd,
                    // and last the first stream's channel count.
                    String audio = null;
                    for (Object stream : audioStreams) {
                        EmbyMediaStream audioStream = (EmbyMediaStream) stream;
                        if ((audioStream.profile != null && t_2.L0(audioStream.profile, "Atmos", true))
                                || (audioStream.displayTitle != null && t_2.L0(audioStream.displayTitle, "Atmos", true))) {
                            audio = "Atmos";
                            break;
                        }
                    }
                    if (audio == null) {
                        for (Object stream : audioStreams) {
                            EmbyMediaStream audioStream = (EmbyMediaStream) stream;
                            if (audioStream.codec != null && t_2.L0(audioStream.codec, "dts", true)
                                    && audioStream.profile != null && t_2.L0(audioStream.profile, "HD", true)) {
                                audio = "DTS-HD";
                                break;
                            }
                        }
                    }
                    if (audio == null) {
                        for (Object stream : audioStreams) {
                            String codec = ((EmbyMediaStream) stream).codec;
                            if (codec != null && t_2.L0(codec, "dts", true)) {
                                audio = "DTS";
                                break;
                            }
                        }
                    }
                    if (audio == null) {
                        for (Object stream : audioStreams) {
                            String codec = ((EmbyMediaStream) stream).codec;
                            if (codec != null && t_2.L0(codec, "truehd", true)) {
                                audio = "TrueHD";
                                break;
                            }
                        }
                    }
                    if (audio == null) {
                        EmbyMediaStream firstAudio = (EmbyMediaStream) kotlin.collections.s_2.W(audioStreams);
                        if (firstAudio != null && firstAudio.channels != null) {
                            int channels = firstAudio.channels.intValue();
                            // Six or more channels give (channels − 1) + ".1", so 6 gives "5.1"
                            // and 8 gives "7.1". Fewer channels, even 1, give "Stereo". No audio
                            // stream or no channel count leaves the label null.
                            audio = channels >= 6 ? (channels - 1) + ".1" : "Stereo";
                        }
                    }

                    String videoCodec = videoStream != null ? videoStream.codec : null;
                    EmbyMediaStream firstAudioStream = (EmbyMediaStream) kotlin.collections.s_2.W(audioStreams);
                    String audioCodec = firstAudioStream != null ? firstAudioStream.codec : null;
                    // needsRelogin marks every version of the item NEEDS_RELOGIN; otherwise the
                    // status stays null.
                    MediaItemStatus status = needsRelogin ? MediaItemStatus.NEEDS_RELOGIN : null;

                    versions.add(new MediaVersion(url, MediaSourceType.EMBY, source.getId(), label, location,
                            mediaSource.name, fileName, path, mediaSource.size, durationMs, mediaSource.container,
                            resolution, hdr, audio, videoCodec, audioCodec, "EMBY", status, 262144));
                }
                index++;
            }
            return versions;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
}
