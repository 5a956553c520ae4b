/*
 * Declares an x_2 subtype that also supplies a b0_2 from d().
 */
package androidx.activity

import androidx.lifecycle.x_2

interface d0_2 : x_2 {
    fun d(): b0_2
}
