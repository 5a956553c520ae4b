/*
 * Declares AnnotatedMarker, an interface with no members that acts purely as a type tag.
 */
package app.markers4


interface AnnotatedMarker
