/*
 * Bundles several unrelated suspend tasks into one class, picked by the integer A, each taking its
 * subject from the untyped D and its number from C. The tasks cover animating an offset,
 * classifying a selection, delayed state changes, a repeating keep-alive sender and reading a byte
 * range from a file. The secondary constructors fix A to 1 or 5, and only the file constructor
 * sets the byte count B.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay
import org.jellyfin.sdk.model.api.InboundKeepAliveMessage
import java.io.RandomAccessFile

internal class w0_2(
    private val A: Int,
    var C: Long,
    private val D: Any?
) {
    /**
     * Number of bytes case 5 reads; it stays 0 unless the file constructor set it.
     */
    private var B: Int = 0

    constructor(selection: r1_2) : this(1, 0L, selection)

    constructor(source: id.c0_2, position: Long, length: Int) : this(5, position, source) {
        B = length
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(): Any? {
        // Any A outside 0..6 falls to the else branch.
        return when (A) {
            0 -> {
                (D as Animatable<Offset, AnimationVector2D>).animateTo(Offset(C), x0_2.d)
                Unit
            }
            1 -> {
                val selection = D as r1_2
                selection.s()
                // The task ends without classifying when r1_2.a yields null or selection.j is
                // unset.
                val selected = r1_2.a(selection) ?: return Unit
                val text = selected.first
                val range = selected.second
                val classifier = selection.j ?: return Unit
                classifier.c(text, range)
                Unit
            }
            2 -> {
                delay(C)
                (D as cd.t0_2).l("retry")
                Unit
            }
            3 -> {
                delay(C)
                (D as MutableState<Boolean>).value = false
                Unit
            }
            4 -> {
                val socket = D as gv.m_2
                // Sends a keep-alive message after every delay, until cancelled.
                while (true) {
                    // The first message goes out before any wait, and the loop ends only when
                    // delay throws on cancellation.
                    socket.d(InboundKeepAliveMessage())
                    delay(C)
                }
            }
            5 -> {
                // use closes the file even if seek or read throws.
                RandomAccessFile((D as id.c0_2).a, "r").use { file ->
                    file.seek(C)
                    var bytes = ByteArray(B)
                    val read = file.read(bytes)
                    // A short read trims the array to the bytes actually read, so B = 100 with 40
                    // bytes left yields 40 bytes; at end of file read returns -1, which
                    // coerceAtLeast turns into an empty array.
                    if (read != B) {
                        bytes = bytes.copyOf(read.coerceAtLeast(0))
                    }
                    bytes
                }
            }
            6 -> {
                delay(C - 8L)
                delay(8L)
                (D as m2.t0_2).B?.resumeWith(Result.failure(m2.r_2(C)))
                Unit
            }
            else -> {
                (D as v3.g_2).i.b(C)
                Unit
            }
        }
    }
}
