/*
 * Module-internal annotation kept only in source, itself annotated with BuildDetailContinuation.
 */
package app.sqlite

import app.annotations.BuildDetailContinuation

@Retention(AnnotationRetention.SOURCE)
@BuildDetailContinuation
internal annotation class SourceTag
