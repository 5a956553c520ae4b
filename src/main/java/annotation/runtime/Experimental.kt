package annotation.runtime

/**
 * Retained at runtime so reflection can find it. Declares no members.
 */
@Retention(AnnotationRetention.RUNTIME)
@zi.i_2
annotation class Experimental
