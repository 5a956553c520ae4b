/*
 * Wraps a single list i that serves several unrelated roles, depending on which constructor filled
 * it. As a Subtitle it has exactly one event, at time 0, and shows the whole list as cues from
 * then on. Filled with controllers, b filters them by a WorkSpec and merges their flows into one.
 * Filled from a type table, the list may have its tail rebuilt as nullable. a simply indexes into
 * whatever the list holds.
 */
package androidx.media3.extractor.metadata.scte35

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle
import androidx.work.impl.constraints.trackers.j_2
import androidx.work.impl.model.WorkSpec

import il.n1_2
import il.x1_2

import java.util.Collections

import kotlin.collections.p_2
import kotlin.collections.r_2

import nk.c0_2

import zm.m_2

class f_2 : Subtitle, c0_2 {
    @JvmField
    val i: List<*>

    constructor(list: List<*>) {
        i = list
    }

    /**
     * Casts the element at index; an index outside the list throws.
     */
    fun a(index: Int): n1_2 {
        return i[index] as n1_2
    }

    /**
     * Keeps the controllers whose a(spec) is true, maps each one to c(spec.constraints), and
     * passes the resulting array to an.s_2 with argument 1 before handing it to m_2.l.
     */
    fun b(spec: WorkSpec): zm.g_2 {
        val matching = i.filter { (it as androidx.work.impl.constraints.controllers.d_2).a(spec) }
        val flows = matching.map { (it as androidx.work.impl.constraints.controllers.d_2).c(spec.constraints) }
        val flowArray = (r_2.B0(flows) as Collection<zm.g_2>).toTypedArray()
        return m_2.l(an.s_2(1, flowArray))
    }

    /**
     * The only event sits at time 0. A negative time gives index 0, and any time from 0 on gives
     * -1. For example, -5 gives 0 and 0 gives -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        if (timeUs < 0L) {
            return 0
        }
        return -1
    }

    /**
     * Index 0 is the only valid index; e_2.b rejects any other.
     */
    override fun getEventTime(index: Int): Long {
        androidx.media3.common.util.e_2.b(index == 0)
        return 0L
    }

    /**
     * From time 0 onward every entry of i is returned as a cue. Before 0 the result is empty.
     */
    override fun getCues(timeUs: Long): List<Cue> {
        if (timeUs >= 0L) {
            @Suppress("UNCHECKED_CAST")
            return i as List<Cue>
        }
        return Collections.emptyList()
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * When bit 1 of typeTable.z is set, every element at an index of B or above is rebuilt. For
     * example, with B = 2 and four types, indices 2 and 3 change and 0 and 1 stay as they are.
     */
    constructor(typeTable: x1_2) {
        var types: List<*> = typeTable.A
        if ((typeTable.z and 1) == 1) {
            val firstNullable = typeTable.B
            // Types from firstNullable on are rebuilt as nullable.
            types = types.mapIndexed { index, element ->
                var type = element as n1_2
                if (index >= firstNullable) {
                    val builder = n1_2.r(type)
                    // Sets bit 2 in the builder's flags and marks D before building the
                    // replacement type.
                    builder.B = builder.B or 2
                    builder.D = true
                    type = builder.i()
                    // A rebuilt type that fails d() aborts the whole construction.
                    if (!type.d()) {
                        throw aj.s_2(8)
                    }
                }
                type
            }
        }
        i = types
    }

    /**
     * Builds one controller per tracker field; tracker d feeds four of them, using kinds 2 and 3
     * and two other controller classes.
     */
    constructor(trackers: j_2) {
        val firstController = androidx.work.impl.constraints.controllers.c_2(trackers.b, 0)
        val secondController = androidx.work.impl.constraints.controllers.c_2(trackers.c)
        val thirdController = androidx.work.impl.constraints.controllers.c_2(trackers.e, 4)
        val tracker = trackers.d
        val fourthController = androidx.work.impl.constraints.controllers.c_2(tracker, 2)
        val fifthController = androidx.work.impl.constraints.controllers.c_2(tracker, 3)
        val sixthController = androidx.work.impl.constraints.controllers.f_2(tracker)
        val seventhController = androidx.work.impl.constraints.controllers.e_2(tracker)
        val networkController: androidx.work.impl.constraints.g_2?
        if (Build.VERSION.SDK_INT >= 28) {
            val context: Context = trackers.a
            val tag = androidx.work.impl.constraints.m_2.a
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            networkController = androidx.work.impl.constraints.g_2(manager)
        } else {
            networkController = null
        }
        i = p_2.U(
            arrayOf<androidx.work.impl.constraints.controllers.d_2?>(
                firstController,
                secondController,
                thirdController,
                fourthController,
                fifthController,
                sixthController,
                seventhController,
                networkController
            )
        )
    }

    /**
     * Stores an unmodifiable view, so callers cannot change the list through i, but later changes
     * made directly to the original list still show through.
     */
    constructor(list: ArrayList<*>) {
        i = Collections.unmodifiableList(list)
    }
}
