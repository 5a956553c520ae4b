/*
 * Runs one single-argument function, picked by i. The branches rebuild values from saved lists,
 * set flags on a qn.i_2, and format text for progress entries, header parameters and SQL column
 * lists. One branch walks Android context wrappers to find an Activity. Every branch casts value
 * to its expected type first, so a mismatched argument throws ClassCastException.
 */
package b3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.platform.a1_2
import com.google.gson.JsonElement
import com.garretec.tv.data.database.entity.ProgressOutboxEntity
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

/** Single-argument functions; [i] selects which one this instance runs. */
class l0_2(@JvmField val i: Int) : tj.l_2 {

    /**
     * Both arguments are ignored and i is fixed at 29, which falls to the last branch.
     */
    constructor(index: Int, owner: f0.s_2) : this(29)

    /**
     * The owner is ignored; i 22 formats an e3.x_2.
     */
    constructor(owner: s3.e_2) : this(22)

    override fun invoke(value: Any?): Any? {
        return when (i) {
            0 -> l3.e_2(value as Int)
            1 -> {
                val restored = value as List<*>
                val first = restored[0]
                val saver = n0_2.e
                val style: l3.s_2? =
                    if (first == false && !u_2::class.java.isInstance(saver) || first == null) {
                        null
                    } else {
                        (saver.B as tj.l_2).invoke(first) as l3.s_2?
                    }
                // The second entry is read as the Boolean paired with the style's field a.
                l3.t_2(style!!.a, (restored[1] as Boolean?)!!)
            }
            2 -> l3.s_2(value as Int)
            3 -> {
                val builder = value as qn.i_2
                builder.c = true
                Unit
            }
            4 -> {
                val builder = value as qn.i_2
                builder.c = true
                Unit
            }
            5 -> {
                value as String
                fn.c_2()
            }
            6 -> {
                val entity = value as ProgressOutboxEntity
                val contentKeyLocal = entity.contentKeyLocal
                // Integer division drops the remainder, so a position of 90500 ms becomes 90.
                val seconds = entity.positionMs / 1000
                val doneSuffix = if (entity.completed) "/done" else ""
                val hiddenSuffix = if (entity.hidden) "/hidden" else ""
                // Each suffix is empty when its flag is false; the builder holding key@seconds"s"
                // is passed along with both suffixes.
                a4.c_2.l(
                    StringBuilder().append(contentKeyLocal).append("@").append(seconds).append("s"),
                    doneSuffix,
                    hiddenSuffix
                )
            }
            7 -> {
                val plugin = value as eb.a_2.a_3
                // If wv.a_2.b is unset, this throws before the plugin receives anything.
                val koin = wv.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                plugin.a(koin.c.d.a(cf.a_2::class, null, null) as cb.c_2)
                Unit
            }
            8 -> {
                // A missing "text" member gives an empty string; asJsonObject throws for an
                // element that is not a JSON object.
                val element = (value as JsonElement).asJsonObject.get("text")
                element?.asString ?: ""
            }
            9 -> {
                value as String
                AtomicInteger(0)
            }
            10 -> {
                // Walks the context wrappers until an Activity is found.
                var context = (value as b1.i0_2).d(a1_2.b) as Context?
                while (context is ContextWrapper) {
                    // An Activity is itself a ContextWrapper, so it must be checked before
                    // unwrapping. The loop returns null once it reaches a context that is not a
                    // wrapper, or when it starts from null.
                    if (context is Activity) {
                        return context
                    }
                    context = context.baseContext
                }
                null
            }
            11 -> (value as dc.n_2).b()
            12 -> {
                value as String
                fn.c_2()
            }
            13 -> (value as rc.n_2).a()
            // True exactly when b() returns a non-null value; branch 16 does the same for rc.i_2.
            14 -> (value as rc.n_2).b() != null
            15 -> (value as rc.i_2).a()
            16 -> (value as rc.i_2).b() != null
            17 -> {
                value as mf.a_2
                mf.a_2()
            }
            18 -> (value as vo.g_2).a.javaClass.name
            19 -> so.b_2.c0((value as vo.g_2).b)
            20 -> {
                val builder = value as qn.i_2
                builder.d = false
                builder.c = true
                builder.k = true
                builder.b = false
                builder.g = true
                Unit
            }
            21 -> {
                // Formats one key="value" parameter of an authorization header.
                val pair = value as zi.b0_2<*, *>
                val key = pair.i as String
                val rawValue = (pair.A as String?)!!
                // Keys holding '=' or ',', or starting or ending with '"', are rejected with
                // IllegalArgumentException before any text is built.
                if (kotlin.text.t_2.M0(key, '=')) {
                    throw IllegalArgumentException(
                        androidx.work.impl.background.systemjob.c_2.i(
                            "Key ", key,
                            " can not contain the = character in the authorization header"
                        ).toString()
                    )
                }
                if (kotlin.text.t_2.M0(key, ',')) {
                    throw IllegalArgumentException(
                        androidx.work.impl.background.systemjob.c_2.i(
                            "Key ", key,
                            " can not contain the , character in the authorization header"
                        ).toString()
                    )
                }
                if (kotlin.text.t_2.n1(key, '"') || kotlin.text.t_2.Q0(key, '"')) {
                    throw IllegalArgumentException(
                        androidx.work.impl.background.systemjob.c_2.i(
                            "Key ", key,
                            " can not start or end with the \" character in the authorization header"
                        ).toString()
                    )
                }
                // Builds key=" and then appends the value after kotlin.text.t_2.B1, with each \n
                // replaced by a space. That text goes through androidx.work.impl.a0_2.s and ends
                // with a closing quote. For example, a value of "a\nb" becomes "a b"; \r is left
                // as is.
                val builder = androidx.constraintlayout.core.j_2.a(key, "=\"")
                val trimmed = kotlin.text.t_2.B1(rawValue).toString()
                val singleLine = Pattern.compile("\\n").matcher(trimmed).replaceAll(" ")
                builder.append(androidx.work.impl.a0_2.s(singleLine)).append('"').toString()
            }
            22 -> {
                val setting = value as e3.x_2
                "'" + setting.c() + "' " + setting.b()
            }
            23 -> {
                val match = value as kotlin.text.n_2
                "${match.a()[1]}TEXT NOT NULL DEFAULT 'PENDING'"
            }
            24 -> androidx.work.impl.background.systemjob.c_2.i("`", value as String, "`")
            25 -> {
                val column = value as String
                // Every column except scrapeStatus is backtick-quoted as in branch 24.
                // scrapeStatus becomes a CASE that maps both digit codes and names to the name. A
                // stored '2' gives 'FAILED'; an unmatched value gives 'SUCCESS' when tmdbId is not
                // null, else 'PENDING'.
                if (column != "scrapeStatus") {
                    androidx.work.impl.background.systemjob.c_2.i("`", column, "`")
                } else {
                    "CASE CAST(scrapeStatus AS TEXT)\n    WHEN '0' THEN 'PENDING' WHEN '1' THEN 'SUCCESS' WHEN '2' THEN 'FAILED'\n    WHEN '3' THEN 'REASONING' WHEN '4' THEN 'REASONING_FAILED'\n    WHEN 'PENDING' THEN 'PENDING' WHEN 'SUCCESS' THEN 'SUCCESS' WHEN 'FAILED' THEN 'FAILED'\n    WHEN 'REASONING' THEN 'REASONING' WHEN 'REASONING_FAILED' THEN 'REASONING_FAILED'\n    ELSE CASE WHEN tmdbId IS NOT NULL THEN 'SUCCESS' ELSE 'PENDING' END END"
                }
            }
            26 -> {
                value as Char
                ee.c_2.A
                Unit
            }
            27 -> {
                value as Int
                null
            }
            28 -> {
                val restored = value as List<*>
                // Reading both entries as Number accepts any numeric type; toInt truncates, so 3.7
                // gives 3.
                f0.b0_2((restored[0] as Number).toInt(), (restored[1] as Number).toInt())
            }
            else -> {
                // Reached for every i outside 0 to 28, including the 29 set by the first secondary
                // constructor.
                value as h0.p0_2?
                Unit
            }
        }
    }
}
