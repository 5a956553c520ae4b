/*
 * Declares a suspending model fetcher whose Factory builds one from key, target and service, or
 * returns null.
 */
package app.factories

import app.viewtarget.p_2
import app.media.image.s_2

interface ModelProvider {
    suspend fun fetch(): Any
    interface Factory<T> {
        fun create(key: Any, target: p_2, service: s_2): ModelProvider?
    }
}
