/*
 * Declares a marker annotation kept in class files but invisible to reflection.
 */
package app.meta

import app.annotations.JavaRetentionUsed
import app.browse.BrowseContinuation

@JavaRetentionUsed
@Retention(AnnotationRetention.BINARY)
@BrowseContinuation
annotation class ApiMarker
