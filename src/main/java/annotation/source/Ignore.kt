package annotation.source

/**
 * Exists only in source and never reaches bytecode or reflection.
 */
@aj.d_2
@Retention(AnnotationRetention.SOURCE)
annotation class Ignore
