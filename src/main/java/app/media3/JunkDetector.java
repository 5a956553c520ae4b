/*
 * Classifies media filenames and titles as junk by running them through fixed keyword sets and
 * regular-expression tables. isJunk derives a lowercased form, a base name and a
 * bracket-normalized form of the name. It then tries ad keywords, copy and extra markers, generic
 * words and user labels, symbol-only, size-only and technical-only names, catch-all patterns and
 * finally an entropy score. The first check that hits logs its reason and returns true.
 * isSevereJunk is a shorter test for titles: blank, one character, or matching a severe pattern.
 * All tables are static and only read.
 */
package app.media3;

import app.decode.Holder;
import kotlin.text.Regex;
import logging.AppLog;
import mathutil.MathConstants;
import support.NullChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class JunkDetector {
    /**
     * Runs of dots, underscores, hyphens or whitespace, used as token boundaries in the
     * technical-only check.
     */
    public static final Regex separatorPattern = new Regex("[._\\-\\s]+");
    /**
     * Compared against the lowercased trimmed name with the case flag set, so the mixed-case
     * entries apply in any casing.
     */
    public static final List adKeywords = kotlin.collections.e0_2.n(new String[]{"www.", "HDBTHD", "电影港", "dygang", "6v电影", "阳光电影", "飘花电影", "btbtt", "daniaoge", "BBQDDQ", "MediaClub", "微信公众号", "浪漫的西红柿", "47BT"});
    /**
     * Tried near the end of isJunk against the raw filename; the unanchored ones hit anywhere, for
     * example a CJK character followed by six digits.
     */
    public static final List junkPatterns = kotlin.collections.e0_2.n(new Regex[]{new Regex("^[a-zA-Z0-9]{25,}$"), new Regex("[\\u4e00-\\u9fa5]{1}\\d{6,}"), new Regex("(?i)收藏不迷路|地址发布页最新电影"), new Regex("(?i)^[a-f0-9]{32,64}$"), new Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,16}$"), new Regex("^[A-Za-z]{10,}$"), new Regex("(?i)^(magnet:|torrent|https?)$"), new Regex("^[\\p{So}\\p{Cn}\\p{Cs}\\uFE0F]+$")});
    /**
     * The keyword patterns are unanchored, so they also match inside longer titles (the English
     * ones as whole words only).
     */
    public static final List severeJunkPatterns = kotlin.collections.e0_2.n(new Regex[]{new Regex("(?i)菜单|修改|新增|按钮|测试|样本|预告片"), new Regex("(?i)\\b(sample|trailer|preview|test|demo|menu|button)\\b"), new Regex("^[0-9]+$"), new Regex("^[a-zA-Z]$"), new Regex("^[^\\p{L}\\p{N}]+$")});
    public static final List versionPatterns = kotlin.collections.e0_2.n(new Regex[]{new Regex("^(v|ver|version)?[0-9]+(\\.[0-9]+)*$"), new Regex("^[0-9]{4}[-/][0-9]{2}[-/][0-9]{2}$"), new Regex("^[0-9]{2}:[0-9]{2}:[0-9]{2}$")});
    /**
     * The bracketed-number pattern skips 19xx and 20xx values, so "Film (2019)" passes this table
     * while "Film (2)" is junk.
     */
    public static final List copyPatterns = kotlin.collections.e0_2.n(new Regex[]{new Regex("(?i)\\bcopy\\s+of\\b"), new Regex("(?i)\\(\\s*(?!19\\d{2}|20\\d{2})\\d+\\s*\\)"), new Regex("(?i)-\\s*copy\\b"), new Regex("(?i)\\bbackup\\b"), new Regex("副本"), new Regex("备份"), new Regex("(?i)_copy\\b"), new Regex("(?i)_backup\\b"), new Regex("(?i)_final\\b"), new Regex("(?i)\\(\\s*copy\\s*\\d*\\s*\\)")});
    /**
     * Matched only against the whole normalized name: "movie" is junk here, "movie night" is not.
     */
    public static final Set genericEnglishWords = kotlin.collections.q_2.q0(new String[]{"movie", "movies", "video", "videos", "film", "tv", "series", "episode", "temp", "test", "torrent", "https", "magnet"});
    public static final Set userLabels = kotlin.collections.q_2.q0(new String[]{"待看", "已看", "已看完", "周末看", "收藏", "我喜欢的", "我喜欢的电影", "已下载", "我的视频", "好看的剧"});
    /**
     * A name whose tokens are all in this set, resolutions, 264/265 codec forms or plain numbers
     * counts as technical-only.
     */
    public static final Set technicalTokens = kotlin.collections.q_2.q0(new String[]{"10bit", "8bit", "x264", "x265", "h264", "h265", "hevc", "avc", "1080p", "2160p", "720p", "4k", "uhd", "hdr", "dovi", "dv", "aac", "ac3", "dts", "truehd", "flac", "ddp", "webrip", "webdl", "bluray", "bdrip"});
    /**
     * Checked against baseName, before any bracket cleanup.
     */
    public static final Set genericChineseWords = kotlin.collections.q_2.q0(new String[]{"新建文件夹", "未命名", "视频", "电影", "电视剧", "动画", "综艺", "记录", "纪录片", "短片", "待看", "已看完", "周末看", "我喜欢的", "已下载", "正片", "剧集", "正剧", "内容", "资源", "合集", "系列", "我的视频", "好看的剧"});
    /**
     * Run against the raw filename, so "Dune Trailer.mkv" is junk even though it contains a real
     * title.
     */
    public static final List extraPatterns = kotlin.collections.e0_2.n(new Regex[]{new Regex("(?i)\\bsample\\b"), new Regex("(?i)\\btrailer\\b"), new Regex("(?i)\\bbehind\\s+the\\s+scenes\\b"), new Regex("(?i)\\bdeleted\\s+scene\\b"), new Regex("(?i)\\binterview\\b"), new Regex("(?i)\\bfeaturette\\b"), new Regex("(?i)\\btheme\\b")});

    /**
     * Order matters: keyword and set checks come before the token split and the entropy count, and
     * nothing after the first hit runs.
     */
    public static boolean isJunk(String filename) {
        NullChecks.checkParameter("filename", filename);
        String trimmed = kotlin.text.t_2.B1(filename).toString();
        if (trimmed.length() == 0) {
            AppLog.logger.debug("[JunkDetector] Empty filename detected");
            return true;
        }
        Locale rOOT = Locale.ROOT;
        String lowerTrimmed = trimmed.toLowerCase(rOOT);
        NullChecks.checkExpression("toLowerCase(...)", lowerTrimmed);
        String baseName = kotlin.text.t_2.y1(trimmed, ".", trimmed);
        // ASCII and full-width parentheses both become spaces before whitespace runs collapse, so
        // "（2）" and "(2)" end up in the same form.
        Pattern bracketPattern = Pattern.compile("[()（）]");
        NullChecks.checkExpression("compile(...)", bracketPattern);
        String unbracketed = bracketPattern.matcher(baseName).replaceAll(" ");
        NullChecks.checkExpression("replaceAll(...)", unbracketed);
        Pattern whitespacePattern = Pattern.compile("\\s+");
        NullChecks.checkExpression("compile(...)", whitespacePattern);
        String collapsed = whitespacePattern.matcher(unbracketed).replaceAll(" ");
        NullChecks.checkExpression("replaceAll(...)", collapsed);
        String normalized = kotlin.text.t_2.B1(collapsed).toString();
        String normalizedLower = normalized.toLowerCase(rOOT);
        NullChecks.checkExpression("toLowerCase(...)", normalizedLower);
        Iterator iterator = adKeywords.iterator();
        while (iterator.hasNext()) {
            // Uses lowerTrimmed, the whole trimmed name lowercased, not the bracket-normalized
            // form.
            if (kotlin.text.t_2.L0(lowerTrimmed, (String) iterator.next(), true)) {
                AppLog.logger.debug("[JunkDetector] Ad keyword detected: %s", new Object[]{filename});
                return true;
            }
        }
        iterator = copyPatterns.iterator();
        while (iterator.hasNext()) {
            // Copy and extra patterns see the untrimmed original, so leading or trailing spaces
            // are part of what they match.
            if (((Regex) iterator.next()).containsMatchIn(filename)) {
                AppLog.logger.debug("[JunkDetector] Copy/backup pattern matched: %s", new Object[]{filename});
                return true;
            }
        }
        iterator = extraPatterns.iterator();
        while (iterator.hasNext()) {
            if (((Regex) iterator.next()).containsMatchIn(filename)) {
                AppLog.logger.debug("[JunkDetector] Extra pattern matched: %s", new Object[]{filename});
                return true;
            }
        }
        for (String word : (Iterable<String>) genericChineseWords) {
            if (baseName.equals(word)) {
                AppLog.logger.debug("[JunkDetector] Generic word detected: %s", new Object[]{filename});
                return true;
            } else if (kotlin.text.a0_2.H0(baseName, word, false)) {
                AppLog.logger.debug("[JunkDetector] Generic word detected: %s", new Object[]{filename});
                return true;
            }
        }
        // Labels are tested on normalized, after bracket and whitespace cleanup.
        for (String label : (Iterable<String>) userLabels) {
            if (normalized.equals(label)) {
                AppLog.logger.debug("[JunkDetector] User label detected: %s", new Object[]{filename});
                return true;
            } else if (kotlin.text.a0_2.H0(normalized, label, false)) {
                AppLog.logger.debug("[JunkDetector] User label detected: %s", new Object[]{filename});
                return true;
            }
        }
        if (genericEnglishWords.contains(normalizedLower)) {
            AppLog.logger.debug("[JunkDetector] Generic english title detected: %s", new Object[]{filename});
            return true;
        }
        // This pattern describes names such as "video backup" or "film copy 2", and nothing
        // longer.
        if (androidx.work.impl.background.systemjob.c_2.x("(?i)^(movie|video|film)\\s+(copy|backup)(\\s+\\d+)?$", "compile(...)", normalizedLower)) {
            AppLog.logger.debug("[JunkDetector] Generic copy title detected: %s", new Object[]{filename});
            return true;
        }
        int index = 0;
        // Walking by code point with Character.charCount steps over surrogate pairs, so an emoji
        // outside the Basic Multilingual Plane is read as one character.
        while (index < normalized.length()) {
            int charAt = normalized.codePointAt(index);
            // 28 is Character.OTHER_SYMBOL; only the first symbol triggers the check
            if (Character.getType(charAt) == 28) {
                Pattern symbolPattern = Pattern.compile("[\\p{So}\\uFE0F]");
                NullChecks.checkExpression("compile(...)", symbolPattern);
                // After every symbol and U+FE0F is stripped, the rest is tested with X0 and
                // against movie/video; either hit marks the name junk, otherwise the scan stops at
                // this first symbol.
                String withoutSymbols = symbolPattern.matcher(normalized).replaceAll("");
                NullChecks.checkExpression("replaceAll(...)", withoutSymbols);
                withoutSymbols = kotlin.text.t_2.B1(withoutSymbols).toString().toLowerCase(Locale.ROOT);
                if (kotlin.text.t_2.X0(withoutSymbols) || kotlin.collections.q_2.q0(new String[]{"movie", "video"}).contains(withoutSymbols)) {
                    AppLog.logger.debug("[JunkDetector] Emoji-heavy junk detected: %s", new Object[]{filename});
                    return true;
                }
                break;
            } else {
                index += Character.charCount(charAt);
            }
        }
        // The pattern describes a generic word plus a one- or two-digit number, such as "episode
        // 12"; "episode 123" does not fit it.
        if (androidx.work.impl.background.systemjob.c_2.x("(?i)^(movie|video|film|episode)\\s+\\d{1,2}$", "compile(...)", normalizedLower)) {
            AppLog.logger.debug("[JunkDetector] Duplicate suffix marker detected: %s", new Object[]{filename});
            return true;
        }
        // The pattern describes sizes like "1.5 GB" or "700mb", in any case, with at most one
        // space before the unit.
        if (androidx.work.impl.background.systemjob.c_2.x("(?i)^\\d+(\\.\\d+)?\\s?(gb|mb|tb)$", "compile(...)", normalized)) {
            AppLog.logger.debug("[JunkDetector] Size-only title detected: %s", new Object[]{filename});
            return true;
        }
        // Leaving this block by break means some token is not technical, and the checks go on with
        // junkPatterns. Reaching its end with tokens means every one was technical.
        technicalCheck:
        {
            if (normalized.length() != 0) {
                // The bit-depth pattern reads lowerTrimmed, so a name like "10bit-264" is tested
                // with its separators intact.
                if (androidx.work.impl.background.systemjob.c_2.x("(?i)^\\d{3,4}p$", "compile(...)", normalized)
                        || androidx.work.impl.background.systemjob.c_2.x("(?i)^\\d+bit[._ -]?\\d+$", "compile(...)", lowerTrimmed)) {
                    AppLog.logger.debug("[JunkDetector] Technical-only title detected: %s", new Object[]{filename});
                    return true;
                }
                Iterable parts = separatorPattern.i(normalized);
                ArrayList lowerParts = new ArrayList(kotlin.collections.t_2.A(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    String lowerPart = kotlin.text.t_2.B1(part).toString().toLowerCase(Locale.ROOT);
                    NullChecks.checkExpression("toLowerCase(...)", lowerPart);
                    lowerParts.add(lowerPart);
                }
                ArrayList tokens = new ArrayList();
                // An empty piece would fail every test below and end the block, so pieces of
                // length zero are dropped first.
                for (Object part : lowerParts) {
                    if (((String) part).length() > 0) {
                        tokens.add(part);
                    }
                }
                // With no tokens the block ends without a verdict.
                if (!tokens.isEmpty()) {
                    for (String token : (ArrayList<String>) tokens) {
                        if (!technicalTokens.contains(token)) {
                            Pattern resolutionPattern = Pattern.compile("(?i)^\\d{3,4}p$");
                            NullChecks.checkExpression("compile(...)", resolutionPattern);
                            NullChecks.checkParameter("input", token);
                            // A token passes as technical if it is a resolution, a 264/265 codec
                            // form or all digits. Tokens 2023 and 1080p therefore make a name
                            // junk, while a token like dune ends the block.
                            if (!resolutionPattern.matcher(token).matches()
                                    && !androidx.work.impl.background.systemjob.c_2.x("(?i)^x?26[45]$", "compile(...)", token)
                                    && !androidx.work.impl.background.systemjob.c_2.x("^\\d+$", "compile(...)", token)) {
                                break technicalCheck;
                            }
                        }
                    }
                    AppLog.logger.debug("[JunkDetector] Technical-only title detected: %s", new Object[]{filename});
                    return true;
                }
            }
        }
        iterator = junkPatterns.iterator();
        while (iterator.hasNext()) {
            if (((Regex) iterator.next()).containsMatchIn(filename)) {
                AppLog.logger.debug("[JunkDetector] Junk pattern matched: %s", new Object[]{filename});
                return true;
            }
        }
        // The entropy test runs only for filenames longer than 20 characters.
        if (filename.length() > 20) {
            int length = filename.length();
            double entropy = 0.0d;
            if (length != 0) {
                Map counts = kotlin.collections.e0_2.j(new Holder(21, filename));
                double total = filename.length();
                for (Number count : (Collection<Number>) counts.values()) {
                    // Each count in the map becomes a share p of the filename length, and the
                    // score sums -log(p)·p divided by MathConstants.LOG_BASE; if a single count
                    // equals the length, p is 1 and the score stays 0.
                    double probability = count.intValue() / total;
                    entropy -= Math.log(probability) / MathConstants.LOG_BASE * probability;
                }
            }
            // Above 4.8 the name is junk outright; above 3.5 only if baseName is 8 to 20 letters
            // and digits with at least one of each.
            if (entropy > 4.8d || (entropy > 3.5d && androidx.work.impl.background.systemjob.c_2.x("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,20}$", "compile(...)", baseName))) {
                AppLog.logger.debug("[JunkDetector] High entropy %.2f detected: %s", new Object[]{Double.valueOf(entropy), filename});
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike isJunk, every pattern here is tested on the trimmed title, not the raw input.
     */
    public static boolean isSevereJunk(String title) {
        NullChecks.checkParameter("title", title);
        if (kotlin.text.t_2.X0(title)) {
            AppLog.logger.debug("[JunkDetector] Severe junk: blank title");
            return true;
        }
        String trimmed = kotlin.text.t_2.B1(title).toString();
        // Any trimmed title of one character ends here, before the patterns are tried.
        if (trimmed.length() < 2) {
            AppLog.logger.debug("[JunkDetector] Severe junk: too short title=%s", new Object[]{trimmed});
            return true;
        }
        // The first matching pattern is kept only so its source string can be logged.
        Regex matched = null;
        Iterator iterator = severeJunkPatterns.iterator();
        while (iterator.hasNext()) {
            Regex candidate = (Regex) iterator.next();
            if (candidate.containsMatchIn(trimmed)) {
                matched = candidate;
                break;
            }
        }
        if (matched != null) {
            String pattern = matched.i.pattern();
            NullChecks.checkExpression("pattern(...)", pattern);
            AppLog.logger.debug("[JunkDetector] Severe junk pattern=%s title=%s", new Object[]{pattern, trimmed});
            return true;
        }
        return false;
    }
}
