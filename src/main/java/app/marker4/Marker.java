/*
 * Declares an empty interface; implementing it adds no methods, only the type.
 */
package app.marker4;


public interface Marker {
}
