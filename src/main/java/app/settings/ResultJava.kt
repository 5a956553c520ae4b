/*
 * Java-callable forms of kotlin.Result's inline-class members, which Java cannot name (their JVM names end in
 * "-impl"), for the decompiled Java suspend lambdas of the settings part (BackgroundTask, BaiduRangeProbeJob):
 * they hold a Result as its raw value, either the value itself or a Result.Failure. Each function only forwards
 * to the standard library.
 */
@file:JvmName("ResultJava")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

/** Result.exceptionOrNull of a raw Result value: the failure's exception, or null for a success. */
fun exceptionOrNull(value: Any?): Throwable? = Result<Any?>(value).exceptionOrNull()

/** A boxed kotlin.Result holding the raw value (a success value or a Result.Failure), as a suspend lambda returns it. */
fun box(value: Any?): Any = Result<Any?>(value)
