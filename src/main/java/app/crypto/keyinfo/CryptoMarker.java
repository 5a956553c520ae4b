/*
 * Declares an annotated marker interface whose only member is an empty nested interface.
 */
package app.crypto.keyinfo;

@y9.CryptoAnnotation
public interface CryptoMarker {
    interface CryptoMarkerTag {
    }
}
