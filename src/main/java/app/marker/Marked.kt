/*
 * Defines Marked, an annotation kept in compiled binaries but hidden from reflection.
 */
package app.marker

import meta.RuntimeMetaFlag
import zi.g0_2

@RuntimeMetaFlag
@Retention(AnnotationRetention.BINARY)
@g0_2
annotation class Marked
