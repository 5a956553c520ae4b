/*
 * Contract for a suspending result source, whose Creator returns null when it builds no provider
 * for its inputs.
 */
package app.factory

import f8.p_2

import o7.s_2

public interface ResultProvider {
    public suspend fun execute(): Any?

    public fun interface Creator<T : Any> {
        public fun create(
            request: Any,
            authStore: p_2,
            player: s_2,
        ): ResultProvider?
    }
}
