package app.media5;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class TitleNormalizer {
    public static final kotlin.text.r_2 separatorRegex = new kotlin.text.r_2("[._\\-\\[\\]()（）【】]");
    /**
     * Unanchored, so a four-digit run such as 2019 inside 120195 is also matched.
     */
    public static final kotlin.text.r_2 yearRegex = new kotlin.text.r_2("(19|20)\\d{2}");

    public static String normalize(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Locale.ROOT keeps the result independent of the device locale, for example the Turkish
        // dotless i.
        String lowerCase = title.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Years are removed before separators become spaces.
        String g2 = yearRegex.g(lowerCase, "");
        String g3 = separatorRegex.g(g2, " ");
        Pattern compile = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        String replaceAll = compile.matcher(g3).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        return kotlin.text.a0_2.C0(kotlin.text.t_2.z1(replaceAll).toString(), " ", "", false);
    }
}
