/*
 * redact first replaces JSON-like bodies with [BODY_REDACTED] in a character pass, then applies a
 * chain of regex replacements for URLs, auth headers, body fields, key/value secrets, local paths
 * and long tokens, each run only when a quick check on the string passes. sanitizeUrl reduces a
 * URL to scheme, host and port, and falls back to a short SHA-256 label from shortHash when there
 * is no host or parsing fails.
 */
package app.httplog;

import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.Charsets;
import kotlin.text.a0_2;

import mappers.IndexedMapper;
import textutil.CrashReporter;

/**
 * Redacts credentials, signed URLs, local paths and user identifiers from diagnostic log lines.
 */
public abstract class LogRedactor {
    /**
     * A scheme followed by :// and everything up to whitespace, an angle bracket or a quote.
     */
    public static final kotlin.text.r_2 URL_PATTERN = new kotlin.text.r_2("[a-zA-Z][a-zA-Z0-9+.-]*://[^\\s<>\\\"']+");
    /**
     * Group 1 keeps the key and its separator; the value, quoted or running up to whitespace,
     * comma, semicolon, ampersand or closing brace, is replaced.
     */
    public static final kotlin.text.r_2 KEY_VALUE_PATTERN = new kotlin.text.r_2("(?i)((?:[a-z_-]*(?:token|password|passwd|secret|signature)|api[_-]?key|key|sign|cookie|set-cookie|authorization|username|email)\\\"?\\s*[:=]\\s*)(?:\\\"[^\\\"]*\\\"|'[^']*'|[^\\s,;&}]+)");
    /**
     * Masks everything after an authorization, proxy-authorization, cookie or set-cookie key up to
     * the end of that line.
     */
    public static final kotlin.text.r_2 AUTH_HEADER_PATTERN = new kotlin.text.r_2("(?im)((?:authorization|proxy-authorization|cookie|set-cookie)\\s*[:=]\\s*)[^\\r\\n]+");
    public static final kotlin.text.r_2 BODY_PATTERN = new kotlin.text.r_2("(?im)((?:payload|requestBody|responseBody|body)\\s*[:=]\\s*)[^\\r\\n]+");
    public static final kotlin.text.r_2 PATH_PATTERN = new kotlin.text.r_2("(?<![\\w:/])(?:[A-Za-z]:[\\\\/]|\\\\\\\\|/(?!(?:(?:\\d{1,3}\\.){3}\\d{1,3}|[0-9A-Fa-f]*:[0-9A-Fa-f]*:[0-9A-Fa-f:.]*(?:%[\\w.-]+)?)(?=[\\s,;:)\\]\\\"'<>]|$)))[^\\s\\\"'<>]+");
    /**
     * An sk- prefixed token, or a run of at least 32 word or dash characters that contains a
     * digit.
     */
    public static final kotlin.text.r_2 TOKEN_PATTERN = new kotlin.text.r_2("(?<![\\w])(?:sk-[\\w-]+|(?=[A-Za-z0-9_-]*[0-9])[A-Za-z0-9_-]{32,})(?![\\w])");
    public static final kotlin.text.r_2 STACK_FRAME_PATTERN = new kotlin.text.r_2("\\s*at [\\w.$<>]+\\([A-Za-z0-9_.$:-]+\\)");
    /**
     * A bracket counts as JSON only when followed by a quote, brace, bracket, or a number, boolean
     * or null followed by a comma or closing bracket: [1,2] matches, [INFO] does not.
     */
    public static final kotlin.text.r_2 JSON_START_PATTERN = new kotlin.text.r_2("\\[\\s*(?:[\\\"{\\[]|(?:-?\\d+(?:\\.\\d+)?|true|false|null)\\s*[,\\]])");
    public static final kotlin.text.r_2 LOG_LINE_PATTERN = new kotlin.text.r_2("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3} \\[[VDIWEA]] NimbusRelease: event=LEGACY_LOG priority=[2-7]");

    public static String redact(String line) {
        StringBuilder sb = new StringBuilder();
        // After 8 unterminated bodies no further scans run, which bounds how often a scan reaches
        // the end of the line without finding a close.
        int unterminatedCount = 0;
        int index = 0;
        while (index < line.length()) {
            char ch = line.charAt(index);
            // A brace between two matching quotes is a literal character, not a body.
            boolean quotedBrace = index > 0 && index + 1 < line.length() && line.charAt(index - 1) == line.charAt(index + 1) && (line.charAt(index - 1) == '\'' || line.charAt(index - 1) == '\"');
            Character next = null;
            // Example: in {"a":[1,2]} x the scan stops at the closing brace with depth 0, so the
            // output is [BODY_REDACTED] x.
            if (ch == '{' && !quotedBrace || (ch == '[' && JSON_START_PATTERN.d(index, line) != null)) {
                boolean canScan = unterminatedCount < 8;
                int end;
                if (canScan) {
                    int length = line.length();
                    boolean inString = false;
                    boolean escaped = false;
                    end = index;
                    int depth = 0;
                    // The depth counter treats { and [ alike and } and ] alike; brackets inside
                    // double-quoted strings and a character after a backslash in a string do not
                    // count.
                    while (true) {
                        if (end >= length) {
                            // -1 marks a body with no closing bracket.
                            end = -1;
                            break;
                        }
                        char current = line.charAt(end);
                        if (escaped) {
                            escaped = false;
                        } else if (inString && current == '\\') {
                            escaped = true;
                        } else if (current == '\"') {
                            inString = !inString;
                        } else if (!inString && (current == '{' || current == '[')) {
                            depth++;
                        } else if (!inString && (current == '}' || current == ']')) {
                            depth--;
                            if (depth == 0) {
                                break;
                            }
                        }
                        end++;
                    }
                } else {
                    end = -1;
                }
                if (canScan && end < 0) unterminatedCount++;
                // An unclosed array always hides the rest of the line; an unclosed object only when it starts with a key.
                boolean redactRest = true;
                if (ch != '[') {
                    int nextIndex = index + 1;
                    while (nextIndex < line.length() && CrashReporter.isWhitespace(line.charAt(nextIndex))) {
                        nextIndex++;
                    }
                    if (nextIndex >= 0 && nextIndex < line.length()) {
                        next = Character.valueOf(line.charAt(nextIndex));
                    }
                    redactRest = next != null && next.charValue() == '\"';
                }
                if (end >= 0) {
                    sb.append("[BODY_REDACTED]");
                    index = end + 1;
                } else if (redactRest) {
                    sb.append("[BODY_REDACTED]");
                    int newline = kotlin.text.t_2.U0('\n', index, 4, line);
                    if (newline < 0) {
                        newline = line.length();
                    }
                    index = newline;
                } else {
                    // An unclosed object whose next non-space character is not a quote, such as
                    // {x, keeps its brace and the pass continues with the next character.
                    sb.append(ch);
                    index++;
                }
            } else {
                sb.append(ch);
                index++;
            }
        }
        String string = sb.toString();
        // Each regex pass works on the output of the one before it, after the body pass.
        if (kotlin.text.t_2.L0(string, "://", false)) {
            IndexedMapper urlMapper = new IndexedMapper(5);
            string = URL_PATTERN.h(string, urlMapper);
        }
        if (kotlin.text.t_2.L0(string, "authorization", true) || kotlin.text.t_2.L0(string, "cookie", true)) {
            string = AUTH_HEADER_PATTERN.g(string, "$1[REDACTED]");
        }
        if (kotlin.text.t_2.L0(string, "body", true) || kotlin.text.t_2.L0(string, "payload", true)) {
            string = BODY_PATTERN.g(string, "$1[BODY_REDACTED]");
        }
        if (kotlin.text.t_2.M0(string, '=') || kotlin.text.t_2.M0(string, ':')) {
            string = KEY_VALUE_PATTERN.g(string, "$1[REDACTED]");
        }
        if (kotlin.text.t_2.M0(string, '/') || kotlin.text.t_2.M0(string, '\\')) {
            IndexedMapper pathMapper = new IndexedMapper(6);
            string = PATH_PATTERN.h(string, pathMapper);
        }
        // Strings shorter than 32 characters skip the token pass.
        if (string.length() >= 32) {
            IndexedMapper tokenMapper = new IndexedMapper(7);
            string = TOKEN_PATTERN.h(string, tokenMapper);
        }
        // SecretScrubber runs at most once, as soon as one marker test passes.
        List markers = kotlin.collections.e0_2.n(new String[]{"token", "key", "password", "passwd", "authorization", "@", "mediaId="});
        if (!markers.isEmpty()) {
            Iterator it = markers.iterator();
            while (it.hasNext()) {
                if (kotlin.text.t_2.L0(string, (String) it.next(), true)) {
                    string = SecretScrubber.scrub(string);
                    break;
                }
            }
        }
        return a0_2.F0(string, (char) 0, '?');
    }

    public static String sanitizeUrl(String url) {
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            if (host == null) {
                // A URI without a host, such as mailto:x, falls back to a hash label, as does any
                // parse error below.
                return "target-" + shortHash(url);
            }
            int port = uri.getPort();
            Integer explicitPort = port < 0 ? null : Integer.valueOf(port);
            int effectivePort = explicitPort != null ? explicitPort.intValue() : -1;
            // Without an explicit port, https gets 443 and http gets 80; any other scheme gets no
            // port suffix.
            if (effectivePort < 0) {
                String scheme = uri.getScheme();
                effectivePort = Objects.equals(scheme != null ? scheme.toLowerCase(Locale.ROOT) : null, "https") ? 443 : Objects.equals(scheme != null ? scheme.toLowerCase(Locale.ROOT) : null, "http") ? 80 : -1;
            }
            return uri.getScheme() + "://" + (kotlin.text.t_2.M0(host, ':') && !kotlin.text.t_2.n1(host, '[') ? "[" + host + "]" : host) + (effectivePort >= 0 ? ":" + effectivePort : "");
        } catch (Throwable th) {
            return "target-" + shortHash(url);
        }
    }

    public static String shortHash(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            byte[] digest = messageDigest.digest(bytes);
            List prefix;
            // SHA-256 gives 32 bytes, so the first 6 are kept and turned into the label with
            // IndexedMapper(8).
            if (6 < digest.length) {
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
                prefix = kotlin.collections.q_2.n0(digest);
            }
            return kotlin.collections.s_2.a0(prefix, "", null, null, new IndexedMapper(8), 30);
        } catch (NoSuchAlgorithmException e) {
            // A missing SHA-256 provider is rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
