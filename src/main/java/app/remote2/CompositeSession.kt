/*
 * Joins four interfaces into one internal type that adds no members.
 */
package app.remote2

internal interface CompositeSession : BackdropController, EligibleMedia, SkipResult, RemoteFavorites
