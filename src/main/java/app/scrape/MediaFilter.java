/*
 * Decides whether a media record is worth scraping, and which file name to judge it by.
 * isCandidate maps remote entries to a display name through resolveDisplayPath, then
 * isCandidateFile checks the media type, skip keywords in the lowercased file name and a minimum
 * size.
 */
package app.scrape;

import com.garretec.tv.data.database.entity.MediaEntity;

import kotlin.Pair;
import kotlin.Result;
import app.util2.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class MediaFilter {
    public static final List REMOTE_PREFIXES = CollectionsKt.listOf(new String[]{"baidu://", "evvanor://", "pan123://"});
    /**
     * These are matched as substrings, not whole words, so "resample.mkv" is rejected for
     * containing "sample".
     */
    public static final List SKIP_KEYWORDS = CollectionsKt.listOf(new String[]{"sample", "trailer", "preview", "extras", "\u9884\u544a", "\u6837\u7247"});

    /**
     * A size of zero or less counts as unknown and passes. 104857600 is 100*1024*1024, so a file
     * of exactly that size passes.
     */
    public static boolean isCandidateFile(long sizeBytes, String localPath, String mediaType) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        // A null type is rejected, and so is one cased differently, such as "Movie".
        if (!Intrinsics.areEqual(mediaType, "video") && !Intrinsics.areEqual(mediaType, "movie") && !Intrinsics.areEqual(mediaType, "tv")) {
            return false;
        } else {
            // Drops the query and the directories first; for example, "/m/Foo.Trailer.mkv?x=1"
            // becomes "foo.trailer.mkv", which the keyword loop then rejects.
            String pathWithoutQuery = StringsKt.substringBefore(localPath, '?', localPath);
            String fileName = StringsKt.substringAfterLast(pathWithoutQuery, '/', pathWithoutQuery).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(fileName, "toLowerCase(...)");
            Iterator keywords = SKIP_KEYWORDS.iterator();
            while (keywords.hasNext()) {
                if (StringsKt.contains(fileName, (CharSequence) keywords.next(), false)) {
                    return false;
                }
            }

            // Files with a known size below 100 MiB are not treated as candidates
            return sizeBytes <= 0L || sizeBytes >= 104857600L;
        }
    }

    public static boolean isCandidate(MediaEntity media) {
        Intrinsics.checkNotNullParameter(media, "media");
        return isCandidateFile(media.getFileSize(), resolveDisplayPath(media.getLocalPath(), media.getRemoteUrl()), media.getMediaType());
    }

    public static String resolveDisplayPath(String path, String remoteUrl) {
        Intrinsics.checkNotNullParameter(path, "path");
        boolean remote = false;
        Iterator prefixes = REMOTE_PREFIXES.iterator();
        while (prefixes.hasNext()) {
            if (StringsKt.startsWith(path, (String) prefixes.next(), true)) {
                remote = true;
                break;
            }
        }

        // Remote prefixes match case-insensitively. Without such a prefix, or without a remoteUrl
        // containing "://", the path is returned as is.
        if (!remote || remoteUrl == null) {
            return path;
        }
        if (!StringsKt.contains(remoteUrl, "://", false)) {
            return path;
        }

        String query = StringsKt.substringAfter(remoteUrl, '?', "");
        if (StringsKt.isBlank(query)) {
            return path;
        }

        // Parse the query string into decoded key/value pairs
        Iterable params = StringsKt.split(query, new char[]{'&'}, false, 0);
        List<Pair<String, String>> pairs = new ArrayList<>();
        for (String param : (Iterable<String>) params) {
            String key = StringsKt.substringBefore(param, '=', "");
            // A piece with no '=', or one that starts with '=', yields an empty key and is
            // dropped.
            if (key.length() == 0) {
                continue;
            }

            String rawValue = StringsKt.substringAfter(param, '=', "");
            Object decoded;
            try {
                // URLDecoder turns '+' into a space. If it throws, as on "%zz", a Result.Failure
                // outcome keeps the raw text instead.
                decoded = URLDecoder.decode(rawValue, "UTF-8");
            } catch (Throwable e) {
                decoded = AppUtils.wrapFailure(e);
            }

            String value = decoded instanceof Result.Failure ? rawValue : (String) decoded;
            pairs.add(new Pair<>(key, value));
        }

        // toMap keeps the last value of a repeated key, so "name=a&name=b" gives "b".
        Map queryMap = MapsKt.toMap(pairs);
        String name = (String) queryMap.get("name");
        if (name != null && !StringsKt.isBlank(name)) {
            return name;
        }

        String remotePath = (String) queryMap.get("path");
        if (remotePath != null) {
            // "%2Fa%2Fb.mkv" decodes to "/a/b.mkv" and yields "b.mkv". A path ending in '/' leaves
            // a blank last segment, so the result falls back to path.
            String lastSegment = StringsKt.substringAfterLast(remotePath, '/', remotePath);
            if (!StringsKt.isBlank(lastSegment)) {
                return lastSegment;
            }
        }

        return path;
    }
}
