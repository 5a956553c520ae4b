/*
 * Empty interface marked with u0_2; it declares no members.
 */
package androidx.media3.common;

@androidx.media3.common.util.u0_2
public interface a1_2 {
}
