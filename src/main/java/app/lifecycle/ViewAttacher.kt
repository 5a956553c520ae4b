/*
 * Declares a single attach operation that receives a ScopedOwner.
 */
package app.lifecycle

interface ViewAttacher {

	fun attach(owner: ScopedOwner)
}
