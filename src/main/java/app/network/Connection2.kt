/*
 * A connection contract that is closeable and disposable and exposes a deferred socket handle.
 */
package app.network

import coroutines.Deferred
import coroutines.Disposable
import java.io.Closeable

interface Connection2 : Closeable, Disposable {
    val socketHandle: Deferred
}
