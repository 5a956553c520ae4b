/*
 * Memberless annotation kept at runtime for reflection, itself tagged with ClassAnnotation.
 */
package app.markers3

import annotation.ClassAnnotation

@ClassAnnotation
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeAnnotation
