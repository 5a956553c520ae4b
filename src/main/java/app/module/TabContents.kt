package app.module

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garretec.tv.R

/**
 * The labels of the toolbar's tab buttons (written from their caller, app/compose/pipeline/ContentLambda kind 1, which
 * hands them to TvButton as its content): the tab's name in the button's content colour.
 */
object TabContents {
    @JvmField
    val home: @Composable BoxScope.() -> Any? = { Text(stringResource(R.string.lbl_home)) }

    @JvmField
    val search: @Composable BoxScope.() -> Any? = { Text(stringResource(R.string.lbl_search)) }
}
