/*
 * Iterates both ways over a trie of 32-slot nodes, keeping path as the chain of nodes from
 * rootNode down to the leaf that holds the current index. next and previous move index by one and
 * then refill only the lower levels whose slot wrapped around. At the end position, path stays on
 * the last element's leaf.
 */
package app.trie

import java.util.NoSuchElementException

import app.support.CollectionUtils

internal class TrieIterator<E>(rootNode: Array<Any?>, index: Int, size: Int, pathSize: Int) :
    PathIteratorBase<E>(index, size, 0) {

    /**
     * Number of levels in path, counting both the root and the leaf.
     */
    private var pathSize: Int = pathSize

    private var path: Array<Any?> = arrayOfNulls<Any?>(pathSize)

    private var atEnd: Boolean = index == size

    init {
        path[0] = rootNode
        // At the end position, index has no slot of its own, so the path is built for index - 1.
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    /**
     * The low five bits pick the slot in the leaf; for example, index 70 gives 70 and 31 = 6.
     */
    private fun currentValue() = (path[pathSize - 1] as Array<E>)[this.index and 0x1f]

    private fun fillPath(root: Int, fromIndex: Int) {
        var shift = 5 * (pathSize - fromIndex)
        for (level in fromIndex..pathSize - 1) {
            val numberAtLevel = CollectionUtils.indexSegment(root, shift)
            path[level] = (path[level - 1] as Array<Any?>)[numberAtLevel]
            shift -= 5
        }
    }

    // sets path from the level at which a change is needed to the level at which the data node is located
    private fun realignPath(change: Int) {
        val shrink: Int
        var shift = 0
        // Counts the trailing levels whose slot is change. For example, moving next to 32 finds
        // slot 0 at the lowest level, so only the leaf is refilled with the root's slot-1 child.
        while (CollectionUtils.indexSegment(this.index, shift) == change) shift += 5
        if (shift > 0) {
            shrink = 1 + shift / 5
            val startIndex = pathSize - shrink
            fillPath(this.index, startIndex + 1)
        }
    }

    override operator fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val value = currentValue()
        index++
        if (index == size) {
            atEnd = true
            return value
        }
        realignPath(0)
        return value
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        // Coming from the end, path already points at the leaf of size - 1, so no refill is
        // needed.
        index--
        if (atEnd) {
            atEnd = false
            return currentValue()
        }
        realignPath(31)
        return currentValue()
    }
}
