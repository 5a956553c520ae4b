/*
 * Reduces titles to compact comparison keys and collects those keys for a search result. normalize
 * lowercases the text, drops years, turns separators into spaces and then removes all whitespace.
 * buildTitlePool applies normalize to each title it gathers.
 */
package app.media5;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class TitleNormalizer {
    public static final kotlin.text.Regex separatorRegex = new kotlin.text.Regex("[._\\-\\[\\]()（）【】]");
    public static final kotlin.text.Regex yearRegex = new kotlin.text.Regex("(19|20)\\d{2}");

    public static String normalize(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        String lowerCase = title.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Any digit run matching 19xx or 20xx is removed, even inside a longer number: "12019"
        // becomes "1".
        String g2 = yearRegex.replace(lowerCase, "");
        String g3 = separatorRegex.replace(g2, " ");
        Pattern compile = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        String replaceAll = compile.matcher(g3).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        // The three steps together turn "The Dark Knight (2008)" into "thedarkknight". Collapsing
        // whitespace and trimming leave single inner spaces, and this call then deletes those as
        // well.
        return kotlin.text.StringsKt.replace(kotlin.text.StringsKt.trim((CharSequence) replaceAll).toString(), " ", "", false);
    }

    /**
     * The normalized titles a search candidate is matched by: its title, name and original title,
     * then the English titles fetched for it, in that order and without duplicates.
     */
    public static java.util.Set<String> buildTitlePool(tmdb.TmdbMovieResult detail, java.util.Set<String> englishTitles) {
        java.util.LinkedHashSet<String> pool = new java.util.LinkedHashSet<>();
        for (String title : new String[]{detail.getTitle(), detail.getName(), detail.getOriginalTitle()}) {
            // Null titles are skipped, and keys that normalize equal are stored once, in the order
            // first seen.
            if (title != null) {
                pool.add(normalize(title));
            }
        }
        for (String title : englishTitles) {
            pool.add(normalize(title));
        }
        return pool;
    }
}
