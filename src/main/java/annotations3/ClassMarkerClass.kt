/*
 * Internal class-only marker tagged ComposeRuntimeTag, recorded in binaries and not readable
 * through reflection.
 */
package annotations3

import app.compose.runtime.ComposeRuntimeTag

@Retention(AnnotationRetention.BINARY)
@ComposeRuntimeTag
@Target(AnnotationTarget.CLASS)
internal annotation class ClassMarkerClass
