/*
 * Ordered list of regex and replacement pairs that mask secrets, URL credentials, media ids and
 * email addresses in log text. redact runs the rules in list order, each one on the previous
 * rule's output.
 */
package app.diagnostics2;

import kotlin.Pair;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.jvm.internal.Intrinsics;

public abstract class RedactionRules {
    public static final List rules;

    static {
        // The first twelve rules ignore case; the mediaId and email rules are case-sensitive.
        RegexOption regexOption = RegexOption.IGNORE_CASE;
        // In a URL with user info, only the text between the colon after the user name and the @
        // is replaced, and groups 1 and 3 are kept.
        Regex regex = new Regex("((?:https?|webdavs?|davs?|smb|ftps?)://[^/:@\\s]+:)([^@\\s/]+)(@)", regexOption);
        // The lookahead leaves placeholder values such as null, none, true or false unmasked, so
        // token=null stays while token=abc123 becomes token=[REDACTED].
        Regex regex2 = new Regex(
                "(token\"?\\s*[=:]\\s*\"?)(?!(?:null|none|true|false|empty|undefined)\\b)([^\"\\s&,;}]+)",
                regexOption);
        Regex regex3 = new Regex("(token\\s+)([a-zA-Z0-9._\\-]{12,})", regexOption);
        Regex regex4 = new Regex(
                "(api[_-]?key\"?\\s*[=:]\\s*\"?)(?!(?:null|none|true|false|empty|undefined)\\b)([^\"\\s&,;}]+)",
                regexOption);
        Regex regex5 = new Regex("(api[_-]?key\\s+)([a-zA-Z0-9._\\-]{12,})", regexOption);
        Regex regex6 = new Regex("(password\"?[=:\\s]+\"?)([^\"\\s&,;}]+)", regexOption);
        Regex regex7 = new Regex("(passwd\"?[=:\\s]+\"?)([^\"\\s&,;}]+)", regexOption);
        // The scheme word is kept when present, so "Authorization: Bearer xyz" becomes
        // "Authorization: Bearer [REDACTED]".
        Regex regex8 = new Regex("(Authorization:\\s*)((?:Bearer|Basic|Digest|Token)\\s+)?(\\S+)", regexOption);
        Regex regex9 = new Regex("(trakt-api-key:\\s*)([^\\s]+)", regexOption);
        Regex regex10 = new Regex("(X-Emby-Token:\\s*)([^\\s]+)", regexOption);
        Regex regex11 = new Regex("(Token=\")([^\"]+)(\")", regexOption);
        // Matches query parameters only after ? or &, and the masked value stops at the next & or
        // whitespace.
        Regex regex12 = new Regex(
                "([?&](?:api_?key|x-emby-token|access_?token|token)=)([^&\\s]+)", regexOption);
        rules = ArraysKt.asList((Pair[]) new Pair[]{
                new Pair(regex, "$1[REDACTED]$3"),
                new Pair(regex2, "$1[REDACTED]"),
                new Pair(regex3, "$1[REDACTED]"),
                new Pair(regex4, "$1[REDACTED]"),
                new Pair(regex5, "$1[REDACTED]"),
                new Pair(regex6, "$1[REDACTED]"),
                new Pair(regex7, "$1[REDACTED]"),
                new Pair(regex8, "$1$2[REDACTED]"),
                new Pair(regex9, "$1[REDACTED]"),
                new Pair(regex10, "$1[REDACTED]"),
                new Pair(regex11, "$1[REDACTED]$3"),
                new Pair(regex12, "$1[REDACTED]"),
                new Pair(new Regex("(mediaId=)([0-9a-fA-F\\-]+)"), "$1[REDACTED]"),
                new Pair(
                        new Regex("[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}"), "[REDACTED_EMAIL]"),
        });
    }

    // Applies every redaction rule in order.
    public static String redact(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        for (Pair rule : (List<Pair>) rules) {
            // The replacement refers to groups with $n, so the matched text is rebuilt from its
            // kept groups and only the secret part becomes [REDACTED].
            message = ((Regex) rule.getFirst()).replace(message, (String) rule.getSecond());
        }
        return message;
    }
}
