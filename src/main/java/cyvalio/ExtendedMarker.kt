/*
 * An empty marker interface; anything implementing it is also a BaseMarker.
 */
package cyvalio


interface ExtendedMarker : BaseMarker
