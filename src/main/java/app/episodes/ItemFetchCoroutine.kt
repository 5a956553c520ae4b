/*
 * Picks one of four lookups by idx and returns the a property of its result.
 */
package app.episodes

import a.a_2
import java.util.UUID

suspend fun ItemFetchCoroutine(itemId: UUID, idx: Int, v: Lazy<ev.f_2>): Any? {
        return when (idx) {
            1 -> a_2.D(v.value).c(itemId).a
            // Cases 2 and 3 pass the id as a string.
            2 -> a_2.D(v.value)
                .d(itemId.toString()).a
            3 -> a_2.D(v.value)
                .f(itemId.toString()).a
            else -> a_2.L(v.value).b(itemId).a
        }
    }
