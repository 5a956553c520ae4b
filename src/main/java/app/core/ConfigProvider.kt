/*
 * A single-method functional interface, so a lambda returning a ResultContract.Outcome or null can
 * implement it.
 */
package app.core

import annotations5.ClassMarker
import s7.ResultContract

@ClassMarker
fun interface ConfigProvider {
    fun getConfig(): ResultContract.Outcome?
}
