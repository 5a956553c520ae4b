/*
 * ToolbarBase extension exposing read-only visibility and activity flags.
 */
package input

import app.toolbar.ToolbarBase

interface Stateful : ToolbarBase {
	val isVisible: Boolean
	val isActive: Boolean
}
