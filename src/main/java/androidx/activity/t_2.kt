/*
 * Declares a BrowseContinuation-marked annotation stored in class files but hidden from
 * reflection.
 */
package androidx.activity

import core.BrowseContinuation

@BrowseContinuation
@Retention(AnnotationRetention.BINARY)
annotation class t_2
