// Library code moved out of app/update/LambdaDispatcher.kt (NOTES item 14); kept out of the build.
// Kind 25 is Compose runtime-saveable's SaveableStateHolderImpl Saver restore; the else body is Compose runtime's
// global snapshot write observer (each global write observer called under the snapshot lock); kinds 3 and 28 are
// merged constant lambdas over library types that exist nowhere here (s0_2, jh.b_2). No project file builds
// LambdaDispatcher with these kinds (the project builds kinds 1, 15, 18 and 27); the library runs its own classes.
package app.update

import app.mapping.s0_2
import app.player.events.s_2

            3 -> { p1 as s0_2; return Unit }
            25 -> { val map = p1 as Map<*, *>
                    return n1.e_2(map)
                }
            28 -> { p1 as jh.b_2; return 0 }
            else -> {
                // Every observer in s_2.i receives p1 in list order while the lock on s_2.c is
                // held.
                synchronized(s_2.c) {
                    val observers = s_2.i as List<*>
                    for (index in 0 until observers.size) { (observers[index] as (Any?) -> Any?).invoke(p1) }
                }
