package app.annotations6

/**
 * Runtime retention keeps this marker visible to reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
@zi.i_2
public annotation class ApiPreview
