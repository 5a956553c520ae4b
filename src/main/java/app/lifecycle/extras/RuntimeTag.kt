/*
 * DSL marker, so receivers of annotated types aren't implicitly reachable from nested lambdas.
 */
package app.lifecycle.extras

@DslMarker
annotation class RuntimeTag
