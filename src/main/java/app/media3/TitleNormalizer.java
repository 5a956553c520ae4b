/*
 * Reduces a title to a comparison key. The title is lowercased, every 19xx or 20xx run is dropped,
 * and separators and brackets become spaces. Whitespace runs are then collapsed, and the result
 * goes to E0 with a space and an empty replacement.
 */
package app.media3;

import kotlin.text.Regex;
import support.NullChecks;

import java.util.Locale;
import java.util.regex.Pattern;

public abstract class TitleNormalizer {
    /**
     * Covers dot, underscore, hyphen, square brackets, ASCII and full-width round brackets, and
     * the 【】 pair.
     */
    public static final Regex separators = new Regex("[._\\-\\[\\]()（）【】]");
    /**
     * Unanchored, so it also removes digits inside longer numbers: "1920x1080" becomes "x1080".
     */
    public static final Regex yearPattern = new Regex("(19|20)\\d{2}");

    public static String normalize(String title) {
        NullChecks.checkParameter("title", title);
        String lowerCase = title.toLowerCase(Locale.ROOT);
        NullChecks.checkExpression("toLowerCase(...)", lowerCase);
        String withoutYears = yearPattern.replace(lowerCase, "");
        String spaced = separators.replace(withoutYears, " ");
        Pattern whitespace = Pattern.compile("\\s+");
        NullChecks.checkExpression("compile(...)", whitespace);
        String collapsed = whitespace.matcher(spaced).replaceAll(" ");
        NullChecks.checkExpression("replaceAll(...)", collapsed);
        return kotlin.text.a0_2.E0(kotlin.text.t_2.B1(collapsed).toString(), " ", "", false);
    }
}
