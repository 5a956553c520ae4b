/*
 * Lets a listener report whether backward and forward moves are currently possible.
 */
package app.input

import r2.n_2

interface ControlListener : n_2 {
	fun canGoBack(): Boolean
	fun canGoForward(): Boolean
}
