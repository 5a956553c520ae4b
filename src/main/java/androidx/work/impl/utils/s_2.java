/*
 * Empty public interface carrying the Marker annotation; it declares no members at all.
 */
package androidx.work.impl.utils;

import annotations.Marker;

@Marker
public interface s_2 {
}
