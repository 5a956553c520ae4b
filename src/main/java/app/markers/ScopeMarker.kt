/*
 * Empty opt-in marker that, unlike the others here, extends no interface.
 */
package app.markers


@MarkerAnnotation
interface ScopeMarker
