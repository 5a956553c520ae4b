/*
 * Masks credentials, keys, tokens, media ids and email addresses in a message. The message runs
 * through the regex rules in list order, each rule working on the previous rule's output.
 */
package app.httplog;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.e0_2;
import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;
import tuple.Pair2;

/**
 * The lookahead leaves the values null, none, true, false, empty and undefined visible after
 * token= or api_key=. So a bare token=null stays, while token=abc becomes token=[REDACTED].
 */
public abstract class RedactionRules {
    // Each entry pairs a pattern with its replacement; applied in order.
    public static final List rules = e0_2.n(new Pair2[]{new Pair2(new Regex("((?:https?|webdavs?|davs?|smb|ftps?)://[^/:@\\s]+:)([^@\\s/]+)(@)", 0), "$1[REDACTED]$3"), new Pair2(new Regex("(token\"?\\s*[=:]\\s*\"?)(?!(?:null|none|true|false|empty|undefined)\\b)([^\"\\s&,;}]+)", 0), "$1[REDACTED]"), new Pair2(new Regex("(token\\s+)([a-zA-Z0-9._\\-]{12,})", 0), "$1[REDACTED]"), new Pair2(new Regex("(api[_-]?key\"?\\s*[=:]\\s*\"?)(?!(?:null|none|true|false|empty|undefined)\\b)([^\"\\s&,;}]+)", 0), "$1[REDACTED]"), new Pair2(new Regex("(api[_-]?key\\s+)([a-zA-Z0-9._\\-]{12,})", 0), "$1[REDACTED]"), new Pair2(new Regex("(password\"?[=:\\s]+\"?)([^\"\\s&,;}]+)", 0), "$1[REDACTED]"), new Pair2(new Regex("(passwd\"?[=:\\s]+\"?)([^\"\\s&,;}]+)", 0), "$1[REDACTED]"), new Pair2(new Regex("(Authorization:\\s*)((?:Bearer|Basic|Digest|Token)\\s+)?(\\S+)", 0), "$1$2[REDACTED]"), new Pair2(new Regex("(trakt-api-key:\\s*)([^\\s]+)", 0), "$1[REDACTED]"), new Pair2(new Regex("(X-Emby-Token:\\s*)([^\\s]+)", 0), "$1[REDACTED]"), new Pair2(new Regex("(Token=\")([^\"]+)(\")", 0), "$1[REDACTED]$3"), new Pair2(new Regex("([?&](?:api_?key|x-emby-token|access_?token|token)=)([^&\\s]+)", 0), "$1[REDACTED]"), new Pair2(new Regex("(mediaId=)([0-9a-fA-F\\-]+)"), "$1[REDACTED]"), new Pair2(new Regex("[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}"), "[REDACTED_EMAIL]")});

    public static String redact(String str) {
        // A null message throws NullPointerException from the Kotlin check.
        Intrinsics.checkNotNullParameter(str, "message");
        Iterator it = rules.iterator();
        while (it.hasNext()) {
            Pair2 pair2 = (Pair2) it.next();
            str = ((Regex) pair2.first).replace(str, (String) pair2.second);
        }
        return str;
    }
}
