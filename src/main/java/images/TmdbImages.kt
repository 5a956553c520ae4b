package images

/** Where TMDB serves its images; a URL is this base, a size ("w500", "original") and the image's path. */
const val TMDB_IMAGE_BASE = "https://image.tmdb.org/t/p/"

/** The URL of this TMDB image path at the given size: "/abc.jpg" at "w500" gives .../t/p/w500/abc.jpg. */
fun String.tmdbImageUrl(size: String): String = TMDB_IMAGE_BASE + size + this
