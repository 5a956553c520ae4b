/*
 * An empty marker interface with no members; types opt in by implementing it.
 */
package cyvalio


interface PrimaryApiMarker
