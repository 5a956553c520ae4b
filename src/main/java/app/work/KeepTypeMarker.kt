/*
 * Same targets and retention as KeepMarker: recorded in class files, absent at runtime.
 */
package app.work

import zi.g0_2

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@g0_2
annotation class KeepTypeMarker
