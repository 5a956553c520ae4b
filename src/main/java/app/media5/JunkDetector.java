package app.media5;

import timber.log.Timber;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Checks run in a fixed order and the first hit returns true. Each check reads one form of the
 * name: raw filename, lower (extension kept), stem, cleaned or standardized.
 */
public abstract class JunkDetector {

    public static boolean isJunk(String filename) {
        String name = kotlin.text.StringsKt.trim((CharSequence) filename).toString();
        // A name that is empty at this point counts as junk, so later steps never see an empty
        // name.
        if (name.length() == 0) {
            Timber.Forest.i("[JunkDetector] Empty filename detected");
            return true;
        }

        // Locale.ROOT keeps lowercasing independent of the device locale, so Turkish dotted and
        // dotless i cannot change a match.
        java.util.Locale locale = java.util.Locale.ROOT;
        String lower = name.toLowerCase(locale);

        // Name without its last extension (empty when the name starts with the only dot)
        String stem = kotlin.text.StringsKt.substringBeforeLast(name, ".", name);

        // Strip parentheses which are often used for junk/copy markers (e.g. "file (1)")
        String cleaned = java.util.regex.Pattern.compile("[()（）]").matcher(stem).replaceAll(" ");
        // Collapse multiple spaces
        cleaned = java.util.regex.Pattern.compile("\\s+").matcher(cleaned).replaceAll(" ");
        // From here on, cleaned has both ASCII and fullwidth parentheses replaced by spaces.
        cleaned = kotlin.text.StringsKt.trim((CharSequence) cleaned).toString();

        String standardized = cleaned.toLowerCase(locale);

        // 1. Check for common ad keywords and website signatures
        List<String> adKeywords = AD_KEYWORDS;
        if (adKeywords != null && !adKeywords.isEmpty()) {
            for (String keyword : adKeywords) {
                // Each keyword is lowercased so that mixed-case entries such as "HDBTHD" compare
                // against the lowercased name.
                if (kotlin.text.StringsKt.contains(lower, keyword.toLowerCase(Locale.ROOT), false)) {
                    Timber.Forest.i("[JunkDetector] Ad keyword detected: %s", filename);
                    return true;
                }
            }
        }

        // 2. Check for Copy/Backup patterns
        List<kotlin.text.Regex> copyPatterns = COPY_PATTERNS;
        if (copyPatterns != null && !copyPatterns.isEmpty()) {
            for (kotlin.text.Regex p : copyPatterns) {
                // These patterns see the raw filename with its extension and original case, so
                // each pattern carries its own (?i).
                if (p.containsMatchIn(filename)) {
                    Timber.Forest.i("[JunkDetector] Copy/backup pattern matched: %s", filename);
                    return true;
                }
            }
        }

        // 3. Check for extra patterns (samples, trailers, etc.)
        List<kotlin.text.Regex> extraPatterns = EXTRA_PATTERNS;
        if (extraPatterns != null && !extraPatterns.isEmpty()) {
            for (kotlin.text.Regex p : extraPatterns) {
                if (p.containsMatchIn(filename)) {
                    Timber.Forest.i("[JunkDetector] Extra pattern matched: %s", filename);
                    return true;
                }
            }
        }

        // 4. Check for explicit generic words
        for (String word : GENERIC_WORDS) {
            // Generic words are tested against the stem, while parentheses are still present. User
            // labels below use cleaned instead.
            if (stem.equals(word) || kotlin.text.StringsKt.startsWith(stem, word, false)) {
                Timber.Forest.i("[JunkDetector] Generic word detected: %s", filename);
                return true;
            }
        }

        // 5. Check for common user labels
        for (String label : USER_LABELS) {
            if (cleaned.equals(label) || kotlin.text.StringsKt.startsWith(cleaned, label, false)) {
                Timber.Forest.i("[JunkDetector] User label detected: %s", filename);
                return true;
            }
        }

        // 6. Check for generic English title-only names
        if (GENERIC_ENGLISH_WORDS.contains(standardized)) {
            Timber.Forest.i("[JunkDetector] Generic english title detected: %s", filename);
            return true;
        }

        // "Movie Copy 3.mkv" reaches this step because no COPY_PATTERNS entry matches a bare
        // "copy", and it is caught here.
        if (Pattern.compile("(?i)^(movie|video|film)\\s+(copy|backup)(\\s+\\d+)?$").matcher(standardized).matches()) {
            Timber.Forest.i("[JunkDetector] Generic copy title detected: %s", filename);
            return true;
        }

        // 7. Check for junk-only emoji-heavy titles
        boolean emojiLike = false;
        for (int i = 0; i < cleaned.length(); i += Character.charCount(cleaned.codePointAt(i))) {
            // Type 28 is Character.OTHER_SYMBOL. The loop tests whole code points, so a symbol
            // outside the BMP is tested as one character.
            if (Character.getType(cleaned.codePointAt(i)) == 28) { // OTHER_SYMBOL
                emojiLike = true;
                break;
            }
        }
        if (emojiLike) {
            String withoutEmoji = kotlin.text.StringsKt.trim((CharSequence) java.util.regex.Pattern.compile("[\\p{So}\\uFE0F]").matcher(cleaned).replaceAll("")).toString().toLowerCase(locale);
            // A name such as "🎬 movie" becomes "movie" once symbols and U+FE0F are removed, and is
            // treated as junk.
            if (kotlin.text.StringsKt.isBlank(withoutEmoji) || kotlin.collections.SetsKt.setOf(new String[]{"movie", "video"}).contains(withoutEmoji)) {
                Timber.Forest.i("[JunkDetector] Emoji-heavy junk detected: %s", filename);
                return true;
            }
        }

        // 8. Obvious duplicate suffix markers
        if (Pattern.compile("(?i)^(movie|video|film|episode)\\s+\\d{1,2}$").matcher(standardized).matches()) {
            Timber.Forest.i("[JunkDetector] Duplicate suffix marker detected: %s", filename);
            return true;
        }

        // 9. Size / technical-only titles
        if (Pattern.compile("(?i)^\\d+(\\.\\d+)?\\s?(gb|mb|tb)$").matcher(cleaned).matches()) {
            Timber.Forest.i("[JunkDetector] Size-only title detected: %s", filename);
            return true;
        }

        if (!cleaned.isEmpty()) {
            // The bit pattern reads lower, which still holds the extension.
            if (Pattern.compile("(?i)^\\d{3,4}p$").matcher(cleaned).matches() ||
                    Pattern.compile("(?i)^\\d+bit[._ -]?\\d+$").matcher(lower).matches()) {
                Timber.Forest.i("[JunkDetector] Technical-only title detected: %s", filename);
                return true;
            }

            // The separator class covers dots, underscores, hyphens and whitespace. Empty pieces
            // are dropped below.
            Iterable<String> tokens = SEPARATOR_PATTERN.split(cleaned, 0);
            ArrayList<String> tokensList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tokens, 10));
            for (String token : tokens) {
                tokensList.add(kotlin.text.StringsKt.trim((CharSequence) token).toString().toLowerCase(java.util.Locale.ROOT));
            }
            List<String> filtered = new ArrayList<>();
            for (Object element : tokensList) {
                if (((String) element).length() > 0) {
                    filtered.add((String) element);
                }
            }
            // allMatch is true on an empty list, so the emptiness test keeps a name without tokens
            // from being flagged. "1080p x265 10bit" is junk; "Dune 2160p" is not.
            if (!filtered.isEmpty() && filtered.stream().allMatch(token ->
                    TECH_TOKENS.contains(token) ||
                            Pattern.compile("(?i)^\\d{3,4}p$").matcher(token).matches() ||
                            Pattern.compile("(?i)^x?26[45]$").matcher(token).matches() ||
                            Pattern.compile("^\\d+$").matcher(token).matches())) {
                Timber.Forest.i("[JunkDetector] Technical-only title detected: %s", filename);
                return true;
            }
        }

        // 10. Check general regex-based junk patterns (hex IDs, random alphanumeric, site taglines)
        List<kotlin.text.Regex> junkPatterns = JUNK_PATTERNS;
        if (junkPatterns != null && !junkPatterns.isEmpty()) {
            for (kotlin.text.Regex pattern : junkPatterns) {
                // Anchored patterns see the extension too, so a pattern such as ^[A-Za-z]{10,}$
                // only matches a name that has no dot.
                if (pattern.containsMatchIn(filename)) {
                    Timber.Forest.i("[JunkDetector] Junk pattern matched: %s", filename);
                    return true;
                }
            }
        }

        // 11. Entropy check for suspicious long random strings
        if (filename.length() > 20) {
            double entropy = 0.0;
            if (filename.length() != 0) {
                // Simplified Shannon entropy calculation
                Map<Character, Integer> freq = filename.chars().boxed().collect(java.util.stream.Collectors.toMap(ch -> (char) ch.intValue(), ch -> 1, Integer::sum));
                double len = filename.length();
                for (int count : freq.values()) {
                    // Each distinct character adds -p·log(p)/LOG_BASE. The total is highest when
                    // every character is distinct.
                    double p = count / len;
                    entropy -= p * (Math.log(p) / Math.log(2.0));
                }
            }
            // High entropy often indicates random IDs or encrypted junk
            // Threshold of 4.8 for high randomness, 3.5 for alphanumeric medium randomness
            if (entropy > 4.8 || (entropy > 3.5 && Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,20}$").matcher(stem).matches())) {
                Timber.Forest.i("[JunkDetector] High entropy %.2f detected: %s", entropy, filename);
                return true;
            }
        }

        return false;
    }

    /**
     * A blank title is severe junk. A one-character title is too, unless isCommonCjkChar accepts
     * it. The English word pattern matches whole words only, so "Contest" does not match "test".
     */
    public static boolean isSeverelyJunk(String title) {
        if (kotlin.text.StringsKt.isBlank(title)) {
            Timber.Forest.i("[JunkDetector] Severe junk: blank title");
            return true;
        }

        String normalized = kotlin.text.StringsKt.trim((CharSequence) title).toString();

        // 1. Exceptionally short names (typically markers or UI labels)
        if (normalized.length() < 2 && !isCommonCjkChar(normalized)) {
            Timber.Forest.i("[JunkDetector] Severe junk: too short title=%s", normalized);
            return true;
        }

        // 2. Explicit UI/marker patterns (menu, sample, test, etc.)
        kotlin.text.Regex pattern = SEVERE_JUNK_PATTERNS.stream()
                .filter(p -> p.containsMatchIn(normalized))
                .findFirst()
                .orElse(null);

        if (pattern != null) {
            Timber.Forest.i("[JunkDetector] Severe junk pattern=%s title=%s", pattern.getPattern(), normalized);
            return true;
        }

        return false;
    }

    // True for a single CJK ideograph that is not a common marker character
    public static boolean isCommonCjkChar(String title) {
        Character c = title.length() == 1 ? title.charAt(0) : null;
        if (c == null) {
            return false;
        }
        char chinesePlaceholder = c.charValue();
        // The range is U+4E00 to U+9FA5 inclusive. Listed characters (numerals, part, season and
        // region markers) return false, so a lone "上" is still too short.
        return '\u4e00' <= chinesePlaceholder && chinesePlaceholder < '\u9fa6' && !kotlin.text.StringsKt.contains("上中下前后终续全完序番正首尾零一二三四五六七八九十集话季部篇版剧影片新旧美韩日英国港台泰欧法德俄印", chinesePlaceholder, false);
    }

    public static final kotlin.text.Regex SEPARATOR_PATTERN = new kotlin.text.Regex("[._\\-\\s]+");

    public static final List<String> AD_KEYWORDS = kotlin.collections.CollectionsKt.listOf(
            "www.", "HDBTHD", "电影港", "dygang", "6v电影", "阳光电影", "飘花电影", "btbtt", "daniaoge", "BBQDDQ", "MediaClub",
            "微信公众号", "浪漫的西红柿", "47BT"
    );

    public static final List<kotlin.text.Regex> JUNK_PATTERNS = kotlin.collections.CollectionsKt.listOf(
            // Pure hex or random alphanumeric (no space, long)
            new kotlin.text.Regex("^[a-zA-Z0-9]{25,}$"),
            // Numeric IDs with mixed junk
            new kotlin.text.Regex("[\\u4e00-\\u9fa5]{1}\\d{6,}"),
            // Specific site taglines
            new kotlin.text.Regex("(?i)收藏不迷路|地址发布页最新电影"),
            // MD5/SHA style IDs
            new kotlin.text.Regex("(?i)^[a-f0-9]{32,64}$"),
            // Mixed alphanumeric with no spaces
            new kotlin.text.Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,16}$"),
            // Long letter-only names
            new kotlin.text.Regex("^[A-Za-z]{10,}$"),
            // URL fragments
            new kotlin.text.Regex("(?i)^(magnet:|torrent|https?)$"),
            // Common emoji-only or symbol-only
            new kotlin.text.Regex("^[\\p{So}\\p{Cn}\\p{Cs}\\uFE0F]+$")
    );

    public static final List<kotlin.text.Regex> SEVERE_JUNK_PATTERNS = kotlin.collections.CollectionsKt.listOf(
            new kotlin.text.Regex("(?i)菜单|修改|新增|按钮|测试|样本|预告片"),
            new kotlin.text.Regex("(?i)\\b(sample|trailer|preview|test|demo|menu|button)\\b"),
            new kotlin.text.Regex("^[0-9]+$"), // Pure numbers
            new kotlin.text.Regex("^[a-zA-Z]$"), // Single letter
            new kotlin.text.Regex("^[^\\p{L}\\p{N}]+$")     // Symbols only
    );

    public static final List<kotlin.text.Regex> VERSION_PATTERNS = kotlin.collections.CollectionsKt.listOf(
            new kotlin.text.Regex("^(v|ver|version)?[0-9]+(\\.[0-9]+)*$"),
            new kotlin.text.Regex("^[0-9]{4}[-/][0-9]{2}[-/][0-9]{2}$"), // Date
            new kotlin.text.Regex("^[0-9]{2}:[0-9]{2}:[0-9]{2}$")  // Time
    );

    /**
     * The year lookahead keeps "(1999)" as a release year but flags "(2)" and "(1850)". _final
     * flags a name such as "movie_final.mkv".
     */
    public static final List<kotlin.text.Regex> COPY_PATTERNS = kotlin.collections.CollectionsKt.listOf(
            // Common "copy" markers that are NOT just year suffixes
            // e.g. "(2) Movie.mp4", " Movie (copy).mp4", " Movie - copy", "Movie backup"
            new kotlin.text.Regex("(?i)\\bcopy\\s+of\\b"),
            new kotlin.text.Regex("(?i)\\(\\s*(?!19\\d{2}|20\\d{2})\\d+\\s*\\)"), // (1), (2) - enforce not 1900-2099
            new kotlin.text.Regex("(?i)-\\s*copy\\b"),
            new kotlin.text.Regex("(?i)\\bbackup\\b"),
            new kotlin.text.Regex("副本"),
            new kotlin.text.Regex("备份"),
            new kotlin.text.Regex("(?i)_copy\\b"),
            new kotlin.text.Regex("(?i)_backup\\b"),
            new kotlin.text.Regex("(?i)_final\\b"),
            new kotlin.text.Regex("(?i)\\(\\s*copy\\s*\\d*\\s*\\)") // (Copy), (copy 1)
    );

    /**
     * Compared with the whole standardized name, so "movie" matches but "movie night" does not.
     */
    public static final java.util.Set<String> GENERIC_ENGLISH_WORDS = kotlin.collections.SetsKt.setOf("movie", "movies", "video", "videos", "film", "tv", "series", "episode", "temp", "test", "torrent", "https", "magnet");
    public static final java.util.Set<String> USER_LABELS = kotlin.collections.SetsKt.setOf("待看", "已看", "已看完", "周末看", "收藏", "我喜欢的", "我喜欢的电影", "已下载", "我的视频", "好看的剧");


    public static final List<kotlin.text.Regex> EXTRA_PATTERNS = kotlin.collections.CollectionsKt.listOf(
            new kotlin.text.Regex("(?i)\\bsample\\b"),
            new kotlin.text.Regex("(?i)\\btrailer\\b"),
            new kotlin.text.Regex("(?i)\\bbehind\\s+the\\s+scenes\\b"),
            new kotlin.text.Regex("(?i)\\bdeleted\\s+scene\\b"),
            new kotlin.text.Regex("(?i)\\binterview\\b"),
            new kotlin.text.Regex("(?i)\\bfeaturette\\b"),
            new kotlin.text.Regex("(?i)\\btheme\\b")
    );

    public static final Set<String> TECH_TOKENS = kotlin.collections.SetsKt.setOf(
            "10bit", "8bit", "x264", "x265", "h264", "h265", "hevc", "avc",
            "1080p", "2160p", "720p", "4k", "uhd", "hdr", "dovi", "dv",
            "aac", "ac3", "dts", "truehd", "flac", "ddp", "webrip", "webdl",
            "bluray", "bdrip"
    );

    public static final Set<String> GENERIC_WORDS = kotlin.collections.SetsKt.setOf(
            "新建文件夹", "未命名", "视频", "电影", "电视剧", "动画", "综艺", "记录", "纪录片", "短片",
            "待看", "已看完", "周末看", "我喜欢的", "已下载", "正片", "剧集", "正剧", "内容",
            "资源", "合集", "系列", "我的视频", "好看的剧"
    );
}
