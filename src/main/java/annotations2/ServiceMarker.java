/*
 * Declares an empty interface that carries no methods or constants.
 */
package annotations2;


public interface ServiceMarker {
}
