package app.mapping

import android.content.SharedPreferences
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import app.mapping.c0_2
import app.mapping.e_2
import app.mapping.i_2
import app.mapping.j_2
import app.mapping.k0_2
import app.mapping.l0_2
import app.mapping.t0_2
import com.garretec.tv.R
import java.util.Locale
import resources.stringResource
import text.caption

/**
 * Two-argument function whose behaviour is selected by [kind]: saver bodies,
 * preference migrations and small composable text bodies.
 */
class SaverDispatcher(
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The kind fixes both argument types; a mismatched argument throws ClassCastException at the
     * cast. Kinds 0 to 19 turn a value into its saveable form, 20 and 21 migrate preferences, 22
     * does nothing, and every kind from 23 up draws one caption.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                val save = p1 as SaverScope
                val holder = p2 as LinkAnnotation.Clickable
                // The list is positional: field a is stored raw first, then b goes through its
                // saver. A restore must read the entries in the same order.
                arrayListOf(holder.a, k0_2.a(holder.b, k0_2.j, save))
            }
            1 -> {
                val save = p1 as SaverScope
                val holder = p2 as s3.s_2
                // Only these two exact values are encoded, 8589934592 as 0 and 4294967296 as 1;
                // any other value is saved as false.
                when (holder.a) {
                    8589934592L -> 0
                    4294967296L -> 1
                    else -> false
                }
            }
            2 -> {
                val save = p1 as SaverScope
                val holder = p2 as x1.a_2?
                // The unspecified value is stored as false, anything else as its two packed floats.
                if (holder != null && holder.a == 9205357640488583168L) {
                    false
                } else {
                    // The high 32 bits become the first float and the low 32 bits the second; for
                    // example 0x3F800000_40000000 saves as [1.0, 2.0].
                    arrayListOf(
                        Float.fromBits((holder!!.a shr 32).toInt()),
                        Float.fromBits((holder.a and 0xFFFFFFFFL).toInt()),
                    )
                }
            }
            3 -> {
                val save = p1 as SaverScope
                val holder = p2 as e_2
                val value = holder.a
                // LinkAnnotation.Url is tested before LinkAnnotation.Clickable, and any type not
                // listed here throws instead of being saved.
                val roman =
                    when (value) {
                        is ParagraphStyle -> i_2.Paragraph
                        is SpanStyle -> i_2.Span
                        is VerbatimTtsAnnotation -> i_2.VerbatimTts
                        is UrlAnnotation -> i_2.Url
                        is LinkAnnotation.Url -> i_2.Link
                        is LinkAnnotation.Clickable -> i_2.Clickable
                        is StringAnnotation -> i_2.String
                        else -> throw UnsupportedOperationException()
                    }
                // The second when picks its cast by ordinal, so this assumes i_2 declares
                // Paragraph, Span, VerbatimTts, Url, Link, Clickable, String as ordinals 0 to 6.
                // Reordering that enum would send a value to the wrong cast.
                arrayListOf(
                    roman,
                    when (roman.ordinal) {
                        0 -> k0_2.a(value as ParagraphStyle, k0_2.h, save)
                        1 -> k0_2.a(value as SpanStyle, k0_2.i, save)
                        2 -> k0_2.a(value as VerbatimTtsAnnotation, k0_2.d, save)
                        3 -> k0_2.a(value as UrlAnnotation, k0_2.e, save)
                        4 -> k0_2.a(value as LinkAnnotation.Url, k0_2.f, save)
                        5 -> k0_2.a(value as LinkAnnotation.Clickable, k0_2.g, save)
                        // A StringAnnotation keeps only its field a, which is stored as is without
                        // a nested saver.
                        6 -> (value as StringAnnotation).a
                        else -> throw NoWhenBranchMatchedException()
                    },
                    holder.b,
                    holder.c,
                    holder.d,
                )
            }
            4 -> {
                val save = p1 as SaverScope
                val items = (p2 as h3.b_2).i
                // Each item is saved on its own, so an empty list saves as an empty list.
                items.map { k0_2.a(it, k0_2.B, save) }
            }
            5 -> {
                val save = p1 as SaverScope
                val holder = p2 as h3.a_2
                // The Locale is kept as its language tag string rather than as the object.
                holder.a.toLanguageTag()
            }
            6 -> {
                val save = p1 as SaverScope
                val preferenceEntity = p2 as l3.i_2
                arrayListOf(
                    k0_2.a(preferenceEntity.a, k0_2.D, save),
                    k0_2.a(preferenceEntity.b, k0_2.E, save),
                    k0_2.a(preferenceEntity.c, k0_2.F, save),
                )
            }
            7 -> {
                val save = p1 as SaverScope
                val holder = p2 as l3.f_2
                holder.a
            }
            8 -> {
                val save = p1 as SaverScope
                val holder = p2 as l3.h_2
                holder.a
            }
            9 -> {
                val save = p1 as SaverScope
                val holder = p2 as l3.g_2
                holder.a
            }
            10 -> {
                val save = p1 as SaverScope
                val item = p2 as VerbatimTtsAnnotation
                item.a
            }
            11 -> {
                val save = p1 as SaverScope
                val entry = p2 as ParagraphStyle
                // These nine entries are positional, one saver per field in declaration order.
                // Adding or moving a field shifts every index after it.
                arrayListOf(
                    k0_2.a(entry.a, k0_2.s, save),
                    k0_2.a(entry.b, k0_2.t, save),
                    k0_2.a(entry.c, k0_2.x, save),
                    k0_2.a(entry.d, k0_2.m, save),
                    k0_2.a(entry.e, l0_2.a, save),
                    k0_2.a(entry.f, k0_2.C, save),
                    k0_2.a(entry.g, l0_2.c, save),
                    k0_2.a(entry.h, k0_2.u, save),
                    k0_2.a(entry.i, l0_2.d, save),
                )
            }
            12 -> {
                val save = p1 as SaverScope
                val item = p2 as UrlAnnotation
                item.a
            }
            13 -> {
                val save = p1 as SaverScope
                val entry = p2 as SpanStyle
                // Entry 5 is always the constant -1 and entry 6 is stored raw, so all fourteen
                // entries must stay in these positions. The savers r and x are each used for two
                // different fields.
                arrayListOf(
                    k0_2.a(entry.a.a(), k0_2.r, save),
                    k0_2.a(entry.b, k0_2.x, save),
                    k0_2.a(entry.c, k0_2.n, save),
                    k0_2.a(entry.d, k0_2.v, save),
                    k0_2.a(entry.e, k0_2.w, save),
                    -1,
                    entry.g,
                    k0_2.a(entry.h, k0_2.x, save),
                    k0_2.a(entry.i, k0_2.o, save),
                    k0_2.a(entry.j, k0_2.l, save),
                    k0_2.a(entry.k, k0_2.A, save),
                    k0_2.a(entry.l, k0_2.r, save),
                    k0_2.a(entry.m, k0_2.k, save),
                    k0_2.a(entry.n, k0_2.q, save),
                )
            }
            14 -> {
                val save = p1 as SaverScope
                val holder = p2 as t0_2
                // All four fields share saver k0_2.i, so the list has exactly four entries in a
                // fixed order.
                arrayListOf(
                    k0_2.a(holder.a, k0_2.i, save),
                    k0_2.a(holder.b, k0_2.i, save),
                    k0_2.a(holder.c, k0_2.i, save),
                    k0_2.a(holder.d, k0_2.i, save),
                )
            }
            15 -> {
                val save = p1 as SaverScope
                val holder = p2 as c0_2
                arrayListOf(holder.a, k0_2.a(holder.b, l0_2.b, save))
            }
            16 -> {
                val save = p1 as SaverScope
                val item = (p2 as j_2).a
                item
            }
            17 -> {
                val save = p1 as SaverScope
                val holder = p2 as l3.e_2
                holder.a
            }
            18 -> {
                val save = p1 as SaverScope
                val coordinate = p2 as l3.s_2
                // The order is the saved a first, then b raw.
                arrayListOf(k0_2.a(coordinate.a, l0_2.e, save), coordinate.b)
            }
            19 -> {
                val save = p1 as SaverScope
                val spacing = p2 as l3.r_2
                spacing.a
            }
            20 -> {
                p1 as SharedPreferences.Editor
                p2 as SharedPreferences
                // This writes true whatever was stored before; the preferences are never read.
                p1.putBoolean("playback_new_audio", true)
                Unit
            }
            21 -> {
                p1 as SharedPreferences.Editor
                val p2 = p2 as SharedPreferences
                // An absent key counts as enabled. An absent stroke size counts as 0, which means
                // no stroke.
                val putBoolean = p2.getBoolean("subtitles_background_enabled", true)
                val putInt = p2.getInt("subtitles_stroke_size", 0) > 0
                // Both colours are written as Long values: 0xFF000000 when the flag is set,
                // 0x00FFFFFF otherwise. Whatever reads these keys back has to use getLong.
                p1.putLong("subtitles_background_color", if (putBoolean) 0xFF000000L else 0x00FFFFFFL)
                p1.putLong("subtitles_text_stroke_color", if (putInt) 0xFF000000L else 0x00FFFFFFL)
                Unit
            }
            22 -> Unit
            23 -> {
                p1 as b1.v_2
                // For example, a value of 2 calls G(0, false) and a value of 3 calls G(1, true).
                val orDefault = p2 as Int
                // Skips the body when the composer reports nothing to do.
                if (markers2.G(orDefault and 1, orDefault and 3 != 2)) {
                    caption(
                        stringResource(R.string.auto_sign_in, p1),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p1,
                        0,
                        0,
                        131070,
                    )
                } else {
                    p1.z()
                }
            }
            24 -> {
                p1 as b1.v_2
                val orDefault = p2 as Int
                if (markers2.G(orDefault and 1, orDefault and 3 != 2)) {
                    val text = stringResource(R.string.pref_login, p1)
                    // Locale.ROOT makes the upper-casing the same on every device locale, so a
                    // language such as Turkish cannot change how the letter i is cased.
                    val upperCase = text.uppercase(Locale.ROOT)
                    caption(
                        upperCase,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p1,
                        0,
                        0,
                        131070,
                    )
                } else {
                    p1.z()
                }
            }
            25 -> {
                p1 as b1.v_2
                val orDefault = p2 as Int
                if (markers2.G(orDefault and 1, orDefault and 3 != 2)) {
                    caption(
                        stringResource(R.string.user_picker_disable_title, p1),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p1,
                        0,
                        0,
                        131070,
                    )
                } else {
                    p1.z()
                }
            }
            26 -> {
                p1 as b1.v_2
                val orDefault = p2 as Int
                if (markers2.G(orDefault and 1, orDefault and 3 != 2)) {
                    caption(
                        stringResource(R.string.user_picker_disable_summary, p1),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p1,
                        0,
                        0,
                        131070,
                    )
                } else {
                    p1.z()
                }
            }
            27 -> {
                p1 as b1.v_2
                val orDefault = p2 as Int
                if (markers2.G(orDefault and 1, orDefault and 3 != 2)) {
                    caption(
                        stringResource(R.string.user_picker_last_user_title, p1),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p1,
                        0,
                        0,
                        131070,
                    )
                } else {
                    p1.z()
                }
            }
            28 -> {
                p1 as b1.v_2
                val orDefault = p2 as Int
                if (markers2.G(orDefault and 1, orDefault and 3 != 2)) {
                    caption(
                        stringResource(R.string.user_picker_last_user_summary, p1),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p1,
                        0,
                        0,
                        131070,
                    )
                } else {
                    p1.z()
                }
            }
            else -> {
                // Every kind not handled above, including a negative one, lands here and shows
                // pref_login unchanged, unlike kind 24, which shows the same text in upper case.
                p1 as b1.v_2
                val orDefault = p2 as Int
                if (markers2.G(orDefault and 1, orDefault and 3 != 2)) {
                    caption(
                        stringResource(R.string.pref_login, p1),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p1,
                        0,
                        0,
                        131070,
                    )
                } else {
                    p1.z()
                }
            }
        }
}
