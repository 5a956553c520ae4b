/*
 * Public opt-in marker; using a marked class or function needs an explicit opt-in.
 */
package constraints

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@RequiresOptIn
annotation class CompatibilityMarkerA
