package app.table

import androidx.compose.ui.layout.x2_2
import entry.KeyValueEntry
import hashing.HashSlotMap
import hashing.HashSlotMapView

/** Lazily yields every element stored in the holder's set. */
internal fun setElements(holder: SetHolder): Sequence<Any?> =
    sequence {
        // This is read when iteration starts, not when the sequence is created.
        val set = holder.set
        val elements = set.elements
        forEachFullSlot(set.metadata) { index -> yield(elements[index]) }
    }

/** Lazily yields a key/value entry for every occupied slot of the view's map. */
internal fun mapEntries(view: HashSlotMapView): Sequence<Any?> =
    sequence {
        forEachFullSlot(view.map.metadata) { index ->
            val map = view.map
            yield(KeyValueEntry(1, map.keys[index], map.values[index]))
        }
    }

/** Lazily yields every key of the view's map. */
internal fun mapKeys(view: HashSlotMapView): Sequence<Any?> =
    sequence {
        val map = view.map
        val keys = map.keys
        forEachFullSlot(map.metadata) { index -> yield(keys[index]) }
    }

/** Lazily yields every value of the map held by the layout object. */
internal fun layoutValues(owner: x2_2): Sequence<Any?> =
    sequence {
        val map = owner.z as HashSlotMap
        val values = map.values
        forEachFullSlot(map.metadata) { index -> yield(values[index]) }
    }

/**
 * Walks the control bytes of a hash table: each long holds eight control bytes, and a byte
 * below 0x80 marks a full slot. The last long is a sentinel and is not visited.
 */
private inline fun forEachFullSlot(metadata: LongArray, action: (Int) -> Unit) {
    // With fewer than two longs, only the sentinel exists, so nothing is visited.
    val lastGroup = metadata.size - 2
    if (lastGroup < 0) return
    for (group in 0..lastGroup) {
        var word = metadata[group]
        // Skip groups in which no control byte is full.
        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
            // The last visited group scans 7 lanes and every other group scans 8. For example,
            // size 3 covers slots 0 to 14.
            val lanes = 8 - ((group - lastGroup).inv() ushr 31)
            for (lane in 0 until lanes) {
                if ((word and 0xFFL) < 0x80L) {
                    action((group shl 3) + lane)
                }
                // Only the low byte is tested, and the 8-bit shift brings the next control byte
                // into place.
                word = word shr 8
            }
            if (lanes != 8) return
        }
    }
}
