package sorting

import com.garretec.tv.R

/**
 * A genre of the home genre row and the genre grid. [name] is its id (the "genre_id" extra of the
 * media grid), [nameRes] its label, [coverResId] its card art (null: the card shows its colour) and
 * [aliases] the genre names of library items that belong to it, in English and Chinese as the
 * metadata sources write them.
 */
class Genre(
    @JvmField val name: String,
    @JvmField val nameRes: Int,
    @JvmField val coverResId: Int?,
    @JvmField val aliases: List<String>,
) {
    companion object {
        /** The genres offered, in the order the row and the grid show them. */
        @JvmField
        val all: List<Genre> = listOf(
            Genre("action", R.string.genre_action, null, listOf("Action", "Action & Adventure", "动作", "动作冒险")),
            Genre("adventure", R.string.genre_adventure, null, listOf("Adventure", "Action & Adventure", "冒险", "动作冒险")),
            Genre("animation", R.string.genre_animation, null, listOf("Animation", "Anime", "动画", "动漫")),
            Genre("comedy", R.string.genre_comedy, null, listOf("Comedy", "喜剧")),
            Genre("crime", R.string.genre_crime, null, listOf("Crime", "犯罪")),
            Genre("documentary", R.string.genre_documentary, null, listOf("Documentary", "纪录", "纪录片")),
            Genre("drama", R.string.genre_drama, null, listOf("Drama", "剧情")),
            Genre("family", R.string.genre_family, null, listOf("Family", "Kids", "家庭", "儿童")),
            Genre("fantasy", R.string.genre_fantasy, null, listOf("Fantasy", "Sci-Fi & Fantasy", "奇幻", "科幻奇幻")),
            Genre("history", R.string.genre_history, null, listOf("History", "历史")),
            Genre("horror", R.string.genre_horror, null, listOf("Horror", "恐怖")),
            Genre("music", R.string.genre_music, null, listOf("Music", "音乐")),
            Genre("mystery", R.string.genre_mystery, null, listOf("Mystery", "悬疑")),
            Genre("romance", R.string.genre_romance, null, listOf("Romance", "爱情")),
            Genre("science_fiction", R.string.genre_science_fiction, null, listOf("Science Fiction", "Sci-Fi & Fantasy", "科幻", "科幻奇幻")),
            Genre("thriller", R.string.genre_thriller, null, listOf("Thriller", "惊悚")),
            Genre("war", R.string.genre_war, null, listOf("War", "War & Politics", "战争", "战争政治")),
            Genre("western", R.string.genre_western, null, listOf("Western", "西部")),
        )
    }
}
