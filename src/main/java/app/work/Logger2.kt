/*
 * Logging contract with message output, flushing and an enabled check, annotated with f1_2.
 */
package app.work

import app.annotations.f1_2

@f1_2
interface Logger2 {
	fun log(message: String)

	fun flush()

	fun isEnabled(): Boolean
}
