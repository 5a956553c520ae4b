/*
 * Turns subtitle language codes, titles and file names into labels and language tags.
 * canonicalLanguageCodes maps 17 lowercase codes to six distinct names, and languageDisplayNames
 * maps each of those six names to a short label. resolveLanguageCode picks a name for a code and
 * refines generic or unknown ones from hints in the title. formatSubtitleLabel puts the short
 * label in brackets before the title. detectLanguageFromFileName works on its own and returns a
 * tag such as zh-Hans from markers in a file name.
 */
package app.player.ui2;

import core.Pair2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.e0_2;
import kotlin.collections.f0_2;
import kotlin.collections.q_2;
import kotlin.text.a0_2;
import kotlin.text.t_2;

public final class SubtitleLanguages {
    public static final Object canonicalLanguageCodes;
    public static final Object languageDisplayNames;
    static {
        final Pair2[] array2 = new Pair2[17];
        final Pair2 pair = new Pair2("und", "\u672a\u77e5");
        // chi, zho and zh share one name, which is the same literal that resolveLanguageCode
        // treats as too generic and tries to refine from the title.
        final Pair2 pair2 = new Pair2("chi", "\u4e2d\u6587");
        final Pair2 pair3 = new Pair2("zho", "\u4e2d\u6587");
        final Pair2 pair4 = new Pair2("zh", "\u4e2d\u6587");
        final Pair2 pair5 = new Pair2("zh-hans", "\u7b80\u4f53\u4e2d\u6587");
        final Pair2 pair6 = new Pair2("zh-hant", "\u7e41\u4f53\u4e2d\u6587");
        final Pair2 pair7 = new Pair2("zh-cn", "\u7b80\u4f53\u4e2d\u6587");
        final Pair2 pair8 = new Pair2("zh-tw", "\u7e41\u4f53\u4e2d\u6587");
        final Pair2 pair9 = new Pair2("zh-hk", "\u7e41\u4f53\u4e2d\u6587");
        final Pair2 pair10 = new Pair2("chs", "\u7b80\u4f53\u4e2d\u6587");
        final Pair2 pair11 = new Pair2("cht", "\u7e41\u4f53\u4e2d\u6587");
        final Pair2 pair12 = new Pair2("sc", "\u7b80\u4f53\u4e2d\u6587");
        final Pair2 pair13 = new Pair2("tc", "\u7e41\u4f53\u4e2d\u6587");
        final Pair2 pair14 = new Pair2("eng", "\u82f1\u8bed");
        final Pair2 pair15 = new Pair2("en", "\u82f1\u8bed");
        final Pair2 pair16 = new Pair2("jpn", "\u65e5\u8bed");
        final Pair2 pair17 = new Pair2("ja", "\u65e5\u8bed");
        array2[0] = pair;
        array2[1] = pair2;
        array2[2] = pair3;
        array2[3] = pair4;
        array2[4] = pair5;
        array2[5] = pair6;
        array2[6] = pair7;
        array2[7] = pair8;
        array2[8] = pair9;
        array2[9] = pair10;
        array2[10] = pair11;
        array2[11] = pair12;
        array2[12] = pair13;
        array2[13] = pair14;
        array2[14] = pair15;
        array2[15] = pair16;
        array2[16] = pair17;
        canonicalLanguageCodes = f0_2.E(array2);
        languageDisplayNames = f0_2.E(new Pair2("\u7b80\u4f53\u4e2d\u6587", "\u7b80\u4e2d"), new Pair2("\u7e41\u4f53\u4e2d\u6587", "\u7e41\u4e2d"), new Pair2("\u4e2d\u6587", "\u4e2d"), new Pair2("\u82f1\u8bed", "\u82f1"), new Pair2("\u65e5\u8bed", "\u65e5"), new Pair2("\u672a\u77e5", "?"));
    }

    /**
     * Splits the lowercased name on runs of dots, underscores, hyphens, whitespace, brackets and
     * parentheses. It then checks for zh-Hans, zh-Hant, zh, en and ja in that order and returns
     * null if nothing matches. For example, show.s01e02.chs.srt yields the tokens show, s01e02,
     * chs and srt, and returns zh-Hans.
     */
    public static String detectLanguageFromFileName(String name) {
        final Locale root = Locale.ROOT;
        final String s = name.toLowerCase(root);
        final Pattern compile = Pattern.compile("[._\\-\\s\\[\\]()]+");
        t_2.i1(0);
        final Matcher matcher = compile.matcher((CharSequence) s);
        List<String> m;
        if (!matcher.find()) {
            m = e0_2.m(s.toString());
        } else {
            // The split keeps empty tokens: [chs].srt gives an empty token, then chs, then srt.
            final ArrayList list = new ArrayList(10);
            int end = 0;
            do {
                list.add(s.subSequence(end, matcher.start()).toString());
                end = matcher.end();
            } while (matcher.find());
            list.add(s.subSequence(end, s.length()).toString());
            m = (List<String>) list;
        }
        // Every zh-Hans test, on the whole name and on tokens, runs before any zh-Hant test, so a
        // name carrying markers of both scripts returns zh-Hans.
        if (t_2.L0(s, "\u7b80\u4f53", false) || t_2.L0(s, "\u7b80\u4e2d", false) || t_2.L0(s, "zh-hans", false) || t_2.L0((CharSequence) s, "zh-cn", false)) {
            return "zh-Hans";
        }
        if (!m.isEmpty()) {
            for (final String s2 : m) {
                if (q_2.q0(new String[] { "chs", "sc", "gbk", "gb2312" }).contains(s2)) {
                    return "zh-Hans";
                }
            }
        }
        if (t_2.L0(s, "\u7e41\u4f53", false) || t_2.L0(s, "\u7e41\u4e2d", false) || t_2.L0(s, "zh-hant", false) || t_2.L0((CharSequence) s, "zh-tw", false)) {
            return "zh-Hant";
        }
        if (!m.isEmpty()) {
            for (final String s3 : m) {
                if (q_2.q0(new String[] { "cht", "tc", "big5" }).contains(s3)) {
                    return "zh-Hant";
                }
            }
        }
        // Generic zh tokens are checked after both script groups, so zh.chs still yields zh-Hans.
        if (!m.isEmpty()) {
            for (final String s4 : m) {
                if (q_2.q0(new String[] { "zh", "chi", "zho", "\u4e2d\u6587" }).contains(s4)) {
                    return "zh";
                }
            }
        }
        if (!m.isEmpty()) {
            for (final String s5 : m) {
                if (q_2.q0(new String[] { "en", "eng", "english" }).contains(s5)) {
                    return "en";
                }
            }
        }
        if (!m.isEmpty()) {
            for (final String s6 : m) {
                if (q_2.q0(new String[] { "ja", "jpn", "japanese" }).contains(s6)) {
                    return "ja";
                }
            }
        }
        return null;
    }

    /**
     * Builds "[label] title". When the lowercased title passes any of the five hint tests, such as
     * chs&eng, the label stays as the first hint's literal. Otherwise it is the short form of the
     * resolved name, or t_2.z1(2, code) when there is none. A null title becomes a fixed
     * placeholder.
     */
    public static String formatSubtitleLabel(String languageCode, String originalTitle) {
        final String resolveLanguageCode = resolveLanguageCode(languageCode, originalTitle);
        String lowerCase;
        if (originalTitle != null) {
            lowerCase = originalTitle.toLowerCase(Locale.ROOT);
        } else {
            lowerCase = "";
        }
        String s = "\u53cc\u8bed";
        if (!t_2.L0(lowerCase, "\u53cc\u8bed", false) && !t_2.L0(lowerCase, "chs&eng", false) && !t_2.L0(lowerCase, "chi&eng", false) && !t_2.L0(lowerCase, "\u7b80\u82f1", false) && !t_2.L0(lowerCase, "\u4e2d\u82f1", false)) {
            s = (String) ((Map) languageDisplayNames).get((Object) resolveLanguageCode);
            // Reached only for an uppercased unknown code, because every name resolveLanguageCode
            // can return is a key in languageDisplayNames; for example, FRE goes to t_2.z1 with 2.
            if (s == null) {
                s = t_2.z1(2, resolveLanguageCode);
            }
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(s);
        sb.append("] ");
        if (originalTitle != null) {
            originalTitle = t_2.x1('.', originalTitle, originalTitle);
        } else {
            originalTitle = "\u672a\u77e5\u5b57\u5e55";
        }
        // Zero-width spaces after '.', '_' and '-' in the shown title.
        originalTitle = a0_2.E0(a0_2.E0(a0_2.E0(originalTitle, ".", ".\u200b", false), "_", "_\u200b", false), "-", "-\u200b", false);
        sb.append(originalTitle);
        return sb.toString();
    }

    /**
     * Splits on runs of characters outside a-z and 0-9 and matches whole parts equal to the token
     * or to the token plus jp. For sc, movie.scjp.ass matches but scene does not. It expects
     * lowercase text, which is what resolveLanguageCode passes in.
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
     * Looks up the lowercased code, with null treated as und. If the lookup misses, gives the
     * generic name shared by chi, zho and zh, or the code is und, the lowercased title is tested
     * for zh-Hans hints, then zh-Hant hints, then English hints. For example, chi with the title
     * movie.tc.srt refines through the tc token.
     */
    public static String resolveLanguageCode(String languageCode, String tag) {
        final String s = "und";
        String trim;
        if (languageCode != null) {
            languageCode = languageCode.toLowerCase(Locale.ROOT);
            trim = t_2.B1(languageCode).toString();
            if (trim == null) {
                trim = s;
            }
        } else {
            trim = s;
        }
        String s2 = (String) ((Map) canonicalLanguageCodes).get((Object) trim);
        // Generic or unknown codes are refined from the title.
        if (Objects.equals(s2, "\u4e2d\u6587") || s2 == null || trim.equals(s)) {
            if (tag != null) {
                tag = tag.toLowerCase(Locale.ROOT);
            } else {
                tag = "";
            }
            // sc and tc must be whole parts (optionally followed by jp), while chs, cht and the
            // other hints go through t_2.L0 on the whole title. A code that already has a specific
            // name, such as eng, keeps it even if the title says chs.
            if (t_2.L0(tag, "chs", false) || containsToken(tag, "sc") || t_2.L0(tag, "\u7b80\u4f53", false) || t_2.L0(tag, "\u7b80\u4e2d", false)) {
                s2 = "\u7b80\u4f53\u4e2d\u6587";
            } else if (t_2.L0(tag, "cht", false) || containsToken(tag, "tc") || t_2.L0(tag, "\u7e41\u4f53", false) || t_2.L0(tag, "\u7e41\u4e2d", false)) {
                s2 = "\u7e41\u4f53\u4e2d\u6587";
            } else if (t_2.L0(tag, "eng", false) || t_2.L0(tag, "english", false)) {
                s2 = "\u82f1\u8bed";
            }
        }
        if (s2 != null) {
            trim = s2;
        } else {
            // An unknown code with no title hint comes back uppercased; for example, fre becomes
            // FRE.
            trim = trim.toUpperCase(Locale.ROOT);
        }
        return trim;
    }
}
