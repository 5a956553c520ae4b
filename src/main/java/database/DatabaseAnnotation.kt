/*
 * Source-retained annotation, itself marked with f1_2, dropped after compilation.
 */
package database

import h.f1_2

@Retention(AnnotationRetention.SOURCE)
@f1_2
annotation class DatabaseAnnotation
