/*
 * Empty interface combining Encodable and Tagged into one type.
 */
package encoding.asn1;

public interface EncodableValue extends Encodable, Tagged {
}
