/*
 * Memberless annotation for fields only, retained at runtime so reflection can read it.
 */
package app.fields

import meta.DocumentedMeta

@DocumentedMeta
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FIELD,
)
annotation class FieldAnnotation
