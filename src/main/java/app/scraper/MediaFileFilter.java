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
     * A local path starting with one of these prefixes takes its display name from the remote URL.
     */
    public static final List supportedRemotePrefixes = kotlin.collections.e0_2.n(new String[]{"baidu://", "evvanor://", "pan123://"});
    /**
     * These are matched as substrings of the lowercased file name, so words containing them, such
     * as "previews", also exclude a file. Keep entries lowercase.
     */
    public static final List excludedNameKeywords = kotlin.collections.e0_2.n(new String[]{"sample", "trailer", "preview", "extras", "预告", "样片"});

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
        while (true) {
            if (!it.hasNext()) {
                return localPath;
            }
            if (kotlin.text.a0_2.H0(localPath, (String) it.next(), true)) {
                // A remote URL without "://" is treated as absent, and the local path is kept.
                if (remoteUrl != null && !kotlin.text.t_2.L0(remoteUrl, "://", false)) {
                    remoteUrl = null;
                }
                if (remoteUrl == null) {
                    return localPath;
                }
                String rawQuery = kotlin.text.t_2.p1('?', remoteUrl, "");
                // A missing or blank query falls back to the local path.
                String query = kotlin.text.t_2.X0(rawQuery) ? null : rawQuery;
                if (query == null) {
                    return localPath;
                }
                ArrayList params = new ArrayList();
                // The query is split on '&'. Pairs with an empty name before '=' are skipped.
                for (String part : (Iterable<String>) kotlin.text.t_2.l1(query, new char[]{'&'}, 6)) {
                    String paramName = kotlin.text.t_2.v1('=', part, "");
                    zi.b0_2 param = null;
                    if (paramName.length() != 0) {
                        String rawValue = kotlin.text.t_2.p1('=', part, "");
                        Object decoded;
                        try {
                            // UTF-8 decoding also turns '+' into a space.
                            decoded = URLDecoder.decode(rawValue, "UTF-8");
                        } catch (Throwable th) {
                            decoded = x6.c_2.u(th);
                        }
                        // Undecodable values are kept as they are.
                        String value = decoded instanceof zi.h0_2 ? rawValue : (String) decoded;
                        param = new zi.b0_2(paramName, value);
                    }
                    if (param != null) {
                        params.add(param);
                    }
                }
                Map paramMap = kotlin.collections.f0_2.L(params);
                String name = (String) paramMap.get("name");
                // A missing or blank name parameter falls back to the path parameter.
                if (name != null && !kotlin.text.t_2.X0(name)) {
                    return name;
                }
                String remotePath = (String) paramMap.get("path");
                if (remotePath == null) {
                    return localPath;
                }
                // For example, path=/tv/Show/E01.mkv yields E01.mkv, and a path without '/' is
                // used whole. A blank last segment falls back to the local path.
                String lastSegment = kotlin.text.t_2.r1('/', remotePath, remotePath);
                return kotlin.text.t_2.X0(lastSegment) ? localPath : lastSegment;
            }
        }
    }

    /** Video files whose name has no excluded keyword; a known size must be at least 100 MB. */
    public static boolean isFeatureFile(long fileSize, String localPath, String mediaType) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        // Any other media type, null included, is never a feature file.
        if (!Intrinsics.areEqual(mediaType, "video") && !Intrinsics.areEqual(mediaType, "movie") && !Intrinsics.areEqual(mediaType, "tv")) {
            return false;
        }
        String withoutQuery = kotlin.text.t_2.v1('?', localPath, localPath);
        // The query is stripped, then the last path segment is lowercased with Locale.ROOT so
        // keyword matching does not depend on the device locale.
        String lowerCase = kotlin.text.t_2.r1('/', withoutQuery, withoutQuery).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        List keywords = excludedNameKeywords;
        if (!keywords.isEmpty()) {
            Iterator it = keywords.iterator();
            while (it.hasNext()) {
                if (kotlin.text.t_2.L0(lowerCase, (CharSequence) it.next(), false)) {
                    return false;
                }
            }
        }
        // 104857600 is 100 × 1024 × 1024 bytes. A size of 0 or less counts as unknown and passes,
        // so a 99 MiB file is rejected but a size-0 file is kept.
        return fileSize <= 0L || fileSize >= 104857600L;
    }
}
