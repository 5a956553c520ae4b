/*
 * Memberless interface tagged with RuntimeAnnotation, which stays visible to reflection at
 * runtime.
 */
package app.markers3

@RuntimeAnnotation
interface RuntimeMarker
