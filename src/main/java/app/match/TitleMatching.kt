package app.match

import app.media5.ParsedInfo
import app.media5.TitleNormalizer
import app.scrape.CandidateWithTitlePool
import app.scrape.Confidence
import app.scrape.ScoredResult
import net.CloseUtils
import tmdb.TmdbMovieResult

/*
 * How well a TMDB search result fits a parsed file name. The score is a weighted sum of the title
 * similarity (0.6), the year (0.25), the original title (0.1) and the media type (0.05); 0.85 and
 * up is HIGH confidence, 0.6 and up MEDIUM, anything lower LOW.
 */

private fun similarity(a: String, b: String): Float {
    val left = TitleNormalizer.normalize(a)
    val right = TitleNormalizer.normalize(b)
    if (left.isEmpty() || right.isEmpty()) return 0f
    return CloseUtils.similarity(left, right)
}

/** 1 for the same year, 0.5 for one year off or no year on either side, 0 otherwise. */
private fun yearScore(parsedYear: Int?, candidate: TmdbMovieResult): Float {
    val year = candidate.releaseYear
    if (parsedYear == null || year == null) return 0.5f
    return when (kotlin.math.abs(parsedYear - year)) {
        0 -> 1f
        1 -> 0.5f
        else -> 0f
    }
}

/** 1 when the candidate is of the parsed kind (a TV result has a first-air date), else 0. */
private fun mediaTypeScore(parsed: ParsedInfo, candidate: TmdbMovieResult): Float {
    val candidateIsTv = candidate.mediaType?.let { it == "tv" } ?: (candidate.firstAirDate != null || candidate.name != null)
    return if (candidateIsTv == parsed.isTvShow) 1f else 0f
}

private fun confidenceOf(score: Float): Confidence = when {
    score >= 0.85f -> Confidence.HIGH
    score >= 0.6f -> Confidence.MEDIUM
    else -> Confidence.LOW
}

/** Scores [candidate] against [parsed], taking the best title similarity over [titles]. */
private fun score(parsed: ParsedInfo, candidate: TmdbMovieResult, titles: Collection<String>): ScoredResult {
    val titleSimilarity = titles.maxOfOrNull { similarity(parsed.title, it) } ?: 0f
    val original = listOfNotNull(candidate.originalTitle, candidate.originalName)
        .maxOfOrNull { similarity(parsed.title, it) } ?: 0f
    val year = yearScore(parsed.year, candidate)
    val type = mediaTypeScore(parsed, candidate)
    val total = titleSimilarity * 0.6f + year * 0.25f + original * 0.1f + type * 0.05f
    return ScoredResult(candidate, total, confidenceOf(total), titleSimilarity, year, original, type)
}

fun scoreCandidate(parsed: ParsedInfo, candidate: TmdbMovieResult): ScoredResult =
    score(parsed, candidate, listOfNotNull(candidate.title, candidate.name, candidate.originalTitle, candidate.originalName))

/** The best-scoring candidate, or null for an empty list; ties keep the earlier (TMDB's) order. */
fun findBestMatch(parsed: ParsedInfo, candidates: List<TmdbMovieResult>): ScoredResult? {
    var best: ScoredResult? = null
    for (candidate in candidates) {
        val scored = scoreCandidate(parsed, candidate)
        if (best == null || scored.score > best.score) best = scored
    }
    return best
}

/**
 * findBestMatch over candidates whose titles were widened with their English titles: each is
 * scored by the best similarity over its title pool.
 */
fun findBestEnhancedMatch(parsed: ParsedInfo, candidates: List<CandidateWithTitlePool>): ScoredResult? {
    var best: ScoredResult? = null
    for (candidate in candidates) {
        @Suppress("UNCHECKED_CAST")
        val pool = candidate.titlePool as Set<String>
        val titles = pool + listOfNotNull(candidate.result.title, candidate.result.name)
        val scored = score(parsed, candidate.result, titles)
        if (best == null || scored.score > best.score) best = scored
    }
    return best
}
