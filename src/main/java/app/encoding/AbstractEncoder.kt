package app.encoding

import java.util.regex.Pattern

abstract class AbstractEncoder {

    companion object {

        @JvmStatic
        fun redactSensitive(value: String): String {
            val cleaned = value.trim()
            val urlPattern = Pattern.compile("(?i)(?:https?|content|file)://[^\\s\"'<>]+")
            // URLs are replaced first, so a key inside a URL's query goes with the URL.
            val withoutUrls = urlPattern.matcher(cleaned).replaceAll("[source]")
            // Group 1 keeps the key and separator. Only the value up to whitespace, comma or
            // semicolon is replaced: "token=abc, x" becomes "token=[redacted], x".
            val secretPattern = Pattern.compile("(?i)((?:api[_-]?key|token|authorization|password|secret)[^=:\\s]*[=:]\\s*)[^\\s,;]+")
            return secretPattern.matcher(withoutUrls).replaceAll("\$1[redacted]")
        }
    }
}
