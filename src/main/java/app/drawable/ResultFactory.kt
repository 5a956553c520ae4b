/*
 * Declares a single factory method that produces l_2 instances.
 */
package app.drawable

import app.annotations5.b_2
import app.drawable.l_2

@b_2
interface ResultFactory {
    fun create(): l_2
}
