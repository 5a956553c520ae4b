package tmdb

/** A person's details (person/{id}): the name and biography that the person screen shows. */
data class TmdbPersonDetail(
    val id: Int,
    val name: String? = null,
    val biography: String? = null,
)
