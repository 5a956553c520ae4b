/*
 * ToolbarBase extension receiving key down and key up events, each returning a Boolean.
 */
package input

import android.view.KeyEvent
import app.toolbar.ToolbarBase

interface KeyHandler : ToolbarBase {
	fun onKeyDown(event: KeyEvent): Boolean
	fun onKeyUp(event: KeyEvent): Boolean
}
