package search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.loader.SearchScreenContent
import com.garretec.tv.ui.search.SearchFragment

/**
 * The search screen's content: the compiled composable lambda `SearchScreenContent` kind 0 (the
 * search screen wrapped in CompatUtils.updateComposable), run in the current composition.
 */
@Composable
internal fun SearchContent(fragment: SearchFragment) {
    SearchScreenContent(fragment, 0).invoke(currentComposer, 0)
}
