package app.mapping

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.auth.callback.ResultHandler
import app.bridge.SourceBridge
import app.pelrevo.EvvaNorUserInfoResponse
import app.migration.MigrationBuilder
import app.migration.MigrationElement
import app.playback.PlaybackBridge
import app.util2.Pan123DirectoryNode
import com.google.gson.JsonElement
import com.garretec.tv.data.database.entity.ProgressOutboxEntity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.JsonBuilder

/**
 * Each kind expects one argument type, and a mismatch throws ClassCastException. Kind 29 and any
 * other unlisted kind fall to the else branch.
 */
class DispatchFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * The argument is ignored and this instance always runs kind 24.
     */
    constructor(ignored: s3.e_2) : this(24)

    override fun invoke(args: Any?): Any? {
        when (kind) {
            0 -> {
                return l3.g_2(args as Int)
            }
            1 -> {
                return b3.x0_2((args as String?)!!)
            }
            2 -> {
                return b3.w0_2((args as String?)!!)
            }
            3 -> {
                // A stored `false` stands for a missing value, unless the saver is a SaveableConverter.
                val list = args as List<*>
                val value0 = list[0]
                // The list needs at least nine entries. Slots 0, 1, 2, 6 and 7 are required, and
                // `!!` throws NullPointerException when they restore to null.
                val part0 = (if (value0 != null) b3.k0_2.s.z.invoke(value0) as l3.k else null)!!
                val value1 = list[1]
                val part1 = (if (value1 != null) b3.k0_2.t.z.invoke(value1) as l3.m_2 else null)!!
                val value2 = list[2]
                val part2 = (if (value2 != null) b3.k0_2.x.z.invoke(value2) as s3.r_2 else null)!!
                val value3 = list[3]
                val saver3 = b3.k0_2.m
                // && binds tighter than ||, so false is passed to a SaveableConverter's restore
                // function, while null always yields null.
                val part3 = if (value3 == false && (saver3 as Any) !is SaveableConverter<*, *> || value3 == null) null else (saver3.A as (Any?) -> Any?).invoke(value3) as l3.q_2
                val value4 = list[4]
                val saver4 = b3.l0_2.a
                val part4 = if (value4 == false && (saver4 as Any) !is SaveableConverter<*, *> || value4 == null) null else (saver4.A as (Any?) -> Any?).invoke(value4) as b3.c0_2
                val value5 = list[5]
                val saver5 = b3.k0_2.C
                val part5 = if (value5 == false && (saver5 as Any) !is SaveableConverter<*, *> || value5 == null) null else (saver5.A as (Any?) -> Any?).invoke(value5) as l3.i_2
                val value6 = list[6]
                val saver6 = b3.l0_2.c
                // Slot 6 goes through the optional-value rule, but the result is still required,
                // so a stored false here throws.
                val part6 = (if (value6 == false && (saver6 as Any) !is SaveableConverter<*, *> || value6 == null) null else (saver6.A as (Any?) -> Any?).invoke(value6) as l3.e_2)!!
                val value7 = list[7]
                val part7 = (if (value7 != null) b3.k0_2.u.z.invoke(value7) as l3.d_2 else null)!!
                val value8 = list[8]
                val saver8 = b3.l0_2.d
                val part8 = if (value8 == false && (saver8 as Any) !is SaveableConverter<*, *> || value8 == null) null else (saver8.A as (Any?) -> Any?).invoke(value8) as l3.s_2
                return b3.a0_2(part0.a, part1.a, part2.a, part3, part4, part5, part6.a, part7.a, part8)
            }
            4 -> {
                val list = args as List<*>
                val value0 = list[0]
                val part0 = (if (value0 != null) {
                    // false selects the default y1.u_2.i, and any other value must be an Int. This
                    // is the same rule as LongValueMapper.
                    if (value0 == false) y1.u_2(y1.u_2.i) else y1.u_2(y1.c0_2.c(value0 as Int))
                } else null)!!
                // The same restore function is used for slots 1 and 7.
                val unitRestore = b3.k0_2.x.z
                val value1 = list[1]
                val part1 = (if (value1 != null) unitRestore.invoke(value1) as s3.r_2 else null)!!
                val value2 = list[2]
                val saver2 = b3.k0_2.n
                val part2 = if (value2 == false && (saver2 as Any) !is SaveableConverter<*, *> || value2 == null) null else (saver2.A as (Any?) -> Any?).invoke(value2) as e3.z_2
                val value3 = list[3]
                val saver3 = b3.k0_2.v
                val part3 = if (value3 == false && (saver3 as Any) !is SaveableConverter<*, *> || value3 == null) null else (saver3.A as (Any?) -> Any?).invoke(value3) as e3.v_2
                val value4 = list[4]
                val saver4 = b3.k0_2.w
                val part4 = if (value4 == false && (saver4 as Any) !is SaveableConverter<*, *> || value4 == null) null else (saver4.A as (Any?) -> Any?).invoke(value4) as e3.w_2
                // The cast has no null check, so featureSettings may be null.
                val featureSettings = list[6] as String?
                val value7 = list[7]
                val part7 = (if (value7 != null) unitRestore.invoke(value7) as s3.r_2 else null)!!
                val value8 = list[8]
                val saver8 = b3.k0_2.o
                val part8 = if (value8 == false && (saver8 as Any) !is SaveableConverter<*, *> || value8 == null) null else (saver8.A as (Any?) -> Any?).invoke(value8) as l3.a_2
                val value9 = list[9]
                val saver9 = b3.k0_2.l
                val part9 = if (value9 == false && (saver9 as Any) !is SaveableConverter<*, *> || value9 == null) null else (saver9.A as (Any?) -> Any?).invoke(value9) as l3.p_2
                val value10 = list[10]
                val saver10 = b3.k0_2.A
                val part10 = if (value10 == false && (saver10 as Any) !is SaveableConverter<*, *> || value10 == null) null else (saver10.A as (Any?) -> Any?).invoke(value10) as h3.b_2
                val value11 = list[11]
                val part11 = (if (value11 != null) {
                    if (value11 == false) y1.u_2(y1.u_2.i) else y1.u_2(y1.c0_2.c(value11 as Int))
                } else null)!!
                val value12 = list[12]
                val saver12 = b3.k0_2.k
                val part12 = if (value12 == false && (saver12 as Any) !is SaveableConverter<*, *> || value12 == null) null else (saver12.A as (Any?) -> Any?).invoke(value12) as l3.l_2
                val value13 = list[13]
                val saver13 = b3.k0_2.q
                val part13 = if (value13 == false && (saver13 as Any) !is SaveableConverter<*, *> || value13 == null) null else (saver13.A as (Any?) -> Any?).invoke(value13) as y1.y0_2
                // 49184 marks the arguments left at their defaults
                return b3.m0_2(part0.a, part1.a, part2, part3, part4, null, featureSettings, part7.a, part8, part9, part10, part11.a, part12, part13, 49184)
            }
            5 -> {
                val list = args as List<*>
                // The flag is required, and a missing Boolean throws NullPointerException.
                val flag = (list[0] as Boolean?)!!
                val value1 = list[1]
                val saver1 = b3.l0_2.b
                val part1 = (if (value1 == false && (saver1 as Any) !is SaveableConverter<*, *> || value1 == null) null else (saver1.A as (Any?) -> Any?).invoke(value1) as b3.j_2)!!
                return b3.c0_2(part1.a, flag)
            }
            6 -> return b3.j_2(args as Int)
            7 -> return l3.e_2(args as Int)
            8 -> {
                val list = args as List<*>
                val value0 = list[0]
                val saver0 = b3.l0_2.e
                val part0 = (if (value0 == false && (saver0 as Any) !is SaveableConverter<*, *> || value0 == null) null else (saver0.A as (Any?) -> Any?).invoke(value0) as l3.r_2)!!
                val flag = (list[1] as Boolean?)!!
                return l3.s_2(part0.a, flag)
            }
            9 -> return l3.r_2(args as Int)
            10 -> {
                val builder = args as JsonBuilder
                builder.c = true
                return Unit
            }
            11 -> {
                val builder = args as JsonBuilder
                // Kinds 10 and 11 have identical effects.
                builder.c = true
                return Unit
            }
            12 -> return gn.c_2()
            13 -> {
                // Negative bytes are formatted as unsigned, so the output is always two lowercase
                // digits: 10 gives "0a" and -1 gives "ff".
                return "%02x".format(args as Byte)
            }
            14 -> {
                val it = args as MigrationBuilder
                // Both entries are added in this order on every call.
                it.add(MigrationElement(7, IndexedFunction(20)))
                it.add(MigrationElement(8, IndexedFunction(21)))
                return Unit
            }
            15 -> return u.f0_2(u.s0_2.b, u.t0_2.b)
            16 -> return u.f0_2(u.s0_2.b, u.t0_2.b)
            17 -> {
                // A missing "text" key gives "". A JSON null value makes asString throw, and a
                // non-object argument makes asJsonObject throw.
                val element = (args as JsonElement).asJsonObject.get("text")
                return element?.asString ?: ""
            }
            18 -> return AtomicInteger(0)
            19 -> {
                var current = (args as b1.i0_2).d(androidx.compose.ui.platform.a1_2.b) as Context?
                while (current is ContextWrapper) {
                    if (current is Activity) {
                        return current
                    }
                    current = current.baseContext
                }
                return null
            }
            20 -> return (args as Pan123DirectoryNode).getName()
            21 -> return gn.c_2()
            22 -> {
                val it = args as ProgressOutboxEntity
                // Seconds are truncated: key "k" at 61500 ms, completed and hidden, gives
                // "k@61s/done/hidden".
                val sb = StringBuilder().append(it.contentKeyLocal).append("@").append(it.positionMs / 1000).append("s")
                if (it.completed) {
                    sb.append("/done")
                }
                if (it.hidden) {
                    sb.append("/hidden")
                }
                return sb.toString()
            }
            23 -> {
                val handler = args as ResultHandler.Listener
                val koin = xv.a_2.b
                // Resolution needs a started Koin application. The SourceBridge binding must also
                // be a PlaybackBridge, or the cast throws.
                if (koin == null) {
                    throw IllegalStateException("KoinApplication has not been started")
                }
                handler.onSuccess(koin.c.d.a(SourceBridge::class, null, null) as PlaybackBridge)
                return Unit
            }
            24 -> {
                val split = args as e3.x_2
                return "'" + split.c() + "' " + split.b()
            }
            25 -> {
                val match = args as kotlin.text.n_2
                // Element 1 of match.a() is prepended unchanged, so it must supply its own
                // separator before TEXT.
                return "${match.a()[1]}TEXT NOT NULL DEFAULT 'PENDING'"
            }
            26 -> {
                val it = args as String
                // Backticks inside the name are not escaped.
                return "`" + it + "`"
            }
            27 -> {
                val key = args as String
                // The CAST lets both integer codes and text names match. Any other value becomes
                // SUCCESS when tmdbId is set and PENDING otherwise.
                if (key == "scrapeStatus") return "CASE CAST(scrapeStatus AS TEXT)\n" + "    WHEN '0' THEN 'PENDING' WHEN '1' THEN 'SUCCESS' WHEN '2' THEN 'FAILED'\n" + "    WHEN '3' THEN 'REASONING' WHEN '4' THEN 'REASONING_FAILED'\n" + "    WHEN 'PENDING' THEN 'PENDING' WHEN 'SUCCESS' THEN 'SUCCESS' WHEN 'FAILED' THEN 'FAILED'\n" + "    WHEN 'REASONING' THEN 'REASONING' WHEN 'REASONING_FAILED' THEN 'REASONING_FAILED'\n" + "    ELSE CASE WHEN tmdbId IS NOT NULL THEN 'SUCCESS' ELSE 'PENDING' END END"
                return "`" + key + "`"
            }
            28 -> return (args as EvvaNorUserInfoResponse).getCode()
            else -> {
                // This returns true only when the response carries data.
                return (args as EvvaNorUserInfoResponse).getData() != null
            }
        }
    }
}
