/*
 * Deprecated interface that adds nothing to f9.c_2, so implementing it means implementing f9.c_2.
 */
package app.legacy;

@Deprecated
public interface LegacyCallback extends f9.c_2 {}
