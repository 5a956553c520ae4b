/*
 * Finds a positive TMDB id embedded in a media file's name or, failing that, in its parent or
 * grandparent folder name. findEmbeddedId tries the file name first and then those folders in
 * order, calling parseTmdbId on each name. The returned Pair holds the id and the path of the
 * folder it came from, with null as the path when the id was in the file name itself.
 */
package app.media5;

import kotlin.Pair;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import timber.log.Timber;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public abstract class EmbeddedIdExtractor {

    /**
     * Matching ignores case. The first alternative takes a bracketed tag such as [tmdbid=603] or
     * {tmdb-603} into group 1. The second takes a bare tmdb603 or tmdb:603, with no letter or
     * digit on either side, into group 2.
     */
    public static final Regex embeddedIdPattern;

    static {
        RegexOption option = RegexOption.IGNORE_CASE;
        embeddedIdPattern = new Regex("[\\[{]tmdb(?:id)?[=:\\-]?(\\d+)[\\]}]|(?<![a-zA-Z0-9])tmdb[:\\-]?(\\d+)(?![a-zA-Z0-9])", option);
    }

    public static Pair findEmbeddedId(String localPath, String fileName) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Integer id4 = parseTmdbId(fileName);
        Pair id = null;
        if (id4 != null) {
            return new Pair(id4, null);
        }
        File file;
        try {
            // Anything after the first '?' is dropped so that a query string is not taken as part
            // of the path.
            file = new File(StringsKt.substringBefore(localPath, '?', localPath));
        } catch (Exception e) {
            Timber.Forest.w(e, "[EmbeddedId] Path parse failed path=%s", StringsKt.take(localPath, 160));
            return null;
        }
        // Look for the id on the parent folder first, then on the grandparent folder.
        File parent = file.getParentFile();
        if (parent != null) {
            String name = parent.getName();
            if (name != null) {
                Integer id3 = parseTmdbId(name);
                if (id3 != null) {
                    return new Pair(id3, parent.getAbsolutePath());
                }
            }
        }
        File grandParent;
        if (parent != null) {
            grandParent = parent.getParentFile();
        } else {
            grandParent = null;
        }
        if (grandParent != null) {
            String name = grandParent.getName();
            if (name != null) {
                Integer id2 = parseTmdbId(name);
                if (id2 != null) {
                    id = new Pair(id2, grandParent.getAbsolutePath());
                }
            }
        }
        // Null when neither folder carries an id, or when the path has no parent at all.
        return id;
    }

    public static Integer parseTmdbId(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (StringsKt.isBlank(text)) {
            return null;
        }
        MatchResult b2 = embeddedIdPattern.find(text, 0);
        if (b2 == null) {
            return null;
        }
        CharSequence group1 = (CharSequence) ((java.util.List) b2.getGroupValues()).get(1);
        // Kotlin reports an unmatched group as an empty string, so emptiness decides which
        // alternative matched.
        String digits = (String) (group1.length() == 0 ? null : group1);
        if (digits == null) {
            CharSequence group2 = (CharSequence) ((java.util.List) b2.getGroupValues()).get(2);
            digits = (String) (group2.length() == 0 ? null : group2);
        }
        Integer id = null;
        if (digits != null) {
            Integer parsed = StringsKt.toIntOrNull(digits);
            // toIntOrNull yields null for digits beyond the Int range, and zero is rejected, so
            // tmdb0 gives null.
            if (parsed != null && parsed.intValue() > 0) {
                id = parsed;
            }
        }
        if (id != null) {
            Timber.Forest.d("[EmbeddedId] Extracted TMDB ID=%d from=%s", id, StringsKt.take(text, 160));
        }
        return id;
    }
}
