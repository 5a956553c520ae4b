package app.annotations3

import aj.h0_2
import aj.l0_2

/**
 * Binary retention keeps it in compiled classes but hidden from runtime reflection.
 */
@bj.b_2
@bj.d_2
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@h0_2
@l0_2
annotation class TagMarker
