/*
 * Empty marker interface carrying the LoadEpisodesContinuation annotation, with no members.
 */
package app.coroutine2

import annotations.LoadEpisodesContinuation

@LoadEpisodesContinuation
interface Marker
