/*
 * Wraps one target object whose type is set by kind: a SparseBooleanArray of indices turned into a
 * d1_2, a HashMap filled by putIfAbsentAll, a c3_2 read by the a1 and k0 overrides, or an
 * OutputBuffer that receives numbers, chars and quoted strings. The headerWritten flag is shared
 * state. build sets it to finish the index set, markOpen sets it, and close or reset clear it. The
 * two overrides return zero while it is false. Every method casts target, so calling a method
 * meant for another kind throws ClassCastException.
 */
package app.ui.callbacks

import android.util.SparseBooleanArray
import androidx.media3.common.d1_2
import androidx.media3.common.util.e_2
import a8.OutputBuffer
import app.channelsync.c3_2
import l2.a_2
import oi.NamedEntry
import rn.JsonEscapes
import s3.t_2
import com.google.android.material.internal.u_2

class ValueSink(
    var target: Any?,
    var headerWritten: Boolean,
    val kind: Int,
) : a_2, u_2 {
    /**
     * Kind 6 gets an empty HashMap sized for two entries. Every other kind passed here gets an
     * empty SparseBooleanArray, and headerWritten starts false.
     */
    constructor(kind: Int) : this(if (kind == 6) HashMap<String, Any?>(2) else SparseBooleanArray(), false, kind)
    constructor(isInitialStartForSession: Boolean, displayName: String) : this(displayName, isInitialStartForSession, 2)
    constructor(value: Boolean) : this(null, value, 5)
    constructor(out: OutputBuffer) : this(out, true, 7)

    fun appendAll(indices: d1_2) {
        for (i in 0 until indices.a.size()) {
            appendIndex(indices.b(i))
        }
    }

    fun appendIndex(index: Int) {
        // The e_2.g call is given !headerWritten, so once build has set the flag it receives
        // false.
        e_2.g(!headerWritten)
        (target as SparseBooleanArray).append(index, true)
    }

    override fun a1(windowIndex: Int, startPositionUs: Long, defaultStartPositionUs: Long): Long {
        // Without headerWritten, or when logic.a.b() reports true, the result is 0. Otherwise
        // defaultStartPositionUs goes through g, d, e, d and h of the c3_2 in that order.
        // windowIndex and startPositionUs are not used.
        if (headerWritten) {
            val logic = target as c3_2
            if (logic.a.b()) {
                return 0L
            }
            return logic.h(logic.d(logic.a.e(logic.d(logic.g(defaultStartPositionUs)))))
        }
        return 0L
    }

    override suspend fun k0(consumed: Long, available: Long): t_2 {
        val logic = target as c3_2
        var remaining = 0L
        // remaining stays 0 unless headerWritten is set. When logic.i is true the computed amount
        // is skipped, and t_2.d combines available with 0.
        if (headerWritten) {
            if (!logic.i) {
                remaining = logic.a(available).a
            }
            remaining = t_2.d(available, remaining)
        }
        return t_2(remaining)
    }

    /**
     * Maps each key of source to the whole source, and the first entry seen for a key wins: if two
     * sources share key k, k stays bound to the one added first.
     */
    fun putIfAbsentAll(source: NamedEntry) {
        val options = target as HashMap<String, NamedEntry>
        for (key in source.keys() as Collection<String>) {
            if (!options.containsKey(key)) {
                options[key] = source
            }
        }
    }

    fun build(): d1_2 {
        e_2.g(!headerWritten)
        // Set after the check, so a second build or a later appendIndex finds the flag already
        // true.
        headerWritten = true
        return d1_2(target as SparseBooleanArray)
    }

    fun markOpen() {
        headerWritten = true
    }

    /**
     * close and reset both only clear headerWritten, so after either one the checks in appendIndex
     * and build get true again.
     */
    fun close() {
        headerWritten = false
    }

    fun reset() {
        headerWritten = false
    }

    fun writeByte(value: Byte) {
        (target as OutputBuffer).write(value.toLong())
    }

    fun writeChar(value: Char) {
        val out = target as OutputBuffer
        // Reserves one slot at the current end, then stores the char there and advances size.
        out.ensureCapacity(out.size, 1)
        (out.array as CharArray)[out.size++] = value
    }

    fun writeInt(value: Int) {
        (target as OutputBuffer).write(value.toLong())
    }

    fun writeLong(value: Long) {
        (target as OutputBuffer).write(value)
    }

    fun writeString(s: String) {
        (target as OutputBuffer).writeRaw(s)
    }

    fun writeShort(value: Short) {
        (target as OutputBuffer).write(value.toLong())
    }

    /**
     * The fast path copies s right after an opening quote and scans the copy. If no char is
     * flagged in JsonEscapes.escapeFlags, writing "abc" at size 10 reserves 5 slots, puts quotes
     * at 10 and 14 and leaves size at 15.
     */
    fun writeQuoted(s: String) {
        val out = target as OutputBuffer
        out.ensureCapacity(out.size, s.length + 2)
        val chars = out.array as CharArray
        val start = out.size
        val firstChar = start + 1
        chars[start] = '"'
        val length = s.length
        s.toCharArray(chars, firstChar, 0, length)
        val end = length + firstChar
        var pos = firstChar
        while (pos < end) {
            val c = chars[pos]
            val flags = JsonEscapes.escapeFlags
            // Chars whose code is at or beyond the table size are never escaped. Any nonzero flag
            // switches to the slow path.
            if (c.code < flags.size && flags[c.code].toInt() != 0) {
                // From the first char needing an escape on, rewrite the rest char by char
                val sourceLength = s.length
                // Restarts at the source index that matches pos, so chars already scanned stay as
                // copied and only the rest is rewritten.
                var index = pos - firstChar
                while (index < sourceLength) {
                    // Each step reserves two more slots, because escapes can grow past the
                    // s.length + 2 reserved up front. From here out.array is read again after each
                    // reservation instead of reusing chars.
                    out.ensureCapacity(pos, 2)
                    val ch = s[index]
                    val markers = JsonEscapes.escapeFlags
                    if (ch.code < markers.size) {
                        val marker = markers[ch.code]
                        if (marker.toInt() != 0) {
                            // Marker 1 takes a whole replacement string from escapeStrings. Any
                            // other nonzero marker is written as a backslash followed by the
                            // marker value itself as a char.
                            if (marker.toInt() == 1) {
                                val escaped = JsonEscapes.escapeStrings[ch.code]!!
                                out.ensureCapacity(pos, escaped.length)
                                escaped.toCharArray(out.array as CharArray, pos, 0, escaped.length)
                                pos += escaped.length
                                out.size = pos
                                index++
                                continue
                            }
                            val buffer = out.array as CharArray
                            buffer[pos] = '\\'
                            buffer[pos + 1] = marker.toInt().toChar()
                            pos += 2
                            out.size = pos
                            index++
                            continue
                        }
                    }
                    (out.array as CharArray)[pos] = ch
                    pos++
                    index++
                }
                // The closing quote needs its own reservation, since the rewritten text may have
                // filled every reserved slot.
                out.ensureCapacity(pos, 1)
                (out.array as CharArray)[pos] = '"'
                out.size = pos + 1
                return
            }
            pos++
        }
        chars[end] = '"'
        out.size = end + 1
    }

    fun onStart() {}

    fun onEnd() {}

    /**
     * Only kind 4 changes the text: FALL_THROUGH when headerWritten is set, otherwise the target's
     * string, which is "null" when target is null.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> if (headerWritten) "FALL_THROUGH" else target.toString()
            else -> super.toString()
        }
    }
}
