package app.tasks

/**
 * An edge of the task graph from [from] to [to] (see [TaskNode]). [state] is 1 once fired. An edge
 * with a [trigger] fires only through CompositeHelper.fire with that same trigger; one with neither
 * trigger nor [condition] fires when [from] has run. Written from CompositeHelper, its only user.
 */
class TaskEdge(
    val from: TaskNode,
    val to: TaskNode,
    val trigger: Any?,
) {
    var state = 0
    var condition: Any? = null
}
