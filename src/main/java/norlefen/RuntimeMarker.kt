/*
 * DSL marker kept at runtime; blocks implicit outer receivers of marked types.
 */
package norlefen

@Retention(AnnotationRetention.RUNTIME)
@DslMarker
annotation class RuntimeMarker
