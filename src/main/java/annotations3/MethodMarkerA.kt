/*
 * Internal parameterless marker for functions and constructors, visible to reflection at runtime.
 */
package annotations3


@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
internal annotation class MethodMarkerA
