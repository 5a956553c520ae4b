// Library code moved out of api/SuspendTask.kt (NOTES item 14); kept out of the build.
// R8 merged these suspend lambdas of the libraries into SuspendTask: Room (kind 3), Compose foundation and
// animation (10, 21) and Ktor's byte channels (22, 23). No project file constructs api.SuspendTask with these
// kinds; the libraries run their own classes.
package api

import androidx.room.a3_2
import io.ktor.utils.io.l0_2

// cases of SuspendTask.invokeSuspend(result): when (index) {
            3 -> when (this.label) {
                // State 0 is the first entry. The label is set to 1 before the call, so a run that
                // returns the suspended marker and is later resumed enters branch 1 instead of
                // repeating the call. A call that completes at once falls through to Unit.
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    if ((captured as a3_2).f(this) == suspended) return suspended
                    Unit
                }
                // This branch runs on resumption after suspension. throwOnFailure rethrows an
                // exception delivered by the suspended call; otherwise the lambda ends with Unit.
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            10 -> {
                result.throwOnFailure()
                val b0 = captured as f0.b0_2
                // Kind 10 has no suspension point, so label is read here as a plain value, and
                // that value is later passed to f.c together with 0.
                val removeFrame = this.label
                val f = b0.e
                // The block runs when either value read through g() differs from its target,
                // removeFrame for f.b and 0 for f.c. When both already match, only the steps after
                // it run.
                if ((f.b as b1.t2).g() != removeFrame || (f.c as b1.t2).g() != 0) {
                    val g = b0.n
                    g.c()
                    g.b = null
                }
                f.c(removeFrame, 0)
                f.d = null
                b0.k?.o()
                Unit
            }
            21 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    val anchor = (captured as en.f_2).B as v.j_2
                    val spring = v.c_2.h(
                        400f,
                        1,
                        0.5f,
                    )
                    // As in kind 3, the label is set to 1 before the call, so a resumed run lands
                    // in branch 1 rather than restarting the call.
                    this.label = 1
                    if (v.k1_2.c(
                            anchor,
                            0f,
                            spring,
                            qc.j_2(
                                21,
                            ),
                            this,
                        ) == suspended
                    ) return suspended
                    Unit
                }
                1 -> {
                    result.throwOnFailure()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            22 -> when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    // The call's return value is returned directly. The suspended marker
                    // propagates up, and an immediate result becomes the lambda's result without
                    // passing through branch 1.
                    this.label = 1
                    (captured as io.ktor.utils.io.o_2).e(1, this)
                }
                1 -> {
                    result.throwOnFailure()
                    result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            23 -> {
                val c = captured as hi.c_2
                val channel = c.b
                val buffer = c.e
                result.throwOnFailure()
                // Read until the buffer holds the requested byte count; -1 marks end of input.
                var n = 0L
                while (aw.c_2.B(buffer) < this.label && n >= 0L) {
                    // n is set to -1 before each read. An EOFException is swallowed and leaves -1,
                    // which ends the loop. A normal read stores its own return value, and any
                    // negative value also stops the loop.
                    n = -1L
                    try {
                        n = channel.E0(buffer, Long.MAX_VALUE)
                    } catch (ignored: EOFException) {
                    }
                }
                // Only a loop that ended with n equal to -1 runs these steps and replaces c.d. A
                // loop that stopped because the buffer count reached label leaves the channel
                // open.
                if (n == -1L) {
                    channel.close()
                    c.f.i()
                    c.d = l0_2(null)
                }
                Unit
            }
