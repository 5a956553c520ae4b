/*
 * Scrubs log text before it is written. redact() first replaces whole JSON-looking objects and
 * arrays with [BODY_REDACTED] using a bracket-depth scan. It then applies a chain of regex
 * replacements for URLs, auth headers, body lines, sensitive key=value pairs, file paths and long
 * tokens, each run only when a cheap substring check shows it could match. If a sensitive keyword
 * remains, it calls RedactionRules for a second pass. normalizeTarget reduces a URL to scheme,
 * host and port, and falls back to shortHash when the URL has no host or cannot be parsed.
 */
package app.diagnostics2;

import app.player.events.SwitchLambda;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class LogRedactor {
    /**
     * Matches a scheme followed by "://" up to whitespace, angle brackets or a quote; redact()
     * rewrites each match through SwitchLambda(18).
     */
    public static final kotlin.text.Regex URL_PATTERN = new kotlin.text.Regex("[a-zA-Z][a-zA-Z0-9+.-]*://[^\\s<>\\\"']+");
    /**
     * Group 1 keeps the key and its ":" or "=" separator. The value, whether double-quoted,
     * single-quoted or bare up to whitespace or one of ,;&}, becomes [REDACTED].
     */
    public static final kotlin.text.Regex SENSITIVE_KV_PATTERN = new kotlin.text.Regex("(?i)((?:[a-z_-]*(?:token|password|passwd|secret|signature)|api[_-]?key|key|sign|cookie|set-cookie|authorization|username|email)\\\"?\\s*[:=]\\s*)(?:\\\"[^\\\"]*\\\"|'[^']*'|[^\\s,;&}]+)");
    /**
     * Multiline and case-insensitive: everything after an authorization or cookie header name is
     * replaced up to the end of that line.
     */
    public static final kotlin.text.Regex AUTH_HEADER_PATTERN = new kotlin.text.Regex("(?im)((?:authorization|proxy-authorization|cookie|set-cookie)\\s*[:=]\\s*)[^\\r\\n]+");
    public static final kotlin.text.Regex BODY_LINE_PATTERN = new kotlin.text.Regex("(?im)((?:payload|requestBody|responseBody|body)\\s*[:=]\\s*)[^\\r\\n]+");
    /**
     * Matches a drive-letter path, a UNC path, or a slash-led path that is not preceded by a word
     * character, colon or slash. A slash followed by an IPv4 or IPv6-like token that ends at a
     * delimiter is not matched.
     */
    public static final kotlin.text.Regex PATH_PATTERN = new kotlin.text.Regex("(?<![\\w:/])(?:[A-Za-z]:[\\\\/]|\\\\\\\\|/(?!(?:(?:\\d{1,3}\\.){3}\\d{1,3}|[0-9A-Fa-f]*:[0-9A-Fa-f]*:[0-9A-Fa-f:.]*(?:%[\\w.-]+)?)(?=[\\s,;:)\\]\\\"'<>]|$)))[^\\s\\\"'<>]+");
    /**
     * Matches sk- prefixed tokens, or standalone runs of 32 or more letters, digits, underscores
     * or hyphens that contain at least one digit.
     */
    public static final kotlin.text.Regex TOKEN_PATTERN = new kotlin.text.Regex("(?<![\\w])(?:sk-[\\w-]+|(?=[A-Za-z0-9_-]*[0-9])[A-Za-z0-9_-]{32,})(?![\\w])");
    public static final kotlin.text.Regex STACK_FRAME_PATTERN = new kotlin.text.Regex("\\s*at [\\w.$<>]+\\([A-Za-z0-9_.$:-]+\\)");
    /**
     * Accepts '[' only when a quote, brace or bracket follows it, or a number, true, false or null
     * followed by ',' or ']'. A plain "[INFO]" therefore is not treated as a body.
     */
    public static final kotlin.text.Regex JSON_START_PATTERN = new kotlin.text.Regex("\\[\\s*(?:[\\\"{\\[]|(?:-?\\d+(?:\\.\\d+)?|true|false|null)\\s*[,\\]])");
    public static final kotlin.text.Regex RELEASE_LINE_PATTERN = new kotlin.text.Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3} \\[[VDIWEA]] VexloRelease: event=LEGACY_LOG priority=[2-7]");

    public static String normalizeTarget(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        Object result;
        try {
            java.net.URI uri = new java.net.URI(str);
            String host = uri.getHost();
            if (host == null) {
                result = "target-" + shortHash(str);
            } else {
                int port = uri.getPort();
                Integer num = port;
                if (port < 0) {
                    num = null;
                }
                int intValue = -1;
                if (num != null) {
                    intValue = num;
                } else {
                    String scheme = uri.getScheme();
                    String lowerCase = null;
                    if (scheme != null) {
                        lowerCase = scheme.toLowerCase(java.util.Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    }
                    if (Intrinsics.areEqual(lowerCase, "https")) {
                        intValue = 443;
                    } else if (Intrinsics.areEqual(lowerCase, "http")) {
                        intValue = 80;
                    }
                }
                result = uri.getScheme() + "://" + (kotlin.text.StringsKt.contains(host, ':', false) && !kotlin.text.StringsKt.startsWith(host, '[', false) ? "[" + host + "]" : host) + (intValue >= 0 ? ":" + intValue : "");
            }
        } catch (Throwable th) {
            // Any parse error, such as a bad URI syntax, falls through to the hashed form below.
            result = kotlin.ResultKt.createFailure(th);
        }
        return (String) (result instanceof kotlin.Result.Failure ? "target-" + shortHash(str) : result);
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and joins the first six bytes with no separator,
     * formatting each one through SwitchLambda(21). A limit of -1 means the "..." suffix is never
     * added.
     */
    public static String shortHash(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "value");
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            List prefix;
            if (6 < digest.length) {
                // Only the first six bytes of the digest are used
                ArrayList firstBytes = new ArrayList<>(6);
                int count = 0;
                for (byte value : digest) {
                    firstBytes.add(Byte.valueOf(value));
                    if (++count == 6) {
                        break;
                    }
                }
                prefix = firstBytes;
            } else {
                prefix = kotlin.collections.ArraysKt.toList(digest);
            }
            return kotlin.collections.CollectionsKt.joinToString(prefix, "", "", "", -1, "...", (kotlin.jvm.functions.Function1) new SwitchLambda(21));
        } catch (Throwable th) {
            // Rethrows checked exceptions from MessageDigest unchanged, without declaring them.
            throw sneakyThrow(th);
        }
    }

    public static String redact(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int unmatchedScans = 0;
        while (i < str.length()) {
            char charAt = str.charAt(i);
            boolean quoted = false;
            // Marks a character that sits between two identical quote characters, as in '{', so a
            // literal brace inside quotes does not start a body.
            if (i > 0 && i + 1 < str.length() && str.charAt(i - 1) == str.charAt(i + 1) && (str.charAt(i - 1) == '\'' || str.charAt(i - 1) == '\"')) {
                quoted = true;
            }
            if ((charAt == '{' && !quoted) || (charAt == '[' && JSON_START_PATTERN.toPattern().matcher(str).region(i, str.length()).lookingAt())) {
                // Bracket matching is skipped once too many bodies were left unterminated
                boolean canScan = unmatchedScans < 8;
                int end = -1;
                if (canScan) {
                    boolean escaped = false;
                    boolean inString = false;
                    int depth = 0;
                    // Counts brace and bracket depth outside double-quoted strings, and only
                    // honours backslash escapes inside strings. end is the index where the depth
                    // returns to zero.
                    for (int pos = i; pos < str.length(); pos++) {
                        char current = str.charAt(pos);
                        if (escaped) {
                            escaped = false;
                        } else if (inString && current == '\\') {
                            escaped = true;
                        } else if (current == '"') {
                            inString = !inString;
                        } else if (!inString && (current == '{' || current == '[')) {
                            depth++;
                        } else if (!inString && (current == '}' || current == ']') && --depth == 0) {
                            end = pos;
                            break;
                        }
                    }
                }
                // Only real scans count; once eight bodies are unterminated, later openers skip
                // the O(n) scan and go straight to the rest-of-line rule.
                if (canScan && end < 0) {
                    unmatchedScans++;
                }
                // An object that starts with a quoted key is treated as a body up to the end of the line
                boolean redactRestOfLine = true;
                if (charAt != '[') {
                    int next = i + 1;
                    while (next < str.length() && kotlin.text.CharsKt.isWhitespace(str.charAt(next))) {
                        next++;
                    }
                    if (next >= str.length() || str.charAt(next) != '"') {
                        redactRestOfLine = false;
                    }
                }
                // A matched span is replaced as a whole. For example, a {"k":1} b becomes a
                // [BODY_REDACTED] b.
                if (end >= 0) {
                    sb.append("[BODY_REDACTED]");
                    i = end + 1;
                    continue;
                }
                if (redactRestOfLine) {
                    sb.append("[BODY_REDACTED]");
                    // Skips to the next newline but does not consume it, so the following line
                    // survives and is scanned normally.
                    i = kotlin.text.StringsKt.indexOf(str, '\n', i, false);
                    if (i < 0) {
                        i = str.length();
                    }
                    continue;
                }
                // An unterminated '{' that is not followed by a quoted key is kept as a literal
                // character.
                sb.append(charAt);
            } else {
                sb.append(charAt);
            }
            i++;
        }
        String result = sb.toString();
        // Each substring check skips a regex pass that could not match, for example URL rewriting
        // when no "://" is present.
        if (kotlin.text.StringsKt.contains(result, "://", false)) {
            result = URL_PATTERN.replace(result, (kotlin.jvm.functions.Function1) new SwitchLambda(18));
        }
        if (kotlin.text.StringsKt.contains(result, "authorization", true) || kotlin.text.StringsKt.contains(result, "cookie", true)) {
            result = AUTH_HEADER_PATTERN.replace(result, "$1[REDACTED]");
        }
        if (kotlin.text.StringsKt.contains(result, "body", true) || kotlin.text.StringsKt.contains(result, "payload", true)) {
            result = BODY_LINE_PATTERN.replace(result, "$1[BODY_REDACTED]");
        }
        if (kotlin.text.StringsKt.contains(result, '=', false) || kotlin.text.StringsKt.contains(result, ':', false)) {
            result = SENSITIVE_KV_PATTERN.replace(result, "$1[REDACTED]");
        }
        if (kotlin.text.StringsKt.contains(result, '/', false) || kotlin.text.StringsKt.contains(result, '\\', false)) {
            result = PATH_PATTERN.replace(result, (kotlin.jvm.functions.Function1) new SwitchLambda(19));
        }
        // Skipped for text shorter than 32 characters, the minimum length for the long-token
        // branch.
        if (result.length() >= 32) {
            result = TOKEN_PATTERN.replace(result, (kotlin.jvm.functions.Function1) new SwitchLambda(20));
        }
        boolean sensitive = false;
        // Keywords are matched case-insensitively. One hit sends the text through RedactionRules for
        // a second pass; the rest of the loop changes nothing.
        for (String keyword : (List<String>) kotlin.collections.CollectionsKt.listOf(new String[]{"token", "key", "password", "passwd", "authorization", "@", "mediaId="})) {
            if (sensitive || kotlin.text.StringsKt.contains(result, keyword, true)) {
                sensitive = true;
            }
        }
        if (sensitive) {
            result = RedactionRules.redact(result);
        }
        // NUL characters are replaced with '?' as the last step, after all redaction passes.
        return kotlin.text.StringsKt.replace(result, (char) 0, '?', false);
    }

    /**
     * Generic cast trick: the compiler treats T as unchecked, so any Throwable escapes without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
