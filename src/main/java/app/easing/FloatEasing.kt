/*
 * Declares a float easing mapping together with an inverse mapping.
 */
package app.easing

import stability.StableMarker

@StableMarker
interface FloatEasing {
    fun ease(interpolator: Float): Float

    fun inverse(transformed: Float): Float
}
