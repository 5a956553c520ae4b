/*
 * Decides whether a media item counts as a main video file. It first picks a display name: for
 * paths on the listed remote drives, it takes the name from the remote URL's query. That name is
 * then tested for media type, excluded keywords and a minimum size. isFeatureEntity chains the two
 * steps using the entity's local path, remote URL, type and size.
 */
package app.scraper;

import com.garretec.tv.data.database.entity.MediaEntity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaFileFilter {
    /**
     * Matched case-insensitively as prefixes of the local path; only paths with one of these
     * prefixes look at the remote URL at all.
     */
    public static final List supportedRemotePrefixes = kotlin.collections.CollectionsKt.listOf(new String[]{"baidu://", "evvanor://", "pan123://"});
    /**
     * Each entry is searched case-sensitively as a substring of the lowercased file name, so the
     * lowercase Latin entries match any letter case.
     */
    public static final List excludedNameKeywords = kotlin.collections.CollectionsKt.listOf(new String[]{"sample", "trailer", "preview", "extras", "预告", "样片"});

    public static boolean isFeatureEntity(MediaEntity mediaEntity) {
        Intrinsics.checkNotNullParameter(mediaEntity, "media");
        String displayPath = resolveDisplayPath(mediaEntity.getLocalPath(), mediaEntity.getRemoteUrl());
        String mediaType = mediaEntity.getMediaType();
        return isFeatureFile(mediaEntity.getFileSize(), displayPath, mediaType);
    }

    /**
     * For paths of supported remote drives, prefers the file name carried in the remote URL's
     * query: the "name" parameter, else the last segment of the "path" parameter.
     */
    public static String resolveDisplayPath(String localPath, String remoteUrl) {
        Intrinsics.checkNotNullParameter(localPath, "path");
        List prefixes = supportedRemotePrefixes;
        Iterator it = prefixes.iterator();
        // Once the prefix list is exhausted with no match, the local path is returned unchanged.
        while (true) {
            if (!it.hasNext()) {
                return localPath;
            }
            if (kotlin.text.StringsKt.startsWith(localPath, (String) it.next(), true)) {
                // A remote URL without "://" is treated as absent, so the local path is returned.
                if (remoteUrl != null && !kotlin.text.StringsKt.contains(remoteUrl, "://", false)) {
                    remoteUrl = null;
                }
                if (remoteUrl == null) {
                    return localPath;
                }
                // The query is everything after the first '?'. With no '?' the default "" is
                // blank, which falls back to the local path.
                String rawQuery = kotlin.text.StringsKt.substringAfter(remoteUrl, '?', "");
                String query = kotlin.text.StringsKt.isBlank(rawQuery) ? null : rawQuery;
                if (query == null) {
                    return localPath;
                }
                ArrayList params = new ArrayList();
                // Parts are split on '&'. A part with no '=' or nothing before it yields an empty
                // name and is dropped, while "a=" keeps an empty value.
                for (String part : (Iterable<String>) kotlin.text.StringsKt.split(query, new char[]{'&'}, false, 0)) {
                    String paramName = kotlin.text.StringsKt.substringBefore(part, '=', "");
                    kotlin.Pair param = null;
                    if (paramName.length() != 0) {
                        String rawValue = kotlin.text.StringsKt.substringAfter(part, '=', "");
                        Object decoded;
                        try {
                            // URLDecoder turns %XX escapes into characters and '+' into a space,
                            // so "My+Film.mkv" becomes "My Film.mkv".
                            decoded = URLDecoder.decode(rawValue, "UTF-8");
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        // Undecodable values are kept as they are.
                        String value = decoded instanceof kotlin.Result.Failure ? rawValue : (String) decoded;
                        param = new kotlin.Pair(paramName, value);
                    }
                    if (param != null) {
                        params.add(param);
                    }
                }
                // toMap keeps the last value when a name repeats, so "name=a&name=b" resolves to
                // "b".
                Map paramMap = kotlin.collections.MapsKt.toMap(params);
                String name = (String) paramMap.get("name");
                // A non-blank name wins over path. For example, "?path=%2Fmovies%2FFilm.mkv" with
                // no name decodes to "/movies/Film.mkv" and returns "Film.mkv" below.
                if (name != null && !kotlin.text.StringsKt.isBlank(name)) {
                    return name;
                }
                String remotePath = (String) paramMap.get("path");
                if (remotePath == null) {
                    return localPath;
                }
                // A path with no '/' is used whole. A path ending in '/' gives a blank segment,
                // which falls back to the local path.
                String lastSegment = kotlin.text.StringsKt.substringAfterLast(remotePath, '/', remotePath);
                return kotlin.text.StringsKt.isBlank(lastSegment) ? localPath : lastSegment;
            }
        }
    }

    /** Video files whose name has no excluded keyword; a known size must be at least 100 MB. */
    public static boolean isFeatureFile(long fileSize, String localPath, String mediaType) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        // Types are compared exactly and case-sensitively, so a null or "Video" type is rejected.
        if (!Intrinsics.areEqual(mediaType, "video") && !Intrinsics.areEqual(mediaType, "movie") && !Intrinsics.areEqual(mediaType, "tv")) {
            return false;
        }
        // Any query is cut off and only the last path segment is tested, so keywords in directory
        // names don't exclude a file.
        String withoutQuery = kotlin.text.StringsKt.substringBefore(localPath, '?', localPath);
        String lowerCase = kotlin.text.StringsKt.substringAfterLast(withoutQuery, '/', withoutQuery).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        List keywords = excludedNameKeywords;
        if (!keywords.isEmpty()) {
            Iterator it = keywords.iterator();
            while (it.hasNext()) {
                if (kotlin.text.StringsKt.contains(lowerCase, (CharSequence) it.next(), false)) {
                    return false;
                }
            }
        }
        // A size of zero or less counts as unknown and passes. The limit 104857600 is 100 × 1024 ×
        // 1024 bytes, so a 52428800-byte (50 MiB) file is rejected.
        return fileSize <= 0L || fileSize >= 104857600L;
    }
}
