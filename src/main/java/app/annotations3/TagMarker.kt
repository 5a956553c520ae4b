package app.annotations3

import kotlin.RequiresOptIn as h0_2

/**
 * Binary retention keeps it in compiled classes but hidden from runtime reflection.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@h0_2
annotation class TagMarker
