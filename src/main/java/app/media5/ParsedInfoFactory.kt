// Kotlin callers build and copy app.media5.ParsedInfo (a Java class) with named arguments, as
// they would a data class: the factory and copy() below give them that. The factory's parameters
// come in another order than the Java constructor's, so the two never clash; name the arguments.
@file:JvmName("ParsedInfoFactory")

package app.media5

fun ParsedInfo(
    title: String,
    isTvShow: Boolean = false,
    year: Int? = null,
    season: Int? = null,
    episode: Int? = null,
    videoIdentity: String? = null,
    audioIdentity: String? = null,
    hdrIdentity: String? = null,
): ParsedInfo = ParsedInfo(title, year, season, episode, isTvShow, videoIdentity, audioIdentity, hdrIdentity)

fun ParsedInfo.copy(
    title: String = this.title,
    year: Int? = this.year,
    season: Int? = this.season,
    episode: Int? = this.episode,
    isTvShow: Boolean = this.isTvShow,
    videoIdentity: String? = this.videoIdentity,
    audioIdentity: String? = this.audioIdentity,
    hdrIdentity: String? = this.hdrIdentity,
): ParsedInfo = ParsedInfo(title, year, season, episode, isTvShow, videoIdentity, audioIdentity, hdrIdentity)
