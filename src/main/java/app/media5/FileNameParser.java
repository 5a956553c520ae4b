/*
 * Turns a media file name or a full path into a ParsedInfo with a cleaned title, release year,
 * season, episode, a TV-or-movie flag and labels for video, HDR and audio. parse works on one
 * name. It reads the labels from the raw name and picks a title candidate, either through
 * Chinese-specific steps or by rewriting brackets. It lets the first matching entry of
 * parsePatterns decide season, episode or year, cuts the title at that match and at the release
 * year, and then runs the cleanup list until the title stops changing. parsePath calls parse on
 * the last path segment. When that title is junk, numeric, an episode label or empty, parsePath
 * parses a cleaned parent or grandparent folder name instead and merges the two results, and it
 * also looks for a season in the folder path. The static regexes and maps are built once in the
 * static initializer and are only read afterwards.
 */
package app.media5;

import java.net.URLDecoder;
import java.time.Year;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * Extracts title, year, season, episode and technical badges from media file names and paths.
 */
public abstract class FileNameParser {

    /** Keywords that mark a bracket or prefix as site or subtitle spam rather than a title. */
    public static final Regex spamKeywordRegex;

    /** Site and group prefixes stripped from the start of Chinese file names. */
    public static final List websitePrefixRegexes;

    /**
     * Anchored at the start of the text. It takes the leading run of CJK ideographs, ASCII
     * letters, digits and a few punctuation marks, and allows spaces between runs. It stops at the
     * first other character, so a dot, underscore or bracket ends the match. parse reads group 1
     * after site prefixes are stripped.
     */
    public static final Regex chineseTitleRegex;

    /** Folder names that describe the content type instead of naming a title. */
    public static final List genericFolderNameRegexes;

    /**
     * Used by stripSeasonEpisodeMarkers. The Latin forms, such as S01E02, S1 E2, Season 2 and
     * Episode 12, are case-insensitive and must have no letter or digit on either side, so a
     * marker glued inside a longer word stays. The three Chinese forms have no such boundary
     * check.
     */
    public static final List seasonEpisodeMarkerRegexes;

    /**
     * Used by isEpisodeOrQualityOnly, and case-insensitive as a whole. A Latin tag such as 1080p,
     * x265, web-dl or 60 fps counts only when no letter touches it on either side; a digit may
     * touch it. So HD and HDR are not found inside HDRip. The Chinese tags after the first group
     * have no boundary and match anywhere.
     */
    public static final Regex qualityTagRegex;

    /**
     * Removed before quality tags in isEpisodeOrQualityOnly. It covers Latin ranges such as
     * E01-E12, EP3~10 or ep1-ep20, which are case-insensitive, may not follow a letter or digit
     * and may not be followed by another digit. It also covers several Chinese range, progress and
     * complete-set forms.
     */
    public static final Regex episodeRangeRegex;

    /**
     * Matches one group in square or full-width CJK brackets, with group 1 as the inner text. The
     * inner text may not contain any bracket, so with nested brackets only the innermost pair
     * matches.
     */
    public static final Regex bracketRegex;

    /**
     * Typed as Object, but holds a map from a raw tag to a display label and is cast back where
     * parse uses it. Several tags share one label: 2160p, 4K and UHD all give 4K. findBadge
     * decides which key wins when more than one occurs.
     */
    public static final Object videoQualityMap;

    /**
     * Same shape as videoQualityMap. In text such as HDR10+, both the HDR10+ key and the HDR10 key
     * match, because a plus sign is neither a letter nor a digit. The key order in findBadge
     * decides between them. HDR alone does not match there, because a digit follows it.
     */
    public static final Object hdrFormatMap;

    /**
     * Same shape as videoQualityMap. The channel layouts 5.1 and 7.1 are keys as well, and their
     * dot matches only a literal dot because findBadge quotes every key.
     */
    public static final Object audioFormatMap;

    /**
     * parse scans this list in order, and the first entry whose regex finds anything in the name
     * decides season, episode or year. Combined season-and-episode forms come before bare episode,
     * season or number forms, and the movie year forms come last, so any TV match wins over a
     * year. None of the patterns has a case-insensitive flag, so letters must match exactly as
     * written.
     */
    public static final List parsePatterns;

    /**
     * On each cleanup pass parse runs this list in order and replaces each match with one space.
     * Later entries see only the text the earlier ones left, so moving an entry changes what it
     * can match.
     */
    public static final List cleanupRegexes;

    /** Titles that are themselves numbers, mapped to the release year they belong to. */
    public static final Object numericTitleYears;

    static {
        spamKeywordRegex = new Regex("(DIY|DiY|\u7b80\u7e41|\u5b57\u5e55|\u97f3\u8f68|\u56fd\u914d|\u4e2d\u82f1|\u53cc\u8bed|\u7279\u6548|\u5b98\u65b9|\u4e2d\u5b57|\u91cd\u5236|\u4fee\u590d|\u5bfc\u6f14\u526a\u8f91|\u52a0\u957f\u7248|\u8bbf\u95ee|\u4e0b\u8f7d|\u66f4\u591a|\u9ad8\u6e05|\u84dd\u5149|www\\.|\\.com|\\.net|\\.org|\\.cn|4K\u57ce\u5821|4K\u5f71\u89c6|BBQDDQ|\u8ffd\u5149\u5bfb\u5f71|\u9ad8\u6e05\u8857|\u8682\u8681\u4ed4|\u5fae\u4fe1\u516c\u4f17\u53f7|\u6d6a\u6f2b\u7684\u897f\u7ea2\u67ff|47BT)");
        // Each entry is anchored at the start. parse applies them in order and trims after each
        // one, so once one prefix is gone a later entry can match the new start. The last four
        // drop a leading bracket or parenthesis that holds a domain, a leading www or http(s)
        // address, and a leading bare domain with an optional path.
        websitePrefixRegexes = kotlin.collections.CollectionsKt.listOf(new Regex[]{
                new Regex("^\u8ffd\u5149\u5bfb\u5f71[\\s\\(\uff08\\.]*"),
                new Regex("^\u9ad8\u6e05\u8857[\\s\\(\uff08\\.]*"),
                new Regex("^\u8682\u8681\u4ed4[\\s\\(\uff08\\.]*"),
                new Regex("^\u6d6a\u6f2b\u7684\u897f\u7ea2\u67ff[\\s\\(\uff08\\.]*"),
                new Regex("^47BT[\\s\\.]*"),
                new Regex("^\u66f4\u591a\u9ad8\u6e05\u7535\u5f71\u8bbf\u95ee[\\s]*"),
                new Regex("^\u66f4\u591a\u84dd\u5149\u7535\u5f71\u8bbf\u95ee[\\s]*"),
                new Regex("^4K\u5f71\u89c6[\\s\\(\uff08\\.]*"),
                new Regex("^4K\u57ce\u5821[\\s\\(\uff08\\.]*"),
                new Regex("^FSH\u5b57\u5e55\u7ec4[\\s\\(\uff08\\.]*"),
                new Regex("^HD-ELITE[\\s\\.\\(\\[]*"),
                new Regex("^AgusiQ-TorrentS[\\s\\.]*"),
                new Regex("^[\\[\u3010][^\\]\u3011]*(www\\.|[A-Za-z0-9-]+\\.(com|net|org|cn|co|tv|me|cc|io|uk|info|xyz|fdns\\.uk))[^\\]\u3011]*[\\]\u3011]"),
                new Regex("^[\\(\uff08][^\\)\uff09]*(www\\.|[A-Za-z0-9-]+\\.(com|net|org|cn|co|tv|me|cc|io|uk|info|xyz|fdns\\.uk))[^\\)\uff09]*[\\)\uff09]"),
                new Regex("^(www\\.|https?://)[^\\s]+"),
                new Regex("^(?:[A-Za-z0-9-]+\\.)+(?:com|net|org|cn|co|tv|me|cc|io|uk|info|xyz)(?:/[^\\s]*)?")});
        chineseTitleRegex = new Regex("^([\\u4e00-\\u9fa5A-Za-z0-9:\uff1a'\u30fb\u00b7\\-]+(?:\\s*[\\u4e00-\\u9fa5A-Za-z0-9:\uff1a'\u30fb\u00b7\\-]+)*)");
        // isValidTitle and cleanFolderName match each of these against the whole trimmed folder
        // name. The third rejects a folder named exactly Season or S followed by one or two
        // digits, and it is case-sensitive.
        genericFolderNameRegexes = kotlin.collections.CollectionsKt.listOf(new Regex[]{
                new Regex("^(\u5168\u96c6|\u5168\\d+\u96c6|\u6b63\u7247|\u8d44\u6e90|\u5408\u96c6|\u7cfb\u5217|\u5185\u5bb9|\u5267\u96c6|\u52a8\u6f2b)$"),
                new Regex("^\\d{4}\u5e74?(\u6700\u65b0)?(\u7535\u89c6\u5267|\u5267\u96c6|\u7535\u5f71).*$"),
                new Regex("^(Season|S\\d{1,2})$")});
        // listOf keeps this order. The combined season-and-episode form therefore runs first, and
        // a marker such as S01E02 is removed whole before the separate Season and Episode forms
        // are tried.
        seasonEpisodeMarkerRegexes = kotlin.collections.CollectionsKt.listOf(new Regex[]{
                new Regex("(?i)(?<![A-Za-z0-9])S[\\s._-]*\\d{1,2}[\\s._-]*E[\\s._-]*\\d{1,3}(?![A-Za-z0-9])"),
                new Regex("(?i)(?<![A-Za-z0-9])Season[\\s._-]*\\d{1,2}(?![A-Za-z0-9])"),
                new Regex("(?i)(?<![A-Za-z0-9])Episode[\\s._-]*\\d{1,3}(?![A-Za-z0-9])"),
                new Regex("\u7b2c\\s*[0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u96f6]{1,4}\\s*[\u5b63\u96c6\u8bdd]"),
                new Regex("\u5168\\s*\\d{1,3}\\s*\u96c6"),
                new Regex("\u5168\u96c6")});
        qualityTagRegex = new Regex("(?i)(?<![A-Za-z])(?:4k|8k|2160p|1080p|720p|480p|uhd|fhd|hdr10\\+?|hdr|sdr|dovi|dv|hd|sd|hq|10bit|8bit|h\\.?26[45]|x26[45]|hevc|web-?dl|webrip|bluray|bdrip|\\d{2,3}\\s*fps)(?![A-Za-z])|\u81fb\u5f69|\u8d85\u6e05|\u9ad8\u6e05|\u84dd\u5149|\u539f\u76d8|\u539f\u753b|\u9ad8\u7801\u7387|\u9ad8\u7801|\u675c\u6bd4\u89c6\u754c|\u675c\u6bd4\u5168\u666f\u58f0|\u675c\u6bd4|\\d{2,3}\\s*\u5e27|\u56fd\u82f1\u53cc\u8bed|\u56fd\u8bed|\u7ca4\u8bed|\u4e2d\u5b57|\u5185\u5d4c|\u5185\u5c01|\u5916\u6302|\u5b57\u5e55");
        episodeRangeRegex = new Regex("(?i)(?<![A-Za-z0-9])EP?\\d{1,4}\\s*[-~\uff5e\u2014\u81f3\u5230]\\s*(?:EP?)?\\d{1,4}(?!\\d)|\u7b2c?\\s*\\d{1,4}\\s*[-~\uff5e\u2014\u81f3\u5230]\\s*\\d{1,4}\\s*[\u96c6\u8bdd]|(?:\u66f4\u65b0\u81f3|\u66f4\u81f3)\\s*(?:\u7b2c|EP?)?\\s*\\d{1,4}\\s*[\u96c6\u8bdd]?|\u5168\\s*\\d{1,4}\\s*\u96c6|\u5168\u96c6");
        bracketRegex = new Regex("[\u3010\\[]([^\u3010\u3011\\[\\]]*)[\u3011\\]]");
        // Insertion order matters only where findBadge's comparator ranks two keys as equal. mapOf
        // keeps insertion order when its keys are iterated, and sortedWith is stable.
        videoQualityMap = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair("2160p", "4K"), new kotlin.Pair("4K", "4K"), new kotlin.Pair("UHD", "4K"),
                new kotlin.Pair("1080p", "1080P"), new kotlin.Pair("FHD", "1080P"), new kotlin.Pair("720p", "720P"),
                new kotlin.Pair("HD", "720P"), new kotlin.Pair("480p", "SD"), new kotlin.Pair("SD", "SD")});
        hdrFormatMap = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair("Dolby Vision", "Dolby Vision"), new kotlin.Pair("DoVi", "Dolby Vision"),
                new kotlin.Pair("DV", "Dolby Vision"), new kotlin.Pair("HDR10+", "HDR10+"), new kotlin.Pair("HDR10", "HDR10"),
                new kotlin.Pair("HDR", "HDR")});
        audioFormatMap = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair("Dolby Atmos", "Atmos"), new kotlin.Pair("Atmos", "Atmos"),
                new kotlin.Pair("TrueHD", "TrueHD"), new kotlin.Pair("DTS-HD MA", "DTS-HD"), new kotlin.Pair("DTS-HD", "DTS-HD"),
                new kotlin.Pair("DTS:X", "DTS:X"), new kotlin.Pair("DTS", "DTS"), new kotlin.Pair("EAC3", "EAC3"), new kotlin.Pair("AC3", "AC3"),
                new kotlin.Pair("AAC", "AAC"), new kotlin.Pair("5.1", "5.1"), new kotlin.Pair("7.1", "7.1")});
        // Each PatternInfo gets a regex, a media type and an int value. parse reads hasSeason,
        // hasEpisode, episodeGroupIndex, isChineseNumber, isYear and titleTruncateOffset from it.
        // When isChineseNumber is set, the captured numbers go through parseEpisodeNumber, so the
        // Chinese numerals listed in those patterns are parsed as well as digits.
        parsePatterns = kotlin.collections.CollectionsKt.listOf(new PatternInfo[]{
                new PatternInfo(new Regex("(?<![A-Za-z0-9])SE(\\d{1,2})[._ -]+(\\d{1,3})(?![A-Za-z0-9])"), MediaType.TV_SHOW, 496),
                new PatternInfo(new Regex("(?<![A-Za-z0-9])S(\\d{1,2})E(\\d{1,3})(?![A-Za-z0-9])"), MediaType.TV_SHOW, 496),
                new PatternInfo(new Regex("(?<![A-Za-z0-9])(\\d{1,2})x(\\d{1,2})(?![A-Za-z0-9])"), MediaType.TV_SHOW, 496),
                new PatternInfo(new Regex("(?<![A-Za-z0-9])Season[._ ]?(\\d{1,2})[._ ]?Episode[._ ]?(\\d{1,2})(?![A-Za-z0-9])"), MediaType.TV_SHOW, 496),
                new PatternInfo(new Regex("(?<![A-Za-z0-9])S(\\d{1,2})[._ ]?E(\\d{1,3})(?![A-Za-z0-9])"), MediaType.TV_SHOW, 496),
                new PatternInfo(new Regex("(?<![A-Za-z0-9])S(\\d)E(\\d{1,3})(?![A-Za-z0-9])"), MediaType.TV_SHOW, 496),
                new PatternInfo(new Regex("\u7b2c([0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,2})\u5b63[._ ]*\u7b2c([0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,4})[\u96c6\u8bdd]"), MediaType.TV_SHOW, 240),
                new PatternInfo(new Regex("\u7b2c([0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,2})\u5b63(?:\u5168[0-9]*\u96c6|\u5168\u96c6)?"), MediaType.TV_SHOW, 248),
                new PatternInfo(new Regex("(?<![A-Za-z0-9])EP?(\\d{1,3})(?![A-Za-z0-9])"), MediaType.TV_SHOW, 500),
                new PatternInfo(new Regex("(?<![A-Za-z0-9])Episode[._ ]?(\\d{1,3})(?![A-Za-z0-9])"), MediaType.TV_SHOW, 500),
                new PatternInfo(new Regex("(?<![A-Za-z0-9])Season[._ ]?(\\d{1,2})(?![A-Za-z0-9])"), MediaType.TV_SHOW, 504),
                new PatternInfo(new Regex("\u7b2c([0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u96f6]{1,4})[\u96c6\u8bdd]"), MediaType.TV_SHOW, 244),
                new PatternInfo(new Regex("\u7b2c([0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,2})\u5b63"), MediaType.TV_SHOW, 248),
                new PatternInfo(new Regex("(?<![A-Za-z0-9])S(\\d{1,2})(?![A-Za-z0-9Ee])"), MediaType.TV_SHOW, 504),
                new PatternInfo(new Regex("([\\u4e00-\\u9fa5])(\\d{1,3})[-\uff0d](\\d{1,3})(?:[._]|$)"), MediaType.TV_SHOW, 308),
                new PatternInfo(new Regex("_(\\d{1,3})(?:_|\\.|$)"), MediaType.TV_SHOW, 500),
                new PatternInfo(new Regex("([\\u4e00-\\u9fa5])(\\d{1,3})(?:\\.|$)"), MediaType.TV_SHOW, 308),
                new PatternInfo(new Regex("[.(\uff08\\s](19\\d{2}|20\\d{2})(?=[.)\uff09\\s]|$)"), MediaType.MOVIE, 492),
                new PatternInfo(new Regex("\\s(\\d{4})\\.(?![0-9iIpP])"), MediaType.MOVIE, 492),
                new PatternInfo(new Regex("\\[(\\d{4})\\](?![0-9iIpP])"), MediaType.MOVIE, 492),
                new PatternInfo(new Regex("[.(](\\d{4})[.)][.(]?(\\d{3,4}p)[.)]"), MediaType.MOVIE, 492),
                new PatternInfo(new Regex("\\s(\\d{4})\\s+[.(](\\d{3,4}p)[.)]"), MediaType.MOVIE, 492)});
        // Several entries repeat websitePrefixRegexes. That list runs only on the Chinese path of
        // parse, while this one runs on every title. The entry that ends with the underscore-word
        // pattern must keep its pattern text exactly as written, because parse skips it after the
        // first pass by comparing pattern strings.
        cleanupRegexes = kotlin.collections.CollectionsKt.listOf(new Regex[]{
                new Regex("\u3010[^\u3011]*(DIY|DiY|\u7b80\u7e41|\u5b57\u5e55|\u97f3\u8f68|\u56fd\u914d|\u4e2d\u82f1|\u53cc\u8bed|\u7279\u6548|\u5b98\u65b9|\u4e2d\u5b57|\u91cd\u5236|\u4fee\u590d|\u5bfc\u6f14\u526a\u8f91|\u52a0\u957f\u7248|\u8bbf\u95ee|\u4e0b\u8f7d|\u66f4\u591a|\u9ad8\u6e05|\u84dd\u5149|\u51fa\u54c1|\u5fae\u4fe1|\u626b\u7801|\u5173\u6ce8|\u56fd\u8bed|\u7ca4\u8bed|\u7b80\u4f53|\u7e41\u4f53|\u9ad8\u7801|\u65e0\u6c34\u5370)[^\u3011]*\u3011"),
                new Regex("\\[[^\\]]*(DIY|DiY|\u7b80\u7e41|\u5b57\u5e55|\u97f3\u8f68|\u56fd\u914d|\u4e2d\u82f1|\u53cc\u8bed|\u7279\u6548|\u5b98\u65b9|\u4e2d\u5b57|\u91cd\u5236|\u4fee\u590d|\u5bfc\u6f14\u526a\u8f91|\u52a0\u957f\u7248|\u8bbf\u95ee|\u4e0b\u8f7d|\u66f4\u591a|\u9ad8\u6e05|\u84dd\u5149|\u51fa\u54c1|\u5fae\u4fe1|\u626b\u7801|\u5173\u6ce8|\u56fd\u8bed|\u7ca4\u8bed|\u7b80\u4f53|\u7e41\u4f53|\u9ad8\u7801|\u65e0\u6c34\u5370|www\\.|\\.com|\\.net|\\.org|\\.cn)[^\\]]*\\]"),
                new Regex("\\s*\\(\u53f0\\)\\s*"),
                new Regex("\\s*\\(\u6e2f\\)\\s*"),
                new Regex("\\s*\\(\u65e5\\)\\s*"),
                new Regex("\\s*\\(\u97e9\\)\\s*"),
                new Regex("\\s*\\(\u7f8e\\)\\s*"),
                new Regex("\\s*\\(\u6b27\\)\\s*"),
                new Regex("\\s*\\(\u82f1\\)\\s*"),
                new Regex("\\s*\\(\u539f\u8457\\)\\s*"),
                new Regex("\\s*\\(\u53f0\u7248\\)\\s*"),
                new Regex("\\s*\\(\u6e2f\u7248\\)\\s*"),
                new Regex("\\s*\\(\u91cd\u5236\u7248\\)\\s*"),
                new Regex("\\s*\\(\u5bfc\u6f14\u526a\u8f91\u7248\\)\\s*"),
                new Regex("\\s*\\(\u52a0\u957f\u7248\\)\\s*"),
                new Regex("^\u8ffd\u5149\u5bfb\u5f71[\\s\\(\uff08\\.]*"),
                new Regex("^\u9ad8\u6e05\u8857[\\s\\(\uff08\\.]*"),
                new Regex("^\u8682\u8681\u4ed4[\\s\\(\uff08\\.]*"),
                new Regex("^\u66f4\u591a\u9ad8\u6e05\u7535\u5f71\u8bbf\u95ee[\\s]*"),
                new Regex("^\u66f4\u591a\u84dd\u5149\u7535\u5f71\u8bbf\u95ee[\\s]*"),
                new Regex("^4K\u5f71\u89c6[\\s\\(\uff08\\.]*"),
                new Regex("^4K\u57ce\u5821[\\s\\(\uff08\\.]*"),
                new Regex("^FSH\u5b57\u5e55\u7ec4[\\s\\(\uff08\\.]*"),
                new Regex("^HD-ELITE[\\s\\.\\(\\[]*"),
                new Regex("^AgusiQ-TorrentS[\\s\\.]*"),
                new Regex("^\\[(www\\.?|[a-zA-Z0-9]+(\\.|-)[a-zA-Z]+)\\]"),
                new Regex("^\\[[a-zA-Z0-9]+(\\.|-)[a-zA-Z]+\\]"),
                new Regex("\\bwww\\b"),
                new Regex("\\b(www\\.|[a-zA-Z0-9-]+\\.(com|net|org|cn|co|tv|me|cc|io))\\b"),
                new Regex("\\b(www\\.|https?://)[^\\s]*"),
                new Regex("[._ -]?\\bDIY\\b[._ -]?"),
                new Regex("[._ -]?\\bDiY\\b[._ -]?"),
                new Regex("[._ -]?DIY@HDHome[._ -]?"),
                new Regex("[._ -]?@HDHome[._ -]?"),
                new Regex("[._ -]?@CHDBits[._ -]?"),
                new Regex("[._ -]?@OurBits[._ -]?"),
                new Regex("[._ -]?@HDSky[._ -]?"),
                new Regex("[._ -]?(\u7b80\u7e41|\u53cc\u8bed|\u5b57\u5e55|\u7279\u6548\u5b57\u5e55|\u56fd\u914d|\u56fd\u8bed|\u4e2d\u82f1|\u7b80\u82f1|\u7e41\u82f1|\u4e2d\u6587\u5b57\u5e55|\u53cc\u8bed\u5b57\u5e55|\u5185\u5d4c\u5b57\u5e55|\u5b57\u5e55\u7ec4|\u4e2d\u5b57|\u7b80\u4f53|\u7e41\u4f53|\u7b80\u7e41\u82f1)[._ -]?"),
                new Regex("\\s*-\\s*[A-Z0-9]+[)\\]]?$"),
                new Regex("\\( R [A-Z0-9 ]+\\)"),
                new Regex("\\s+R [A-Z0-9]+[)\\]]?$"),
                new Regex("R HONE"),
                new Regex("\\(\\s*R\\s*.*"),
                new Regex("\\(\\s*R\\s*\\)"),
                new Regex("\\(\\s*\\)"),
                new Regex("(\u53d1\u5e03|\u4e0b\u8f7d|\u8bbf\u95ee|\u66f4\u591a|\u9ad8\u6e05|\u84dd\u5149|\u56fd\u8bed|\u7ca4\u8bed|\u97f3\u8f68|\u9ad8\u7801\u7248|\u591a\u97f3\u8f68)"),
                new Regex("_[a-zA-Z0-9]+$"),
                new Regex("[._ -]?(ZeroTV|BeiTai|HDS|6v|DyGang|\u7535\u5f71\u6e2f)[._ -]?"),
                new Regex("(\u53d1\u5e03\u9875|\u6700\u65b0\u7535\u5f71|\u5730\u5740|\u6536\u85cf\u4e0d\u8ff7\u8def|dygang|dy2018|www.dygangs.me|www.dygang.me)"),
                new Regex("[._ -]?\\b(UNTOUCHED|TASTED|SWTYBLZ|FGT|GASMASK|NAHOM|PSA|DEPTH|COASTER|EPSiLON|TERMiNAL|TrollUHD|iON|DDR|POOP|IAMABLE|FraMeSToR|WhiteRhino|JOMA|Floki|NOGRP|NATURE|BDGRP|KiNGDOM|mSD|AFG|NTb|LEKTOR|ExKinoRay|Tigole|EMERALD|HYPERX|1bertox|ViPHD|BBQDDQ|DJ_DOOM[$]D@Y|DEEP|Morpheus)\\b[._ -]?"),
                new Regex("[._ -]?\\b(x264|X264|h264|H264|AVC|x265|X265|h265|H\\.265|HEVC|hevc|10bit|8bit)\\b[._ -]?"),
                new Regex("[._ -]?\\b(Dolby[._ ]?Atmos|DDP[._ ]?Atmos|Atmos)\\b[._ -]?"),
                new Regex("[._ -]?\\b(DTS-X|DTS-HD|TrueHD|DTS|DDP5\\.1|DDP5|DDP|AAC|LPCM|AC3|DD[P]?[0-9.]*)\\b[._ -]?"),
                new Regex("[._ -]?\\b([0-9]\\.[0-9]|[0-9]\\.[0-9]\\.[0-9])(ch)?\\b[._ -]?"),
                new Regex("\\.MA\\."),
                new Regex("[._ -]?\\b4[kK]\\b[._ -]?"),
                new Regex("[._ -]?4[kK](?=[\\u4e00-\\u9fa5]|$)"),
                new Regex("[._ -]?\\b(2160[pP]|1080[pP]|720[pP]|1440[pP]|480[pP]|360[pP]|UHD|UltraHD|Hybrid|BD|Bluray|Blu-ray)\\b[._ -]?"),
                new Regex("[._ -]?\\b(BluRay|Blu-Ray|BDRip|BRRip|WEBRip|WEB-DL|WEB|HDRip|DVDRip|DVD|HDTV|PDTV|REMUX|BDRemux)\\b[._ -]?"),
                new Regex("[._ -]?MPEG-?2?\\b[._ -]?"),
                new Regex("[._ -]?\\b(Netflix|Amazon|Disney|AMZN|DSNP|HULU|HBO|ATVP|AppleTV|NF)\\b[._ -]?"),
                new Regex("[._ -]?\\b(EXTENDED|THEATRICAL|UNCUT|UNCENSORED|R6|PROPER|REPACK|INTERNAL|REAL|UNRATED|Director'?s?.?Cut|DC)\\b[._ -]?"),
                new Regex("[._ -]?\\b(Multi|Dual-Audio|Cantonese|English|Japanese|Korean|Spanish|French|German|Italian|Russian)\\b[._ -]?"),
                new Regex("[._ -]?\\b(Subs|Subbed|EngSub|JapSub|GerSub|Dubbed|Dubs)\\b[._ -]?"),
                new Regex("[._ -]?(\u56fd\u8bed|\u7ca4\u8bed|\u97e9\u8bed|\u65e5\u8bed|\u82f1\u8bed|\u97f3\u8f68|\u65e0\u6c34\u5370|BT\u7f51|btbtt)[._ -]?"),
                new Regex("[._ -]?(\u84dd\u5149|\u9ad8\u6e05|\u4fee\u590d\u7248|\u73cd\u85cf\u7248|\u672a\u5220\u51cf|\u5b8c\u6574\u7248|\u91cd\u5236\u7248)[._ -]?"),
                new Regex("[._ -]?(?<![A-Za-z0-9])(HDR10|DoVi|DV|Atmos)(?![A-Za-z0-9])[._ -]?"),
                new Regex("[._ -]?\\b(Dolby[._ ]?Vision|HDR10|HDR|DoVi|DV|SDR|BT709|BT2020)\\b[._ -]?"),
                new Regex("(6v\u7535\u5f71\u7f51|\u9633\u5149\u7535\u5f71|\u98d8\u82b1\u7535\u5f71|\u4eba\u4eba\u5f71\u89c6|\u5723\u57ce\u5bb6\u56ed|\u5f71\u89c6\u5e1d\u56fd|\u7834\u70c2\u718a|\u6df1\u5f71|4K\u57ce\u5821|\u8ffd\u5149\u5bfb\u5f71|\u7247\u5e93|\u6bd4\u7279\u5927\u96c4|\u7247\u6e90\u7f51|\u97f3\u8303\u4e1d|\u5c0f\u6728\u866b|\u5929\u5929\u7f8e\u5267|\u51e4\u51f0\u5929\u4f7f|\u5e7b\u60f3\u4e50\u56ed|\u4f0a\u7538\u56ed|\u60a0\u60a0\u9e1f|\u67da\u5b50\u6728|\u8fdc\u9274|\u65e5\u83c1|(?<![\\u4e00-\\u9fff])\u4e1c\u4eac(?![\\u4e00-\\u9fff])|\u52a8\u97f3\u6f2b\u5f71|\u9f99\u90e8\u843d|\u7247\u5427|\u5948\u98de|\u8fea\u58eb\u5c3c|\u4e9a\u9a6c\u900a|\u6b22\u559c\u9996\u6620|\u7b2c\u4e00\u5f39|\u4f18\u9177|\u817e\u8baf|\u7231\u5947\u827a|\u6e38\u6c11\u661f\u7a7a|\u6e38\u4fa0\u7f51|\u543e\u7231\u7834\u89e3|\u767e\u5ea6\u7f51\u76d8|\u84dd\u594f\u4e91|\u5929\u7ffc\u4e91|\u5938\u514b)"),
                new Regex("(?<![A-Za-z0-9])(dygang|btbtt|daniaoge|BBQDDQ|HDBTHD|SeeHD|ViPHD|rartv|MediaClub|HDS|dy2018|dygangs|HBO|3DM|115|YYeTs|RRYS|SCG|Y4Y|RagBear|SHINY|4kcastles|ZGYX|Pianku|Dytt8|Ygdy8|Piaohua|6V|6vhao|Xl720|MP4Ba|Btxiong|PianYuan|Yinfans|XiaoMuChong|TTMJ|TSKS|HXYL|YY|YZM|YouZiMu|DYMY|HXDY|DYD|Bilibili|AcFun|AQ|MTeam|CMCT|LemonHD|TJUPT|HTPT)(?![A-Za-z0-9])"),
                new Regex("\\b(www\\.|https?://)[^\\s]*(\u4e0b\u8f7d|\u8d44\u6e90|\u5b57\u5e55)\\b"),
                new Regex("^[\u3010\\[](\u4eba\u4eba|\u5723\u57ce|\u5f71\u89c6|\u7834\u70c2\u718a|\u6df1\u5f71|\u7535\u6ce2|\u5f2f\u5f2f|\u5e7b\u7fd4|\u8fea\u5e7b|\u4f0a\u7538\u56ed|\u60a0\u60a0\u9e1f|\u67da\u5b50\u6728|\u8fdc\u9274|\u65e5\u83c1|\u51e4\u51f0|\u5e7b\u60f3|FIX)[\u3011\\]]\\s*")});
        numericTitleYears = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(2012, 2009), new kotlin.Pair(1917, 2019),
                new kotlin.Pair(1984, 1984), new kotlin.Pair(300, 2007), new kotlin.Pair(2025, 2025)});
    }

    /** Parses a Chinese numeral such as "\u4e8c\u5341\u4e09" into its value. */
    public static Integer parseChineseNumber(String str) {
        // Both lookup maps are rebuilt on every call. A character found in neither map is skipped,
        // so text that mixes numerals with other characters still yields a number.
        Map digitValues = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair('\u96f6', 0), new kotlin.Pair('\u4e00', 1),
                new kotlin.Pair('\u4e8c', 2), new kotlin.Pair('\u4e09', 3), new kotlin.Pair('\u56db', 4), new kotlin.Pair('\u4e94', 5),
                new kotlin.Pair('\u516d', 6), new kotlin.Pair('\u4e03', 7), new kotlin.Pair('\u516b', 8), new kotlin.Pair('\u4e5d', 9)});
        Map unitValues = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair('\u5341', 10L), new kotlin.Pair('\u767e', 100L),
                new kotlin.Pair('\u5343', 1000L), new kotlin.Pair('\u4e07', 10000L)});
        // Empty text skips all of this and returns null.
        if (str.length() != 0) {
            // A single digit character returns its value directly. That includes zero, which the
            // range check at the end would otherwise turn into null.
            if (str.length() == 1 && digitValues.containsKey(str.charAt(0))) {
                return (Integer) digitValues.get(str.charAt(0));
            }
            // A bare ten returns here. The loop would also give 10, through the leading-ten rule.
            if (str.equals("\u5341")) {
                return 10;
            }
            // lastUnit is the most recent unit seen, total is the value gathered so far, and
            // current is the digit still waiting for its unit.
            long lastUnit = 1L;
            long total = 0L;
            long current = 0L;
            for (int index = 0; index < str.length(); index++) {
                char ch = str.charAt(index);
                if (digitValues.containsKey(ch)) {
                    current = ((Number) digitValues.get(ch)).intValue();
                } else if (unitValues.containsKey(ch)) {
                    long unit = ((Number) unitValues.get(ch)).longValue();
                    // A leading "\u5341" means ten
                    if (current == 0L && unit == 10L) {
                        current = 1L;
                    }
                    // A unit at least as large as the previous one scales everything gathered so
                    // far; a smaller unit adds only its own digit group. Example: digit 1, unit
                    // 100, digit 2, unit 10. Since 100 ≥ 1, total = (0+1)*100 = 100. Then 10 <
                    // 100, so total = 2*10 + 100 = 120.
                    if (unit >= lastUnit) {
                        total = (total + current) * unit;
                    } else {
                        total = current * unit + total;
                    }
                    lastUnit = unit;
                    current = 0L;
                }
            }
            // A digit with no unit after it is added as ones, so digit 2, unit 10, digit 3 gives
            // 20 + 3 = 23. The arithmetic runs in long, and a result below 1 or above the int
            // range returns null.
            long result = total + current;
            if (1L <= result && result <= 2147483647L) {
                return (int) result;
            }
        }
        return null;
    }

    /**
     * Returns the last slash-separated segment of a URL or path, with the query removed and
     * percent escapes decoded. Example: /a/b/My%20Show.mkv?x=1 gives My Show.mkv. Only forward
     * slashes separate segments here, so parsePath turns backslashes into slashes first.
     */
    public static String extractFileName(String path) {
        // Everything from the first question mark on is dropped; text with no question mark is
        // kept whole.
        String withoutQuery = StringsKt.substringBefore(path, '?', path);
        try {
            // Undecodable text, such as a bad percent escape, keeps its raw form. A literal '+'
            // is kept as it is.
            withoutQuery = URLDecoder.decode(withoutQuery.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
        }
        // Decoding runs before the split, so an encoded slash becomes a separator. Trailing
        // slashes are removed first, so a path that ends in a folder still returns that folder:
        // /a/Show/ gives Show.
        String trimmed = StringsKt.trimEnd(withoutQuery, '/');
        return StringsKt.substringAfterLast(trimmed, '/', trimmed);
    }

    /**
     * Turns backslashes into slashes, removes trailing slashes and returns the text before the
     * last slash. It returns null when there is no slash or the only slash is at index 0.
     * Examples: C:\Shows\Show\01.mkv gives C:/Shows/Show, and /file.mkv gives null. Nothing is
     * percent-decoded here.
     */
    public static String extractParentPath(String path) {
        String normalized = StringsKt.trimEnd(StringsKt.replace(path, "\\", "/", false), '/');
        int lastSlash = StringsKt.lastIndexOf(normalized, '/', StringsKt.getLastIndex(normalized), false);
        if (lastSlash > 0) {
            return normalized.substring(0, lastSlash);
        }
        return null;
    }

    /**
     * Returns the map value of the first key, in LengthComparator order, that occurs in the text
     * ignoring case with no ASCII letter or digit directly before or after it, or null when no key
     * does. Quoting makes dots and plus signs literal. The boundary stops HD from matching inside
     * HDR, but DTS still matches inside DTS:X, because a colon is not alphanumeric. A fresh
     * Pattern is compiled for each key on every call.
     */
    public static String findBadge(String text, Map map) {
        for (String key : (List<String>) kotlin.collections.CollectionsKt.sortedWith((Iterable) map.keySet(), new LengthComparator())) {
            String quoted = Pattern.quote(key);
            String regex = "(?<![A-Za-z0-9])" + quoted + "(?![A-Za-z0-9])";
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            if (pattern.matcher(text).find()) {
                return (String) map.get(key);
            }
        }
        return null;
    }

    /**
     * Picks a release year from filename. It looks mainly at the text from startIndex on (the
     * tail) and uses the trimmed text before it (the head) to handle titles that are themselves
     * years. The steps below run in order, the first one that returns decides, and null means no
     * step found a year.
     */
    public static Integer extractYear(int startIndex, String filename) {
        String tail = filename.substring(startIndex);
        // The upper bound is read from the system clock on every call, so the accepted range moves
        // with the calendar year.
        int currentYear = Year.now().getValue();
        String head = StringsKt.trim((CharSequence) filename.substring(0, startIndex)).toString();
        // Years wrapped in (), [] or {} are trusted first
        for (Regex regex : (List<Regex>) kotlin.collections.CollectionsKt.listOf(new Regex[]{new Regex("\\((19\\d{2}|20\\d{2})\\)"),
                new Regex("\\[(19\\d{2}|20\\d{2})\\]"), new Regex("\\{(19\\d{2}|20\\d{2})\\}")})) {
            MatchResult match = regex.find(tail, 0);
            if (match != null) {
                int year = Integer.parseInt((String) ((List) match.getGroupValues()).get(1));
                // The accepted range is 1929 through next year. Most later steps apply the same
                // bounds.
                if (year >= 1929 && year <= currentYear + 1) {
                    return year;
                }
            }
        }
        // A bare year is four digits starting with 19 or 20, with no digit before it. It may not
        // be followed by a digit, by i, I, p or P, or by a date tail. So 1999p and 2019-05-12 are
        // skipped, while 2019.1080p still yields 2019.
        Regex yearRegex = new Regex("(?<![0-9])(19\\d{2}|20\\d{2})(?![0-9iIpP]|[-./]\\d{2}[-./]\\d{2})");
        List yearMatches = kotlin.sequences.SequencesKt.toList(yearRegex.findAll(tail, 0));
        ArrayList years = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(yearMatches, 10));
        Iterator iterator = yearMatches.iterator();
        while (iterator.hasNext()) {
            years.add(Integer.valueOf(Integer.parseInt((String) ((MatchResult) iterator.next()).getGroupValues().get(1))));
        }
        List distinctYears = kotlin.collections.CollectionsKt.distinct(years);
        // When the tail repeats one year and names no other, that year is returned directly,
        // without the range check. Example: Show.2015.Part.2015 gives 2015.
        if (distinctYears.size() == 1 && yearMatches.size() > 1) {
            return (Integer) kotlin.collections.CollectionsKt.first(distinctYears);
        }
        // If the whole name starts with a year followed by a CJK ideograph, a bracket or a dot,
        // and the whole name has more than one year, the last year in range wins, or null when
        // none is in range. Example: 2012.2009.mkv has the years 2012 and 2009 and gives 2009. A
        // name with a single year falls through to the steps below.
        Pattern leadingYear = Pattern.compile("^(19\\d{2}|20\\d{2})[\\u4e00-\\u9fa5\\]\\[.]");
        Matcher leadingMatcher = leadingYear.matcher(filename);
        if (leadingMatcher.find(0)) {
            List allMatches = kotlin.sequences.SequencesKt.toList(yearRegex.findAll(filename, 0));
            if (allMatches.size() > 1) {
                MatchResult found = null;
                ListIterator reverse = allMatches.listIterator(allMatches.size());
                while (reverse.hasPrevious()) {
                    MatchResult candidate = (MatchResult) reverse.previous();
                    int year = Integer.parseInt((String) candidate.getGroupValues().get(1));
                    if (year >= 1929 && year <= currentYear + 1) {
                        found = candidate;
                        break;
                    }
                }
                if (found != null) {
                    String yearText = (String) found.getGroupValues().get(1);
                    if (yearText != null) {
                        return Integer.parseInt(yearText);
                    }
                }
                return null;
            }
        }
        // The first whole-word year in the head, if any, is kept for the step after the
        // numeric-title check.
        Pattern wordYear = Pattern.compile("\\b(19\\d{2}|20\\d{2})\\b");
        Matcher headMatcher = wordYear.matcher(head);
        MatchResult headMatch = headMatcher.find(0) ? new Regex(headMatcher.pattern()).find(head, 0) : null;
        String headYearText;
        Integer headYear;
        if (headMatch != null && (headYearText = (String) ((List) headMatch.getGroupValues()).get(1)) != null) {
            headYear = StringsKt.toIntOrNull(headYearText);
        } else {
            headYear = null;
        }
        // A head of exactly four digits is read as a numeric title. If numericTitleYears maps it
        // to a year that also appears in the tail, that year wins. Otherwise, with two or more
        // tail years, the second tail year is returned without a range check and the first is
        // skipped. Example: head 1917 with a tail holding 1917 and 2019 gives 2019.
        if (Pattern.compile("^\\d{4}$").matcher(head).matches()) {
            Integer headNumber = StringsKt.toIntOrNull(head);
            if (headNumber != null) {
                Map aliases = (Map) numericTitleYears;
                if (aliases.containsKey(headNumber)) {
                    int aliasYear = ((Number) aliases.get(headNumber)).intValue();
                    if (!yearMatches.isEmpty()) {
                        Iterator matchIterator = yearMatches.iterator();
                        while (matchIterator.hasNext()) {
                            if (Integer.parseInt((String) ((MatchResult) matchIterator.next()).getGroupValues().get(1)) == aliasYear) {
                                return aliasYear;
                            }
                        }
                    }
                }
            }
            if (yearMatches.size() > 1) {
                MatchResult second = (MatchResult) kotlin.collections.CollectionsKt.getOrNull(yearMatches, 1);
                if (second != null) {
                    String yearText = (String) second.getGroupValues().get(1);
                    if (yearText != null) {
                        return Integer.parseInt(yearText);
                    }
                }
                return null;
            }
        }
        // When the head holds a year and the tail holds several, the first tail year is dropped
        // and the rest are scanned from the end for one in range; null if none is.
        if (headYear != null && yearMatches.size() > 1) {
            List rest = kotlin.collections.CollectionsKt.drop(yearMatches, 1);
            MatchResult found = null;
            ListIterator reverse = rest.listIterator(rest.size());
            while (reverse.hasPrevious()) {
                MatchResult candidate = (MatchResult) reverse.previous();
                int year = Integer.parseInt((String) candidate.getGroupValues().get(1));
                if (year >= 1929 && year <= currentYear + 1) {
                    found = candidate;
                    break;
                }
            }
            if (found != null) {
                String yearText = (String) found.getGroupValues().get(1);
                if (yearText != null) {
                    return Integer.parseInt(yearText);
                }
            }
            return null;
        }
        // Default step: scan the tail years from the end and return the first one in range.
        // Example: Movie.1999.Remaster.2021 gives 2021.
        MatchResult found = null;
        ListIterator reverse = yearMatches.listIterator(yearMatches.size());
        while (reverse.hasPrevious()) {
            MatchResult candidate = (MatchResult) reverse.previous();
            int year = Integer.parseInt((String) candidate.getGroupValues().get(1));
            if (year >= 1929 && year <= currentYear + 1) {
                found = candidate;
                break;
            }
        }
        if (found != null) {
            String yearText = (String) found.getGroupValues().get(1);
            if (yearText != null) {
                return Integer.parseInt(yearText);
            }
        }
        return null;
    }

    public static boolean isJunkTitle(String title) {
        // Blank text is junk, and so is a single character unless JunkDetector.isCommonCjkChar
        // accepts it. Everything else is decided by JunkDetector.isJunk.
        if (StringsKt.isBlank(title) || title.length() < 2 && !JunkDetector.isCommonCjkChar(title)) {
            return true;
        }
        return JunkDetector.isJunk(title);
    }

    /** True when the text holds nothing but episode ranges and quality tags. */
    public static boolean isEpisodeOrQualityOnly(String str) {
        // Episode ranges are removed before quality tags, each replaced by a space. If neither
        // removal changed the text, the result is false, so plain words and the empty string count
        // as content. Otherwise it is true only when no letter or digit is left. Example: 1080p
        // HDR becomes only spaces and gives true, while Show 1080p keeps Show and gives false.
        String withoutEpisodes = episodeRangeRegex.replace(str, " ");
        String withoutTags = qualityTagRegex.replace(withoutEpisodes, " ");
        if (!withoutTags.equals(str)) {
            for (int index = 0; index < withoutTags.length(); index++) {
                // isLetterOrDigit counts letters of every script, so a leftover CJK ideograph also
                // means real content.
                if (Character.isLetterOrDigit(withoutTags.charAt(index))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isValidTitle(String str) {
        // A valid title has at least two characters after trimming. It must not be only a season
        // label such as Season 2, s01 or the Chinese form in the pattern (checked ignoring case),
        // must not fully match a generic folder name, and must not be junk.
        if (StringsKt.trim((CharSequence) str).toString().length() >= 2) {
            String trimmed = StringsKt.trim((CharSequence) str).toString();
            Pattern seasonOnly = Pattern.compile("(?i)^(Season[\\s._-]*\\d{1,2}|S[\\s._-]*\\d{1,2}|\u7b2c[0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,3}\u5b63)$");
            if (!seasonOnly.matcher(trimmed).matches()) {
                List list = genericFolderNameRegexes;
                if (list == null || !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        if (((Regex) it.next()).matches(StringsKt.trim((CharSequence) str).toString())) {
                            return false;
                        }
                    }
                }
                if (!isJunkTitle(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Turns a folder name into a title candidate for parsePath. bracketRegex runs twice, first
     * with BracketTransform(17) and then with BracketTransform(16), with a trim after each. A
     * result made only of episode ranges or quality tags becomes the empty string, which
     * isValidTitle then rejects.
     */
    public static String cleanFolderName(String str) {
        int regexFlags = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        BracketTransform firstTransform = new BracketTransform(17);
        Regex brackets = bracketRegex;
        String cleaned = StringsKt.trim((CharSequence) brackets.replace(StringsKt.trim((CharSequence) brackets.replace(str, firstTransform)).toString(), new BracketTransform(16))).toString();
        if (isEpisodeOrQualityOnly(cleaned)) {
            return "";
        }
        // A name that is one bracket as a whole is unwrapped unless it is spam
        Pattern wholeBracket = Pattern.compile("^\\s*[\u3010\\[]([^\u3011\\]]+)[\u3011\\]]\\s*$");
        Matcher wholeMatcher = wholeBracket.matcher(cleaned);
        MatchResult wholeMatch = wholeMatcher.find(0) ? new Regex(wholeMatcher.pattern()).find(cleaned, 0) : null;
        Regex spam = spamKeywordRegex;
        if (wholeMatch != null) {
            String inner = StringsKt.trim((CharSequence) (String) ((List) wholeMatch.getGroupValues()).get(1)).toString();
            if (!StringsKt.isBlank(inner) && !spam.containsMatchIn(inner)) {
                cleaned = inner;
            }
        }
        // Leading brackets are dropped while they are spam or generic folder names
        Pattern leadingBracket = Pattern.compile("^\\s*[\u3010\\[]([^\u3011\\]]+)[\u3011\\]]\\s*");
        // Each pass removes the first bracket together with the whitespace around it and trims.
        // The loop stops at the first bracket that is neither spam nor a generic folder name, or
        // when no leading bracket is left. A bracket such as [S01] in front of a real title is
        // therefore dropped.
        while (true) {
            Matcher matcher = leadingBracket.matcher(cleaned);
            MatchResult match = matcher.find(0) ? new Regex(matcher.pattern()).find(cleaned, 0) : null;
            if (match == null) {
                break;
            }
            String inner = StringsKt.trim((CharSequence) (String) ((List) match.getGroupValues()).get(1)).toString();
            if (!spam.containsMatchIn(inner)) {
                List list = genericFolderNameRegexes;
                if (list != null && list.isEmpty()) {
                    break;
                }
                boolean generic = false;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (((Regex) it.next()).matches(inner)) {
                        generic = true;
                        break;
                    }
                }
                if (!generic) {
                    break;
                }
            }
            cleaned = StringsKt.trim((CharSequence) StringsKt.removeRange(cleaned, match.getRange()).toString()).toString();
        }
        // Next, a trailing word introduced by a dash, an underscore or a full-width dash,
        // optionally followed by a number in parentheses, is cut. After that comes one of a fixed
        // list of trailing status words. Both steps ignore case.
        Pattern copySuffix = Pattern.compile("\\s*[-_\uff0d]\\s*\u526f\u672c\\s*(?:\\(\\d+\\))?\\s*$", regexFlags);
        String withoutCopy = copySuffix.matcher(cleaned).replaceAll("");
        Pattern statusSuffix = Pattern.compile("\\s*(\u9650\u6642\u514d\u8cbb|\u9650\u65f6\u514d\u8d39|\u5df2\u770b\u5b8c|\u5df2\u770b|\u5f85\u770b)\\s*$",
                regexFlags);
        String withoutStatus = statusSuffix.matcher(withoutCopy).replaceAll("");
        return StringsKt.trim((CharSequence) withoutStatus).toString();
    }

    public static ParsedInfo parse(String filename) {
        Timber.Forest logger = Timber.Forest;
        logger.d("[FileNameParser] start input=%s", filename);
        Object[] badgeArgs = new Object[4];
        badgeArgs[0] = filename;
        // The labels are read from the untouched file name, extension included, before cleanup
        // strips the same tags from the title.
        String videoQuality = findBadge(filename, (Map) videoQualityMap);
        badgeArgs[1] = videoQuality;
        String hdrFormat = findBadge(filename, (Map) hdrFormatMap);
        badgeArgs[2] = hdrFormat;
        String audioFormat = findBadge(filename, (Map) audioFormatMap);
        badgeArgs[3] = audioFormat;
        logger.d("[TechnicalBadges] Parsing filename='%s' -> video='%s', hdr='%s', audio='%s'", badgeArgs);
        int regexFlags = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        // Only the last dot and what follows are dropped: Show.S01E02.mkv keeps Show.S01E02, and a
        // name without a dot is kept whole.
        String name = StringsKt.substringBeforeLast(filename, ".", filename);
        Pattern leadingBracket = Pattern.compile("^[\u3010\\[]([^\u3011\\]]*)[\u3011\\]]");
        Matcher leadingMatcher = leadingBracket.matcher(name);
        MatchResult leadingMatch = leadingMatcher.find(0) ? new Regex(leadingMatcher.pattern()).find(name, 0) : null;
        Regex spam = spamKeywordRegex;
        // A leading bracket is removed when its inner text has no CJK ideograph or contains a spam
        // keyword. So [Group] Title.mkv loses [Group], while a leading bracket that holds Chinese
        // text stays for the bracket-title step.
        if (leadingMatch != null) {
            String inner = (String) ((List) leadingMatch.getGroupValues()).get(1);
            boolean innerHasChinese = false;
            for (int index = 0; index < inner.length(); index++) {
                char ch = inner.charAt(index);
                if ('\u4e00' <= ch && ch < '\u9fa6') {
                    innerHasChinese = true;
                    break;
                }
            }
            boolean innerIsSpam = spam.containsMatchIn(inner);
            if (!innerHasChinese || innerIsSpam) {
                name = StringsKt.removeRange(name, leadingMatch.getRange()).toString();
                Timber.Forest.d("  Pre-filtering spam bracket: '" + inner + "'");
            }
        }
        Timber.Forest.d("[FileNameParser] cleaned=%s", name);
        boolean hasChinese = false;
        for (int index = 0; index < name.length(); index++) {
            char ch = name.charAt(index);
            if ('\u4e00' <= ch && ch < '\u9fa6') {
                hasChinese = true;
                break;
            }
        }
        // Chinese title inside a bracket
        String bracketTitle = null;
        // The three steps below run only when the name has a CJK ideograph, and each runs only if
        // the earlier ones found no title. They try a bracketed Chinese title, then the leading
        // title after site prefixes, then the text before the first dot.
        if (hasChinese) {
            // Only brackets whose inner text has at least one CJK ideograph are candidates, and
            // the first one that is not just an episode range or a quality tag is taken. If that
            // bracket is spam, no later bracket is tried and the next step runs instead.
            kotlin.sequences.Sequence bracketMatches = new Regex("[\u3010\\[]([^\u3011\\]]*[\\u4e00-\\u9fa5][^\u3011\\]]*)[\u3011\\]]").findAll(name, 0);
            Iterator bracketIterator = bracketMatches.iterator();
            Object firstUseful = null;
            while (bracketIterator.hasNext()) {
                Object next = bracketIterator.next();
                if (!isEpisodeOrQualityOnly((String) ((MatchResult) next).getGroupValues().get(1))) {
                    firstUseful = next;
                    break;
                }
            }
            MatchResult bracketMatch = (MatchResult) firstUseful;
            if (bracketMatch != null) {
                String inner = (String) bracketMatch.getGroupValues().get(1);
                if (!spam.containsMatchIn(inner)) {
                    // Five parenthesised short markers are removed from the inner text. The
                    // candidate must still contain a CJK ideograph and be at least two characters
                    // long.
                    String withoutTaiwan = Pattern.compile("\\s*\\(\u53f0\\)\\s*").matcher(inner).replaceAll("");
                    String withoutHongKong = Pattern.compile("\\s*\\(\u6e2f\\)\\s*").matcher(withoutTaiwan).replaceAll("");
                    String withoutJapan = Pattern.compile("\\s*\\(\u65e5\\)\\s*").matcher(withoutHongKong).replaceAll("");
                    String withoutKorea = Pattern.compile("\\s*\\(\u97e9\\)\\s*").matcher(withoutJapan).replaceAll("");
                    String withoutOriginal = Pattern.compile("\\s*\\(\u539f\u8457\\)\\s*").matcher(withoutKorea).replaceAll("");
                    String candidate = StringsKt.trim((CharSequence) withoutOriginal).toString();
                    for (int index = 0; index < candidate.length(); index++) {
                        char ch = candidate.charAt(index);
                        if ('\u4e00' <= ch && ch < '\u9fa6') {
                            if (candidate.length() >= 2) {
                                Timber.Forest.d("  Extracted title from bracket: '" + candidate + "'");
                                bracketTitle = candidate;
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Chinese title after removing site prefixes
        String title = bracketTitle;
        if (hasChinese && bracketTitle == null) {
            // Site prefixes are removed in list order. After them come www addresses with optional
            // parentheses, domains in parentheses, a leading bare domain and any closing brackets
            // left at the start. The three domain steps ignore case; the prefix list and the
            // closing-bracket step do not.
            Iterator prefixIterator = websitePrefixRegexes.iterator();
            String stripped = name;
            while (prefixIterator.hasNext()) {
                stripped = StringsKt.trim((CharSequence) ((Regex) prefixIterator.next()).replace(stripped, "")).toString();
            }
            Pattern wwwPattern = Pattern.compile("\\(?www\\.[^\\)\\s\uff09]*\\)?", regexFlags);
            String withoutWww = wwwPattern.matcher(stripped).replaceAll("");
            Pattern domainInParens = Pattern.compile("[\\(\uff08](?:[A-Za-z0-9-]+\\.)+(?:com|net|org|cn|co|tv|me|cc|io|uk|info|xyz|fdns\\.uk)[^\\)\uff09]*[\\)\uff09]",
                    regexFlags);
            String withoutParenDomain = domainInParens.matcher(withoutWww).replaceAll("");
            Pattern leadingDomain = Pattern.compile("^(?:[A-Za-z0-9-]+\\.)+(?:com|net|org|cn|co|tv|me|cc|io|uk|info|xyz|fdns\\.uk)[\\s._-]*",
                    regexFlags);
            String withoutLeadingDomain = leadingDomain.matcher(withoutParenDomain).replaceAll("");
            Pattern leadingClosers = Pattern.compile("^[\uff09\\)\\]\u3011]+");
            String withoutClosers = leadingClosers.matcher(withoutLeadingDomain).replaceAll("");
            String prefixFree = StringsKt.trim((CharSequence) withoutClosers).toString();
            Timber.Forest.d("  After website prefix removal: '" + prefixFree + "'");
            // The outer loop only asks whether any ideograph is present. chineseTitleRegex then
            // takes the run at the very start, so a remainder that begins outside its character
            // set yields no title here. The candidate also needs two or more characters, an
            // ideograph and neither of the two listed phrases.
            for (int index = 0; index < prefixFree.length(); index++) {
                char ch = prefixFree.charAt(index);
                if ('\u4e00' <= ch && ch < '\u9fa6') {
                    MatchResult titleMatch = chineseTitleRegex.find(prefixFree, 0);
                    if (titleMatch != null) {
                        String candidate = StringsKt.trim((CharSequence) (String) ((List) titleMatch.getGroupValues()).get(1)).toString();
                        if (candidate.length() >= 2) {
                            for (int inner = 0; inner < candidate.length(); inner++) {
                                char candidateChar = candidate.charAt(inner);
                                if ('\u4e00' <= candidateChar && candidateChar < '\u9fa6') {
                                    if (!StringsKt.contains(candidate, "\u4e0b\u8f7d", false)
                                            && !StringsKt.contains(candidate, "\u66f4\u591a", false)) {
                                        Timber.Forest.d("  Extracted title after website prefix removal: '" + candidate + "'");
                                        title = candidate;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
        // Chinese title before the first dot
        if (hasChinese && StringsKt.contains(name, ".", false) && title == null) {
            // Takes the text before the first dot and trims it. It then drops 4K at the end or
            // just before an ideograph, removes bracketed groups and collapses spaces. The result
            // is used only if it has an ideograph, is 2 to 40 characters long and contains neither
            // listed phrase.
            List parts = StringsKt.split(name, new String[]{"."}, false, 0);
            if (!parts.isEmpty()) {
                String firstPart = (String) parts.get(0);
                int end = firstPart.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    char ch = firstPart.charAt(!startFound ? start : end);
                    // Two-ended trim: start moves forward past trimmable characters, then end
                    // moves back. A character is trimmable when it is a space or below it, or when
                    // it is a dot, an underscore or one of the two opening brackets.
                    boolean trimmable = !(ch > ' ' && ch != '.' && ch != '_' && ch != '[' && ch != '\u3010');
                    if (!startFound) {
                        if (!trimmable) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!trimmable) {
                        break;
                    }
                    end--;
                }
                String trimmedPart = firstPart.subSequence(start, end + 1).toString();
                Pattern trailing4k = Pattern.compile("4[kK]$", regexFlags);
                String without4kEnd = trailing4k.matcher(trimmedPart).replaceAll("");
                Pattern inner4k = Pattern.compile("4[kK](?=[\\u4e00-\\u9fa5])", regexFlags);
                String without4k = inner4k.matcher(without4kEnd).replaceAll("");
                Pattern chineseBrackets = Pattern.compile("\u3010[^\u3011]*\u3011");
                String withoutChineseBrackets = chineseBrackets.matcher(without4k).replaceAll("");
                Pattern squareBrackets = Pattern.compile("\\[[^\\]]*\\]");
                String withoutBrackets = squareBrackets.matcher(withoutChineseBrackets).replaceAll("");
                Pattern whitespace = Pattern.compile("\\s+");
                String collapsed = whitespace.matcher(withoutBrackets).replaceAll(" ");
                String candidate = StringsKt.trim((CharSequence) collapsed).toString();
                for (int index = 0; index < candidate.length(); index++) {
                    char ch = candidate.charAt(index);
                    if ('\u4e00' <= ch && ch < '\u9fa6') {
                        int length = candidate.length();
                        if (2 <= length && length < 41 && !StringsKt.contains(candidate, "\u4e0b\u8f7d", false)
                                && !StringsKt.contains(candidate, "\u66f4\u591a", false)) {
                            Timber.Forest.d("  Detected Chinese title candidate: '" + candidate + "'");
                            title = StringsKt.trim((CharSequence) candidate).toString();
                        }
                        break;
                    }
                }
            }
        }
        // With no Chinese title, the fallback is the name with every bracket group rewritten by
        // BracketTransform(16).
        if (title == null) {
            BracketTransform transform = new BracketTransform(16);
            title = bracketRegex.replace(name, transform);
        }
        // The first matching pattern decides season, episode or year
        Iterator patternIterator = parsePatterns.iterator();
        PatternInfo matchedPattern;
        Integer episode;
        Integer season;
        int matchIndex;
        Integer patternYear;
        MatchResult patternMatch;
        boolean isTvShow;
        while (true) {
            if (!patternIterator.hasNext()) {
                matchIndex = -1;
                matchedPattern = null;
                season = null;
                episode = null;
                isTvShow = false;
                patternYear = null;
                patternMatch = null;
                break;
            }
            matchedPattern = (PatternInfo) patternIterator.next();
            Regex regex = matchedPattern.regex;
            int episodeGroup = matchedPattern.episodeGroupIndex;
            boolean hasEpisode = matchedPattern.hasEpisode;
            boolean chineseNumerals = matchedPattern.isChineseNumber;
            // Each regex searches the name without its extension, not the title candidate, so a
            // Chinese title taken from a bracket does not hide an S01E02 elsewhere in the name.
            patternMatch = regex.find(name, 0);
            if (patternMatch == null) {
                continue;
            }
            matchIndex = patternMatch.getRange().getFirst();
            if (matchedPattern.type == MediaType.TV_SHOW) {
                boolean hasSeason = matchedPattern.hasSeason;
                // Group 1 is always the season, and the episode group comes from
                // episodeGroupIndex. When both are expected, getOrNull turns a missing episode
                // group into a null episode, and text that does not parse gives null rather than
                // an error.
                if (hasSeason && hasEpisode) {
                    String seasonText = (String) ((List) patternMatch.getGroupValues()).get(1);
                    String episodeText = (String) kotlin.collections.CollectionsKt.getOrNull(patternMatch.getGroupValues(), episodeGroup);
                    season = chineseNumerals ? parseEpisodeNumber(seasonText) : StringsKt.toIntOrNull(seasonText);
                    if (chineseNumerals) {
                        episode = episodeText != null ? parseEpisodeNumber(episodeText) : null;
                    } else if (episodeText != null) {
                        episode = StringsKt.toIntOrNull(episodeText);
                    } else {
                        episode = null;
                    }
                } else if (hasSeason) {
                    String seasonText = (String) ((List) patternMatch.getGroupValues()).get(1);
                    season = chineseNumerals ? parseEpisodeNumber(seasonText) : StringsKt.toIntOrNull(seasonText);
                    episode = null;
                } else if (hasEpisode) {
                    String episodeText = (String) ((List) patternMatch.getGroupValues()).get(episodeGroup);
                    episode = chineseNumerals ? parseEpisodeNumber(episodeText) : StringsKt.toIntOrNull(episodeText);
                    season = null;
                } else {
                    season = null;
                    episode = null;
                }
                isTvShow = true;
                patternYear = null;
            } else if (matchedPattern.isYear) {
                patternYear = StringsKt.toIntOrNull((String) ((List) patternMatch.getGroupValues()).get(1));
                season = null;
                episode = null;
                isTvShow = false;
            } else {
                season = null;
                episode = null;
                isTvShow = false;
                patternYear = null;
            }
            // matchIndex is the start of the match plus titleTruncateOffset. It marks both where
            // the title is cut and where extractYear starts looking.
            int titleOffset = matchedPattern.titleTruncateOffset;
            if (titleOffset != 0) {
                matchIndex += titleOffset;
            }
            break;
        }
        // A Chinese title followed by a number and a year is a movie sequel, not an episode
        if (isTvShow && episode != null && patternMatch != null && (matchedPattern != null && matchedPattern.hasEpisode)) {
            // Checks whether a year follows the match directly, after optional dots, underscores
            // or spaces, and whether a year appears anywhere in the name.
            String afterMatch = name.substring(patternMatch.getRange().getLast() + 1);
            Pattern yearAfter = Pattern.compile("^[._\\s]*(19\\d{2}|20\\d{2})");
            boolean hasYearImmediatelyAfter = yearAfter.matcher(afterMatch).find();
            // An explicit marker anywhere in the name keeps the TV reading. The markers are SE, E
            // or EP numbers, SxxEyy, NxM, Season N and the Chinese season form, and all but the
            // last ignore case.
            List explicitPatterns = kotlin.collections.CollectionsKt.listOf(new Regex[]{new Regex("(?i)(?<![A-Za-z0-9])(?:SE\\d{1,2}[._ -]+\\d{1,3}|EP?\\d{1,3})(?![A-Za-z0-9])"),
                    new Regex("(?i)S\\d{1,2}E\\d{1,3}"), new Regex("(?i)\\d{1,2}x\\d{1,3}"),
                    new Regex("(?i)Season[._]?\\d{1,2}"),
                    new Regex("\u7b2c[0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,2}\u5b63")});
            boolean hasExplicitFormat = false;
            if (!explicitPatterns.isEmpty()) {
                Iterator explicitIterator = explicitPatterns.iterator();
                while (explicitIterator.hasNext()) {
                    if (((Regex) explicitIterator.next()).containsMatchIn(name)) {
                        hasExplicitFormat = true;
                        break;
                    }
                }
            }
            Pattern anyYear = Pattern.compile("(?<![0-9])(19\\d{2}|20\\d{2})(?![0-9])");
            boolean hasYearInFilename = anyYear.matcher(name).find();
            // Example: a Chinese title followed by 2 and then .2019 matches the
            // ideograph-plus-number pattern as episode 2. With a year present and no explicit
            // marker, it becomes a movie with no episode. Only episode and isTvShow are reset;
            // season keeps whatever the pattern set.
            if ((hasYearImmediatelyAfter || hasYearInFilename) && !hasExplicitFormat) {
                Timber.Forest.d("  [MovieSequel] Detected movie sequel pattern (Chinese + number), clearing episode. filename='"
                        + name + "', episode was=" + episode + ", hasYearImmediatelyAfter=" + hasYearImmediatelyAfter
                        + ", hasYearInFilename=" + hasYearInFilename + ", hasExplicitSeasonEpisodeFormat=" + hasExplicitFormat);
                isTvShow = false;
                episode = null;
            }
        }
        if (isTvShow && matchedPattern != null) {
            Regex regex = matchedPattern.regex;
            // The same regex is searched in the title, which may differ from the name, and the
            // title is cut at that match's start plus titleTruncateOffset. If the regex is not
            // found in the title, the title stays as it is.
            MatchResult titleMatch = regex.find(title, 0);
            if (titleMatch != null) {
                Object[] repairArgs = new Object[5];
                repairArgs[0] = title;
                title = title.substring(0, titleMatch.getRange().getFirst() + matchedPattern.titleTruncateOffset);
                repairArgs[1] = title;
                repairArgs[2] = season;
                repairArgs[3] = episode;
                repairArgs[4] = regex.getPattern();
                Timber.Forest.i("[ParseRepair] episode title before='%s' after='%s' season=%s episode=%s pattern=%s", repairArgs);
            }
        }
        // matchIndex is -1 only when no pattern matched, and the search then covers the whole
        // name. For the movie year patterns the match starts at or before the year, so the tail
        // still contains it.
        Integer year = extractYear(matchIndex != -1 ? matchIndex : 0, name);
        if (year == null) {
            year = patternYear;
        }
        // A TV name whose year appears only before the marker gets a second search limited to that
        // prefix. Example: Show.2019.S01E02 finds nothing in S01E02, then finds 2019 in Show.2019.
        if (isTvShow && year == null && matchIndex > 0) {
            year = extractYear(0, name.substring(0, matchIndex));
        }
        // Cut the title at the last occurrence of the release year
        if (year != null) {
            // The title is cut before the last occurrence of the year, with the same boundary
            // rules as extractYear. Trailing spaces, dots, underscores, dashes and opening
            // brackets are then trimmed. The cut is skipped when nothing else would remain.
            // Example: The.Movie.2019 becomes The.Movie, while a title that is just 1917 is kept.
            kotlin.sequences.Sequence yearMatches = new Regex("(?<![0-9])" + year
                    + "(?![0-9iIpP]|[-./]\\d{2}[-./]\\d{2})").findAll(title, 0);
            Iterator yearIterator = yearMatches.iterator();
            Object last = null;
            while (yearIterator.hasNext()) {
                last = yearIterator.next();
            }
            MatchResult lastYearMatch = (MatchResult) last;
            if (lastYearMatch != null) {
                String beforeYear = title.substring(0, lastYearMatch.getRange().getFirst());
                String trimmedTitle = StringsKt.trimEnd(beforeYear, ' ', '.', '_', '-', '(', '\uff08', '[', '{');
                if (!StringsKt.isBlank(trimmedTitle)) {
                    Timber.Forest.i("[ParseRepair] release year title before='%s' after='%s' year=%s", title, trimmedTitle, year);
                    title = trimmedTitle;
                }
            }
        }
        // Apply the cleanup list until the title stops changing, at most ten passes
        int passes = 0;
        String cleaned;
        while (true) {
            Iterator cleanupIterator = cleanupRegexes.iterator();
            String current = title;
            while (cleanupIterator.hasNext()) {
                Regex regex = (Regex) cleanupIterator.next();
                // The trailing underscore-word pattern runs on the first pass only, so later
                // passes do not strip the remaining words one by one.
                if (passes > 0 && "_[a-zA-Z0-9]+$".equals(regex.getPattern())) continue;
                // Each match becomes a space rather than nothing, so the words on either side stay
                // apart; the trim below removes spaces left at the ends.
                current = regex.replace(current, " ");
            }
            cleaned = StringsKt.trim((CharSequence) current).toString();
            passes++;
            // The comparison is against the title from before this pass, so the loop ends on the
            // first pass that changes nothing. After ten passes the last result is used even if
            // another pass would still change it.
            if (cleaned.equals(title) || passes >= 10) {
                break;
            }
            title = cleaned;
        }
        // A leading BBC followed by a separator is removed, ignoring case, but only from TV
        // titles.
        if (isTvShow) {
            Pattern bbcPrefix = Pattern.compile("(?i)^BBC[\\s._-]+");
            cleaned = bbcPrefix.matcher(cleaned).replaceAll("");
        }
        // Markers are stripped when the name reads as TV or when a season or episode is still set,
        // which can be the case after the movie-sequel reset. Then dots, underscores and dashes
        // become spaces.
        String spaced = StringsKt.replace(StringsKt.replace(StringsKt.replace(isTvShow || season != null || episode != null
                ? stripSeasonEpisodeMarkers(cleaned) : cleaned, ".", " ", false), "_", " ", false), "-", " ", false);
        // Leftover brackets, parentheses and a few symbols become spaces. A bare www and short
        // domains are removed once more now that the separators have changed, and whitespace is
        // collapsed.
        Pattern punctuation = Pattern.compile("[\u3010\u3011\\[\\]()\uff08\uff09\\-&@#~]");
        String withoutPunctuation = punctuation.matcher(spaced).replaceAll(" ");
        Pattern wwwWord = Pattern.compile("\\bwww\\b", regexFlags);
        String withoutWww = wwwWord.matcher(withoutPunctuation).replaceAll(" ");
        Pattern domain = Pattern.compile("\\b(www\\.|[a-zA-Z0-9-]+\\.(com|net|org|cn|co|tv|me|cc|io))\\b", regexFlags);
        String withoutDomain = domain.matcher(withoutWww).replaceAll(" ");
        Pattern whitespace = Pattern.compile("\\s+");
        String collapsed = whitespace.matcher(withoutDomain).replaceAll(" ");
        String finalTitle = StringsKt.trim((CharSequence) collapsed).toString();
        String resultTitle;
        // This check uses the whole file name without its extension, not the cleaned title. A name
        // made only of episode ranges and tags gives an empty title, which makes parsePath look at
        // the folders.
        if (isEpisodeOrQualityOnly(StringsKt.substringBeforeLast(filename, ".", filename))) {
            resultTitle = "";
        } else {
            // Drop trailing words that are only episode or quality tags
            List words = StringsKt.split(finalTitle, new char[]{' '}, false, 0);
            List keptWords = kotlin.collections.CollectionsKt.emptyList();
            if (!words.isEmpty()) {
                // Scans the words from the end and keeps everything up to the last word that is
                // not only a tag; if every word is a tag, nothing is kept. Example: Show Name
                // 1080p HDR keeps Show Name.
                ListIterator reverse = words.listIterator(words.size());
                while (reverse.hasPrevious()) {
                    if (!isEpisodeOrQualityOnly((String) reverse.previous())) {
                        keptWords = kotlin.collections.CollectionsKt.take(words, reverse.nextIndex() + 1);
                        break;
                    }
                }
            }
            // A limit of -1 means every kept word is joined, with single spaces.
            resultTitle = kotlin.collections.CollectionsKt.joinToString(keptWords, " ", "", "", -1, "...", null);
        }
        Timber.Forest.d("[FileNameParser] result title='%s' year=%s season=%s episode=%s isTvShow=%s", resultTitle, year,
                season, episode, isTvShow);
        // The constructor order is title, year, season, episode, TV flag, video, audio, HDR, and
        // the copies in parsePath use the same order.
        return new ParsedInfo(resultTitle, year, season, episode, isTvShow, videoQuality, audioFormat, hdrFormat);
    }

    /** Parses a number written with Chinese numerals or Arabic digits. */
    public static Integer parseEpisodeNumber(String str) {
        // Empty text gives null. If any character is a key of parseChineseNumber's digit or unit
        // maps, the whole text goes there and Arabic digits in it are skipped; a 1 followed by the
        // Chinese ten gives 10. Otherwise the text must parse as a plain integer.
        if (str.length() == 0) {
            return null;
        }
        Set chineseNumerals = kotlin.collections.SetsKt.setOf(new Character[]{'\u96f6', '\u4e00', '\u4e8c', '\u4e09', '\u56db', '\u4e94',
                '\u516d', '\u4e03', '\u516b', '\u4e5d', '\u5341', '\u767e', '\u5343', '\u4e07'});
        for (int index = 0; index < str.length(); index++) {
            if (chineseNumerals.contains(str.charAt(index))) {
                return parseChineseNumber(str);
            }
        }
        return StringsKt.toIntOrNull(str);
    }

    /**
     * Parses a full path. The file name alone decides the result unless its title is junk, a
     * number of one to three digits, such a number followed by a separator, only an episode label,
     * or blank. In those cases the parent or grandparent folder supplies the title.
     */
    public static ParsedInfo parsePath(String fullPath) {
        Timber.Forest logger = Timber.Forest;
        logger.d("[PathAware] Parsing full path: ".concat(fullPath));
        String normalized = StringsKt.replace(fullPath, "\\", "/", false);
        String fileName = extractFileName(normalized);
        String parentPath = extractParentPath(normalized);
        String parentForLog = extractParentPath(normalized);
        logger.d("[PathAware] filename='" + fileName + "', parentName='"
                + (parentForLog == null ? null : extractFileName(parentForLog)) + "'");
        ParsedInfo result = parse(fileName);
        String title = result.title;
        boolean isJunk = isJunkTitle(title);
        // Examples: 03 is a pure number, 03 - Pilot starts with a number, and E05 or EP5 is
        // episode-only. Any of these sends the search up to the folders.
        boolean isPureNumber = Pattern.compile("^\\d{1,3}$").matcher(title).matches();
        boolean startsWithNumber = Pattern.compile("^\\d{1,3}[\\s._-].*$").matcher(title).matches();
        boolean isEpisodeOnly;
        if (Pattern.compile("^\u7b2c[0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u96f6]{1,4}[\u96c6\u8bdd]$").matcher(title).matches()
                || Pattern.compile("(?i)^E(?:P)?\\d{1,3}$").matcher(title).matches()) {
            isEpisodeOnly = true;
        } else {
            isEpisodeOnly = false;
        }
        // Fall back to the parent or grandparent folder when the file name gives no usable title
        if (isJunk || isPureNumber || startsWithNumber || isEpisodeOnly || StringsKt.isBlank(title)) {
            // The normalized path is split again, blank segments are dropped, and each segment is
            // decoded and trimmed. A segment that fails to decode keeps its raw text. Unlike
            // extractFileName, a plus sign is not protected here, so URLDecoder turns it into a
            // space.
            Iterable segments = StringsKt.split(normalized, new String[]{"/"}, false, 0);
            ArrayList<String> nonBlank = new ArrayList<>();
            for (Object segment : segments) {
                if (!StringsKt.isBlank((String) segment)) {
                    nonBlank.add((String) segment);
                }
            }
            ArrayList<String> decoded = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nonBlank, 10));
            for (String segment : nonBlank) {
                try {
                    segment = URLDecoder.decode(segment, "UTF-8");
                } catch (Exception e) {
                }
                decoded.add(StringsKt.trim((CharSequence) segment).toString());
            }
            // The last segment is the file itself, so lastIndex - 1 is the parent folder and
            // lastIndex - 2 the grandparent. A bare file name has no candidate.
            int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(decoded);
            String parentTitle = null;
            if (lastIndex >= 1) {
                // The parent is tried first and the grandparent only when the parent fails. For
                // Show/Season 2/01.mkv, the parent Season 2 is rejected as a season label and Show
                // is tried next.
                String candidate = cleanFolderName(decoded.get(lastIndex - 1));
                if (isValidTitle(candidate)) {
                    Timber.Forest.d("[PathAware] Found valid title at parent level: '" + candidate + "'");
                    parentTitle = candidate;
                } else {
                    Timber.Forest.d("[PathAware] Parent '" + candidate + "' is not a valid title, checking grandparent...");
                }
            }
            if (parentTitle == null && lastIndex >= 2) {
                String candidate = cleanFolderName(decoded.get(lastIndex - 2));
                if (isValidTitle(candidate)) {
                    Timber.Forest.d("[PathAware] Found valid title at grandparent level: '" + candidate + "'");
                    parentTitle = candidate;
                }
            }
            if (parentTitle != null) {
                Timber.Forest fallbackLogger = Timber.Forest;
                fallbackLogger.i("[PathAware] Fallback triggered (isJunk=" + isJunk + ", isPureNumber=" + isPureNumber + ", isEpisodeOnly=" + isEpisodeOnly
                        + "), found meaningful title: '" + parentTitle + "'");
                // The chosen folder name is run through parse again. It is used only if that gives
                // a non-blank, non-junk title; otherwise the file name's result stands.
                ParsedInfo parentResult = parse(parentTitle);
                String parentParsedTitle = parentResult.title;
                if (!StringsKt.isBlank(parentParsedTitle) && !isJunkTitle(parentParsedTitle)) {
                    // Title and year come from the folder parse. The episode comes from the file
                    // parse, else from a leading number in the file title, else from the raw file
                    // name. The season comes from the file parse, else from the folder, and the
                    // labels likewise. The result counts as TV when either parse did, when the
                    // file title was numeric, or when an episode was found.
                    Integer episode = result.episode;
                    if (episode == null) {
                        episode = extractLeadingEpisodeNumber(title);
                        if (episode == null) {
                            episode = extractLeadingEpisodeNumber(fileName);
                        }
                    }
                    Integer season = result.season == null ? parentResult.season : result.season;
                    boolean isTvShow = result.isTvShow || parentResult.isTvShow || isPureNumber || startsWithNumber || episode != null;
                    String video = result.videoIdentity == null ? parentResult.videoIdentity : result.videoIdentity;
                    String audio = result.audioIdentity == null ? parentResult.audioIdentity : result.audioIdentity;
                    String hdr = result.hdrIdentity == null ? parentResult.hdrIdentity : result.hdrIdentity;
                    // The trailing 3 keeps parentResult's title and year; every later field takes
                    // the merged values.
                    result = ParsedInfo.copy$default(parentResult, null, null, season, episode, isTvShow, video, audio, hdr, 3);
                    fallbackLogger.i("[PathAware] Merged result: title='" + result.title + "', season=" + result.season + ", episode=" + result.episode
                            + ", isTvShow=" + result.isTvShow);
                }
            } else {
                Timber.Forest.d("[PathAware] Fallback triggered but no meaningful parent found");
            }
        }
        // Season from the folder path when the file name has none
        if (result.season == null && parentPath != null) {
            // The patterns are tried in order against the whole parent path, every folder level
            // included, and the first match decides. Only the fourth reads Chinese numerals,
            // through parseChineseNumber. The Season pattern is case-sensitive and has no
            // boundary, so both Season 2 and Season2 give 2.
            kotlin.Pair[] seasonPatterns = new kotlin.Pair[5];
            seasonPatterns[0] = new kotlin.Pair(new Regex("(?<![A-Za-z0-9])SE(\\d{1,2})(?![A-Za-z0-9])"), Boolean.FALSE);
            seasonPatterns[1] = new kotlin.Pair(new Regex("Season[\\s._-]?(\\d{1,2})"), Boolean.FALSE);
            seasonPatterns[2] = new kotlin.Pair(new Regex("(?<![A-Za-z0-9])S(\\d{1,2})(?![A-Za-z0-9])"), Boolean.FALSE);
            seasonPatterns[3] = new kotlin.Pair(new Regex("\u7b2c([\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]+)\u5b63"), Boolean.TRUE);
            seasonPatterns[4] = new kotlin.Pair(new Regex("\u7b2c(\\d{1,2})\u5b63"), Boolean.FALSE);
            Iterator iterator = kotlin.collections.CollectionsKt.listOf(seasonPatterns).iterator();
            Integer pathSeason = null;
            while (iterator.hasNext()) {
                kotlin.Pair entry = (kotlin.Pair) iterator.next();
                Regex regex = (Regex) entry.getFirst();
                boolean chineseNumerals = (Boolean) entry.getSecond();
                MatchResult match = regex.find(parentPath, 0);
                if (match == null) {
                    continue;
                }
                String seasonText = (String) ((List) match.getGroupValues()).get(1);
                pathSeason = chineseNumerals ? parseChineseNumber(seasonText) : StringsKt.toIntOrNull(seasonText);
                break;
            }
            if (pathSeason != null) {
                // Only the season changes; the trailing 251 keeps every other field of result.
                result = ParsedInfo.copy$default(result, null, null, pathSeason, null, false, null, null, null, 251);
                Timber.Forest.i("[PathAware] Extracted season " + pathSeason + " from path");
            }
        }
        if (result.isTvShow) {
            Integer episode = result.episode;
            // A TV result with an episode but still no season defaults to season 1, whether the
            // episode came from the file name or the merge above.
            if (episode != null && result.season == null) {
                Timber.Forest.i("[ParseRepair] episode-only filename default season=1 title=%s episode=%s", result.title, episode);
                result = ParsedInfo.copy$default(result, null, null, 1, null, false, null, null, null, 251);
            }
        }
        Timber.Forest.d("[PathAware] Final result: title='" + result.title + "', year=" + result.year + ", season=" + result.season
                + ", episode=" + result.episode + ", isTvShow=" + result.isTvShow);
        return result;
    }

    /** Reads a leading episode number (1 to 999) from a name such as "03 - Pilot.mkv". */
    public static final Integer extractLeadingEpisodeNumber(String str) {
        // Drops the extension and trims, then accepts one to three digits after any leading zeros,
        // either alone or followed by a non-digit and anything else. Examples: 03 - Pilot.mkv
        // gives 3 and 007.mkv gives 7. 1080p.mkv gives null because a fourth digit follows, and
        // 000 gives null because 0 is out of range.
        String base = StringsKt.trim((CharSequence) StringsKt.substringBeforeLast(str, '.', str)).toString();
        Pattern pattern = Pattern.compile("^0*(\\d{1,3})(?:\\D.*)?$");
        Matcher matcher = pattern.matcher(base);
        MatchResult match;
        if (!matcher.matches()) {
            match = null;
        } else {
            match = new Regex(pattern).matchEntire(base);
        }
        if (match != null) {
            String numberText = (String) kotlin.collections.CollectionsKt.getOrNull(match.getGroupValues(), 1);
            if (numberText != null) {
                Integer number = StringsKt.toIntOrNull(numberText);
                if (number != null) {
                    int value = number.intValue();
                    if (1 <= value && value < 1000) {
                        return number;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Replaces each marker from seasonEpisodeMarkerRegexes with a space, in list order, then
     * collapses whitespace. Show S01E02 Pilot becomes Show Pilot.
     */
    public static String stripSeasonEpisodeMarkers(String title) {
        for (Regex regex : (List<Regex>) seasonEpisodeMarkerRegexes) {
            title = regex.replace(title, " ");
        }
        Pattern whitespace = Pattern.compile("\\s+");
        String collapsed = whitespace.matcher(title).replaceAll(" ");
        return StringsKt.trim((CharSequence) collapsed).toString();
    }

    /**
     * Written from its caller (the title clean-up lambda app/update/LambdaDispatcher case 16): true
     * when the text is not empty and holds only punctuation, no letter, digit or space.
     */
    public static boolean isPunctuationOnly(String text) {
        if (text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // isLetterOrDigit covers every script, so a CJK ideograph anywhere also makes the
            // result false.
            if (Character.isLetterOrDigit(c) || Character.isWhitespace(c)) {
                return false;
            }
        }
        return true;
    }
}
