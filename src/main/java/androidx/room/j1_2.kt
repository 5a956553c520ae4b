/*
 * Parameterless annotation for classes and functions, kept in compiled output but not visible
 * through reflection.
 */
package androidx.room

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class j1_2
