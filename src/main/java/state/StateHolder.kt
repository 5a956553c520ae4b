package state

import androidx.lifecycle.LifecycleOwner
import app.combined.MultiTypeHolder

/**
 * Extends LifecycleOwner and adds access to a MultiTypeHolder presenter.
 */
interface StateHolder : LifecycleOwner {
    val presenter: MultiTypeHolder
}
