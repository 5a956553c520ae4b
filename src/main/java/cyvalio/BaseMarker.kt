/*
 * An empty marker interface that ExtendedMarker builds on.
 */
package cyvalio


interface BaseMarker
