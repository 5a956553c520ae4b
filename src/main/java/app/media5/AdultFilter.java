/*
 * Decides whether a media path should be hidden by matching its file name, and then its parent
 * folder name, against fixed keyword sets and regular expressions. The static initializer turns
 * each English keyword into a whole-word regex once, so isAdult only scans prebuilt collections.
 * isAdult strips any query string and directory parts and lowercases the name. It then runs the
 * checks in a fixed order, returning true at the first hit and logging which rule fired. The
 * parent folder goes through the same checks, except the numbered pattern. All collections are
 * built at class loading and only read afterwards.
 */
package app.media5;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdultFilter {
    /**
     * Matched as plain, case-sensitive substrings against the lowercased file and folder names, so
     * a keyword also hits inside longer text.
     */
    public static final Set chineseKeywords = kotlin.collections.SetsKt.setOf(new String[]{"\u81ea\u6170", "\u556a\u556a", "\u5185\u5c04",
            "\u53e3\u4ea4", "\u809b\u4ea4", "\u7fa4\u4ea4", "3P", "4P", "\u505a\u7231", "\u6027\u7231", "\u9a91\u4e58",
            "\u540e\u5165", "\u989c\u5c04", "\u8db3\u4ea4", "\u4e73\u4ea4", "\u624b\u6deb", "\u6253\u98de\u673a",
            "\u64b8\u7ba1", "\u9634\u830e", "\u9634\u9053", "\u4e73\u623f", "\u4e73\u5934", "\u5c41\u80a1",
            "\u809b\u95e8", "\u9f9f\u5934", "\u9634\u5507", "\u9634\u8482", "\u777e\u4e38", "\u7cbe\u6db2",
            "\u9634\u6bdb", "\u4e0b\u4f53", "\u79c1\u5904", "\u9e21\u5df4", "\u5976\u5b50", "\u54aa\u54aa", "\u5c44",
            "\u5c3f\u9053", "\u7206\u4e73", "\u5de8\u4e73", "\u7f8e\u4e73", "\u7fd8\u81c0", "\u871c\u6843\u81c0",
            "\u9ed1\u4e1d", "\u767d\u4e1d", "\u4e1d\u889c", "\u60c5\u8da3", "\u52fe\u5f15", "\u6311\u9017",
            "\u9a9a\u8d27", "\u6deb\u8361", "\u5077\u62cd", "\u5077\u7aa5", "\u8f66\u9707", "\u63a8\u6cb9",
            "\u8db3\u7597", "\u6d17\u6d74", "\u6851\u62ff", "\u4f1a\u6240", "\u6280\u5e08", "\u5b66\u751f\u59b9",
            "\u4eba\u59bb", "\u5c11\u5987", "\u719f\u5973", "\u9ebb\u8c46", "swag", "\u7cd6\u5fc3", "\u5929\u7f8e",
            "\u7cbe\u4e1c", "\u4e50\u64ad", "\u63a2\u82b1", "\u7ea6\u70ae", "\u5916\u56f4", "\u63f4\u4ea4",
            "\u5305\u517b", "\u5ad6\u5a3c", "\u65e0\u7801", "\u65e0\u4fee\u6b63", "\u79c1\u62cd", "\u4e60\u8fd1\u5e73",
            "\u6bdb\u6cfd\u4e1c", "\u9093\u5c0f\u5e73", "\u6c5f\u6cfd\u6c11", "\u80e1\u9526\u6d9b",
            "\u6e29\u5bb6\u5b9d", "\u516d\u56db", "\u5929\u5b89\u95e8", "\u6cd5\u8f6e\u529f", "\u8fbe\u8d56",
            "\u85cf\u72ec", "\u7586\u72ec", "\u53f0\u72ec", "\u6c11\u8fd0", "\u53cd\u5171", "\u5171\u532a",
            "\u571f\u5171", "\u4e2d\u5171", "\u5171\u4ea7\u515a", "\u7ef4\u6743", "\u5f02\u8bae", "\u53cd\u52a8",
            "\u98a0\u8986", "\u653f\u53d8", "\u8d4c\u535a", "\u8d4c\u573a", "\u8d4c\u94b1", "\u8d4c\u535a\u7f51",
            "\u535a\u5f69", "\u5f69\u7968", "\u516d\u5408\u5f69", "\u8d4c\u7403", "\u8d4c\u9a6c", "\u8001\u864e\u673a",
            "\u767e\u5bb6\u4e50", "21\u70b9", "\u5fb7\u5dde\u6251\u514b", "\u7f51\u8d4c", "\u7ebf\u4e0a\u8d4c\u535a",
            "\u8d4c\u535a\u5e73\u53f0", "\u83e0\u83dc", "\u7ade\u731c", "\u6295\u6ce8", "\u6597\u9996", "\u8650\u6740",
            "\u6b8b\u5fcd\u5904\u51b3"});
    /**
     * Not matched directly: the static initializer turns each entry into a whole-word pattern
     * stored in englishPatterns.
     */
    public static final Set englishKeywords = kotlin.collections.SetsKt.setOf(new String[]{"porn", "xxx", "nsfw", "nude", "fuck", "fucking", "blowjob", "handjob", "footjob", "anal", "gangbang", "threesome", "foursome", "orgy", "creampie", "cumshot", "facial", "masturbation", "masturbate", "penis", "vagina", "pussy", "boobs", "tits", "anus", "testicles", "clitoris", "labia", "vulva", "genitals", "pubic", "kinky", "busty", "milf", "voyeur", "hooker", "prostitute", "pornhub", "xvideos", "xhamster", "redtube", "youporn", "onlyfans", "chaturbate", "stripchat", "livejasmin", "x-art", "tiananmen", "falungong", "dalai lama", "free tibet", "xinjiang uyghur", "taiwan independence", "xi jinping", "mao zedong", "gambling", "casino", "betting", "blackjack", "roulette", "slot", "lottery", "bet365", "sportsbook", "wager", "bookmaker", "beheading", "terrorist attack", "mass shooting", "massacre"});
    /**
     * One regex per English keyword, in the iteration order of englishKeywords.
     */
    public static final ArrayList englishPatterns;
    /**
     * Run against the original-case name, because the letter runs use [A-Z] only.
     */
    public static final List javCodePatterns;
    /**
     * Searched ignoring case; a name that contains any tag skips the code patterns, so
     * 'ABP-123.1080p.mkv' is not blocked by them because it holds '1080p'.
     */
    public static final Set mediaTags;
    /**
     * Substrings searched in the lowercased names, e.g. 'clip_javbus.mp4' hits 'javbus'.
     */
    public static final Set adultDomains;

    static {
        Iterable<String> iterable = englishKeywords;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String object : iterable) {
            // Quoting makes any regex metacharacters in a keyword literal. The \b on both sides
            // demands word boundaries, so 'anal' matches 'anal.mp4' but not 'analysis.mp4'.
            String pattern = Pattern.quote(object);
            Intrinsics.checkNotNullExpressionValue(pattern, "quote(...)");
            arrayList.add(new kotlin.text.Regex("\\b" + pattern + "\\b"));
        }
        englishPatterns = arrayList;
        // The first pattern wants 2 to 5 capitals, a hyphen and 3 to 4 digits as a whole word,
        // e.g. 'SSIS-123'; the second is the same without the hyphen, e.g. 'ABP123'. The third
        // wants FC2 and PPV with optional '-' or '_' and 6 to 8 digits, e.g. 'FC2-PPV-1234567',
        // and the fourth a fixed prefix list. Each leading lookahead stops a match from starting
        // at one of the listed codec names.
        javCodePatterns = kotlin.collections.CollectionsKt.listOf(new kotlin.text.Regex[]{new kotlin.text.Regex("(?!x264|x265|h264|h265|DTS|AC3)\\b[A-Z]{2,5}-\\d{3,4}\\b"), new kotlin.text.Regex("(?!x264|x265|h264|h265)\\b[A-Z]{2,5}\\d{3,4}\\b"), new kotlin.text.Regex("FC2[-_]?PPV[-_]?\\d{6,8}"), new kotlin.text.Regex("\\b(SSIS|SSNI|STARS|MIDE|PRED|IPX|ABP|EBOD|PPPD|JUFD|JUL|MEYD|DASD|CAWD|MIDV|FSDSS|SAME|ADN|ATID|RBD|SHKD|JBD|GTJ|AVSA|DLDSS|DVAJ|DVDMS|SDJS|SDMU|SDDE|SDAB|SDNM|SDAM|SDMM|SDMUA|SDTH|SDMF)-\\d{3,4}\\b")});
        mediaTags = kotlin.collections.SetsKt.setOf(new String[]{"x264", "x265", "h264", "h265", "hevc", "avc", "dts", "ac3", "aac", "flac", "truehd", "dd", "eac3", "atmos", "dts-hd", "dts-ma", "lpcm", "terminal", "iamable", "swtyblz", "yts", "rarbg", "sparks", "cmrg", "vxt", "refined", "tgx", "geckos", "bokutox", "ntb", "redandy", "nextbit", "evolve", "playsd", "playbd", "bluray", "web-dl", "webrip", "bdrip", "brrip", "hdrip", "uhd", "2160p", "1080p", "720p", "480p"});
        adultDomains = kotlin.collections.SetsKt.setOf(new String[]{"91porn", "caoliu", "t66y", "sehuatang", "javdb", "javbus", "javlibrary", "dmm", "fanza", "pornhub", "xvideos", "xhamster", "redtube", "youporn"});
    }

    /**
     * Throws on a null path through the Kotlin null check; otherwise returns true at the first
     * matching rule and false when none match.
     */
    public static boolean isAdult(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        String filePath2 = kotlin.text.StringsKt.substringBefore(filePath, '?', filePath);
        String filename = kotlin.text.StringsKt.substringAfterLast(filePath2, '/', filePath2);
        // Splitting on both '/' and '\' covers URLs, Unix paths and Windows paths; e.g.
        // 'C:\films\b.mkv' gives 'b.mkv'.
        String filename2 = kotlin.text.StringsKt.substringAfterLast(filename, '\\', filename);
        String filenameLower = filename2.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(filenameLower, "toLowerCase(...)");
        String parentFolder;
        try {
            // substringBeforeLast returns the whole path when '/' is absent, so equality with
            // filePath2 means no slash was found and the backslash split is tried instead.
            String parentPath = kotlin.text.StringsKt.substringBeforeLast(filePath2, '/', filePath2);
            if (parentPath.length() == 0 || parentPath.equals(filePath2)) {
                parentPath = kotlin.text.StringsKt.substringBeforeLast(filePath2, '\\', filePath2);
            }
            // An empty parent, as in '/b.mkv', or a path with no separator at all turns the folder
            // checks off.
            if (parentPath.length() == 0 || parentPath.equals(filePath2)) {
                parentFolder = null;
            } else {
                String parent = kotlin.text.StringsKt.substringAfterLast(parentPath, '/', parentPath);
                parentFolder = kotlin.text.StringsKt.substringAfterLast(parent, '\\', parent);
                // Only URL-like paths are percent-decoded, so 'My%20Show' becomes 'My Show' before
                // matching; local paths keep any '%' as it is.
                if (kotlin.text.StringsKt.contains(filePath2, "://", false)) {
                    parentFolder = URLDecoder.decode(parentFolder, "UTF-8");
                }
            }
        } catch (Exception e) {
            // A malformed percent escape makes URLDecoder throw; the folder checks are then
            // skipped rather than failing the whole call.
            timber.log.Timber.Forest.w("Failed to extract parent folder from: ".concat(filePath2));
            parentFolder = null;
        }
        // The lowercased copy feeds the Chinese keyword, English keyword and domain checks. The
        // JAV code and media tag checks use parentFolder as it is.
        String parentLower = parentFolder != null ? parentFolder.toLowerCase(Locale.ROOT) : null;
        Iterable iterable = chineseKeywords;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // A keyword hits anywhere in the name, not only as a whole word.
                if (kotlin.text.StringsKt.contains(filenameLower, (String) it.next(), false)) {
                    timber.log.Timber.Forest.d("🚫 [AdultFilter] Blocked by Chinese keyword in filename: ".concat(filename2));
                    return true;
                }
            }
        }
        // Run on the lowercased copy of the file name.
        for (kotlin.text.Regex pattern : (ArrayList<kotlin.text.Regex>) englishPatterns) {
            if (pattern.containsMatchIn(filenameLower)) {
                timber.log.Timber.Forest.d("🚫 [AdultFilter] Blocked by English keyword in filename: ".concat(filename2));
                return true;
            }
        }
        // Names carrying a codec or release tag are not checked against the JAV code patterns.
        Iterable iterable8 = mediaTags;
        boolean hasMediaTag = false;
        if (!(iterable8 instanceof Collection) || !((Collection) iterable8).isEmpty()) {
            Iterator it = iterable8.iterator();
            while (it.hasNext()) {
                // Case-insensitive, so 'X264' and 'x264' both count as a media tag.
                if (kotlin.text.StringsKt.contains(filename2, (String) it.next(), true)) {
                    hasMediaTag = true;
                    break;
                }
            }
        }
        if (!hasMediaTag) {
            Iterator it = javCodePatterns.iterator();
            while (it.hasNext()) {
                // Uses filename2, not the lowercased copy, because the patterns need capitals;
                // 'abp-123.mp4' written in lowercase does not match them.
                if (((kotlin.text.Regex) it.next()).containsMatchIn(filename2)) {
                    timber.log.Timber.Forest.d("🚫 [AdultFilter] Blocked by JAV code pattern in filename: ".concat(filename2));
                    return true;
                }
            }
        }
        Iterable iterable3 = adultDomains;
        if (!(iterable3 instanceof Collection) || !((Collection) iterable3).isEmpty()) {
            Iterator it = iterable3.iterator();
            while (it.hasNext()) {
                if (kotlin.text.StringsKt.contains(filenameLower, (String) it.next(), false)) {
                    timber.log.Timber.Forest.d("🚫 [AdultFilter] Blocked by adult domain in filename: ".concat(filename2));
                    return true;
                }
            }
        }
        // Matches names like '[abc]_001_title_12345678': an optional '@', a bracketed tag, a
        // 3-digit number, any text and an 8-digit number, joined by underscores.
        Pattern compiledPattern = Pattern.compile("@?\\[.*?\\]_\\d{3}_.*_\\d{8}");
        Intrinsics.checkNotNullExpressionValue(compiledPattern, "compile(...)");
        if (compiledPattern.matcher(filename2).find()) {
            timber.log.Timber.Forest.d("🚫 [AdultFilter] Blocked by numbered pattern in filename: ".concat(filename2));
            return true;
        }
        // Folder checks run only after every file-name check has passed, in the same order but
        // without the numbered pattern.
        if (parentLower != null) {
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (kotlin.text.StringsKt.contains(parentLower, (String) it.next(), false)) {
                        StringBuilder sb = new StringBuilder("🚫 [AdultFilter] Blocked by Chinese keyword in parent folder: ");
                        sb.append(parentFolder);
                        timber.log.Timber.Forest.d(sb.toString());
                        return true;
                    }
                }
            }
            for (kotlin.text.Regex pattern2 : (ArrayList<kotlin.text.Regex>) englishPatterns) {
                if (pattern2.containsMatchIn(parentLower)) {
                    StringBuilder sb2 = new StringBuilder("🚫 [AdultFilter] Blocked by English keyword in parent folder: ");
                    sb2.append(parentFolder);
                    timber.log.Timber.Forest.d(sb2.toString());
                    return true;
                }
            }
            Iterable iterable5 = mediaTags;
            boolean parentHasMediaTag = false;
            if (!(iterable5 instanceof Collection) || !((Collection) iterable5).isEmpty()) {
                Iterator it = iterable5.iterator();
                while (it.hasNext()) {
                    // parentFolder cannot be null here, because parentLower was derived from it.
                    if (kotlin.text.StringsKt.contains(parentFolder, (String) it.next(), true)) {
                        parentHasMediaTag = true;
                        break;
                    }
                }
            }
            if (!parentHasMediaTag) {
                Iterator it = javCodePatterns.iterator();
                while (it.hasNext()) {
                    if (((kotlin.text.Regex) it.next()).containsMatchIn(parentFolder)) {
                        StringBuilder sb3 = new StringBuilder("🚫 [AdultFilter] Blocked by JAV code pattern in parent folder: ");
                        sb3.append(parentFolder);
                        timber.log.Timber.Forest.d(sb3.toString());
                        return true;
                    }
                }
            }
            Iterable iterable6 = adultDomains;
            // With an empty domain set nothing more can match, so false is returned early, the
            // same result as the final return.
            if ((iterable6 instanceof Collection) && ((Collection) iterable6).isEmpty()) {
                return false;
            }
            Iterator it2 = iterable6.iterator();
            while (it2.hasNext()) {
                if (kotlin.text.StringsKt.contains(parentLower, (String) it2.next(), false)) {
                    StringBuilder sb4 = new StringBuilder("🚫 [AdultFilter] Blocked by adult domain in parent folder: ");
                    sb4.append(parentFolder);
                    timber.log.Timber.Forest.d(sb4.toString());
                    return true;
                }
            }
        }
        // Reached when no check hit, or when no folder name could be found or decoded.
        return false;
    }
}
