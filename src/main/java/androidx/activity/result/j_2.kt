/*
 * Declares an internal annotation with SOURCE retention, so runtime never sees it.
 */
package androidx.activity.result

@Retention(AnnotationRetention.SOURCE)
internal annotation class j_2
