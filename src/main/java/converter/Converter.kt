/*
 * Functional interface that turns a value into a string, given an EpisodeAdapter; a lambda can
 * implement it.
 */
package converter

import app.viewtarget.EpisodeAdapter

fun interface Converter<T> {
    fun convert(original: T, adapter: EpisodeAdapter): String
}
