/*
 * A marker annotation with SOURCE retention, so it is absent from bytecode and reflection.
 */
package velleren

@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyMarker
