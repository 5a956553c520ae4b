package app.annotations10

import aj.i_2

/**
 * Runtime retention lets reflection read this annotation from annotated elements.
 */
@Retention(AnnotationRetention.RUNTIME)
@i_2
annotation class Qualifier
