/*
 * Internal opt-in marker; code using marked classes or functions must opt in explicitly.
 */
package constraints

@RequiresOptIn
@Target(
    AnnotationTarget.CLASS, AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.BINARY)
internal annotation class CompatibilityMarkerB
