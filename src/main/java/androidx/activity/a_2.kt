/*
 * Declares a source-only annotation for type uses, marked with f1_2.
 */
package androidx.activity

import h.f1_2

@f1_2
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class a_2
