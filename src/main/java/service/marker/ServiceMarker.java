/*
 * Empty marker interface: it declares no methods, so implementing it adds no behavior.
 */
package service.marker;


public interface ServiceMarker {
}
