/*
 * Opt-in marker interface with no supertype, outside the Tagged hierarchy.
 */
package app.annotations3


@TagMarker
interface Untagged
