package app.oid;

import asn1.ObjectIdentifier;

/**
 * Both identifiers share every arc except the second to last, 13 versus 14.
 */
public interface OidConstants {
    // Primary OID: 0.4.0.127.0.15.1.1.13.0
    ObjectIdentifier primaryOid = new ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    // Secondary OID: 0.4.0.127.0.15.1.1.14.0
    ObjectIdentifier secondaryOid = new ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
