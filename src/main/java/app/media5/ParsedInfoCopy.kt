package app.media5

/**
 * A parsed name with some fields replaced, as the Kotlin scrapers write it with named arguments
 * (ParsedInfo is a Java class and has no Kotlin copy of its own). The quality identities are kept.
 */
fun ParsedInfo.copy(
    title: String = this.title,
    year: Int? = this.year,
    season: Int? = this.season,
    episode: Int? = this.episode,
    isTvShow: Boolean = this.isTvShow(),
): ParsedInfo = ParsedInfo(title, year, season, episode, isTvShow, videoIdentity, audioIdentity, hdrIdentity)
