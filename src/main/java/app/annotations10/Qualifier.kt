/*
 * Declares a marker annotation that is kept at runtime so reflection can see it.
 */
package app.annotations10


@Retention(AnnotationRetention.RUNTIME)
annotation class Qualifier
