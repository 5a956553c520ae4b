package sorting

/**
 * The sort modes of the Discover ranking grid, in the order of the sort dialog's items
 * (original, rating descending, year descending).
 */
enum class SortOrder {
    original,
    rating,
    year,
}
