/*
 * Declares an interface whose single method h returns an o_2.
 */
package androidx.activity.result

import androidx.activity.o_2

interface i_2 {

    fun h(): o_2
}
