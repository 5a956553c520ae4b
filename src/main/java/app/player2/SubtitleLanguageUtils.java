/*
 * Infers subtitle languages from track codes and file names and turns them into Chinese display
 * names and short bracketed labels. detectLanguageFromFileName returns a code such as zh-Hans or
 * en from keywords and name tokens. resolveLanguageCode maps a code to a display name through
 * codeToDisplayName and may refine it from file-name keywords. formatSubtitleLabel shortens that
 * name through displayNameToShortLabel and puts it before the file name.
 */
package app.player2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

/**
 * 字幕语言 fallback 判断系统
 */
public final class SubtitleLanguageUtils {
    /**
     * Keys are lowercase because resolveLanguageCode lowercases and trims the code before lookup;
     * "en" and "eng" both give 英语.
     */
    public static final Object codeToDisplayName;
    /**
     * Keys are the display names used as values in codeToDisplayName; formatSubtitleLabel cuts a
     * name not found here to its first two characters.
     */
    public static final Object displayNameToShortLabel;

    static {
        // 代码 → 显示名称映射
        HashMap<String, String> map1 = new HashMap<>();
        // 未知
        map1.put("und", "未知");
        // 中文
        map1.put("chi", "中文");
        map1.put("zho", "中文");
        map1.put("zh", "中文");
        map1.put("zh-hans", "简体中文");
        map1.put("zh-hant", "繁体中文");
        map1.put("zh-cn", "简体中文");
        map1.put("zh-tw", "繁体中文");
        map1.put("zh-hk", "繁体中文");
        map1.put("chs", "简体中文");
        map1.put("cht", "繁体中文");
        map1.put("sc", "简体中文");
        map1.put("tc", "繁体中文");
        // 英文
        map1.put("eng", "英语");
        map1.put("en", "英语");
        // 日文
        map1.put("jpn", "日语");
        map1.put("ja", "日语");
        codeToDisplayName = map1;

        // 显示名称 → 短标签映射
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("简体中文", "简中");
        map2.put("繁体中文", "繁中");
        map2.put("中文", "中");
        map2.put("英语", "英");
        map2.put("日语", "日");
        map2.put("未知", "?");
        displayNameToShortLabel = map2;
    }

    /**
     * Tests simplified Chinese, traditional Chinese, plain Chinese, English and Japanese in that
     * order, and returns the first hit or null.
     */
    public static final String detectLanguageFromFileName(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String lowerCase = fileName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Splits on runs of dots, underscores, hyphens, whitespace, brackets and parentheses:
        // "show_s01e02[eng].ass" gives show, s01e02, eng, ass.
        Pattern compile = Pattern.compile("[._\\-\\s\\[\\]()]+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        kotlin.text.StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = compile.matcher(lowerCase);
        List<String> tokens;
        // A name that begins or ends with a separator yields an empty first or last token.
        if (!matcher.find()) {
            tokens = kotlin.collections.CollectionsKt.listOf(lowerCase.toString());
        } else {
            ArrayList<String> arrayList = new ArrayList<>(10);
            int iEnd = 0;
            do {
                arrayList.add(lowerCase.subSequence(iEnd, matcher.start()).toString());
                iEnd = matcher.end();
            } while (matcher.find());
            arrayList.add(lowerCase.subSequence(iEnd, lowerCase.length()).toString());
            tokens = arrayList;
        }
        // zh-hans and zh-cn contain a hyphen, which the splitter treats as a separator, so they
        // can only be found as substrings of the whole name.
        if (kotlin.text.StringsKt.contains(lowerCase, "简体", false) ||
                kotlin.text.StringsKt.contains(lowerCase, "简中", false) ||
                kotlin.text.StringsKt.contains(lowerCase, "zh-hans", false) ||
                kotlin.text.StringsKt.contains(lowerCase, "zh-cn", false)) {
            return "zh-Hans";
        }
        for (String token : tokens) {
            // Short codes must equal a whole token, so "scene.srt" is not taken as simplified
            // Chinese.
            if (kotlin.collections.ArraysKt.toSet(new String[]{"chs", "sc", "gbk", "gb2312"}).contains(token)) {
                return "zh-Hans";
            }
        }
        if (kotlin.text.StringsKt.contains(lowerCase, "繁体", false) ||
                kotlin.text.StringsKt.contains(lowerCase, "繁中", false) ||
                kotlin.text.StringsKt.contains(lowerCase, "zh-hant", false) ||
                kotlin.text.StringsKt.contains(lowerCase, "zh-tw", false)) {
            return "zh-Hant";
        }
        for (String token : tokens) {
            if (kotlin.collections.ArraysKt.toSet(new String[]{"cht", "tc", "big5"}).contains(token)) {
                return "zh-Hant";
            }
        }
        for (String token : tokens) {
            if (kotlin.collections.ArraysKt.toSet(new String[]{"zh", "chi", "zho", "中文"}).contains(token)) {
                return "zh";
            }
        }
        for (String token : tokens) {
            if (kotlin.collections.ArraysKt.toSet(new String[]{"en", "eng", "english"}).contains(token)) {
                return "en";
            }
        }
        for (String token : tokens) {
            if (kotlin.collections.ArraysKt.toSet(new String[]{"ja", "jpn", "japanese"}).contains(token)) {
                return "ja";
            }
        }
        return null;
    }

    /**
     * Example: code "eng" and file "My_Show.en.srt" resolve to 英语, which is shortened to 英. The
     * last extension is dropped and a zero-width space follows each separator, giving [英]
     * My_Show.en with those invisible breaks.
     */
    public static final String formatSubtitleLabel(String languageCode, String fileName) {
        String displayName = resolveLanguageCode(languageCode, fileName);
        String lowerCase = fileName != null ? fileName.toLowerCase(Locale.ROOT) : "";
        String shortLabel;
        // Bilingual keywords win over the resolved language, so "ep1.chs&eng.ass" is labeled 双语
        // whatever the code.
        if (kotlin.text.StringsKt.contains(lowerCase, "双语", false)
                || kotlin.text.StringsKt.contains(lowerCase, "chs&eng", false)
                || kotlin.text.StringsKt.contains(lowerCase, "chi&eng", false)
                || kotlin.text.StringsKt.contains(lowerCase, "简英", false)
                || kotlin.text.StringsKt.contains(lowerCase, "中英", false)) {
            shortLabel = "双语";
        } else {
            shortLabel = (String) ((Map) displayNameToShortLabel).get(displayName);
            if (shortLabel == null) {
                // A name missing from the map is an uppercased code from resolveLanguageCode, e.g.
                // "fre" with no file-name keyword gives FRE and the label FR.
                shortLabel = kotlin.text.StringsKt.take(displayName, 2);
            }
        }
        // Drops only the last extension; a name without a dot is kept whole, and a null name
        // becomes 未知字幕.
        String name = fileName != null
                ? kotlin.text.StringsKt.substringBeforeLast(fileName, '.', fileName)
                : "未知字幕";
        String str3 = name;
        // A zero-width space after each dot, underscore and hyphen lets text views wrap long names
        // there without changing the visible text.
        String v1 = kotlin.text.StringsKt.replace(str3, ".", ".\u200b", false);
        String v2 = kotlin.text.StringsKt.replace(v1, "_", "_\u200b", false);
        String v3 = kotlin.text.StringsKt.replace(v2, "-", "-\u200b", false);
        return "[" + shortLabel + "] " + v3;
    }

    /**
     * Splits on every character other than a-z and 0-9, so the text must already be lowercase. A
     * part matches if it equals token or token plus "jp", e.g. "movie.scjp.ass" contains "sc".
     */
    private static boolean containsToken(String text, String token) {
        for (String part : text.split("[^a-z0-9]+")) {
            if (part.equals(token) || part.equals(token + "jp")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null code counts as und. A mapped code is returned as its display name unless it is plain
     * Chinese or und; then file-name keywords may refine it, so code "chi" with "ep1.cht.srt"
     * gives 繁体中文.
     */
    public static final String resolveLanguageCode(String code, String fileName) {
        String normalized = "und";
        if (code != null) {
            String lowerCase = code.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            String trim = kotlin.text.StringsKt.trim((CharSequence) lowerCase).toString();
            normalized = trim != null ? trim : normalized;
        }
        String displayName = (String) ((Map) codeToDisplayName).get(normalized);
        // Also runs for unmapped codes. The first matching group wins in the order simplified,
        // traditional, English, so "a.chs.eng.srt" gives 简体中文; Japanese has no file-name fallback
        // here.
        if (Intrinsics.areEqual(displayName, "中文") || displayName == null || normalized.equals("und")) {
            String lower = fileName != null ? fileName.toLowerCase(Locale.ROOT) : "";
            // These are substring checks on the whole name, except "sc" and "tc", which must match
            // a whole token, alone or with "jp" as in "scjp".
            if (kotlin.text.StringsKt.contains(lower, "chs", false) ||
                    containsToken(lower, "sc") ||
                    kotlin.text.StringsKt.contains(lower, "简体", false) ||
                    kotlin.text.StringsKt.contains(lower, "简中", false)) {
                displayName = "简体中文";
            } else if (kotlin.text.StringsKt.contains(lower, "cht", false) ||
                    containsToken(lower, "tc") ||
                    kotlin.text.StringsKt.contains(lower, "繁体", false) ||
                    kotlin.text.StringsKt.contains(lower, "繁中", false)) {
                displayName = "繁体中文";
            } else if (kotlin.text.StringsKt.contains(lower, "eng", false) ||
                    kotlin.text.StringsKt.contains(lower, "english", false)) {
                displayName = "英语";
            }
        }
        // With no map entry and no keyword, the normalized code itself is returned uppercased,
        // e.g. "kor" becomes KOR.
        if (displayName == null) {
            String upperCase = normalized.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            return upperCase;
        }
        return displayName;
    }
}
