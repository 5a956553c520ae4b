/*
 * Mutable type descriptor that links to a classifier, its arguments, and optional abbreviation,
 * outer and upper-bound types. Equality compares all of these plus the annotations, while hashing
 * mixes in only flags, classifier and arguments.
 */
package app.metadata.kmtype

import androidx.media3.session.legacy.n_2
import entries.KmMetadataEntryUsed
import entries.KmMetadataListUsed

class KmTypeData(@JvmField val flags: Int) {
    /**
     * Must be assigned before equals or hashCode runs, or access throws.
     */
    lateinit var classifier: n_2

    val arguments = ArrayList<Any>(0)

    var abbreviation: KmTypeData? = null

    var outerType: KmTypeData? = null

    var flexibleUpperBound: SyncPolicy? = null

    val annotations: List<Any?> =
        KmMetadataListUsed.entries()
            .map(KmMetadataEntryUsed::value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or subclass instance fails here, so the non-null assertion below holds.
        if (other?.javaClass !== this.javaClass) return false
        val type = other as KmTypeData?
        return (
            flags == type!!.flags &&
                classifier == type.classifier &&
                arguments == type.arguments &&
                outerType == type.outerType &&
                abbreviation == type.abbreviation &&
                flexibleUpperBound == type.flexibleUpperBound &&
                annotations == type.annotations
            )
    }

    /**
     * Equal objects share the three hashed fields, so the hashes stay consistent. For example,
     * flags 2 gives (62 + c) * 31 + a.
     */
    override fun hashCode() =
        (flags * 31 + classifier.hashCode()) * 31 + arguments.hashCode()
}
