/*
 * Turns a media file name or path into a SearchQuery holding a title, year, season, episode, TV
 * flag and resolution, HDR and audio badges. parseFileName runs the main pipeline: it looks up
 * badges in the three maps, drops a leading spam bracket, picks a Chinese title candidate and
 * applies the first matching rule from episodeRules. It then cuts the title at the episode marker
 * and at the year from parseYear, and runs repeated cleanup passes and a final tidy-up.
 * parseFullPath wraps it: when the title from the file looks like junk, a bare number or an
 * episode label, it parses a parent or grandparent folder instead, merges both results, then takes
 * a season from the path or defaults it to 1. The static pattern lists and maps are assigned once
 * in the static initializer and only read by the methods.
 */
package app.media3;

import app.log.AppLog;
import app.log.Logger2;
import app.network.ProfileInstallerHandler;
import app.sequence.GeneratedSequence;
import app.sequence.GeneratedSequenceIterator;
import app.sequence.SequenceUtils;
import app.util.Pair2;
import java.net.URLDecoder;
import java.time.Year;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has only static members, so nothing here needs an instance; every method reads the shared static
 * tables and keeps no state of its own between calls.
 */
public abstract class MediaTitleParser {
    public static final kotlin.text.r_2 adMarkerRegex;
    /**
     * Each pattern is anchored with ^, so it can only strip a prefix. parseFileName applies them
     * once each in list order, so a later pattern sees whatever start an earlier one exposed. The
     * last four remove a leading bracket or paren group holding a domain, a bare URL, or a leading
     * domain with an optional path, e.g. "example.com/x Title" leaves " Title".
     */
    public static final List websitePrefixPatterns;
    /**
     * Captures, from the very start of the text, a run of CJK ideographs, ASCII letters, digits,
     * colons, apostrophes, middle dots and hyphens, allowing whitespace only between such runs,
     * and stops at the first other character. Example: "Name 2 (2020)" captures "Name 2", because
     * '(' is outside the class and the trailing space belongs to no run.
     */
    public static final kotlin.text.r_2 titleChunkRegex;
    /**
     * All three patterns are anchored at both ends, so a segment is rejected only when it is
     * entirely a generic collection label, a year-led category label, or exactly "Season" or S
     * plus one or two digits; "S01" is rejected but "S01 Name" is not. Shared by isValidTitle and
     * cleanTitleCandidate.
     */
    public static final List nonTitleSegmentPatterns;
    /**
     * Used only by normalizeTitle, which replaces each hit with a space. The three Latin patterns
     * are case-insensitive and refuse a letter or digit directly before or after the marker, so
     * "s01.e02" and "Season_3" are stripped while "ABS01E02" is left alone.
     */
    public static final List episodeMarkerPatterns;
    /**
     * findMatchingKey sorts the keys before testing them, so the order the pairs are listed in
     * does not pick the winner. Each value is the badge reported for its key, and several
     * spellings share one badge, e.g. "2160p", "4K" and "UHD" all give "4K".
     */
    public static final Object resolutionMap;
    /**
     * Only one key is reported per name, so a name carrying two HDR tags yields the single badge
     * of whichever key the sorted scan reaches first.
     */
    public static final Object hdrMap;
    /**
     * Keys are matched literally and as stand-alone tokens, so a channel key such as "5.1" counts
     * only when no letter or digit touches it; the value found lands in SearchQuery's audio field.
     */
    public static final Object audioMap;
    /**
     * Tried in list order by parseFileName against the filtered file name; the first pattern that
     * matches decides the media type, which groups hold season and episode, and where the title is
     * cut. Specific forms such as "SE01 02", "S01E02", "1x02" and "Season 1 Episode 2" therefore
     * sit before loose ones like "E12", "S1", "_12" or a CJK character followed by digits, and the
     * five MOVIE year rules are reached only when no TV rule matched. Moving a loose rule up would
     * let it capture names meant for a specific one.
     */
    public static final List episodeRules;
    /**
     * Applied in order on each cleanup pass, every hit becoming one space. Bracket groups that
     * carry a tag word are removed whole before the bare-word patterns could strip only the word
     * and leave the brackets. The trailing "_word" entry is skipped after the first pass by
     * comparing each pattern's string form with that literal, so the two must stay identical. The
     * "\(\s*R\s*.*" entry drops everything from such a parenthesis to the end, e.g. "Name (Rip x)"
     * becomes "Name ".
     */
    public static final List cleanupPatterns;
    /**
     * Consulted only by parseYear, and only when the text before the cut index is exactly four
     * digits and no earlier check there has returned: if that title is a key and its mapped year
     * occurs after the cut, that year wins, e.g. title "1917" with "2019" later in the name
     * returns 2019.
     */
    public static final Object knownYearMap;

    static {
        adMarkerRegex = new kotlin.text.r_2("(DIY|DiY|\u7b80\u7e41|\u5b57\u5e55|\u97f3\u8f68|\u56fd\u914d|\u4e2d\u82f1|\u53cc\u8bed|\u7279\u6548|\u5b98\u65b9|\u4e2d\u5b57|\u91cd\u5236|\u4fee\u590d|\u5bfc\u6f14\u526a\u8f91|\u52a0\u957f\u7248|\u8bbf\u95ee|\u4e0b\u8f7d|\u66f4\u591a|\u9ad8\u6e05|\u84dd\u5149|www\\.|\\.com|\\.net|\\.org|\\.cn|4K\u57ce\u5821|4K\u5f71\u89c6|BBQDDQ|\u8ffd\u5149\u5bfb\u5f71|\u9ad8\u6e05\u8857|\u8682\u8681\u4ed4|\u5fae\u4fe1\u516c\u4f17\u53f7|\u6d6a\u6f2b\u7684\u897f\u7ea2\u67ff|47BT)", 0);
        websitePrefixPatterns = kotlin.collections.e0_2.n(new kotlin.text.r_2[]{
                new kotlin.text.r_2("^\u8ffd\u5149\u5bfb\u5f71[\\s\\(\uff08\\.]*", 0),
                new kotlin.text.r_2("^\u9ad8\u6e05\u8857[\\s\\(\uff08\\.]*", 0),
                new kotlin.text.r_2("^\u8682\u8681\u4ed4[\\s\\(\uff08\\.]*", 0),
                new kotlin.text.r_2("^\u6d6a\u6f2b\u7684\u897f\u7ea2\u67ff[\\s\\(\uff08\\.]*", 0),
                new kotlin.text.r_2("^47BT[\\s\\.]*", 0),
                new kotlin.text.r_2("^\u66f4\u591a\u9ad8\u6e05\u7535\u5f71\u8bbf\u95ee[\\s]*", 0),
                new kotlin.text.r_2("^\u66f4\u591a\u84dd\u5149\u7535\u5f71\u8bbf\u95ee[\\s]*", 0),
                new kotlin.text.r_2("^4K\u5f71\u89c6[\\s\\(\uff08\\.]*", 0),
                new kotlin.text.r_2("^4K\u57ce\u5821[\\s\\(\uff08\\.]*", 0),
                new kotlin.text.r_2("^FSH\u5b57\u5e55\u7ec4[\\s\\(\uff08\\.]*", 0),
                new kotlin.text.r_2("^HD-ELITE[\\s\\.\\(\\[]*", 0),
                new kotlin.text.r_2("^AgusiQ-TorrentS[\\s\\.]*", 0),
                new kotlin.text.r_2("^[\\[\u3010][^\\]\u3011]*(www\\.|[A-Za-z0-9-]+\\.(com|net|org|cn|co|tv|me|cc|io|uk|info|xyz|fdns\\.uk))[^\\]\u3011]*[\\]\u3011]", 0),
                new kotlin.text.r_2("^[\\(\uff08][^\\)\uff09]*(www\\.|[A-Za-z0-9-]+\\.(com|net|org|cn|co|tv|me|cc|io|uk|info|xyz|fdns\\.uk))[^\\)\uff09]*[\\)\uff09]", 0),
                new kotlin.text.r_2("^(www\\.|https?://)[^\\s]+", 0),
                new kotlin.text.r_2("^(?:[A-Za-z0-9-]+\\.)+(?:com|net|org|cn|co|tv|me|cc|io|uk|info|xyz)(?:/[^\\s]*)?", 0)});
        titleChunkRegex = new kotlin.text.r_2("^([\\u4e00-\\u9fa5A-Za-z0-9:\uff1a'\u30fb\u00b7\\-]+(?:\\s*[\\u4e00-\\u9fa5A-Za-z0-9:\uff1a'\u30fb\u00b7\\-]+)*)");
        nonTitleSegmentPatterns = kotlin.collections.e0_2.n(new kotlin.text.r_2[]{
                new kotlin.text.r_2("^(\u5168\u96c6|\u5168\\d+\u96c6|\u6b63\u7247|\u8d44\u6e90|\u5408\u96c6|\u7cfb\u5217|\u5185\u5bb9|\u5267\u96c6)$", 0),
                new kotlin.text.r_2("^\\d{4}\u5e74?(\u6700\u65b0)?(\u7535\u89c6\u5267|\u5267\u96c6|\u7535\u5f71).*$", 0),
                new kotlin.text.r_2("^(Season|S\\d{1,2})$", 0)});
        episodeMarkerPatterns = kotlin.collections.e0_2.n(new kotlin.text.r_2[]{
                new kotlin.text.r_2("(?i)(?<![A-Za-z0-9])S[\\s._-]*\\d{1,2}[\\s._-]*E[\\s._-]*\\d{1,3}(?![A-Za-z0-9])"),
                new kotlin.text.r_2("(?i)(?<![A-Za-z0-9])Season[\\s._-]*\\d{1,2}(?![A-Za-z0-9])"),
                new kotlin.text.r_2("(?i)(?<![A-Za-z0-9])Episode[\\s._-]*\\d{1,3}(?![A-Za-z0-9])"),
                new kotlin.text.r_2("\u7b2c\\s*[0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u96f6]{1,4}\\s*[\u5b63\u96c6\u8bdd]"),
                new kotlin.text.r_2("\u5168\\s*\\d{1,3}\\s*\u96c6"),
                new kotlin.text.r_2("\u5168\u96c6")});
        resolutionMap = kotlin.collections.f0_2.E(new Pair2("2160p", "4K"), new Pair2("4K", "4K"), new Pair2("UHD", "4K"), new Pair2("1080p", "1080P"), new Pair2("FHD", "1080P"), new Pair2("720p", "720P"), new Pair2("HD", "720P"), new Pair2("480p", "SD"), new Pair2("SD", "SD"));
        hdrMap = kotlin.collections.f0_2.E(new Pair2("Dolby Vision", "Dolby Vision"), new Pair2("DoVi", "Dolby Vision"), new Pair2("DV", "Dolby Vision"), new Pair2("HDR10+", "HDR10+"), new Pair2("HDR10", "HDR10"), new Pair2("HDR", "HDR"));
        audioMap = kotlin.collections.f0_2.E(new Pair2("Dolby Atmos", "Atmos"), new Pair2("Atmos", "Atmos"), new Pair2("TrueHD", "TrueHD"), new Pair2("DTS-HD MA", "DTS-HD"), new Pair2("DTS-HD", "DTS-HD"), new Pair2("DTS:X", "DTS:X"), new Pair2("DTS", "DTS"), new Pair2("EAC3", "EAC3"), new Pair2("AC3", "AC3"), new Pair2("AAC", "AAC"), new Pair2("5.1", "5.1"), new Pair2("7.1", "7.1"));
        episodeRules = kotlin.collections.e0_2.n(new PatternInfo[]{
                new PatternInfo(new kotlin.text.r_2("(?<![A-Za-z0-9])SE(\\d{1,2})[._ -]+(\\d{1,3})(?![A-Za-z0-9])", 0), MediaType2.TV_SHOW, 496),
                new PatternInfo(new kotlin.text.r_2("(?<![A-Za-z0-9])S(\\d{1,2})E(\\d{1,3})(?![A-Za-z0-9])", 0), MediaType2.TV_SHOW, 496),
                new PatternInfo(new kotlin.text.r_2("(?<![A-Za-z0-9])(\\d{1,2})x(\\d{1,2})(?![A-Za-z0-9])", 0), MediaType2.TV_SHOW, 496),
                new PatternInfo(new kotlin.text.r_2("(?<![A-Za-z0-9])Season[._ ]?(\\d{1,2})[._ ]?Episode[._ ]?(\\d{1,2})(?![A-Za-z0-9])", 0), MediaType2.TV_SHOW, 496),
                new PatternInfo(new kotlin.text.r_2("(?<![A-Za-z0-9])S(\\d{1,2})[._ ]?E(\\d{1,3})(?![A-Za-z0-9])", 0), MediaType2.TV_SHOW, 496),
                new PatternInfo(new kotlin.text.r_2("(?<![A-Za-z0-9])S(\\d)E(\\d{1,3})(?![A-Za-z0-9])", 0), MediaType2.TV_SHOW, 496),
                new PatternInfo(new kotlin.text.r_2("\u7b2c([0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,2})\u5b63[._ ]*\u7b2c([0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,4})[\u96c6\u8bdd]"), MediaType2.TV_SHOW, 240),
                new PatternInfo(new kotlin.text.r_2("\u7b2c([0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,2})\u5b63(?:\u5168[0-9]*\u96c6|\u5168\u96c6)?"), MediaType2.TV_SHOW, 248),
                new PatternInfo(new kotlin.text.r_2("(?<![A-Za-z0-9])EP?(\\d{1,3})(?![A-Za-z0-9])", 0), MediaType2.TV_SHOW, 500),
                new PatternInfo(new kotlin.text.r_2("(?<![A-Za-z0-9])Episode[._ ]?(\\d{1,3})(?![A-Za-z0-9])", 0), MediaType2.TV_SHOW, 500),
                new PatternInfo(new kotlin.text.r_2("(?<![A-Za-z0-9])Season[._ ]?(\\d{1,2})(?![A-Za-z0-9])", 0), MediaType2.TV_SHOW, 504),
                new PatternInfo(new kotlin.text.r_2("\u7b2c([0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u96f6]{1,4})[\u96c6\u8bdd]"), MediaType2.TV_SHOW, 244),
                new PatternInfo(new kotlin.text.r_2("\u7b2c([0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,2})\u5b63"), MediaType2.TV_SHOW, 248),
                new PatternInfo(new kotlin.text.r_2("(?<![A-Za-z0-9])S(\\d{1,2})(?![A-Za-z0-9Ee])", 0), MediaType2.TV_SHOW, 504),
                new PatternInfo(new kotlin.text.r_2("([\\u4e00-\\u9fa5])(\\d{1,3})[-\uff0d](\\d{1,3})(?:[._]|$)"), MediaType2.TV_SHOW, 308),
                new PatternInfo(new kotlin.text.r_2("_(\\d{1,3})(?:_|\\.|$)"), MediaType2.TV_SHOW, 500),
                new PatternInfo(new kotlin.text.r_2("([\\u4e00-\\u9fa5])(\\d{1,3})(?:\\.|$)"), MediaType2.TV_SHOW, 308),
                new PatternInfo(new kotlin.text.r_2("[.(\uff08\\s](19\\d{2}|20\\d{2})(?=[.)\uff09\\s]|$)", 0), MediaType2.MOVIE, 492),
                new PatternInfo(new kotlin.text.r_2("\\s(\\d{4})\\.(?![0-9iIpP])", 0), MediaType2.MOVIE, 492),
                new PatternInfo(new kotlin.text.r_2("\\[(\\d{4})\\](?![0-9iIpP])", 0), MediaType2.MOVIE, 492),
                new PatternInfo(new kotlin.text.r_2("[.(](\\d{4})[.)][.(]?(\\d{3,4}p)[.)]", 0), MediaType2.MOVIE, 492),
                new PatternInfo(new kotlin.text.r_2("\\s(\\d{4})\\s+[.(](\\d{3,4}p)[.)]", 0), MediaType2.MOVIE, 492)});
        cleanupPatterns = kotlin.collections.e0_2.n(new kotlin.text.r_2[]{
                new kotlin.text.r_2("\u3010[^\u3011]*(DIY|DiY|\u7b80\u7e41|\u5b57\u5e55|\u97f3\u8f68|\u56fd\u914d|\u4e2d\u82f1|\u53cc\u8bed|\u7279\u6548|\u5b98\u65b9|\u4e2d\u5b57|\u91cd\u5236|\u4fee\u590d|\u5bfc\u6f14\u526a\u8f91|\u52a0\u957f\u7248|\u8bbf\u95ee|\u4e0b\u8f7d|\u66f4\u591a|\u9ad8\u6e05|\u84dd\u5149|\u51fa\u54c1|\u5fae\u4fe1|\u626b\u7801|\u5173\u6ce8|\u56fd\u8bed|\u7ca4\u8bed|\u7b80\u4f53|\u7e41\u4f53|\u9ad8\u7801|\u65e0\u6c34\u5370)[^\u3011]*\u3011", 0),
                new kotlin.text.r_2("\\[[^\\]]*(DIY|DiY|\u7b80\u7e41|\u5b57\u5e55|\u97f3\u8f68|\u56fd\u914d|\u4e2d\u82f1|\u53cc\u8bed|\u7279\u6548|\u5b98\u65b9|\u4e2d\u5b57|\u91cd\u5236|\u4fee\u590d|\u5bfc\u6f14\u526a\u8f91|\u52a0\u957f\u7248|\u8bbf\u95ee|\u4e0b\u8f7d|\u66f4\u591a|\u9ad8\u6e05|\u84dd\u5149|\u51fa\u54c1|\u5fae\u4fe1|\u626b\u7801|\u5173\u6ce8|\u56fd\u8bed|\u7ca4\u8bed|\u7b80\u4f53|\u7e41\u4f53|\u9ad8\u7801|\u65e0\u6c34\u5370|www\\.|\\.com|\\.net|\\.org|\\.cn)[^\\]]*\\]", 0),
                new kotlin.text.r_2("\\s*\\(\u53f0\\)\\s*", 0),
                new kotlin.text.r_2("\\s*\\(\u6e2f\\)\\s*", 0),
                new kotlin.text.r_2("\\s*\\(\u65e5\\)\\s*", 0),
                new kotlin.text.r_2("\\s*\\(\u97e9\\)\\s*", 0),
                new kotlin.text.r_2("\\s*\\(\u7f8e\\)\\s*", 0),
                new kotlin.text.r_2("\\s*\\(\u6b27\\)\\s*", 0),
                new kotlin.text.r_2("\\s*\\(\u82f1\\)\\s*", 0),
                new kotlin.text.r_2("\\s*\\(\u539f\u8457\\)\\s*", 0),
                new kotlin.text.r_2("\\s*\\(\u53f0\u7248\\)\\s*", 0),
                new kotlin.text.r_2("\\s*\\(\u6e2f\u7248\\)\\s*", 0),
                new kotlin.text.r_2("\\s*\\(\u91cd\u5236\u7248\\)\\s*", 0),
                new kotlin.text.r_2("\\s*\\(\u5bfc\u6f14\u526a\u8f91\u7248\\)\\s*", 0),
                new kotlin.text.r_2("\\s*\\(\u52a0\u957f\u7248\\)\\s*", 0),
                new kotlin.text.r_2("^\u8ffd\u5149\u5bfb\u5f71[\\s\\(\uff08\\.]*", 0),
                new kotlin.text.r_2("^\u9ad8\u6e05\u8857[\\s\\(\uff08\\.]*", 0),
                new kotlin.text.r_2("^\u8682\u8681\u4ed4[\\s\\(\uff08\\.]*", 0),
                new kotlin.text.r_2("^\u66f4\u591a\u9ad8\u6e05\u7535\u5f71\u8bbf\u95ee[\\s]*", 0),
                new kotlin.text.r_2("^\u66f4\u591a\u84dd\u5149\u7535\u5f71\u8bbf\u95ee[\\s]*", 0),
                new kotlin.text.r_2("^4K\u5f71\u89c6[\\s\\(\uff08\\.]*", 0),
                new kotlin.text.r_2("^4K\u57ce\u5821[\\s\\(\uff08\\.]*", 0),
                new kotlin.text.r_2("^FSH\u5b57\u5e55\u7ec4[\\s\\(\uff08\\.]*", 0),
                new kotlin.text.r_2("^HD-ELITE[\\s\\.\\(\\[]*", 0),
                new kotlin.text.r_2("^AgusiQ-TorrentS[\\s\\.]*", 0),
                new kotlin.text.r_2("^\\[(www\\.?|[a-zA-Z0-9]+(\\.|-)[a-zA-Z]+)\\]", 0),
                new kotlin.text.r_2("^\\[[a-zA-Z0-9]+(\\.|-)[a-zA-Z]+\\]", 0),
                new kotlin.text.r_2("\\bwww\\b", 0),
                new kotlin.text.r_2("\\b(www\\.|[a-zA-Z0-9-]+\\.(com|net|org|cn|co|tv|me|cc|io))\\b", 0),
                new kotlin.text.r_2("\\b(www\\.|https?://)[^\\s]*", 0),
                new kotlin.text.r_2("[._ -]?\\bDIY\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?\\bDiY\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?DIY@HDHome[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?@HDHome[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?@CHDBits[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?@OurBits[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?@HDSky[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?(\u7b80\u7e41|\u53cc\u8bed|\u5b57\u5e55|\u7279\u6548\u5b57\u5e55|\u56fd\u914d|\u56fd\u8bed|\u4e2d\u82f1|\u7b80\u82f1|\u7e41\u82f1|\u4e2d\u6587\u5b57\u5e55|\u53cc\u8bed\u5b57\u5e55|\u5185\u5d4c\u5b57\u5e55|\u5b57\u5e55\u7ec4|\u4e2d\u5b57|\u7b80\u4f53|\u7e41\u4f53|\u7b80\u7e41\u82f1)[._ -]?", 0),
                new kotlin.text.r_2("\\s*-\\s*[A-Z0-9]+[)\\]]?$", 0),
                new kotlin.text.r_2("\\( R [A-Z0-9 ]+\\)", 0),
                new kotlin.text.r_2("\\s+R [A-Z0-9]+[)\\]]?$", 0),
                new kotlin.text.r_2("R HONE", 0),
                new kotlin.text.r_2("\\(\\s*R\\s*.*", 0),
                new kotlin.text.r_2("\\(\\s*R\\s*\\)", 0),
                new kotlin.text.r_2("\\(\\s*\\)", 0),
                new kotlin.text.r_2("(\u53d1\u5e03|\u4e0b\u8f7d|\u8bbf\u95ee|\u66f4\u591a|\u9ad8\u6e05|\u84dd\u5149|\u56fd\u8bed|\u7ca4\u8bed|\u97f3\u8f68|\u9ad8\u7801\u7248|\u591a\u97f3\u8f68)", 0),
                new kotlin.text.r_2("_[a-zA-Z0-9]+$", 0),
                new kotlin.text.r_2("[._ -]?(ZeroTV|BeiTai|HDS|6v|DyGang|\u7535\u5f71\u6e2f)[._ -]?", 0),
                new kotlin.text.r_2("(\u53d1\u5e03\u9875|\u6700\u65b0\u7535\u5f71|\u5730\u5740|\u6536\u85cf\u4e0d\u8ff7\u8def|dygang|dy2018|www.dygangs.me|www.dygang.me)", 0),
                new kotlin.text.r_2("[._ -]?\\b(UNTOUCHED|TASTED|SWTYBLZ|FGT|GASMASK|NAHOM|PSA|DEPTH|COASTER|EPSiLON|TERMiNAL|TrollUHD|iON|DDR|POOP|IAMABLE|FraMeSToR|WhiteRhino|JOMA|Floki|NOGRP|NATURE|BDGRP|KiNGDOM|mSD|AFG|NTb|LEKTOR|ExKinoRay|Tigole|EMERALD|HYPERX|1bertox|ViPHD|BBQDDQ|DJ_DOOM[$]D@Y|DEEP|Morpheus)\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?\\b(x264|X264|h264|H264|AVC|x265|X265|h265|H\\.265|HEVC|hevc|10bit|8bit)\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?\\b(Dolby[._ ]?Atmos|DDP[._ ]?Atmos|Atmos)\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?\\b(DTS-X|DTS-HD|TrueHD|DTS|DDP5\\.1|DDP5|DDP|AAC|LPCM|AC3|DD[P]?[0-9.]*)\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?\\b([0-9]\\.[0-9]|[0-9]\\.[0-9]\\.[0-9])(ch)?\\b[._ -]?", 0),
                new kotlin.text.r_2("\\.MA\\.", 0),
                new kotlin.text.r_2("[._ -]?\\b4[kK]\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?4[kK](?=[\\u4e00-\\u9fa5]|$)", 0),
                new kotlin.text.r_2("[._ -]?\\b(2160[pP]|1080[pP]|720[pP]|1440[pP]|480[pP]|360[pP]|UHD|UltraHD|Hybrid|BD|Bluray|Blu-ray)\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?\\b(BluRay|Blu-Ray|BDRip|BRRip|WEBRip|WEB-DL|WEB|HDRip|DVDRip|DVD|HDTV|PDTV|REMUX|BDRemux)\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?MPEG-?2?\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?\\b(Netflix|Amazon|Disney|AMZN|DSNP|HULU|HBO|ATVP|AppleTV|NF)\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?\\b(EXTENDED|THEATRICAL|UNCUT|UNCENSORED|R6|PROPER|REPACK|INTERNAL|REAL|UNRATED|Director'?s?.?Cut|DC)\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?\\b(Multi|Dual-Audio|Cantonese|English|Japanese|Korean|Spanish|French|German|Italian|Russian)\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?\\b(Subs|Subbed|EngSub|JapSub|GerSub|Dubbed|Dubs)\\b[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?(\u56fd\u8bed|\u7ca4\u8bed|\u97e9\u8bed|\u65e5\u8bed|\u82f1\u8bed|\u97f3\u8f68|\u65e0\u6c34\u5370|BT\u7f51|btbtt)[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?(\u84dd\u5149|\u9ad8\u6e05|\u4fee\u590d\u7248|\u73cd\u85cf\u7248|\u672a\u5220\u51cf|\u5b8c\u6574\u7248|\u91cd\u5236\u7248)[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?(?<![A-Za-z0-9])(HDR10|DoVi|DV|Atmos)(?![A-Za-z0-9])[._ -]?", 0),
                new kotlin.text.r_2("[._ -]?\\b(Dolby[._ ]?Vision|HDR10|HDR|DoVi|DV|SDR|BT709|BT2020)\\b[._ -]?", 0),
                new kotlin.text.r_2("(6v\u7535\u5f71\u7f51|\u9633\u5149\u7535\u5f71|\u98d8\u82b1\u7535\u5f71|\u4eba\u4eba\u5f71\u89c6|\u5723\u57ce\u5bb6\u56ed|\u5f71\u89c6\u5e1d\u56fd|\u7834\u70c2\u718a|\u6df1\u5f71|4K\u57ce\u5821|\u8ffd\u5149\u5bfb\u5f71|\u7247\u5e93|\u6bd4\u7279\u5927\u96c4|\u7247\u6e90\u7f51|\u97f3\u8303\u4e1d|\u5c0f\u6728\u866b|\u5929\u5929\u7f8e\u5267|\u51e4\u51f0\u5929\u4f7f|\u5e7b\u60f3\u4e50\u56ed|\u4f0a\u7538\u56ed|\u60a0\u60a0\u9e1f|\u67da\u5b50\u6728|\u8fdc\u9274|\u65e5\u83c1|(?<![\\u4e00-\\u9fff])\u4e1c\u4eac(?![\\u4e00-\\u9fff])|\u52a8\u97f3\u6f2b\u5f71|\u9f99\u90e8\u843d|\u7247\u5427|\u5948\u98de|\u8fea\u58eb\u5c3c|\u4e9a\u9a6c\u900a|\u6b22\u559c\u9996\u6620|\u7b2c\u4e00\u5f39|\u4f18\u9177|\u817e\u8baf|\u7231\u5947\u827a|\u6e38\u6c11\u661f\u7a7a|\u6e38\u4fa0\u7f51|\u543e\u7231\u7834\u89e3|\u767e\u5ea6\u7f51\u76d8|\u84dd\u594f\u4e91|\u5929\u7ffc\u4e91|\u5938\u514b)", 0),
                new kotlin.text.r_2("(?<![A-Za-z0-9])(dygang|btbtt|daniaoge|BBQDDQ|HDBTHD|SeeHD|ViPHD|rartv|MediaClub|HDS|dy2018|dygangs|HBO|3DM|115|YYeTs|RRYS|SCG|Y4Y|RagBear|SHINY|4kcastles|ZGYX|Pianku|Dytt8|Ygdy8|Piaohua|6V|6vhao|Xl720|MP4Ba|Btxiong|PianYuan|Yinfans|XiaoMuChong|TTMJ|TSKS|HXYL|YY|YZM|YouZiMu|DYMY|HXDY|DYD|Bilibili|AcFun|AQ|MTeam|CMCT|LemonHD|TJUPT|HTPT)(?![A-Za-z0-9])", 0),
                new kotlin.text.r_2("\\b(www\\.|https?://)[^\\s]*(\u4e0b\u8f7d|\u8d44\u6e90|\u5b57\u5e55)\\b", 0),
                new kotlin.text.r_2("^[\u3010\\[](\u4eba\u4eba|\u5723\u57ce|\u5f71\u89c6|\u7834\u70c2\u718a|\u6df1\u5f71|\u7535\u6ce2|\u5f2f\u5f2f|\u5e7b\u7fd4|\u8fea\u5e7b|\u4f0a\u7538\u56ed|\u60a0\u60a0\u9e1f|\u67da\u5b50\u6728|\u8fdc\u9274|\u65e5\u83c1|\u51e4\u51f0|\u5e7b\u60f3|FIX)[\u3011\\]]\\s*", 0)});
        // 以数字命名的片名 -> 对应的上映年份
        knownYearMap = kotlin.collections.f0_2.E(new Pair2(2012, 2009), new Pair2(1917, 2019), new Pair2(1984, 1984), new Pair2(300, 2007), new Pair2(2025, 2025));
    }

    /**
     * Builds the value left to right: a numeral sets the pending digit, and a unit either scales
     * everything so far (when it is not smaller than the previous unit) or scales just the pending
     * digit and adds it; any other character is skipped. "一百二十" gives 1*100 = 100, then 2*10 + 100
     * = 120; "十五" gives 10 + 5 = 15.
     */
    public static Integer parseChineseNumber(String str) {
        // Both maps are rebuilt on every call; units map to long multipliers, so products over
        // several units are computed in long arithmetic before the final range check.
        Map<Character, Integer> digitValueMap = kotlin.collections.f0_2.E(
                new Pair2('零', 0), new Pair2('一', 1), new Pair2('二', 2),
                new Pair2('三', 3), new Pair2('四', 4), new Pair2('五', 5),
                new Pair2('六', 6), new Pair2('七', 7), new Pair2('八', 8), new Pair2('九', 9)
        );
        Map<Character, Long> unitMap = kotlin.collections.f0_2.E(
                new Pair2('十', 10L), new Pair2('百', 100L), new Pair2('千', 1000L), new Pair2('万', 10000L)
        );

        if (str.length() == 0) return null;

        // 单字符数字
        if (str.length() == 1 && digitValueMap.containsKey(str.charAt(0))) {
            // Returned before the range check, so "零" yields 0 here while a longer string
            // totalling 0 yields null.
            return digitValueMap.get(str.charAt(0));
        }

        // 特殊：“十” 本身
        if (str.equals("十")) return 10;

        // lastUnit starts at 1 so the first unit always counts as not smaller and multiplies the
        // running section; section holds the value built so far, number the digit still waiting
        // for a unit.
        long lastUnit = 1;
        long section = 0;
        long number = 0;

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);

            if (digitValueMap.containsKey(c)) {
                // 当前是数字
                number = digitValueMap.get(c);
            } else if (unitMap.containsKey(c)) {
                // 当前是单位
                long unit = unitMap.get(c);

                // 特殊处理“十”在开头的，比如“十五” -> 10+5
                if (number == 0 && unit == 10) {
                    // A unit with no digit before it counts as one of that unit only for ten, so a
                    // leading "十" reads as 1*10, while a bare "百" with number 0 contributes 0 for
                    // that step.
                    number = 1;
                }

                // 单位不小于上一个单位时，整体乘以该单位；否则只乘当前数字
                if (unit >= lastUnit) {
                    // A unit not smaller than the last one applies to the whole accumulated value:
                    // in "二十万" the "二十" gives (0+2)*10 = 20, then "万" gives (20+0)*10000 = 200000.
                    section = (section + number) * unit;
                } else {
                    // A smaller unit starts a lower part that is added on: in "三百五十" the "五十"
                    // becomes 5*10 and is added to 300, giving 350.
                    section = number * unit + section;
                }

                // number is reset so each digit feeds at most one unit; a digit after the last
                // unit is left over for the final sum.
                lastUnit = unit;
                number = 0;
            }
        }

        // e.g. "二十五" ends with section 20 and number 5, so total is 25.
        long total = section + number; // 剩余数字累加

        // Totals of zero, such as "零零", and values too large for an int both come back as null
        // instead of a wrapped int.
        if (1 <= total && total <= Integer.MAX_VALUE) {
            return (int) total;
        }
        return null;
    }

    /**
     * Percent escapes become characters while a literal plus sign survives: "A+B%20C" is turned
     * into "A%2BB%20C" before decoding and comes out as "A+B C". parseFullPath calls this for the
     * whole normalized path and for its first segment.
     */
    public static String decodeFileName(String str) {
        String path = kotlin.text.t_2.v1('?', str, str);
        try {
            // A malformed percent escape makes URLDecoder throw. The exception is ignored and the
            // text is used undecoded. A literal '+' is kept as it is.
            path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {}
        String trimmed = kotlin.text.t_2.D1(path, '/');
        return kotlin.text.t_2.r1('/', trimmed, trimmed);
    }

    public static String firstPathSegment(String str) {
        String path = kotlin.text.t_2.D1(kotlin.text.a0_2.E0(str, "\\", "/", false), '/');
        int index = kotlin.text.t_2.Z0(path, '/', 0, 6);
        // Only a positive index gives a segment; an index of 0 or below returns null, and
        // parseFullPath then has no parent name and skips its path-season lookup.
        if (index > 0) {
            return path.substring(0, index);
        }
        return null;
    }

    /**
     * Returns the mapped value of the first key, in the order SortComparator(0) gives, that occurs
     * in the text as a stand-alone token, or null when none does. A new Pattern is compiled for
     * every key on every call, so the cost grows with map size times calls.
     */
    public static String findMatchingKey(String str, Map map) {
        for (String key : (List<String>) kotlin.collections.s_2.w0((Iterable) map.keySet(), new SortComparator(0))) {
            // Pattern.quote makes keys such as "5.1" match literally instead of as a regex. The
            // lookaround strings refuse a letter or digit on either side, so "HD" does not hit
            // inside "HDR" or "FHD", and "720p" is not found in "x720p".
            String q = Pattern.quote(key);
            String pattern2 = androidx.work.impl.background.systemjob.c_2.i("(?<![A-Za-z0-9])", q, "(?![A-Za-z0-9])");
            Pattern patternCompile2 = Pattern.compile(pattern2, ProfileInstallerHandler.applyFlags(2));
            if (patternCompile2.matcher(str).find()) {
                return (String) map.get(key);
            }
        }
        return null;
    }

    /**
     * 解析年份
     * @param i 开始索引
     * @param str 文件名
     * @return 年份数字，如果无效则返回null
     */
    public static Integer parseYear(int i, String str) {
        // s is the text from index i on, and most checks search only there; targetStr comes from
        // the part before i and is used only by the title-part checks further down.
        String s = str.substring(i);
        // The upper limit depends on the clock: with current year Y, every in-range check below
        // accepts 1929 through Y+1.
        int year = Year.now().getValue();

        String str2 = str.substring(0, i);
        String targetStr = kotlin.text.t_2.B1(str2).toString();

        // 1. 提取带括号的年份：(2023)、[2023]、{2023}
        List<kotlin.text.r_2> bracketYearRegexes = kotlin.collections.e0_2.n(new kotlin.text.r_2[]{
            new kotlin.text.r_2("\\((19\\d{2}|20\\d{2})\\)"),
            new kotlin.text.r_2("\\[(19\\d{2}|20\\d{2})\\]"),
            new kotlin.text.r_2("\\{(19\\d{2}|20\\d{2})\\}")
        });

        // Bracketed years are checked first, round, then square, then curly; a style that matches
        // returns its year if it lies in range, otherwise the next style is tried. The patterns
        // themselves accept 1900 to 2099, so "(1925)" is passed over here and left to the later
        // checks.
        for (kotlin.text.r_2 regex : bracketYearRegexes) {
            kotlin.text.p_2 match = regex.b(s);
            if (match != null) {
                int val_ = Integer.parseInt((String) ((kotlin.collections.l0_2) match.a()).get(1));
                if (val_ >= 1929 && val_ <= year + 1) return val_;
            }
        }

        // 2. 提取所有年份并去重，如果只有一个唯一年份，直接返回
        kotlin.text.r_2 yearRegex = new kotlin.text.r_2("(?<![0-9])(19\\d{2}|20\\d{2})(?![0-9iIpP]|[-./]\\d{2}[-./]\\d{2})");

        List allMatches = SequenceUtils.toList(kotlin.text.r_2.c(yearRegex, s));
        List<Integer> allYears = new ArrayList<>(kotlin.collections.t_2.A(allMatches, 10));
        for (Object yearMatch : allMatches) {
            allYears.add(Integer.parseInt((String) ((kotlin.text.n_2) yearMatch).a().get(1)));
        }

        List uniqueYears = kotlin.collections.s_2.O(allYears);

        // Fires only when every collected year is the same and it occurs at least twice, e.g.
        // "Film.2019.x.2019" gives 2019; no range check applies on this path, and a single
        // occurrence falls through.
        if (uniqueYears.size() == 1 && allMatches.size() > 1) {
            return (Integer) kotlin.collections.s_2.U(uniqueYears);
        }

        // 3. 检测开头的年份
        Pattern startsWithYearRegex = Pattern.compile("^(19\\d{2}|20\\d{2})[\\u4e00-\\u9fa5\\]\\[.]");
        Matcher m = startsWithYearRegex.matcher(str);
        kotlin.text.p_2 startsWithYear = x6.c_2.c(m, 0, str);

        if (startsWithYear != null) {
            List yearMatches = SequenceUtils.toList(kotlin.text.r_2.c(yearRegex, str));

            // With more than one year in the whole string, the leading one is treated as part of
            // the title: the scan runs from the end and returns the last in-range year, so
            // "2012.Film.2009.1080p" yields 2009. If none is in range the method returns null at
            // once; with only one year, control falls through.
            if (yearMatches.size() > 1) {
                for (int i_ = yearMatches.size() - 1; i_ >= 0; i_--) {
                    kotlin.text.n_2 match = (kotlin.text.n_2) yearMatches.get(i_);
                    int year_val = Integer.parseInt((String) match.a().get(1));
                    if (year_val >= 1929 && year_val <= year + 1) {
                        return Integer.parseInt((String) match.a().get(1));
                    }
                }
                return null;
            }
        }

        // 4. 取标题前部分检测年份
        String titlePart = targetStr;
        Pattern headPattern = Pattern.compile("\\b(19\\d{2}|20\\d{2})\\b");
        Matcher mHead = headPattern.matcher(titlePart);
        kotlin.text.p_2 specificMatch = x6.c_2.c(mHead, 0, titlePart);
        Integer firstYear = null;
        if (specificMatch != null) {
            String matchText = (String) ((kotlin.collections.l0_2) specificMatch.a()).get(1);
            if (matchText != null) {
                firstYear = kotlin.text.a0_2.J0(matchText);
            }
        }

        // A title part of exactly four digits is a title made of a number. A mapped known year
        // that also occurs after i wins; otherwise, with two or more years after i, the second one
        // is returned without a range check, and with fewer the checks continue.
        if (androidx.work.impl.background.systemjob.c_2.x("^\\d{4}$", "compile(...)", titlePart)) {
            Integer known_year = kotlin.text.a0_2.J0(titlePart);
            if (known_year != null && ((Map) knownYearMap).containsKey(known_year)) {
                int correct_year = ((Number) ((Map) knownYearMap).get(known_year)).intValue();
                if (!allMatches.isEmpty()) {
                    for (Object yearMatch : allMatches) {
                        if (Integer.parseInt((String) ((kotlin.text.n_2) yearMatch).a().get(1)) == correct_year) {
                            return correct_year;
                        }
                    }
                }
            }

            // 如果标题开头只是年份本身，取第二个匹配的年份
            if (allMatches.size() > 1) {
                kotlin.text.n_2 match = (kotlin.text.n_2) kotlin.collections.s_2.X(1, allMatches);
                if (match != null) {
                    String matchText = (String) match.a().get(1);
                    if (matchText != null) {
                        return Integer.parseInt(matchText);
                    }
                }
                return null;
            }
        }

        // When the title part carries a year and several were found after i, the first match is
        // set aside and the rest are scanned from the end for the last in-range year; if none
        // qualifies the result is null instead of the last-resort scan.
        if (firstYear != null && allMatches.size() > 1) {
            List later = kotlin.collections.s_2.P(1, allMatches);
            for (int j_ = later.size() - 1; j_ >= 0; j_--) {
                kotlin.text.n_2 match = (kotlin.text.n_2) later.get(j_);
                int y_val = Integer.parseInt((String) match.a().get(1));
                if (y_val >= 1929 && y_val <= year + 1) {
                    return Integer.parseInt((String) match.a().get(1));
                }
            }
            return null;
        }

        // 5. 倒序找到最合理的年份
        for (int k_ = allMatches.size() - 1; k_ >= 0; k_--) {
            kotlin.text.n_2 match = (kotlin.text.n_2) allMatches.get(k_);
            int y_val = Integer.parseInt((String) match.a().get(1));
            if (y_val >= 1929 && y_val <= year + 1) {
                return Integer.parseInt((String) match.a().get(1));
            }
        }

        return null;
    }

    /**
     * Any string shorter than two characters counts as junk before JunkDetector is consulted,
     * which also covers the empty string.
     */
    public static boolean isJunkTitle(String str) {
        if (kotlin.text.t_2.X0(str) || str.length() < 2) {
            return true;
        }
        return JunkDetector.isJunk(str);
    }

    /**
     * A title is valid only if it passes three checks in turn: it is not a bare season label such
     * as "Season 2", "s 3" or a CJK season label, it is not wholly a generic label from
     * nonTitleSegmentPatterns, and isJunkTitle does not flag it. Every other case returns false.
     */
    public static boolean isValidTitle(String str) {
        if (!kotlin.text.t_2.X0(str)) {
            String trimmed = kotlin.text.t_2.B1(str).toString();
            Pattern season = Pattern.compile("(?i)^(Season[\\s._-]*\\d{1,2}|S[\\s._-]*\\d{1,2}|\u7b2c[0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,3}\u5b63)$");

            if (season.matcher(trimmed).matches()) return false;

            boolean isNaveg = false;
            for (Object segmentPattern : nonTitleSegmentPatterns) {
                if (((kotlin.text.r_2) segmentPattern).f(kotlin.text.t_2.B1(str).toString())) {
                    isNaveg = true;
                    break;
                }
            }
            if (isNaveg) return false;

            if (!isJunkTitle(str)) return true;
        }
        return false;
    }

    /**
     * Prepares a folder name before it is tested as a title. If the whole string is one bracket
     * group whose contents are not blank and do not hit adMarkerRegex, the contents replace it,
     * e.g. "[Show Name]" becomes "Show Name". Leading bracket groups are then dropped one by one
     * while they hold an ad marker or a generic non-title label, and the first other group stops
     * the loop and stays. Last, a hyphen- or underscore-led trailing suffix with an optional "(n)"
     * count and one of several trailing status words are removed.
     */
    public static String cleanTitleCandidate(String str) {
        String s = kotlin.text.t_2.B1(str).toString();
        Pattern bracket = Pattern.compile("^\\s*[\u3010\\[]([^\u3011\\]]+)[\u3011\\]]\\s*$");
        int flags = ProfileInstallerHandler.applyFlags(2);
        Matcher wholeMatcher = bracket.matcher(s);
        kotlin.text.p_2 whole = x6.c_2.c(wholeMatcher, 0, s);
        // 整个名称都在括号内时取括号内容
        if (whole != null) {
            String inner = kotlin.text.t_2.B1((String) ((kotlin.collections.l0_2) whole.a()).get(1)).toString();
            if (!kotlin.text.t_2.X0(inner) && !adMarkerRegex.a(inner)) {
                s = inner;
            }
        }
        Pattern leading = Pattern.compile("^\\s*[\u3010\\[]([^\u3011\\]]+)[\u3011\\]]\\s*");
        String prev = s;
        // Each pass removes a group of at least one character plus its two brackets, so the string
        // shrinks every time and the loop ends; a group with ordinary content breaks out and is
        // kept.
        while (true) {
            Matcher matcher = leading.matcher(prev);
            kotlin.text.p_2 m = x6.c_2.c(matcher, 0, prev);
            if (m == null) break;
            String inner = kotlin.text.t_2.B1((String) ((kotlin.collections.l0_2) m.a()).get(1)).toString();
            if (!adMarkerRegex.a(inner)) {
                boolean isNaveg = false;

                for (Object segmentPattern : nonTitleSegmentPatterns) {
                    if (((kotlin.text.r_2) segmentPattern).f(inner)) {
                        isNaveg = true;
                        break;
                    }
                }
                if (!isNaveg) break;
            }
            prev = kotlin.text.t_2.B1(kotlin.text.t_2.f1(prev, m.c()).toString()).toString();
        }
        Pattern duplicate = Pattern.compile("\\s*[-_\uff0d]\\s*\u526f\u672c\\s*(?:\\(\\d+\\))?\\s*$", flags);

        String s2 = duplicate.matcher(prev).replaceAll("");
        Pattern promo = Pattern.compile("\\s*(\u9650\u6642\u514d\u8cbb|\u9650\u65f6\u514d\u8d39|\u5df2\u770b\u5b8c|\u5df2\u770b|\u5f85\u770b)\\s*$", flags);

        String promoless = promo.matcher(s2).replaceAll("");
        return kotlin.text.t_2.B1(promoless).toString();
    }

    /**
     * 解析文件名提取搜索参数
     * @param filename 输入文件名
     * @return 解析结果
     */
    public static SearchQuery parseFileName(String filename) {
        Logger2 logger = AppLog.logger;
        logger.debug("[FileNameParser] start input=%s", filename);

        // 1. 技术规格识别：使用常量映射匹配
        String detectedVideo = null;
        String detectedAudio = null;
        String detectedHdr = null;

        // Badges are read from the raw input before any cleanup, so tags that the cleanup later
        // removes still show up in the result; each lookup reports only its first hit.
        String videoBadge = findMatchingKey(filename, (Map) resolutionMap);
        String hdrBadge = findMatchingKey(filename, (Map) hdrMap);
        String audioBadge = findMatchingKey(filename, (Map) audioMap);

        if (videoBadge != null) detectedVideo = videoBadge;
        if (hdrBadge != null) detectedHdr = hdrBadge;
        if (audioBadge != null) detectedAudio = audioBadge;

        logger.debug("[TechnicalBadges] Parsing filename='%s' -> video='%s', hdr='%s', audio='%s'", filename, detectedVideo, detectedHdr, detectedAudio);

        int flags = ProfileInstallerHandler.applyFlags(2);

        // 2. 移除开头广告方括号，但保护包含中文的标题部分
        // 策略：如果开头方括号的内容是广告或不含中文，则删除；如果包含中文且不是广告，则保护
        String protectedFilename = kotlin.text.t_2.y1(filename, ".", filename);
        // Only a bracket group at the very start is considered, and it may be empty.
        Pattern patternCompile = Pattern.compile("^[\u3010\\[]([^\u3011\\]]*)[\u3011\\]]");
        Matcher matcher = patternCompile.matcher(protectedFilename);
        kotlin.text.p_2 matchResultC = x6.c_2.c(matcher, 0, protectedFilename);
        if (matchResultC != null) {
            String content = (String) ((kotlin.collections.l0_2) matchResultC.a()).get(1);

            // 检查括号内容是否包含中文字符
            boolean hasChinese = false;
            for (int i = 0; i < content.length(); i++) {
                char c = content.charAt(i);
                if ('\u4e00' <= c && c < '\u9fa6') {
                    hasChinese = true;
                    break;
                }
            }

            // The leading group is dropped when it hits adMarkerRegex or holds no CJK ideograph,
            // so "[Group-Name]" and "[]" go, while a CJK group without markers stays for the
            // bracket-title check below.
            if (adMarkerRegex.a(content) || !hasChinese) {
                protectedFilename = kotlin.text.t_2.f1(protectedFilename, matchResultC.c()).toString();
                AppLog.logger.debug(androidx.work.impl.background.systemjob.c_2.i("  Pre-filtering spam bracket: '", content, "'"));
            }
        }
        // From here on filename means the filtered name; the badges above were taken from the
        // original input.
        filename = protectedFilename;
        logger.debug("[FileNameParser] cleaned=%s", filename);

        // 优先检测方括号中的中文标题
        String bracketTitle = null;
        boolean hasChinese = false;
        // hasChinese gates the three title-candidate checks below; a name with no CJK ideograph
        // goes straight to rule matching with the whole filtered name as its title source.
        for (int i = 0; i < filename.length(); i++) {
            char c = filename.charAt(i);
            if ('\u4e00' <= c && c < '\u9fa6') {
                hasChinese = true;
                break;
            }
        }

        if (hasChinese) {
            // Looks anywhere in the name, not only at the start, for a bracket group containing a
            // CJK ideograph; a group that hits adMarkerRegex yields no bracket title.
            Pattern bracketPattern = Pattern.compile("[\u3010\\[]([^\u3011\\]]*[\\u4e00-\\u9fa5][^\u3011\\]]*)[\u3011\\]]");
            Matcher bracketMatcher = bracketPattern.matcher(filename);
            kotlin.text.p_2 bracketMatch = x6.c_2.c(bracketMatcher, 0, filename);
            if (bracketMatch != null) {
                String candidate = (String) ((kotlin.collections.l0_2) bracketMatch.a()).get(1);
                if (!adMarkerRegex.a(candidate)) {
                    // 清理候选标题
                    String cleaned = candidate;
                    // Only half-width parentheses are matched by these five, so a full-width pair
                    // around the same marker is left in the candidate.
                    Pattern re1 = Pattern.compile("\\s*\\(\u53f0\\)\\s*");
                    cleaned = re1.matcher(cleaned).replaceAll("");
                    Pattern re2 = Pattern.compile("\\s*\\(\u6e2f\\)\\s*");
                    cleaned = re2.matcher(cleaned).replaceAll("");
                    Pattern re3 = Pattern.compile("\\s*\\(\u65e5\\)\\s*");
                    cleaned = re3.matcher(cleaned).replaceAll("");
                    Pattern re4 = Pattern.compile("\\s*\\(\u97e9\\)\\s*");
                    cleaned = re4.matcher(cleaned).replaceAll("");
                    Pattern re5 = Pattern.compile("\\s*\\(\u539f\u8457\\)\\s*");
                    cleaned = re5.matcher(cleaned).replaceAll("");

                    candidate = kotlin.text.t_2.B1(cleaned).toString();

                    // 检查是否是有效标题（包含中文且长度合理）
                    for (int i = 0; i < candidate.length(); i++) {
                        char c = candidate.charAt(i);
                        if ('\u4e00' <= c && c < '\u9fa6' && candidate.length() >= 2) {
                            bracketTitle = candidate;
                            AppLog.logger.debug(androidx.work.impl.background.systemjob.c_2.i("  Extracted title from bracket: '", bracketTitle, "'"));
                            break;
                        }
                    }
                }
            }
        }

        // 3. 中文文件名处理：智能提取中文部分作为标题
        String preCleanedFilename = filename;
        // A bracket title wins; the prefix-stripping and first-dot checks run only when none was
        // found.
        String chineseTitle = bracketTitle;
        if (hasChinese && chineseTitle == null) {
            // 先移除网站广告前缀
            String temp = preCleanedFilename;
            for (Object pattern : websitePrefixPatterns) {
                temp = kotlin.text.t_2.B1(((kotlin.text.r_2) pattern).g(temp, "")).toString();
            }
            // 再移除网址
            String preTemp = temp;
            preTemp = Pattern.compile("\\(?www\\.[^\\)\\s\uff09]*\\)?", flags).matcher(preTemp).replaceAll("");
            // 移除括号中的域名
            preTemp = Pattern.compile("[\\(\uff08](?:[A-Za-z0-9-]+\\.)+(?:com|net|org|cn|co|tv|me|cc|io|uk|info|xyz|fdns\\.uk)[^\\)\uff09]*[\\)\uff09]", flags).matcher(preTemp).replaceAll("");
            // 移除开头的域名前缀
            preTemp = Pattern.compile("^(?:[A-Za-z0-9-]+\\.)+(?:com|net|org|cn|co|tv|me|cc|io|uk|info|xyz|fdns\\.uk)[\\s._-]*", flags).matcher(preTemp).replaceAll("");
            // 移除开头的右括号和右方括号（未配对的）
            preTemp = Pattern.compile("^[\uff09\\)\\]\u3011]+").matcher(preTemp).replaceAll("");
            temp = kotlin.text.t_2.B1(preTemp).toString();

            // 尝试提取开头的标题部分
            AppLog.logger.debug("  After website prefix removal: '" + temp + "'");
            // The scan only finds whether a CJK ideograph exists; titleChunkRegex is then applied
            // from the start of temp, not from that character, and the outer break allows one
            // attempt. If temp starts with a character outside the chunk class, such as '(', no
            // chunk is taken.
            for (int i = 0; i < temp.length(); i++) {
                char c = temp.charAt(i);
                if ('\u4e00' <= c && c < '\u9fa6') {
                    kotlin.text.p_2 chunkMatch = titleChunkRegex.b(temp);
                    if (chunkMatch != null) {
                        String candidate = (String) ((kotlin.collections.l0_2) chunkMatch.a()).get(1);
                        candidate = kotlin.text.t_2.B1(candidate).toString();
                        if (candidate.length() >= 2) {
                            // The first CJK character in the chunk decides: the chunk becomes the
                            // title unless it contains either of the two excluded words, and in
                            // both cases the inner loop ends there; chunks shorter than two
                            // characters are ignored.
                            for (int j = 0; j < candidate.length(); j++) {
                                char ch = candidate.charAt(j);
                                if ('\u4e00' <= ch && ch < '\u9fa6') {
                                    // 排除常见的非标题内容
                                    if (!kotlin.text.t_2.L0(candidate, "\u4e0b\u8f7d", false) &&
                                        !kotlin.text.t_2.L0(candidate, "\u66f4\u591a", false)) {
                                        chineseTitle = candidate;
                                        AppLog.logger.debug("  Extracted title after website prefix removal: '" + chineseTitle + "'");
                                        break;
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

        // 4. 取第一个点号之前的部分作为中文标题候选
        if (hasChinese && kotlin.text.t_2.L0(preCleanedFilename, ".", false) && chineseTitle == null) {
            List<String> parts = kotlin.text.t_2.k1(preCleanedFilename, new String[]{"."}, 6);
            if (!parts.isEmpty()) {
                String firstPart = parts.get(0);
                String p = firstPart;

                // 修剪：两端去除空白、点号、下划线和左方括号
                int l = 0;
                int r = p.length() - 1;
                boolean l_found = false;

                while (l <= r) {
                    char ch = p.charAt(l_found ? r : l);
                    boolean isSpace = ch <= ' ' || ch == '.' || ch == '_' || ch == '[' || ch == '\u3010';

                    if (!l_found) {
                        if (isSpace) l++;
                        else l_found = true;
                    } else {
                        if (isSpace) r--;
                        else break;
                    }
                }
                // After this cut, a trailing "4K", a "4K" directly before a CJK ideograph and
                // complete bracket groups are removed and whitespace runs collapse to one space.
                p = p.substring(l, r + 1);

                // 移除结尾的4K标记
                p = Pattern.compile("4[kK]$", flags).matcher(p).replaceAll("");

                // 移除4K后面跟着中文的情况
                p = Pattern.compile("4[kK](?=[\\u4e00-\\u9fa5])", flags).matcher(p).replaceAll("");

                // 移除完整的括号内容
                p = Pattern.compile("\u3010[^\u3011]*\u3011").matcher(p).replaceAll("");
                p = Pattern.compile("\\[[^\\]]*\\]").matcher(p).replaceAll("");
                // 将连续的空白字符替换为标准空格
                p = Pattern.compile("\\s+").matcher(p).replaceAll(" ");
                p = kotlin.text.t_2.B1(p).toString();
                for (int i = 0; i < p.length(); i++) {
                    char c = p.charAt(i);
                    // Accepted when it contains a CJK ideograph, has 2 to 40 characters and
                    // contains neither excluded word; otherwise chineseTitle stays null and the
                    // whole filtered name becomes the title source.
                    if ('\u4e00' <= c && c < '\u9fa6' && p.length() >= 2 && p.length() < 41 && !kotlin.text.t_2.L0(p, "\u4e0b\u8f7d", false) && !kotlin.text.t_2.L0(p, "\u66f4\u591a", false)) {
                        AppLog.logger.debug(androidx.work.impl.background.systemjob.c_2.i("  Detected Chinese title candidate: '", p, "'"));
                        chineseTitle = kotlin.text.t_2.B1(p).toString();
                        break;
                    }
                }
            }
        }

        // 如果检测到中文标题，使用它作为标题来源
        String source = chineseTitle != null ? chineseTitle : preCleanedFilename;

        // 5. 按优先级匹配解析规则
        PatternInfo patternInfos = null;
        // The rule loop fills these: the winning rule and its match, season, episode, a year from
        // a movie rule, and titleEndIndex, which stays -1 while nothing matched.
        kotlin.text.p_2 ruleMatch = null;
        boolean hasTvMatch = false;
        Integer s = null;
        Integer e = null;
        Integer year = null;
        int titleEndIndex = -1;

        // Rules are matched against the filtered full name, not the title source, so a season or
        // episode marker outside a bracket title is still found; the loop stops at the first rule
        // that matches.
        for (Object element : episodeRules) {
            PatternInfo it = (PatternInfo) element;
            kotlin.text.r_2 regex = it.regex;
            int episodeGroupIndex = it.episodeGroupIndex;
            boolean hasEpisode = it.hasEpisode;
            boolean isChineseNumber = it.isChineseNumber;

            kotlin.text.p_2 matchResult = regex.b(preCleanedFilename);
            if (matchResult == null) {
                continue;
            }
            int index = matchResult.c().i;
            ruleMatch = matchResult;
            patternInfos = it;

            if (it.type == MediaType2.TV_SHOW) {
                hasTvMatch = true;
                // Season is always read from group 1 and the episode from the rule's
                // episodeGroupIndex; rules flagged isChineseNumber go through parseNumber, which
                // still handles plain digits. A missing episode group gives a null episode.
                if (it.hasSeason && hasEpisode) {
                    String seasonStr = (String) ((kotlin.collections.l0_2) matchResult.a()).get(1);
                    String episodeStr = (String) kotlin.collections.s_2.X(episodeGroupIndex, matchResult.a());
                    s = isChineseNumber ? parseNumber(seasonStr) : kotlin.text.a0_2.J0(seasonStr);
                    if (isChineseNumber) {
                        e = episodeStr != null ? parseNumber(episodeStr) : null;
                    } else {
                        e = episodeStr != null ? kotlin.text.a0_2.J0(episodeStr) : null;
                    }
                } else if (it.hasSeason) {
                    String seasonStr = (String) ((kotlin.collections.l0_2) matchResult.a()).get(1);
                    s = isChineseNumber ? parseNumber(seasonStr) : kotlin.text.a0_2.J0(seasonStr);
                } else if (hasEpisode) {
                    String episodeStr = (String) ((kotlin.collections.l0_2) matchResult.a()).get(episodeGroupIndex);
                    e = isChineseNumber ? parseNumber(episodeStr) : kotlin.text.a0_2.J0(episodeStr);
                }
            } else {
                // Only a MOVIE rule flagged isYear stores a year, from group 1; it is used only if
                // parseYear later finds none.
                if (it.isYear) {
                    year = kotlin.text.a0_2.J0((String) ((kotlin.collections.l0_2) matchResult.a()).get(1));
                }
            }
            // titleEndIndex is the match index moved by the rule's titleTruncateOffset; parseYear
            // treats everything before it as the title part.
            int offset = it.titleTruncateOffset;
            titleEndIndex = offset != 0 ? index + offset : index;
            break;
        }

        // Runs only for a TV rule that produced an episode. The episode is dropped and the name
        // treated as a movie when a year occurs in the name and none of the explicit season or
        // episode forms appears anywhere; e.g. for "<CJK title>2.2019.1080p.mkv" the
        // CJK-plus-digit rule gives episode 2, year 2019 is present and nothing explicit exists,
        // so episode becomes null and the TV flag is cleared.
        if (hasTvMatch && e != null && ruleMatch != null && patternInfos != null && patternInfos.hasEpisode) {
            // 检查集数后面是否紧跟年份，如果是，则数字可能是电影续集编号而不是集数
            String suffix = preCleanedFilename.substring(ruleMatch.c().A + 1);
            Pattern patternC = Pattern.compile("^[._\\s]*(19\\d{2}|20\\d{2})");
            boolean hasYearImmediatelyAfter = patternC.matcher(suffix).find();

            // 检查是否有明确的季集格式
            List<kotlin.text.r_2> seasonEpisodeExplicitPatterns = kotlin.collections.e0_2.n(new kotlin.text.r_2[]{new kotlin.text.r_2("(?i)(?<![A-Za-z0-9])(?:SE\\d{1,2}[._ -]+\\d{1,3}|EP?\\d{1,3})(?![A-Za-z0-9])"), new kotlin.text.r_2("(?i)S\\d{1,2}E\\d{1,3}"), new kotlin.text.r_2("(?i)\\d{1,2}x\\d{1,3}"), new kotlin.text.r_2("(?i)Season[._]?\\d{1,2}"), new kotlin.text.r_2("\u7b2c[0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,2}\u5b63")});
            // The first explicit form is case-insensitive and includes "E12" and "EP12", so any
            // such token keeps the episode even when a year is present.
            boolean matched = false;
            if (!seasonEpisodeExplicitPatterns.isEmpty()) {
                for (kotlin.text.r_2 re : seasonEpisodeExplicitPatterns) {
                    if (re.a(preCleanedFilename)) {
                        matched = true;
                        break;
                    }
                }
            }

            // 另外，检查文件名中是否有年份
            Pattern patternYear = Pattern.compile("(?<![0-9])(19\\d{2}|20\\d{2})(?![0-9])");
            boolean hasYearInFilename = patternYear.matcher(preCleanedFilename).find();

            // 有年份且没有明确的季集编号格式时，数字视为电影系列编号
            if ((hasYearImmediatelyAfter || hasYearInFilename) && !matched) {
                AppLog.logger.debug("  [MovieSequel] Detected movie sequel pattern (Chinese + number), clearing episode. filename='" + preCleanedFilename + "', episode was=" + e + ", hasYearImmediatelyAfter=" + hasYearImmediatelyAfter + ", hasYearInFilename=" + hasYearInFilename + ", hasExplicitSeasonEpisodeFormat=" + matched);
                hasTvMatch = false;
                e = null;
            }
        }

        // 6. 电视剧：在季集标记处截断标题
        if (hasTvMatch && patternInfos != null) {
            kotlin.text.r_2 regex = patternInfos.regex;
            kotlin.text.p_2 titleMatch = regex.b(source);
            if (titleMatch != null) {
                String before = source;
                source = source.substring(0, titleMatch.c().i + patternInfos.titleTruncateOffset);
                AppLog.logger.info("[ParseRepair] episode title before='%s' after='%s' season=%s episode=%s pattern=%s", before, source, s, e, regex.i.pattern());
            }
        }

        // 7. 提取年份
        Integer yearNumber = parseYear(titleEndIndex != -1 ? titleEndIndex : 0, preCleanedFilename);
        if (yearNumber == null) {
            yearNumber = year;
        }

        // A TV name with no year after its marker gets a second search over just the text before
        // the marker, so a year placed between title and marker, as in "Show.2019.S01E02", is
        // still picked up.
        if (hasTvMatch && yearNumber == null && titleEndIndex > 0) {
            yearNumber = parseYear(0, preCleanedFilename.substring(0, titleEndIndex));
        }

        // 有年份时，在标题中最后一次出现该年份的位置截断标题
        if (yearNumber != null) {
            // Finds the last place the year appears in the title source, using the same
            // stand-alone rules as parseYear, and cuts there; "Film.Name.2019" becomes
            // "Film.Name". The cut is kept only if something non-blank remains, so a title that is
            // the year itself, such as "2012", survives.
            GeneratedSequence yearMatches = kotlin.text.r_2.c(new kotlin.text.r_2("(?<![0-9])" + yearNumber + "(?![0-9iIpP]|[-./]\\d{2}[-./]\\d{2})"), source);
            GeneratedSequenceIterator iterator = new GeneratedSequenceIterator(yearMatches);
            Object last = null;
            while (iterator.hasNext()) {
                last = iterator.next();
            }
            kotlin.text.n_2 lastYearMatch = (kotlin.text.n_2) last;
            if (lastYearMatch != null) {
                String yearTitle = source.substring(0, lastYearMatch.c().i);
                // 清理结尾的分隔符
                yearTitle = kotlin.text.t_2.D1(yearTitle, ' ', '.', '_', '-', '(', '\uff08', '[', '{');
                if (!kotlin.text.t_2.X0(yearTitle)) {
                    AppLog.logger.info("[ParseRepair] release year title before='%s' after='%s' year=%s", source, yearTitle, yearNumber);
                    source = yearTitle;
                }
            }
        }

        // 8. 清洗标题，直到结果不再变化（最多10轮）
        String currentTitle = source;
        // Each pass runs every cleanup pattern once, and the loop stops as soon as a pass leaves
        // the title unchanged, with ten passes at most, so removals that expose new matches, such
        // as a tag that becomes a whole word only after a neighbour is removed, are still caught.
        for (int limit = 0; limit < 10; limit++) {
            String prev = currentTitle;
            for (Object pattern : cleanupPatterns) {
                // The trailing underscore-word pattern runs on the first pass only, so later
                // passes do not strip the remaining words one by one.
                if (limit > 0 && "_[a-zA-Z0-9]+$".equals(pattern.toString())) continue;
                currentTitle = ((kotlin.text.r_2) pattern).g(currentTitle, " ");
            }
            currentTitle = kotlin.text.t_2.B1(currentTitle).toString();
            if (currentTitle.equals(prev)) break;
        }

        // 9. 只针对电视剧类型移除开头的BBC前缀
        if (hasTvMatch) {
            Pattern re1 = Pattern.compile("(?i)^BBC[\\s._-]+");
            currentTitle = re1.matcher(currentTitle).replaceAll("");
        }

        // 10. 电视剧或有季集信息时，移除标题中的季集标记
        if (hasTvMatch || s != null || e != null) {
            currentTitle = normalizeTitle(currentTitle);
        }

        String spaced = kotlin.text.a0_2.E0(kotlin.text.a0_2.E0(kotlin.text.a0_2.E0(currentTitle, ".", " ", false), "_", " ", false), "-", " ", false);
        // Every bracket, parenthesis of either width, hyphen, ampersand, at sign, hash and tilde
        // becomes a space; with the whitespace collapse below, "Name (Part)" ends as "Name Part".
        Pattern re1 = Pattern.compile("[\u3010\u3011\\[\\]()\uff08\uff09\\-&@#~]");
        currentTitle = re1.matcher(spaced).replaceAll(" ");
        re1 = Pattern.compile("\\bwww\\b", flags);
        currentTitle = re1.matcher(currentTitle).replaceAll(" ");

        // 移除域名
        re1 = Pattern.compile("\\b(www\\.|[a-zA-Z0-9-]+\\.(com|net|org|cn|co|tv|me|cc|io))\\b", flags);
        currentTitle = re1.matcher(currentTitle).replaceAll(" ");
        re1 = Pattern.compile("\\s+");
        currentTitle = re1.matcher(currentTitle).replaceAll(" ");
        String finalTitle = kotlin.text.t_2.B1(currentTitle).toString();
        AppLog.logger.debug("[FileNameParser] result title='%s' year=%s season=%s episode=%s isTvShow=%s", finalTitle, yearNumber, s, e, hasTvMatch);
        // Constructor order is title, year, season, episode, TV flag, video, audio, hdr;
        // parseFullPath builds SearchQuery in the same order.
        return new SearchQuery(finalTitle, yearNumber, s, e, hasTvMatch, detectedVideo, detectedAudio, detectedHdr);
    }

    /**
     * Any CJK numeral or unit anywhere sends the whole string to parseChineseNumber, which skips
     * the other characters, so "十二" gives 12 and a mixed "1十" gives 10 because the ASCII digit is
     * ignored. Strings without such characters take the plain-digit path, and empty input returns
     * null.
     */
    public static Integer parseNumber(String str) {
        if (str.length() == 0) return null;
        Set<Character> chineseNumbers = kotlin.collections.q_2.q0(new Character[]{'零', '一', '二', '三', '四', '五', '六', '七', '八', '九', '十', '百', '千', '万'});
        for (int i = 0; i < str.length(); i++) {
            if (chineseNumbers.contains(str.charAt(i))) {
                return parseChineseNumber(str);
            }
        }
        return kotlin.text.a0_2.J0(str);
    }

    /**
     * 解析文件名（带路径上下文）
     * 当文件名本身无效时，从父级目录获取正确的剧名
     */
    public static SearchQuery parseFullPath(String str) {
        AppLog.logger.debug("[PathAware] Parsing full path: ".concat(str));

        // Normalize path separators
        String normalizedPath = kotlin.text.a0_2.E0(str, "\\", "/", false);

        // Get filename (last segment)
        String filename = decodeFileName(normalizedPath);

        // Get parent folder path for context
        String parentName = firstPathSegment(normalizedPath);
        // The decoded parent name is only logged; the season lookup further down reads the raw,
        // undecoded parentName.
        String parentNameDecoded = parentName != null ? decodeFileName(parentName) : null;
        AppLog.logger.debug(a4.c_2.k("[PathAware] filename='", filename, "', parentName='", parentNameDecoded, "'"));

        // First try normal filename parsing
        SearchQuery result = parseFileName(filename);

        // Check if title is junk
        String finalTitle = result.title;
        // The fallback triggers on a junk title, a bare one-to-three-digit number such as "07", a
        // number followed by a separator such as "07 Pilot", an episode-only label such as "E05",
        // "EP12" or a CJK episode label, or a blank title.
        boolean isJunk = isJunkTitle(finalTitle);
        boolean isPureNumber = androidx.work.impl.background.systemjob.c_2.x("^\\d{1,3}$", "compile(...)", finalTitle);
        boolean isNumberPrefixed = androidx.work.impl.background.systemjob.c_2.x("^\\d{1,3}[\\s._-].*$", "compile(...)", finalTitle);
        boolean isEpisodeOnly = androidx.work.impl.background.systemjob.c_2.x("^\u7b2c[0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u96f6]{1,4}[\u96c6\u8bdd]$", "compile(...)", finalTitle)
                                || androidx.work.impl.background.systemjob.c_2.x("(?i)^E(?:P)?\\d{1,3}$", "compile(...)", finalTitle);
        if (isJunk || isPureNumber || isNumberPrefixed || isEpisodeOnly || kotlin.text.t_2.X0(finalTitle)) {
            // Walk up the path to find a meaningful parent folder
            List<String> parts = kotlin.text.t_2.k1(normalizedPath, new String[]{"/"}, 6);
            List<String> pathParts = new ArrayList<>();
            for (String part : parts) {
                if (!kotlin.text.t_2.X0(part)) {
                    pathParts.add(part);
                }
            }

            // Decode all path parts
            List<String> decodedParts = new ArrayList<>(kotlin.collections.t_2.A(pathParts, 10));
            for (String part : pathParts) {
                String decoded = part;
                // Each piece is decoded on its own and, unlike in decodeFileName, a '+' here
                // becomes a space because URLDecoder treats it as one; a piece with a broken
                // escape is kept as it was.
                try {
                    decoded = URLDecoder.decode(decoded, "UTF-8");
                } catch (Exception e2) {}
                decodedParts.add(kotlin.text.t_2.B1(decoded).toString());
            }

            String foundTitle = null;
            // idx points at the last piece, taken as the file itself; the parent is one level up
            // and the grandparent two, and no level above that is examined.
            int idx = decodedParts.size() - 1;

            // Skip the last part (filename) and check parent folders
            if (idx >= 1) {
                String parent = decodedParts.get(idx - 1);
                String clean = cleanTitleCandidate(parent);
                if (isValidTitle(clean)) {
                    foundTitle = clean;
                    AppLog.logger.debug(androidx.work.impl.background.systemjob.c_2.i("[PathAware] Found valid title at parent level: '", foundTitle, "'"));
                } else {
                    AppLog.logger.debug(androidx.work.impl.background.systemjob.c_2.i("[PathAware] Parent '", clean, "' is not a valid title, checking grandparent..."));
                }
            }

            // Check the grandparent when the parent is not a valid title
            if (foundTitle == null && idx >= 2) {
                String grandparent = decodedParts.get(idx - 2);
                String clean = cleanTitleCandidate(grandparent);
                if (isValidTitle(clean)) {
                    foundTitle = clean;
                    AppLog.logger.debug(androidx.work.impl.background.systemjob.c_2.i("[PathAware] Found valid title at grandparent level: '", foundTitle, "'"));
                }
            }

            if (foundTitle != null) {
                AppLog.logger.info("[PathAware] Fallback triggered (isJunk=" + isJunk + ", isPureNumber=" + isPureNumber + ", isEpisodeOnly=" + isEpisodeOnly + "), found meaningful title: '" + foundTitle + "'");

                // The folder title runs through parseFileName again so it gets the same tag
                // stripping; its result replaces the file's only if the cleaned title is non-blank
                // and not junk, otherwise the file-name result stays.
                SearchQuery parentResult = parseFileName(foundTitle);
                String parentQuery = parentResult.title;
                if (!kotlin.text.t_2.X0(parentQuery) && !isJunkTitle(parentQuery)) {
                    // Keep TV-ness from filename parse if parent title is meaningful
                    Integer finalEpisode = result.episode;
                    if (finalEpisode == null) {
                        finalEpisode = parseLeadingNumber(finalTitle);
                        if (finalEpisode == null) {
                            finalEpisode = parseLeadingNumber(filename);
                        }
                    }
                    // Title and year come from the folder parse; season and each badge prefer the
                    // file's value and fall back to the folder's; the result counts as TV if
                    // either parse said so, the old title was a bare or leading number, or an
                    // episode was found.
                    Integer finalSeason = result.season != null ? result.season : parentResult.season;
                    result = new SearchQuery(parentQuery, parentResult.year, finalSeason, finalEpisode,
                        result.isTvShow || parentResult.isTvShow || isPureNumber || isNumberPrefixed || finalEpisode != null,
                        result.video != null ? result.video : parentResult.video,
                        result.audio != null ? result.audio : parentResult.audio,
                        result.hdr != null ? result.hdr : parentResult.hdr
                    );
                    AppLog.logger.info("[PathAware] Merged result: title='" + result.title + "', season=" + result.season + ", episode=" + result.episode + ", isTvShow=" + result.isTvShow);
                }
            } else {
                AppLog.logger.debug("[PathAware] Fallback triggered but no meaningful parent found");
            }
        }

        // If the file has no season but the path has one, use path season
        if (result.season == null && parentName != null) {
            List<Pair2> seasonPatterns = kotlin.collections.e0_2.n(new Pair2[]{
                    new Pair2(new kotlin.text.r_2("(?<![A-Za-z0-9])SE(\\d{1,2})(?![A-Za-z0-9])", 0), Boolean.FALSE),
                    new Pair2(new kotlin.text.r_2("Season[\\s._-]?(\\d{1,2})", 0), Boolean.FALSE),
                    new Pair2(new kotlin.text.r_2("(?<![A-Za-z0-9])S(\\d{1,2})(?![A-Za-z0-9])", 0), Boolean.FALSE),
                    new Pair2(new kotlin.text.r_2("\u7b2c([\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]+)\u5b63"), Boolean.TRUE),
                    new Pair2(new kotlin.text.r_2("\u7b2c(\\d{1,2})\u5b63"), Boolean.FALSE)
            });

            Integer pathSeason = null;

            // Only the first matching pattern is used
            for (Pair2 patternPair : seasonPatterns) {
                kotlin.text.r_2 pattern = (kotlin.text.r_2) patternPair.first;
                boolean isChinese = (Boolean) patternPair.second;
                kotlin.text.p_2 seasonMatch = pattern.b(parentName);
                if (seasonMatch == null) {
                    continue;
                }
                String seasonStr = (String) ((kotlin.collections.l0_2) seasonMatch.a()).get(1);
                if (isChinese) {
                    pathSeason = parseChineseNumber(seasonStr);
                } else {
                    pathSeason = kotlin.text.a0_2.J0(seasonStr);
                }
                break;
            }
            // A null parse leaves the result untouched.
            if (pathSeason != null) {
                result = new SearchQuery(result.title, result.year, pathSeason, result.episode, result.isTvShow,
                    result.video, result.audio, result.hdr);
                AppLog.logger.info("[PathAware] Extracted season " + pathSeason + " from path");
            }
        }
        // Any TV result with an episode but still no season gets season 1, so an episode-only name
        // such as "E05" ends up as season 1, episode 5.
        if (result.isTvShow && result.episode != null && result.season == null) {
            AppLog.logger.info("[ParseRepair] episode-only filename default season=1 title=%s episode=%s", result.title, result.episode);
            result = new SearchQuery(
                result.title,
                result.year,
                1,
                result.episode,
                true,
                result.video,
                result.audio,
                result.hdr
            );
        }

        Logger2 logger = AppLog.logger;
        logger.debug("[PathAware] Final result: title='" + result.title + "', year=" + result.year + ", season=" + result.season + ", episode=" + result.episode + ", isTvShow=" + result.isTvShow);

        return result;
    }

    /**
     * Returns a number from 1 to 999 at the start of the value's stem: leading zeros are skipped,
     * then one to three digits must be followed by the end or by a non-digit. "007 Pilot" gives 7,
     * "0012" gives 12, "1234" gives null because a fourth digit cannot follow, and "000" gives
     * null because the parsed value is 0.
     */
    public static final Integer parseLeadingNumber(String value) {
        String stem = kotlin.text.t_2.B1(kotlin.text.t_2.x1('.', value, value)).toString();
        Pattern pattern = Pattern.compile("^0*(\\d{1,3})(?:\\D.*)?$");

        Matcher matcher = pattern.matcher(stem);

        kotlin.text.p_2 match = null;
        // matches() requires the whole stem to fit the pattern, so the optional non-digit tail
        // must cover everything after the number.
        if (matcher.matches()) {
            match = new kotlin.text.p_2(matcher, stem);
        }
        if (match == null) return null;
        String ep = (String) kotlin.collections.s_2.X(1, match.a());
        if (ep == null) return null;
        Integer episode = kotlin.text.a0_2.J0(ep);
        if (episode == null) return null;
        int number = episode.intValue();
        return 1 <= number && number < 1000 ? episode : null;
    }

    /**
     * 移除标题中的季集标记并合并空白
     */
    public static String normalizeTitle(String str) {
        // Each pattern replaces its hits with a space before the next one runs, then whitespace
        // runs collapse to one; "Name Season 2 Episode 3" becomes "Name", the second pattern
        // removing "Season 2" and the third "Episode 3".
        for (Object pattern : episodeMarkerPatterns) {
            str = ((kotlin.text.r_2) pattern).g(str, " ");
        }
        Pattern re = Pattern.compile("\\s+");
        str = re.matcher(str).replaceAll(" ");
        return kotlin.text.t_2.B1(str).toString();
    }
}
