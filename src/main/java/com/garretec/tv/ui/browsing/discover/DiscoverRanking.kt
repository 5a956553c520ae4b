/*
 * Defines the fixed set of discover-page ranking lists, each pairing a lookup id with a display
 * title, and resolves a ranking back from its id string.
 */
package com.garretec.tv.ui.browsing.discover

/**
 * 发现页榜单，[id] 为标识，[title] 为榜单名称。
 */
enum class DiscoverRanking(val id: String, val title: String) {
    /**
     * Each id is distinct, so fromId matches at most one entry, and renaming an id changes which
     * strings resolve to that ranking.
     */
    TRENDING_ALL_DAY("trending_all_day", "今日风向榜"),
    LATEST_MOVIES("latest_movies", "最新电影榜"),
    LATEST_TV("latest_tv", "最新剧集榜"),
    TRENDING_MOVIE_WEEK("trending_movie_week", "本周电影热榜"),
    TRENDING_TV_WEEK("trending_tv_week", "本周剧集热榜"),
    MOVIE_TOP_RATED("movie_top_rated", "高分电影榜"),
    TV_TOP_RATED("tv_top_rated", "高分剧集榜"),
    DOCUMENTARY_TOP_RATED("documentary_top_rated", "高分纪录片榜"),
    CHINESE_MOVIE_POPULAR("chinese_movie_popular", "华语热门电影榜"),
    CHINESE_TV_POPULAR("chinese_tv_popular", "华语热门剧集榜"),
    JAPANESE_MOVIE_POPULAR("japanese_movie_popular", "日语热门电影榜"),
    KOREAN_MOVIE_POPULAR("korean_movie_popular", "韩语热门电影榜"),
    MOVIE_NOW_PLAYING("movie_now_playing", "影院热映榜"),
    TV_ON_THE_AIR("tv_on_the_air", "热播剧集榜"),
    MOVIE_UPCOMING("movie_upcoming", "即将上映榜");

    companion object {
        /** The ranking whose [id] is the given one, or null for a null or unknown id. */
        fun fromId(id: String?): DiscoverRanking? = entries.firstOrNull { it.id == id }
    }
}
