/*
 * Merges BackdropController, FocusTarget and Delays into one internal type with no members of its
 * own.
 */
package app.remote2

internal interface FocusEpisodeRunnable : BackdropController, FocusTarget, Delays
