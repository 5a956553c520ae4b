/*
 * Declares Marker, an interface with no members, so implementing it adds no methods.
 */
package app.episodes

interface Marker
