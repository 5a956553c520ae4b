/*
 * Declares a Kotlin DSL marker, so outer receivers aren't implicitly reachable in nested marked
 * lambdas.
 */
package app.prefs

@DslMarker
internal annotation class PreferenceMarker
