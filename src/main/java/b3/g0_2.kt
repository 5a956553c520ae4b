/*
 * Turns a value into a saved form, using the branch picked by the constructor index i (0 to 28,
 * with every other index falling to the last branch). Each branch casts value to the type it
 * expects. It then either returns one field as is, or gathers several fields through
 * kotlin.collections.e0_2.a. Nested fields go back through k0_2.a, paired with another object
 * taken from k0_2 or n0_2 and the same scope, so they are converted in turn. A few branches return
 * false, 0 or 1 as a marker instead.
 */
package b3

/** Save functions for text values; [i] selects which one this instance runs. */
class g0_2(@JvmField val i: Int) : tj.p_2 {

    override fun C(scope: Any?, value: Any?): Any? {
        // The cast runs before the when, so a null or differently typed scope throws before any
        // branch does, even in branches that never use it.
        val saverScope = scope as n1.n_2
        return when (i) {
            0 -> (value as e3.z_2).i
            1 -> {
                val link = value as n_2
                // Keeps link.a unchanged and converts only link.b, with k0_2.j.
                kotlin.collections.e0_2.a(link.a, k0_2.a(link.b, k0_2.j, saverScope))
            }
            2 -> (value as l3.a_2).a
            3 -> {
                // Converts every element with k0_2.c and keeps list order and size, so an empty
                // list gives an empty list.
                val ranges = value as List<*>
                val saved = ArrayList<Any?>(ranges.size)
                val size = ranges.size
                for (index in 0 until size) {
                    saved.add(k0_2.a(ranges[index] as e_2<*>, k0_2.c, saverScope))
                }
                saved
            }
            4 -> {
                // For example, a packed value of (5 shl 32) or 9 saves as start 5 and end 9.
                val range = value as w0_2
                // The packed long holds the start in the high and the end in the low 32 bits.
                kotlin.collections.e0_2.a((range.a shr 32).toInt(), (0xffffffffL and range.a).toInt())
            }
            5 -> {
                val item = value as y1.y0_2
                kotlin.collections.e0_2.a(
                    k0_2.a(y1.u_2(item.a), k0_2.r, saverScope),
                    k0_2.a(x1.a_2(item.b), k0_2.z, saverScope),
                    item.c
                )
            }
            6 -> (value as l3.k).a
            7 -> (value as l3.m_2).a
            8 -> (value as l3.d_2).a
            9 -> (value as e3.v_2).a
            10 -> (value as e3.w_2).a
            11 -> {
                val unitValue = value as s3.r_2?
                val unspecified = s3.r_2.c
                // A value equal to s3.r_2.c saves as the single marker false instead of a pair.
                if (unitValue != null && s3.r_2.a(unitValue.a, unspecified)) {
                    false
                } else {
                    kotlin.collections.e0_2.a(
                        s3.r_2.c(unitValue!!.a),
                        k0_2.a(s3.s_2(s3.r_2.b(unitValue.a)), k0_2.y, saverScope)
                    )
                }
            }
            12 -> {
                val clickable = value as m_2
                kotlin.collections.e0_2.a(clickable.a, k0_2.a(clickable.b, k0_2.j, saverScope))
            }
            13 -> {
                val type = (value as s3.s_2).a
                // Maps two exact constants to 0 and 1; any other type value saves as false.
                if (s3.s_2.a(type, 8589934592L)) {
                    0
                } else if (s3.s_2.a(type, 4294967296L)) {
                    1
                } else {
                    false
                }
            }
            14 -> {
                val offset = value as x1.a_2?
                if (offset != null && x1.a_2.b(offset.a, 9205357640488583168L)) {
                    false
                } else {
                    kotlin.collections.e0_2.a(
                        java.lang.Float.intBitsToFloat((offset!!.a shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((0xffffffffL and offset.a).toInt())
                    )
                }
            }
            15 -> {
                val range = value as e_2<*>
                val item = range.a
                // The is-checks run in this order, and the first match picks the tag; an item of
                // any other type throws UnsupportedOperationException.
                val type = when (item) {
                    is a0_2 -> i_2.Paragraph
                    is o0_2 -> i_2.Span
                    is z0_2 -> i_2.VerbatimTts
                    is y0_2 -> i_2.Url
                    is n_2 -> i_2.Link
                    is m_2 -> i_2.Clickable
                    is q0_2 -> i_2.String
                    else -> throw UnsupportedOperationException()
                }
                // Each tag selects its own converter; the String case stores the field directly
                // with no further conversion.
                val saved = when (type) {
                    i_2.Paragraph -> k0_2.a(item as a0_2, k0_2.h, saverScope)
                    i_2.Span -> k0_2.a(item as o0_2, k0_2.i, saverScope)
                    i_2.VerbatimTts -> k0_2.a(item as z0_2, k0_2.d, saverScope)
                    i_2.Url -> k0_2.a(item as y0_2, k0_2.e, saverScope)
                    i_2.Link -> k0_2.a(item as n_2, k0_2.f, saverScope)
                    i_2.Clickable -> k0_2.a(item as m_2, k0_2.g, saverScope)
                    i_2.String -> (item as q0_2).a
                }
                // The tag is stored first, ahead of the converted item and range.b, range.c and
                // range.d.
                kotlin.collections.e0_2.a(type, saved, range.b, range.c, range.d)
            }
            16 -> {
                // Works like branch 3, but over tags.i and with k0_2.B for each element.
                val tags = (value as h3.b_2).i
                val saved = ArrayList<Any?>(tags.size)
                val size = tags.size
                for (index in 0 until size) {
                    saved.add(k0_2.a(tags[index] as h3.a_2, k0_2.B, saverScope))
                }
                saved
            }
            17 -> (value as h3.a_2).a.toLanguageTag()
            18 -> {
                val item = value as l3.i_2
                kotlin.collections.e0_2.a(
                    k0_2.a(l3.f_2(item.a), k0_2.D, saverScope),
                    k0_2.a(l3.h_2(item.b), k0_2.E, saverScope),
                    k0_2.a(l3.g_2(item.c), k0_2.F, saverScope)
                )
            }
            19 -> (value as l3.f_2).a
            20 -> (value as l3.h_2).a
            21 -> (value as l3.g_2).a
            22 -> (value as z0_2).a
            23 -> {
                // Nine fields are saved in a fixed order; several raw fields are first rewrapped
                // in l3.k, l3.m_2, s3.r_2, l3.e_2 or l3.d_2 before conversion.
                val style = value as a0_2
                kotlin.collections.e0_2.a(
                    k0_2.a(l3.k(style.a), k0_2.s, saverScope),
                    k0_2.a(l3.m_2(style.b), k0_2.t, saverScope),
                    k0_2.a(s3.r_2(style.c), k0_2.x, saverScope),
                    k0_2.a(style.d, k0_2.m, saverScope),
                    k0_2.a(style.e, n0_2.a, saverScope),
                    k0_2.a(style.f, k0_2.C, saverScope),
                    k0_2.a(l3.e_2(style.g), n0_2.c, saverScope),
                    k0_2.a(l3.d_2(style.h), k0_2.u, saverScope),
                    k0_2.a(style.i, n0_2.d, saverScope)
                )
            }
            24 -> (value as y0_2).a
            25 -> {
                // The color and unit converters are fetched once and reused for two fields each.
                val style = value as o0_2
                val colorSaver = k0_2.r
                val unitSaver = k0_2.x
                // Fourteen entries; the sixth is always the constant -1, and the seventh is
                // style.g passed through unconverted.
                kotlin.collections.e0_2.a(
                    k0_2.a(y1.u_2(style.a.a()), colorSaver, saverScope),
                    k0_2.a(s3.r_2(style.b), unitSaver, saverScope),
                    k0_2.a(style.c, k0_2.n, saverScope),
                    k0_2.a(style.d, k0_2.v, saverScope),
                    k0_2.a(style.e, k0_2.w, saverScope),
                    -1,
                    style.g,
                    k0_2.a(s3.r_2(style.h), unitSaver, saverScope),
                    k0_2.a(style.i, k0_2.o, saverScope),
                    k0_2.a(style.j, k0_2.l, saverScope),
                    k0_2.a(style.k, k0_2.A, saverScope),
                    k0_2.a(y1.u_2(style.l), colorSaver, saverScope),
                    k0_2.a(style.m, k0_2.k, saverScope),
                    k0_2.a(style.n, k0_2.q, saverScope)
                )
            }
            26 -> {
                val styles = value as v0_2
                val spanSaver = k0_2.i
                // All four fields use the same converter, k0_2.i.
                kotlin.collections.e0_2.a(
                    k0_2.a(styles.a, spanSaver, saverScope),
                    k0_2.a(styles.b, spanSaver, saverScope),
                    k0_2.a(styles.c, spanSaver, saverScope),
                    k0_2.a(styles.d, spanSaver, saverScope)
                )
            }
            27 -> {
                val item = value as c0_2
                kotlin.collections.e0_2.a(item.a, k0_2.a(j_2(item.b), n0_2.b, saverScope))
            }
            28 -> (value as j_2).a
            else -> (value as l3.e_2).a
        }
    }
}
