package app.media.sync

import app.media.db.MediaDaoHolder
import app.nav.SubtitleAppearanceSettings
import kotlinx.serialization.json.JsonBuilder

/**
 * Single-argument function whose behaviour is picked by [kind]: queries against the media
 * database plus a few small conversion lambdas.
 */
class DatabaseQuery(@JvmField val kind: Int) : (Any?) -> Any? {


    /**
     * The dao is not stored. Only kind decides what invoke does.
     */
    constructor(dao: MediaDaoHolder, kind: Int) : this(kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each branch casts arg to the type it expects, so a mismatched argument throws
        // ClassCastException. Kinds 15 and 17, and 19 and 20, run identical queries. Any kind
        // above 28, or below 0, falls through to the same projection as kind 24.
        return when (kind) {
            // The incoming settings are only type-checked. The result is always a fresh default
            // instance, whatever values the argument held.
            2 -> {
                arg as SubtitleAppearanceSettings
                SubtitleAppearanceSettings()
            }
            // Sets up the decoder and returns Unit. Syntax stays strict because isLenient is
            // false. Unknown keys are skipped. Enum names match regardless of case. Null fields
            // are not written out. With coerceInputValues, unusable input values fall back to
            // defaults instead of failing.
            5 -> {
                val builder = arg as JsonBuilder
                builder.isLenient = false
                builder.ignoreUnknownKeys = true
                builder.decodeEnumsCaseInsensitive = true
                builder.explicitNulls = false
                builder.coerceInputValues = true
                Unit
            }
            // Any Int maps to null. The cast still throws for a non-Int argument.
            7 -> {
                arg as Int
                null
            }
            // The other kinds, which nothing builds, are in DatabaseQueryLeftovers and DatabaseQueryLibraryCopies.
            else -> throw IllegalArgumentException("DatabaseQuery kind $kind")
        }
    }
}
