package app.tasks

/**
 * One step of the task graph that [app.metadata.CompositeHelper] runs (its kind 21 lists of
 * pending, waiting and completed nodes). A node runs once its incoming edges allow it: all of them
 * fired when [requiresAll] is set, any one otherwise, or at once when it has none. After running it
 * fires its untriggered outgoing edges: every one with [fireAll], else only the first.
 * Written from CompositeHelper, its only user.
 */
abstract class TaskNode(
    val requiresAll: Boolean,
    val fireAll: Boolean,
) : Runnable {
    /** 1 once the node has run. */
    var state = 0

    /** How many outgoing edges this node has fired. */
    var firedCount = 0

    var incoming: ArrayList<TaskEdge>? = null
    var outgoing: ArrayList<TaskEdge>? = null

    fun addIncoming(edge: TaskEdge) {
        val edges = incoming ?: ArrayList<TaskEdge>().also { incoming = it }
        edges.add(edge)
    }

    fun addOutgoing(edge: TaskEdge) {
        val edges = outgoing ?: ArrayList<TaskEdge>().also { outgoing = it }
        edges.add(edge)
    }
}
