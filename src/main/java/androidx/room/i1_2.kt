/*
 * Class annotation kept in compiled output, repeatable on one class; repeated uses are packed into
 * the nested a_2 container's value array.
 */
package androidx.room

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.jvm.JvmRepeatable

@JvmRepeatable(i1_2.a_2::class)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class i1_2 {
  @Retention(AnnotationRetention.BINARY)
  @Target(AnnotationTarget.CLASS)
  annotation class a_2(val value: Array<i1_2>)
}
