package app.work

// Source-only marker annotation.
@Retention(value = AnnotationRetention.SOURCE)
annotation class InternalApi
