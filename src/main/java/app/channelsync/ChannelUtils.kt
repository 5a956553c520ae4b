@file:JvmName("ChannelUtils")

package app.channelsync

/**
 * Each of these is created once when ChannelUtils loads and is shared by every caller.
 */
@JvmField
val defaultLambda = ad.u_2(23)

@JvmField
val identityScale = IdentityScale()

@JvmField
val scaleFactorElement = ScaleFactorElement()

@JvmField
val unitDensity = UnitDensity()

/**
 * Runs [delta] through [handler] at default priority; the amount recorded by the block is
 * converted with [ScrollHandler.h] and returned.
 */
suspend fun scrollBy(handler: ScrollHandler, delta: Long): x1.a_2 {
    // The block writes into this holder, and i is read only after f has returned.
    val consumed = uj.a0_2()
    handler.f(x.r1_2.Default, ScrollDeltaBlock(0, delta, null, handler, consumed))
    return x1.a_2(handler.h(consumed.i))
}

fun createScrollModifier(
    state: m0.n1_2,
    target: ScrollTarget,
    enabled: Boolean,
    reversed: Boolean,
    source: c0.o_2,
): r1.t_2 = ScrollableModifier(state, target, enabled, reversed, source)
