/*
 * Endpoint subtype that adds an EndpointExtra on top of all inherited members.
 */
package transport

interface ExtendedEndpoint : Endpoint {
    val extra: EndpointExtra
}
