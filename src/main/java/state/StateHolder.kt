package state

import androidx.lifecycle.x_2
import app.combined.MultiTypeHolder

/**
 * Extends x_2 and adds access to a MultiTypeHolder presenter.
 */
interface StateHolder : x_2 {
    val presenter: MultiTypeHolder
}
