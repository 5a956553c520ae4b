/*
 * Browse fragment that, when a page is selected, runs SuggestedMoviesLoader on lifecycleScope with
 * the selected fragment and the context.
 */
package com.garretec.tv.ui.browsing

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * 推荐 Fragment
 *
 * extends [EnhancedBrowseFragment] 继承原有的加载逻辑。
 */
class SuggestedMoviesFragment : EnhancedBrowseFragment() {
    init {
        backPressedCallback = false
    }
    /**
     * Built on first page selection, and apiLazy.value is read at that moment.
     */
    private val moviesLoader by lazy { SuggestedMoviesLoader(apiLazy.value) }

    override fun onPageSelected(fragment: EnhancedBrowseFragment?) {
        lifecycleScope.launch {
            moviesLoader.load(fragment, requireContext())
        }
    }
}
