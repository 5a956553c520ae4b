package app.menu

import aj.h0_2

/**
 * Runtime retention keeps this annotation visible to reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
@h0_2
annotation class RuntimeTag
