/*
 * An empty marker interface; types opt in by implementing it.
 */
package cyvalio


interface ApiMarker
