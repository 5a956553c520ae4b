/*
 * Key down and key up callbacks, each returning a Boolean in Android's handled-event manner.
 */
package app.input

import android.view.KeyEvent
import r2.n_2

interface KeyEventHandler : n_2 {
	fun onKeyDown(event: KeyEvent): Boolean

	fun onKeyUp(event: KeyEvent): Boolean
}
