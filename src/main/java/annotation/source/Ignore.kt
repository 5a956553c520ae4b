/*
 * Marker annotation with source retention, which the compiler drops before bytecode, so reflection
 * never sees it.
 */
package annotation.source

@Retention(AnnotationRetention.SOURCE)
annotation class Ignore
