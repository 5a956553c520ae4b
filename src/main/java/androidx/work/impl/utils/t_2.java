/*
 * Package-private empty interface, annotated with Marker, declaring no methods or constants.
 */
package androidx.work.impl.utils;

import annotations.Marker;

@Marker
interface t_2 {
}
