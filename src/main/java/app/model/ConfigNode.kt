/*
 * Read-only view of a named configuration node whose children are reached by index, with index
 * lookup by name. The sealed and inline flags default to false and annotations default to empty.
 */
package app.model

import descriptor.Kind

interface ConfigNode {
    val origin: Kind
    val size: Int
    val isSealed: Boolean get() = false
    val isInline: Boolean get() = false
    val name: String
    fun indexOf(name: String): Int
    fun nameAt(index: Int): String
    fun childAt(index: Int): ConfigNode
    fun childrenAt(index: Int): List<ConfigNode>
    fun isSet(index: Int): Boolean
    fun getAnnotations(): List<Annotation> = emptyList()
}
