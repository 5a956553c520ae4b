package tmdb

/**
 * When both lists are present, keywords wins; allKeywords is never null.
 */
data class TmdbKeywordsResponse(
    val keywords: List<TmdbKeyword>? = null,
    val results: List<TmdbKeyword>? = null
) {
    // Keywords come under "keywords" or "results" depending on the endpoint
    val allKeywords: List<TmdbKeyword>
        get() = keywords ?: results ?: emptyList()
}
