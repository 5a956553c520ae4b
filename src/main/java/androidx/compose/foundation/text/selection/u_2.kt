/*
 * Runs a suspend block against the TextClassifier shared through a w_2, reusing or creating it
 * under that helper's mutex, with both steps bounded by timeouts.
 */
package androidx.compose.foundation.text.selection

import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

internal class u_2<T>(
    private val D: w_2,
    private val E: suspend TextClassifier.() -> T
) {
    suspend fun invoke(): T {
        // Checking and creating while holding D.e means concurrent callers end up sharing one
        // stored classifier.
        val classifier = D.e.withLock {
            val current = D.f
            // Reuse the cached classifier while it is still alive.
            if (current != null && !current.isDestroyed) {
                current
            } else {
                // If the system lookup takes over 300 ms, withTimeout throws out of invoke and D.f
                // keeps its old value.
                withTimeout(300L) {
                    val created = D.b.getSystemService(TextClassificationManager::class.java)!!.textClassifier
                    D.f = created
                    created
                }
            }
        }
        // The block runs after the lock is released, so a slow classification never holds D.e, and
        // it is cancelled after 200 ms.
        return withTimeout(200L) { E(classifier) }
    }
}
