package annotation.source

/**
 * Source retention: the compiler drops it before class files exist.
 */
@aj.d_2
@Retention(AnnotationRetention.SOURCE)
annotation class Hint
