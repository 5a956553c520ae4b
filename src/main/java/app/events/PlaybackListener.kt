/*
 * Joins n_2 and ItemEventListener into one annotated listener type.
 */
package app.events

import r2.n_2

@zi.f_2
public interface PlaybackListener : n_2, ItemEventListener
