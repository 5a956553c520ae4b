package annotation.runtime

/**
 * Runtime-retained marker annotation with no members or parameters.
 */
@Retention(AnnotationRetention.RUNTIME)
@zi.i_2
annotation class Preview
