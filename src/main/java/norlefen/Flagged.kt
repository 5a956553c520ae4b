/*
 * Marker interface; its RuntimeMarker annotation restricts implicit receivers in DSL scopes.
 */
package norlefen

@RuntimeMarker
interface Flagged
