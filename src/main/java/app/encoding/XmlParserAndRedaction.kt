/*
 * Builds an XML pull parser with DOCTYPE and namespace processing off, turns one comment's
 * comma-separated attribute string and text into a DanmakuItem, and masks URLs and credential-like
 * values in a string. All three are stateless static helpers, so call order does not matter.
 * parseComment returns null instead of throwing for any input it rejects.
 */
package app.encoding

import danmaku.DanmakuItem
import danmaku.DisplayMode
import java.util.regex.Pattern
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import timber.log.Timber

abstract class XmlParserAndRedaction {

    companion object {

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun newXmlParser(): XmlPullParser {
            val factory = XmlPullParserFactory.newInstance()
            factory.isNamespaceAware = false
            try {
                // Each feature sits in its own try, so a factory that rejects one still yields a
                // parser.
                factory.setFeature("http://xmlpull.org/v1/doc/features.html#process-docdecl", false)
            } catch (e: XmlPullParserException) {
                Timber.w("[XmlParser] process-docdecl feature not supported")
            }
            try {
                factory.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
            } catch (e: XmlPullParserException) {
                // Optional feature.
            }
            return factory.newPullParser()
        }

        // Attributes are "time,mode,size,color"; at most four fields are read.
        @JvmStatic
        fun parseComment(index: Int, attributes: String, content: String, prefix: String): DanmakuItem? {
            // Overlong attribute strings and blank text are rejected; text over 500 characters is
            // cut, not rejected.
            if (attributes.length > 500) {
                return null
            }
            val text = content.trim()
            if (text.isEmpty()) {
                return null
            }
            val shown = if (text.length > 500) text.take(500) else text
            val fields = ArrayList<String>()
            var start = 0
            var count = 0
            // Empty fields are skipped, so "1,,4,25,9" yields 1, 4, 25, 9; the loop stops once
            // four fields are taken.
            for (position in 0 until attributes.length) {
                if (attributes[position] == ',') {
                    if (position > start) {
                        fields.add(attributes.substring(start, position))
                        if (++count >= 4) {
                            break
                        }
                    }
                    start = position + 1
                }
            }
            // The text after the last comma becomes a field only if fewer than four were found.
            if (count < 4 && start < attributes.length) {
                fields.add(attributes.substring(start))
            }
            if (fields.size < 4) {
                return null
            }
            // Example "12.5,4,36,255": 12500 ms, BOTTOM, scale 1.4, color 0xFF0000FF.
            val seconds = fields[0].toDoubleOrNull() ?: return null
            if (seconds < 0.0) {
                return null
            }
            // Truncates toward zero, so 1.2345 s gives 1234 ms.
            val timeMs = (seconds * 1000).toLong()
            val type = fields[1].toIntOrNull() ?: return null
            // Types 6 to 9 drop the comment, while any other unknown type, including 0, scrolls
            // right.
            val mode = when (type) {
                1, 2, 3 -> DisplayMode.SCROLL_RIGHT
                4 -> DisplayMode.BOTTOM
                5 -> DisplayMode.TOP
                6, 7, 8, 9 -> return null
                else -> DisplayMode.SCROLL_RIGHT
            }
            val size = fields[2].toIntOrNull() ?: 25
            // Only sizes 18 and 36 change the scale; an unparsable size becomes 25 and gives 1.0.
            val scale = if (size != 18) (if (size != 36) 1.0f else 1.4f) else 0.7f
            val rgb = fields[3].toIntOrNull() ?: 16777215
            // Zero maps to -1, opaque white in ARGB; other values keep their low 24 bits with full
            // alpha, so 0x123456 becomes 0xFF123456.
            val color = if (rgb == 0) -1 else rgb and 0xffffff or 0xff000000.toInt()
            return DanmakuItem(timeMs, shown, mode, color, scale, prefix + "_" + index)
        }

        @JvmStatic
        fun redactSensitive(value: String): String {
            val cleaned = value.trim()
            // URLs are replaced first, so a credential inside one disappears with the whole URL.
            val urlPattern = Pattern.compile("(?i)(?:https?|content|file)://[^\\s\"'<>]+")
            val withoutUrls = urlPattern.matcher(cleaned).replaceAll("[source]")
            // Group 1 keeps the key and separator. An optional authorization scheme word (Bearer,
            // Basic, Digest, Token) and space, then the value up to whitespace, comma or semicolon,
            // are replaced: "token=abc, x" becomes "token=[redacted], x".
            val secretPattern = Pattern.compile("(?i)((?:api[_-]?key|token|authorization|password|secret)[^=:\\s]*[=:]\\s*)(?:(?:bearer|basic|digest|token)\\s+)?[^\\s,;]+")
            return secretPattern.matcher(withoutUrls).replaceAll("\$1[redacted]")
        }
    }
}
