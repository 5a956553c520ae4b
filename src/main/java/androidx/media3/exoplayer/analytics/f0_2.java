/*
 * Declares an empty package-private interface carrying the util e0_2 annotation.
 */
package androidx.media3.exoplayer.analytics;

@androidx.media3.common.util.e0_2
interface f0_2 {}
