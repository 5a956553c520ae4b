package com.garretec.tv.ui.browsing.discover

import tmdb.TmdbSearchResponse

/**
 * 按评分降序拉取第 1..[pages] 页 Discover 结果（最低评分 7.5，最低票数 500）。
 *
 * @param discover 若为 true：电影走 Discover/Movie；otherwise TV 走 Discover/Tv
 */
internal suspend fun fetchDiscoverPages(
    repository: DiscoverRepository,
    language: String,
    region: String,
    pages: Int,
    discover: Boolean,
): List<TmdbSearchResponse> = (1..pages).map { page ->
    if (discover) {
        // Pages are requested one after another in order; pages of zero or less returns an empty
        // list without any request.
        repository.api.discoverMovie(language, region, "vote_average.desc", page, null, 7.5, 500, null, null)
    } else {
        repository.api.discoverTv(language, region, "vote_average.desc", page, null, 7.5, 500, null)
    }
}
