/*
 * Bundles several single-method callbacks into one object that carries three untyped slots, z, A
 * and B, plus a selector i. Each interface method casts the slots to the types its role needs, so
 * an instance must only be called through the role its constructor data fits. The preference
 * callback a branches on i. The other methods ignore i and rely only on which slots were filled.
 * The three-argument constructor fixes i at 3 and fills the slots that f reads.
 */
package androidx.media3.exoplayer.source

import androidx.media3.common.a4_2
import androidx.media3.common.util.Consumer
import androidx.preference.Preference
import androidx.preference.TwoStatePreference

import com.garretec.tv.ui.preference.custom.RichListPreference

import dsl.OptionsItem
import dsl.OptionsItemEnum
import dsl.OptionsItemSwitch
import dsl.OptionsItemUserPicker
import dsl.UserSelection

import app.player2.f3_2

// Shared callback holder; i selects which of the implemented callbacks this instance serves.
class l0_2 : Consumer<Any?>, androidx.media3.exoplayer.trackselection.p_2, androidx.core.os.c_2, x3.i_2,
    Preference.b_2 {

    /**
     * Read only by a: 4 handles a switch item, 5 an enum item, and any other value a user-picker
     * item.
     */
    @JvmField
    val i: Int

    /**
     * First payload slot. Like A and B, its type depends on which callback the instance serves.
     */
    @JvmField
    val z: Any?

    @JvmField
    val A: Any?

    @JvmField
    val B: Any?

    constructor(context: gj.j_2, start: wm.h0_2, block: uj.p_2) {
        // Fixed kind for the role served by f, which casts the three slots back to these same
        // types.
        i = 3
        z = context
        A = start
        B = block as ij.j_2
    }

    /**
     * Passes the new value to the item's onChange, then sets the widget from the item's current
     * state, then calls onDone. onDone therefore runs after the state and the widget agree.
     */
    override fun a(preference: Preference, newValue: Any?) {
        when (i) {
            4 -> {
                val item: OptionsItem = z as OptionsItemSwitch
                val rPreference = A as TwoStatePreference
                val onDone = B as ao.v_2
                val action = item.state().onChange
                action.invoke(newValue as Boolean)
                // The widget reads back state().value rather than newValue, so it shows whatever
                // value the state actually holds after onChange.
                rPreference.M(item.state().value.d() as Boolean)
                onDone.a()
                return
            }
            5 -> {
                val item: OptionsItem = z as OptionsItemEnum
                val rPreference = A as RichListPreference
                val onDone = B as ao.v_2
                val action = item.state().onChange
                // Any newValue that is not an Enum, null included, makes onChange receive the
                // item's defaultValue instead.
                val selected = if (newValue is Enum<*>) newValue else null
                action.invoke(selected ?: item.state().defaultValue.d() as Enum<*>)
                rPreference.s0 = item.state().value.d()
                onDone.a()
                return
            }
            else -> {
                val item: OptionsItem = z as OptionsItemUserPicker
                val rPreference = A as RichListPreference
                val onDone = B as ao.v_2
                val action = item.state().onChange
                action.invoke(newValue as UserSelection)
                rPreference.s0 = item.state().value.d()
                onDone.a()
                return
            }
        }
    }

    /**
     * Forwards owner.z together with the two stored event objects to F on the listener passed in
     * as value.
     */
    override fun accept(value: Any?) {
        val owner = z as androidx.appcompat.widget.e0_2
        val periodInfo = A as j0_2
        val eventData = B as g0_2
        (value as n0_2).F(owner.z, periodInfo, eventData)
    }

    /**
     * Builds an immutable list with one o_2 per track in the group, for indices 0 to group.a - 1.
     * Each entry gets that track's formatSupport entry, so formatSupport needs at least group.a
     * elements.
     */
    override fun b(rendererIndex: Int, group: a4_2, formatSupport: IntArray): com.google.common.collect.x1_2 {
        val params = z as androidx.media3.exoplayer.trackselection.l_2
        val selectedLanguage = A as String
        val preferredLanguages = B as String
        val indices = com.google.common.collect.p0_2.n()
        for (trackIndex in 0 until group.a) {
            indices.a(
                androidx.media3.exoplayer.trackselection.o_2(
                    rendererIndex,
                    group,
                    trackIndex,
                    params,
                    formatSupport[trackIndex],
                    selectedLanguage,
                    preferredLanguages
                )
            )
        }
        return indices.f()
    }

    /**
     * Runs z alone when it is present. When z is null, cancels A and then runs B.
     */
    fun c() {
        val callback1 = z as Runnable?
        val callback2 = A as androidx.transition.g0_2
        val callback3 = B as Runnable
        if (callback1 == null) {
            callback2.cancel()
            callback3.run()
            return
        }
        callback1.run()
    }

    /**
     * Looks up the job stored in the context under wm.t1_2.i and, if the emitter has a completer,
     * registers f3_2(2, job) on it with k7.n_2.INSTANCE as executor. It then starts the block in a
     * scope built from the context and returns the result of that call.
     */
    override fun f(emitter: x3.h_2): Any? {
        val context = z as gj.j_2
        val start = A as wm.h0_2
        val lambdaFactory = B as ij.j_2
        val job = context.T0(wm.t1_2.i) as wm.u1_2?
        val job_lambda = f3_2(2, job)
        val executor = k7.n_2.INSTANCE
        val completer = emitter.c
        // With no completer, nothing is registered, but the block is still started.
        if (completer != null) {
            completer.a(job_lambda, executor)
        }
        return wm.i0_2.p(
            wm.g0_2.a(context),
            null,
            start,
            gd.v1_2(lambdaFactory as uj.p_2, emitter, null),
            1
        )
    }

    /**
     * General form: kind becomes i and the three values fill z, A and B in order.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        i = kind
        z = first
        A = second
        B = third
    }
}
