/*
 * Joins AuthUiState and EpisodeViewHolder into one internal type that adds no members.
 */
package app.remote2

internal interface RemoteFavorites : AuthUiState, EpisodeViewHolder
