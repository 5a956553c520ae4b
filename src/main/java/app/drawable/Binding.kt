/*
 * Declares a releasable binding and a factory that may build one from a view source and an
 * optional media identity.
 */
package app.drawable

import app.viewtarget.MediaIdentity

interface Binding {
    fun release()

    interface Factory {
        fun create(view: ViewSource, id: MediaIdentity?): Binding?

        companion object {
            /** Shared default factory. */
            @JvmField
            val fallback: UploadContinuation = UploadContinuation()
        }
    }
}
