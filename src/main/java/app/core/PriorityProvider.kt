/*
 * A typed provider contract whose priority is 0 unless an implementer overrides it.
 */
package app.core

import annotations5.ClassMarker
import b8.k
import kotlin.reflect.KClass

@ClassMarker
interface PriorityProvider<T : Any> {
    fun priority(): Int = 0

    fun getExecutor(): k<T>

    fun type(): KClass<T>
}
