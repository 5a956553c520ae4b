/*
 * Logging sink contract: accepts nullable messages, can be cleared, and reports whether it is
 * enabled.
 */
package constraints

import markers.InterfaceMarker

@InterfaceMarker
interface Reporter {
	fun log(message: String?)
	fun clear()
	fun isEnabled(): Boolean
}
