/*
 * Turns one two-argument call into one of several small behaviours, chosen by the integer fixed at
 * construction. Kinds 0 to 19 take a SaverScope and a Compose text value and return a saveable
 * form: a primitive, a string or a list built in a fixed position order, often by nesting further
 * save calls through other Savers. Kinds 20 and 21 write preference values into a
 * SharedPreferences editor, and kind 22 does nothing. Kind 23 and above, including every unlisted
 * kind, draw a caption text inside a composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalTextApi::class, InternalComposeApi::class)

package app.mapping

import android.content.SharedPreferences
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotationType
import androidx.compose.ui.text.ClickableSaver
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.LinkSaver
import androidx.compose.ui.text.ParagraphStyleSaver
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.UrlAnnotationSaver
import androidx.compose.ui.text.VerbatimTtsAnnotationSaver
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale as TextLocale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import com.garretec.tv.R
import java.util.Locale
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import app.theme2.TextComponents.caption

/**
 * Two-argument function whose behaviour is selected by [kind]: saver bodies,
 * preference migrations and small composable text bodies.
 */
class SaverDispatcher(
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts p1 and p2 to the types its kind expects, so passing the wrong argument
     * types for the configured kind throws ClassCastException instead of returning a value.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (kind) {
            // A Clickable link annotation becomes a two-element list: its tag first, then its
            // styles saved through TextLinkStylesSaver.
            0 -> {
                val save = p1 as SaverScope
                val holder = p2 as LinkAnnotation.Clickable
                arrayListOf(holder.tag, save(holder.styles, TextLinkStylesSaver, save))
            }
            // Only the two raw type values listed here get a number (0 or 1); any other unit type
            // is saved as false, so a reader sees a Boolean where it would otherwise find an
            // index.
            1 -> {
                val save = p1 as SaverScope
                val holder = p2 as TextUnitType
                when (holder.type) {
                    8589934592L -> 0
                    4294967296L -> 1
                    else -> false
                }
            }
            2 -> {
                val save = p1 as SaverScope
                val holder = p2 as Offset?
                // The unspecified value is stored as false, anything else as its two packed floats.
                if (holder != null && holder.packedValue == 9205357640488583168L) {
                    false
                } else {
                    // The packed long holds x in its high 32 bits and y in its low 32 bits, so
                    // shifting recovers x and masking recovers y; for example, high half
                    // 0x3F800000 and low half 0x40000000 give the list [1.0, 2.0].
                    arrayListOf(
                        Float.fromBits((holder!!.packedValue shr 32).toInt()),
                        Float.fromBits((holder.packedValue and 0xFFFFFFFFL).toInt()),
                    )
                }
            }
            // A range becomes a five-element list: annotation type, saved item, start, end and
            // tag.
            3 -> {
                val save = p1 as SaverScope
                val holder = p2 as AnnotatedString.Range<*>
                val value = holder.item
                // The item's class picks the annotation type, and an item of any class not listed
                // throws UnsupportedOperationException, so such ranges cannot be saved.
                val roman =
                    when (value) {
                        is ParagraphStyle -> AnnotationType.Paragraph
                        is SpanStyle -> AnnotationType.Span
                        is VerbatimTtsAnnotation -> AnnotationType.VerbatimTts
                        is UrlAnnotation -> AnnotationType.Url
                        is LinkAnnotation.Url -> AnnotationType.Link
                        is LinkAnnotation.Clickable -> AnnotationType.Clickable
                        is StringAnnotation -> AnnotationType.String
                        else -> throw UnsupportedOperationException()
                    }
                // The second when picks its cast by ordinal, so this assumes AnnotationType declares
                // Paragraph, Span, VerbatimTts, Url, Link, Clickable, String as ordinals 0 to 6.
                // Reordering that enum would send a value to the wrong cast.
                arrayListOf(
                    roman,
                    when (roman.ordinal) {
                        // Each branch saves the item with the saver that matches the type chosen
                        // above, so the nested result has the same shape that saver gives
                        // everywhere else.
                        0 -> save(value as ParagraphStyle, ParagraphStyleSaver, save)
                        1 -> save(value as SpanStyle, SpanStyleSaver, save)
                        2 -> save(value as VerbatimTtsAnnotation, VerbatimTtsAnnotationSaver, save)
                        3 -> save(value as UrlAnnotation, UrlAnnotationSaver, save)
                        4 -> save(value as LinkAnnotation.Url, LinkSaver, save)
                        5 -> save(value as LinkAnnotation.Clickable, ClickableSaver, save)
                        // A StringAnnotation keeps only its value, which is stored as is without
                        // a nested saver.
                        6 -> (value as StringAnnotation).value
                        else -> throw NoWhenBranchMatchedException()
                    },
                    holder.start,
                    holder.end,
                    holder.tag,
                )
            }
            // Each locale is saved through TextLocale.Saver in list order, so an empty LocaleList
            // yields an empty list.
            4 -> {
                val save = p1 as SaverScope
                val items = (p2 as LocaleList).localeList
                items.map { save(it, TextLocale.Saver, save) }
            }
            // The platform locale is stored as its language tag string; for example, a US English
            // locale becomes "en-US".
            5 -> {
                val save = p1 as SaverScope
                val holder = p2 as TextLocale
                holder.platformLocale.toLanguageTag()
            }
            // Three nested entries, alignment then trim then mode, each saved through its own
            // type's Saver.
            6 -> {
                val save = p1 as SaverScope
                val preferenceEntity = p2 as LineHeightStyle
                arrayListOf(
                    save(preferenceEntity.alignment, LineHeightStyle.Alignment.Saver, save),
                    save(preferenceEntity.trim, LineHeightStyle.Trim.Saver, save),
                    save(preferenceEntity.mode, LineHeightStyle.Mode.Saver, save),
                )
            }
            // An alignment is kept only as its topRatio float.
            7 -> {
                val save = p1 as SaverScope
                val holder = p2 as LineHeightStyle.Alignment
                holder.topRatio
            }
            // A trim is kept only as its raw value.
            8 -> {
                val save = p1 as SaverScope
                val holder = p2 as LineHeightStyle.Trim
                holder.value
            }
            // A mode is kept only as its raw value.
            9 -> {
                val save = p1 as SaverScope
                val holder = p2 as LineHeightStyle.Mode
                holder.value
            }
            // Only the verbatim text is stored.
            10 -> {
                val save = p1 as SaverScope
                val item = p2 as VerbatimTtsAnnotation
                item.verbatim
            }
            // Nine entries, each field saved through its own type's Saver, in the order shown;
            // moving an entry changes which saver's output sits at that index.
            11 -> {
                val save = p1 as SaverScope
                val entry = p2 as ParagraphStyle
                arrayListOf(
                    save(entry.textAlign, TextAlign.Saver, save),
                    save(entry.textDirection, TextDirection.Saver, save),
                    save(entry.lineHeight, TextUnit.Saver, save),
                    save(entry.textIndent, TextIndent.Saver, save),
                    save(entry.platformStyle, PlatformParagraphStyle.Saver, save),
                    save(entry.lineHeightStyle, LineHeightStyle.Saver, save),
                    save(entry.lineBreak, LineBreak.Saver, save),
                    save(entry.hyphens, Hyphens.Saver, save),
                    save(entry.textMotion, TextMotion.Saver, save),
                )
            }
            // Only the URL string is stored.
            12 -> {
                val save = p1 as SaverScope
                val item = p2 as UrlAnnotation
                item.url
            }
            13 -> {
                val save = p1 as SaverScope
                val entry = p2 as SpanStyle
                // Entry 5 is always the constant -1 and entry 6 is stored raw, so all fourteen
                // entries must stay in these positions. Color.Saver and TextUnit.Saver are each used for two
                // different fields.
                arrayListOf(
                    save(entry.color, Color.Saver, save),
                    save(entry.fontSize, TextUnit.Saver, save),
                    save(entry.fontWeight, FontWeight.Saver, save),
                    save(entry.fontStyle, FontStyle.Saver, save),
                    save(entry.fontSynthesis, FontSynthesis.Saver, save),
                    -1,
                    entry.fontFeatureSettings,
                    save(entry.letterSpacing, TextUnit.Saver, save),
                    save(entry.baselineShift, BaselineShift.Saver, save),
                    save(entry.textGeometricTransform, TextGeometricTransform.Saver, save),
                    save(entry.localeList, LocaleList.Saver, save),
                    save(entry.background, Color.Saver, save),
                    save(entry.textDecoration, TextDecoration.Saver, save),
                    save(entry.shadow, Shadow.Saver, save),
                )
            }
            14 -> {
                val save = p1 as SaverScope
                val holder = p2 as TextLinkStyles
                // All four fields share saver SpanStyleSaver, so the list has exactly four entries in a
                // fixed order.
                arrayListOf(
                    save(holder.style, SpanStyleSaver, save),
                    save(holder.focusedStyle, SpanStyleSaver, save),
                    save(holder.hoveredStyle, SpanStyleSaver, save),
                    save(holder.pressedStyle, SpanStyleSaver, save),
                )
            }
            // Two entries: the includeFontPadding flag stored raw, then the emoji support match
            // saved through its own Saver.
            15 -> {
                val save = p1 as SaverScope
                val holder = p2 as PlatformParagraphStyle
                arrayListOf(holder.includeFontPadding, save(holder.emojiSupportMatch, EmojiSupportMatch.Saver, save))
            }
            // The emoji support match is kept as its raw value.
            16 -> {
                val save = p1 as SaverScope
                val item = (p2 as EmojiSupportMatch).value
                item
            }
            // A line break is stored as its single mask value.
            17 -> {
                val save = p1 as SaverScope
                val holder = p2 as LineBreak
                holder.mask
            }
            // Two entries: the linearity saved through its Saver, then the subpixel positioning
            // flag stored raw.
            18 -> {
                val save = p1 as SaverScope
                val coordinate = p2 as TextMotion
                arrayListOf(save(coordinate.linearity, TextMotion.Linearity.Saver, save), coordinate.subpixelTextPositioning)
            }
            // A linearity is kept as its raw value.
            19 -> {
                val save = p1 as SaverScope
                val spacing = p2 as TextMotion.Linearity
                spacing.value
            }
            // Writes true for playback_new_audio without reading any current preference; this body
            // only puts the value and does not commit or apply the editor.
            20 -> {
                p1 as SharedPreferences.Editor
                p2 as SharedPreferences
                p1.putBoolean("playback_new_audio", true)
                Unit
            }
            // Derives two new long settings from old ones: the background colour key gets
            // 0xFF000000L when subtitles_background_enabled is true (the default when absent), and
            // the stroke colour key gets 0xFF000000L only when subtitles_stroke_size is above
            // zero.
            21 -> {
                p1 as SharedPreferences.Editor
                val p2 = p2 as SharedPreferences
                val putBoolean = p2.getBoolean("subtitles_background_enabled", true)
                // For example, a stored stroke size of 0, or no stored size at all, gives false
                // here, so subtitles_text_stroke_color is written as 0x00FFFFFFL.
                val putInt = p2.getInt("subtitles_stroke_size", 0) > 0
                p1.putLong("subtitles_background_color", if (putBoolean) 0xFF000000L else 0x00FFFFFFL)
                p1.putLong("subtitles_text_stroke_color", if (putInt) 0xFF000000L else 0x00FFFFFFL)
                Unit
            }
            // Kind 22 returns Unit and has no effect on either argument.
            22 -> Unit
            // Kinds 23 to 28 and the fallback share one shape: p2 is the composition flag integer,
            // and only the string resource differs, plus uppercasing in kind 24.
            23 -> {
                p1 as Composer
                // For example, a value of 2 calls shouldExecute(false, 0) and a value of 3 calls shouldExecute(true, 1).
                val orDefault = p2 as Int
                // Skips the body when the composer reports nothing to do.
                if (p1.shouldExecute(orDefault and 3 != 2, orDefault and 1)) {
                    // Only the text and the composer vary; every other caption argument is the
                    // same constant in all the caption calls in this class.
                    caption(
                        p1.consume(LocalContext).getString(R.string.auto_sign_in),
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
                    // When the body is skipped, the composer must still move past this group so
                    // the groups around it stay in step.
                    p1.skipToGroupEnd()
                }
            }
            // Same caption body as kind 23, but the text is uppercased before display.
            24 -> {
                p1 as Composer
                val orDefault = p2 as Int
                if (p1.shouldExecute(orDefault and 3 != 2, orDefault and 1)) {
                    val text = p1.consume(LocalContext).getString(R.string.pref_login)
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
                    // Skipping still has to close the group, as in the other caption kinds.
                    p1.skipToGroupEnd()
                }
            }
            // Shows the user_picker_disable_title string.
            25 -> {
                p1 as Composer
                val orDefault = p2 as Int
                if (p1.shouldExecute(orDefault and 3 != 2, orDefault and 1)) {
                    caption(
                        p1.consume(LocalContext).getString(R.string.user_picker_disable_title),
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
                    // Moves past the group without drawing when the composer skips this body.
                    p1.skipToGroupEnd()
                }
            }
            // Shows the user_picker_disable_summary string.
            26 -> {
                p1 as Composer
                val orDefault = p2 as Int
                if (p1.shouldExecute(orDefault and 3 != 2, orDefault and 1)) {
                    caption(
                        p1.consume(LocalContext).getString(R.string.user_picker_disable_summary),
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
                    // Moves past the group without drawing when the composer skips this body.
                    p1.skipToGroupEnd()
                }
            }
            // Shows the user_picker_last_user_title string.
            27 -> {
                p1 as Composer
                val orDefault = p2 as Int
                if (p1.shouldExecute(orDefault and 3 != 2, orDefault and 1)) {
                    caption(
                        p1.consume(LocalContext).getString(R.string.user_picker_last_user_title),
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
                    // Moves past the group without drawing when the composer skips this body.
                    p1.skipToGroupEnd()
                }
            }
            // Shows the user_picker_last_user_summary string.
            28 -> {
                p1 as Composer
                val orDefault = p2 as Int
                if (p1.shouldExecute(orDefault and 3 != 2, orDefault and 1)) {
                    caption(
                        p1.consume(LocalContext).getString(R.string.user_picker_last_user_summary),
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
                    // Moves past the group without drawing when the composer skips this body.
                    p1.skipToGroupEnd()
                }
            }
            else -> {
                // Every kind outside 0 to 28, such as a negative kind, lands here and shows the
                // pref_login string without the uppercasing that kind 24 applies.
                p1 as Composer
                val orDefault = p2 as Int
                if (p1.shouldExecute(orDefault and 3 != 2, orDefault and 1)) {
                    caption(
                        p1.consume(LocalContext).getString(R.string.pref_login),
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
                    // Moves past the group without drawing when the composer skips this body.
                    p1.skipToGroupEnd()
                }
            }
        }
}
