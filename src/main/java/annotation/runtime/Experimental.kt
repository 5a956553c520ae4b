/*
 * Marker annotation kept at runtime, so reflection can read it from annotated elements.
 */
package annotation.runtime

@Retention(AnnotationRetention.RUNTIME)
annotation class Experimental
