/*
 * Picks a readable title for a media entity, falling back through the stored title, the series
 * name, names carried in remote URLs or local paths, and finally a fixed per-source label. Every
 * candidate passes through cleanTitle, which rejects blanks, placeholder words, long numeric ids
 * and bare cloud-scheme text, so the first candidate that survives wins. displayTitle decides
 * whether an entity is shown by its scraped data via titleFor or by its remote or file name via
 * titleFromRemote. titleFromPath and titleFromRemote fall back to sourceLabel when nothing usable
 * remains.
 */
package app.media5;

import android.net.Uri;

import app.scan.ScrapeStatus;
import app.scan.SourceType;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaTitleResolver {

    /**
     * Matches eight or more digits and nothing else, so 12345678 is rejected as a title while
     * 1234567 is kept.
     */
    public static final kotlin.text.Regex numericIdPattern = new kotlin.text.Regex("^\\d{8,}$");
    /**
     * These are compared against the lower-cased title, so Unknown and UNKNOWN are rejected too.
     */
    public static final Set placeholderTitles = kotlin.collections.SetsKt.setOf(new String[]{"unknown", "untitled", "n/a", "null", "movie", "video"});

    public static final String titleFor(MediaEntity mediaEntity) {
        Intrinsics.checkNotNullParameter(mediaEntity, "<this>");
        String mediaType = mediaEntity.getMediaType();
        // Series-like entries are episodes, tv, series or any documentary. For them a non-blank
        // series name is tried before the entry's own title.
        boolean z = Intrinsics.areEqual(mediaType, "episode") || Intrinsics.areEqual(mediaType, "tv") || Intrinsics.areEqual(mediaType, "series") || mediaEntity.isDocumentary();
        String seriesName = mediaEntity.getSeriesName();
        Iterable centerWord = z && seriesName != null && !kotlin.text.StringsKt.isBlank(seriesName) ? kotlin.collections.CollectionsKt.listOf(new String[]{mediaEntity.getSeriesName(), mediaEntity.getTitle(), titleFromPath(mediaEntity.getSourceType(), mediaEntity.getLocalPath())}) : kotlin.collections.CollectionsKt.listOf(new String[]{mediaEntity.getTitle(), mediaEntity.getSeriesName(), titleFromPath(mediaEntity.getSourceType(), mediaEntity.getLocalPath())});
        Iterator it = centerWord.iterator();
        String safeSubstring2 = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // The first candidate that cleanTitle accepts is taken, trimmed. Null candidates are
            // skipped because cleanTitle returns null for them.
            String cleanTitle = cleanTitle((String) it.next());
            if (cleanTitle != null) {
                safeSubstring2 = cleanTitle;
                break;
            }
        }
        // With no usable candidate, the label depends on the source type alone, since no path text
        // is passed.
        return safeSubstring2 == null ? sourceLabel(mediaEntity.getSourceType(), "") : safeSubstring2;
    }

    public static final String displayTitle(MediaEntity mediaEntity) {
        // Entries that were never scraped successfully and have no artwork fall back to the raw file name.
        if (mediaEntity.getScrapeStatus() != ScrapeStatus.SUCCESS && mediaEntity.getTmdbId() == null) {
            String posterPath = mediaEntity.getPosterPath();
            // A non-blank poster together with a scrape date is enough to keep the scraped title.
            if (posterPath == null || kotlin.text.StringsKt.isBlank(posterPath) || mediaEntity.getLastScrapeDate() == null) {
                String title = titleFromRemote(mediaEntity);
                // A remote name equal to the label sourceLabel gives for this local path is only a
                // fallback label and not a real name, so the stored title is tried next.
                if (title == null || title.equals(sourceLabel(mediaEntity.getSourceType(), kotlin.text.StringsKt.trim((CharSequence) mediaEntity.getLocalPath()).toString()))) {
                    title = cleanTitle(mediaEntity.getTitle());
                    if (title == null) {
                        return sourceLabel(mediaEntity.getSourceType(), "");
                    }
                }
                return title;
            }
        }
        return titleFor(mediaEntity);
    }

    /**
     * Checks run in a fixed order, Evvanor, then Baidu, then 123. The first match on either the
     * source type or a scheme in str wins. Anything else gets the generic network label.
     */
    public static final String sourceLabel(SourceType sourceType, String str) {
        // Prefix checks ignore case, so an upper-case scheme prefix matches too. Passing an empty
        // string makes the result depend on the source type alone.
        return (sourceType == SourceType.GUANGYAPAN || kotlin.text.StringsKt.startsWith(str, "evvanor://", true)) ? "\u5149\u9e2d\u4e91\u76d8\u89c6\u9891" : (sourceType == SourceType.BAIDUPAN || kotlin.text.StringsKt.startsWith(str, "baidu://", true)) ? "\u767e\u5ea6\u7f51\u76d8\u89c6\u9891" : (sourceType == SourceType.PAN123 || kotlin.text.StringsKt.startsWith(str, "pan123://", true)) ? "123\u4e91\u76d8\u89c6\u9891" : "\u7f51\u7edc\u89c6\u9891";
    }

    public static final String titleFromPath(SourceType sourceType, String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Leading and trailing spaces are trimmed before any parsing, and a blank path yields the
        // label for the source type.
        String obj = kotlin.text.StringsKt.trim((CharSequence) str).toString();
        if (kotlin.text.StringsKt.isBlank(obj)) {
            return sourceLabel(sourceType, "");
        }
        String str2 = null;
        if (kotlin.text.StringsKt.startsWith(obj, "baidu://", true)) {
            Object wrapFailure;
            try {
                // For this scheme the file name is the last segment of the path query parameter. A
                // parse failure is turned into null instead of propagating.
                wrapFailure = Uri.parse(obj).getQueryParameter("path");
            } catch (Throwable th) {
                wrapFailure = kotlin.ResultKt.createFailure(th);
            }
            if (wrapFailure instanceof kotlin.Result.Failure) {
                wrapFailure = null;
            }
            String pp = (String) wrapFailure;
            String cleanTitle = pp != null ? cleanTitle(kotlin.text.StringsKt.substringAfterLast(pp, "/", pp)) : null;
            if (cleanTitle != null) {
                return cleanTitle;
            }
        }
        if (kotlin.text.StringsKt.startsWith(obj, "pan123://", true)) {
            Object wrapFailure2;
            try {
                // Here the name query parameter holds the file name as it is.
                wrapFailure2 = Uri.parse(obj).getQueryParameter("name");
            } catch (Throwable th) {
                wrapFailure2 = kotlin.ResultKt.createFailure(th);
            }
            if (wrapFailure2 instanceof kotlin.Result.Failure) {
                wrapFailure2 = null;
            }
            String pp2 = (String) wrapFailure2;
            if (pp2 != null) {
                str2 = cleanTitle(pp2);
            }
            if (str2 != null) {
                return str2;
            }
        }
        // The generic case drops the query, then keeps the text after the last slash and then
        // after the last backslash, so /mnt/share/Movies/Up.2009.mkv?sourceId=7 gives Up.2009.mkv.
        String pp3 = kotlin.text.StringsKt.substringBefore(obj, "?sourceId=", obj);
        String pp4 = kotlin.text.StringsKt.substringBefore(pp3, "?", pp3);
        String pattern = kotlin.text.StringsKt.substringAfterLast(pp4, "/", pp4);
        String title = cleanTitle(kotlin.text.StringsKt.substringAfterLast(pattern, "\\", pattern));
        // If that name is rejected, the label is chosen from the source type or from the path's
        // scheme prefix.
        return title == null ? sourceLabel(sourceType, obj) : title;
    }

    public static final String titleFromRemote(MediaEntity mediaEntity) {
        Intrinsics.checkNotNullParameter(mediaEntity, "<this>");
        // Source ordinal 4 carries the file name in a URL, ordinal 5 in a JSON descriptor.
        int i = mediaEntity.getSourceType().ordinal();
        String str = null;
        if (i != 4) {
            if (i == 5) {
                String remoteUrl = mediaEntity.getRemoteUrl();
                if (remoteUrl != null) {
                    if (kotlin.text.StringsKt.isBlank(remoteUrl)) {
                        remoteUrl = null;
                    }
                    if (remoteUrl != null) {
                        Object fileName;
                        try {
                            // The remote field holds a JSON object. A missing or JSON-null
                            // fileName gives null, and text that is not a JSON object throws and
                            // is turned into null.
                            JsonElement isJsonNull = JsonParser.parseString(remoteUrl).getAsJsonObject().get("fileName");
                            if (isJsonNull != null) {
                                if (isJsonNull.isJsonNull()) {
                                    isJsonNull = null;
                                }
                                if (isJsonNull != null) {
                                    fileName = isJsonNull.getAsString();
                                } else {
                                    fileName = null;
                                }
                            } else {
                                fileName = null;
                            }
                        } catch (Throwable th) {
                            fileName = kotlin.ResultKt.createFailure(th);
                        }
                        str = (String) (fileName instanceof kotlin.Result.Failure ? null : fileName);
                    }
                }
            }
        } else {
            String webUrl = mediaEntity.getRemoteUrl();
            if (webUrl != null) {
                // The file name is the last path segment with the query removed, so a URL ending
                // in /dav/Up.2009.mkv?t=1 gives Up.2009.mkv.
                String o = kotlin.text.StringsKt.substringBefore(webUrl, "?", webUrl);
                String pattern = kotlin.text.StringsKt.substringAfterLast(o, "/", o);
                str = pattern;
            }
        }
        String cleanTitle = cleanTitle(str);
        // When no usable remote name exists, the local path is used instead, and its result is
        // passed through cleanTitle once more.
        return cleanTitle == null ? cleanTitle(titleFromPath(mediaEntity.getSourceType(), mediaEntity.getLocalPath())) : cleanTitle;
    }

    public static final String cleanTitle(String str) {
        String data = null;
        if (str != null) {
            data = kotlin.text.StringsKt.trim((CharSequence) str).toString();
        }
        if (data == null) {
            data = "";
        }
        if (!kotlin.text.StringsKt.isBlank(data)) {
            String lower = data.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
            // Full scheme prefixes are compared on the lower-cased text, so any letter case is
            // caught. The returned title keeps its original case.
            if (!placeholderTitles.contains(lower) && !numericIdPattern.matches(data) && !kotlin.text.StringsKt.startsWith(lower, "evvanor://", false) && !kotlin.text.StringsKt.startsWith(lower, "baidu://", false) && !kotlin.text.StringsKt.startsWith(lower, "pan123://", false)) {
                // Bare scheme remnants are not titles.
                switch (lower) {
                    case "baidu:":
                    case "baidu:/":
                    case "evvanor:":
                    case "evvanor:/":
                    case "pan123:":
                    case "pan123:/":
                        return null;

                    default:
                        break;
                }
                return data;
            }
        }
        // Null, empty and whitespace-only input all end here as null.
        return null;
    }
}
