package app.diagnostics2;

import aj.KeyValuePair;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.jvm.internal.Intrinsics;

public abstract class LogRedactor2 {
    /**
     * Ordered pattern and replacement pairs. Each rule sees the text already rewritten by earlier
     * rules.
     */
    public static final List rules;

    static {
        RegexOption regexOption = RegexOption.DOT_MATCHES_ALL;
        // Keeps the scheme, the user and the '@', and masks only the password in URL credentials.
        Regex regex = new Regex("((?:https?|webdavs?|davs?|smb|ftps?)://[^/:@\\s]+:)([^@\\s/]+)(@)", 0);
        // The lookahead leaves placeholder values such as null, true or empty visible. Only the
        // value after the key and separator is replaced.
        Regex regex2 = new Regex(
                "(token\"?\\s*[=:]\\s*\"?)(?!(?:null|none|true|false|empty|undefined)\\b)([^\"\\s&,;}]+)", 0);
        // The space-separated 'token <value>' form is masked only when the value is at least 12
        // characters.
        Regex regex3 = new Regex("(token\\s+)([a-zA-Z0-9._\\-]{12,})", 0);
        Regex regex4 = new Regex(
                "(api[_-]?key\"?\\s*[=:]\\s*\"?)(?!(?:null|none|true|false|empty|undefined)\\b)([^\"\\s&,;}]+)",
                0);
        Regex regex5 = new Regex("(api[_-]?key\\s+)([a-zA-Z0-9._\\-]{12,})", 0);
        Regex regex6 = new Regex("(password\"?[=:\\s]+\"?)([^\"\\s&,;}]+)", 0);
        Regex regex7 = new Regex("(passwd\"?[=:\\s]+\"?)([^\"\\s&,;}]+)", 0);
        // An optional scheme word such as Bearer or Basic is kept in $2. Only the credential after
        // it is masked.
        Regex regex8 = new Regex("(Authorization:\\s*)((?:Bearer|Basic|Digest|Token)\\s+)?(\\S+)", 0);
        Regex regex9 = new Regex("(trakt-api-key:\\s*)([^\\s]+)", 0);
        Regex regex10 = new Regex("(X-Emby-Token:\\s*)([^\\s]+)", 0);
        Regex regex11 = new Regex("(Token=\")([^\"]+)(\")", 0);
        Regex regex12 = new Regex(
                "([?&](?:api_?key|x-emby-token|access_?token|token)=)([^&\\s]+)", 0);
        // Rules run in list order. The email rule is last and replaces the whole address instead
        // of keeping a prefix.
        rules = ArraysKt.asList((KeyValuePair[]) new KeyValuePair[]{
                new KeyValuePair(regex, "$1[REDACTED]$3"),
                new KeyValuePair(regex2, "$1[REDACTED]"),
                new KeyValuePair(regex3, "$1[REDACTED]"),
                new KeyValuePair(regex4, "$1[REDACTED]"),
                new KeyValuePair(regex5, "$1[REDACTED]"),
                new KeyValuePair(regex6, "$1[REDACTED]"),
                new KeyValuePair(regex7, "$1[REDACTED]"),
                new KeyValuePair(regex8, "$1$2[REDACTED]"),
                new KeyValuePair(regex9, "$1[REDACTED]"),
                new KeyValuePair(regex10, "$1[REDACTED]"),
                new KeyValuePair(regex11, "$1[REDACTED]$3"),
                new KeyValuePair(regex12, "$1[REDACTED]"),
                new KeyValuePair(new Regex("(mediaId=)([0-9a-fA-F\\-]+)"), "$1[REDACTED]"),
                new KeyValuePair(
                        new Regex("[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}"), "[REDACTED_EMAIL]"),
        });
    }

    // Applies every redaction rule in order.
    public static String redact(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        for (KeyValuePair rule : (List<KeyValuePair>) rules) {
            message = ((Regex) rule.first).replace(message, (String) rule.second);
        }
        return message;
    }
}
