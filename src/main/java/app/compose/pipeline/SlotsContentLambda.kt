package app.compose.pipeline

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Written from its caller (the class was missing): the measure policy of a SubcomposeLayout over three composable
 * slots, chosen by [kind]. Kind 2 is the toolbar's (app/module/Screens.showLayout, the bar of Screens.showScaffold):
 * [first] (the details: the logo by default) at the start, [third] (the footer slot: empty by default) centred and
 * [second] (the content: the toolbar's buttons) at the end, each vertically centred, as app/module/Toolbar.kt's
 * ToolbarLayout lays out the same bar. Each slot is measured with the bar's constraints loosened.
 */
class SlotsContentLambda(
    private val first: Function2<Composer, Int, *>,
    private val second: Function2<Composer, Int, *>,
    private val third: Function2<Composer, Int, *>,
    private val kind: Int,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = when (kind) {
        2 -> scope.toolbar(constraints)
        else -> throw IllegalStateException("SlotsContentLambda kind $kind is not written yet")
    }

    private fun SubcomposeMeasureScope.toolbar(constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val start = subcompose("start") { first(currentComposer, 0) }.map { it.measure(loose) }
        val center = subcompose("center") { third(currentComposer, 0) }.map { it.measure(loose) }
        val end = subcompose("end") { second(currentComposer, 0) }.map { it.measure(loose) }
        val all = start + center + end
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else all.sumOf { it.width }
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else all.maxOfOrNull { it.height } ?: 0
        return layout(width, height) {
            start.forEach { it.place(0, (height - it.height) / 2) }
            center.forEach { it.place((width - it.width) / 2, (height - it.height) / 2) }
            end.forEach { it.place(width - it.width, (height - it.height) / 2) }
        }
    }
}
