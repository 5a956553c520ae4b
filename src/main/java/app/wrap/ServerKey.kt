/*
 * Holds a source for h1_2: t builds a new ServerKeyNode from it, and u copies it into an existing
 * node. Two keys are equal only when they hold the very same source instance, while hashCode uses
 * the source's own hash.
 */
package app.wrap

import r2.h1_2

internal class ServerKey(
    public val source: tj.a_2<*>,
) : h1_2<ServerKeyNode>() {
    override fun t(): ServerKeyNode = ServerKeyNode(source = source)

    override fun u(node: ServerKeyNode) {
        node.source = source
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerKey) return false
        return source === other.source
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

}
