/*
 * Declares TypedMarker, a generic interface with no members.
 */
package app.channelsync

interface TypedMarker<T>
