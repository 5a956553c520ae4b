/*
 * Documented marker annotation kept only in source and absent from compiled classes.
 */
package app.annotations5

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class Experimental
