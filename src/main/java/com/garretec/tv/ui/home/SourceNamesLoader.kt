package com.garretec.tv.ui.home

import com.garretec.tv.data.database.entity.MediaSourceEntity

/**
 * Loads a single map of [MediaSourceEntity.id] to display name.
 */
suspend fun loadSourceNames(fragment: AllMediaGridActivity.GridFragment): Map<String, String> =
    fragment.imageLoaderLazy.value
        .getSourceList()
        .associate { it.id to it.name }
