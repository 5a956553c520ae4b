/*
 * A float-to-float mapping pair, apply and invert, kept through code shrinking by @Keep.
 */
package transform

import androidx.annotation.Keep

@Keep
interface FloatTransform {
    fun apply(value: Float): Float
    fun invert(value: Float): Float
}
