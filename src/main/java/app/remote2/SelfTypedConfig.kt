// The bound is the Java F-bound `T extends SelfTypedConfig<? extends T, Options>` of the compiled interface, which
// Kotlin's finite-bound check rejects; suppressed so the interface keeps that signature.
@file:Suppress("FINITE_BOUNDS_VIOLATION")

package app.remote2

import app.media.support.MediaUtils

/**
 * Self-bounded: T refers back to the implementing type.
 */
internal interface SelfTypedConfig<T : SelfTypedConfig<out T, Options>, Options : MediaUtils>
