package app.media.sync

import app.util2.AppUtils
import java.util.regex.Pattern
import lazyConfig.LazyScrollPosition
import richtext.StyledText
import richtext.TextSavers
import richtext.TextSelection
import richtext.ValueClassSaver
import textinput.AnnotatedText

/**
 * Copy of library code (kept out of the build): kinds 6, 8 and 10 of DatabaseQuery, moved here verbatim. They are
 * library lambdas that R8 merged into the app's Function1: the Jellyfin SDK's authorization header parameter (6) and
 * Compose's LazyListState (8) and TextFieldValue (10) savers; the libraries run their own.
 */
internal object DatabaseQueryLibraryCopies {
    @Suppress("UNCHECKED_CAST")
    fun invoke(kind: Int, arg: Any?): Any? {
        return when (kind) {
            // Kind 6 expects a Pair of key and nullable value.
            6 -> {
                // Renders one key="value" parameter of an authorization header.
                val (key, value) = arg as Pair<String, String?>
                // A null value throws NullPointerException here, before any of the key checks run.
                val headerValue = value!!
                // '=' and ',' separate the name from the value and one parameter from the next, so
                // a key holding either would split into extra parameters. Each check throws
                // IllegalArgumentException.
                require(!key.contains('=')) { "Key $key can not contain the = character in the authorization header" }
                require(!key.contains(',')) { "Key $key can not contain the , character in the authorization header" }
                // The key is written bare, so a quote at either end would merge it with the quoted
                // value that follows.
                require(!key.startsWith('"') && !key.endsWith('"')) {
                    "Key $key can not start or end with the \" character in the authorization header"
                }
                // Trimming runs before the newline replacement, so leading and trailing newlines
                // are dropped, not turned into spaces. For example, " a\nb\n" trims to "a\nb" and
                // becomes "a b". Only "\n" is replaced; a "\r" inside the value stays as it is.
                // The pattern is compiled on every call.
                val singleLine = Pattern.compile("\\n").matcher(headerValue.trim()).replaceAll(" ")
                "$key=\"${AppUtils.escapeQuoted(singleLine)}\""
            }
            // Expects at least two numeric entries: the first index and the second offset. A
            // shorter list throws IndexOutOfBoundsException. Number is accepted so that both Int
            // and Long saved values restore; a Long beyond Int range is truncated by toInt.
            8 -> {
                val list = arg as List<*>
                LazyScrollPosition((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            // Element 0 holds the saved text and element 1 the saved selection. Each is rebuilt
            // through its own saver.
            10 -> {
                // Restores an AnnotatedText from its saved text and selection.
                val list = arg as List<Any?>
                val textValue = list[0]
                val textSaver = TextSavers.textSaver
                // && binds tighter than ||. The value is treated as absent when it is null, or
                // when it is false and the saver is not a ValueClassSaver. Any other value,
                // including false for a ValueClassSaver, goes through restore. An absent value
                // then fails the !! below with NullPointerException, so both parts must be
                // present.
                val text = (if (textValue == false && (textSaver as Any) !is ValueClassSaver || textValue == null) {
                    null
                } else {
                    (textSaver.restore as (Any?) -> Any?).invoke(textValue) as StyledText
                })!!
                // Same absent-value rule as the text above, applied to the selection with the
                // range saver.
                val selectionValue = list[1]
                val selectionSaver = TextSavers.rangeSaver
                val selection = (if (selectionValue == false && (selectionSaver as Any) !is ValueClassSaver || selectionValue == null) {
                    null
                } else {
                    (selectionSaver.restore as (Any?) -> Any?).invoke(selectionValue) as TextSelection
                })!!
                AnnotatedText(text, selection)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
