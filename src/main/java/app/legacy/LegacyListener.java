/*
 * Deprecated interface that adds no members to f9.b_2 and is usable wherever f9.b_2 is expected.
 */
package app.legacy;

@Deprecated
public interface LegacyListener extends f9.b_2 {
}
