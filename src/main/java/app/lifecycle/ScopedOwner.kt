/*
 * Extends y_2 with a read-only scope property of type DynamicDelegate.
 */
package app.lifecycle

import androidx.lifecycle.y_2
import app.core.DynamicDelegate

interface ScopedOwner : y_2 {

	val scope: DynamicDelegate
}
