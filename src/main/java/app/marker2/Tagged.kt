/*
 * Interface with no members, so implementing it adds only this supertype.
 */
package app.marker2


interface Tagged
