/*
 * Mutable type description compared by value, where equals checks every property but hashCode
 * mixes only flags, classifier and arguments.
 */
package gallalia

import androidx.work.impl.a0_2
import factories.AnnotationFactories

class TypeInfo(
    val flags: Int
) {

    /**
     * Must be assigned before equals or hashCode runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var classifier: a0_2


    var outerType: TypeInfo? = null


    val arguments: ArrayList<Any> = ArrayList(0)


    var abbreviatedType: TypeInfo? = null


    var flexibleUpperBound: ProgressThresholds? = null


    /**
     * Filled once per instance by calling create() on each factory, so two instances are equal
     * only if those results compare equal.
     */
    val annotations: List<Any> = AnnotationFactories.all().map {
        val annotation = it.create()
        return@map annotation
    }


    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (javaClass != other?.javaClass) {
            false
        } else {
            other as TypeInfo
            flags == other.flags &&
                classifier == other.classifier &&
                arguments == other.arguments &&
                abbreviatedType == other.abbreviatedType &&
                outerType == other.outerType &&
                flexibleUpperBound == other.flexibleUpperBound &&
                annotations == other.annotations
        }
    }


    /**
     * Uses a subset of the fields equals compares, so equal objects always hash alike, for example
     * flags 2 starts the value at 2.
     */
    override fun hashCode(): Int {
        var value = flags
        value = value * 31 + classifier.hashCode()
        value = value * 31 + arguments.hashCode()
        return value
    }
}
