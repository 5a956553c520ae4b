package app.mapping

/**
 * As a fun interface, it can be supplied as a lambda.
 */
fun interface ItemComparator {
    fun areEqual(a: x1.b_2, b: x1.b_2): Boolean
}
