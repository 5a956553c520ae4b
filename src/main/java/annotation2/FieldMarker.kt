package annotation2

import meta.JavaTargetUsed

/**
 * Kept at runtime and allowed only on fields, so reflection can read it.
 */
@JavaTargetUsed
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FieldMarker
