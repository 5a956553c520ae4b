package app.media5

import timber.log.Timber

/** Whether a title is written in Hebrew letters, for searches made in Hebrew. */
object HebrewScript {

    /** True when [text] has at least one letter of the Hebrew block (U+0590..U+05FF). */
    fun matches(text: String): Boolean = text.any { it in '\u0590'..'\u05FF' }

    /** Notes a Hebrew search whose title has no Hebrew letters; the search still runs. */
    fun onMismatch() {
        Timber.w("[Search] Hebrew search with a title that has no Hebrew letters")
    }
}
