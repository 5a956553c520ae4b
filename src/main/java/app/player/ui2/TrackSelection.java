/*
 * Abstract base for the kinds of track selection, such as NativeTrackSelection; it declares no
 * members.
 */
package app.player.ui2;

public abstract class TrackSelection {}
