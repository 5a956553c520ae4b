/*
 * Interface constants for two ASN.1 object identifiers that differ only in their second-to-last
 * arc.
 */
package app.crypto.oid;

import encoding.asn1.ObjectIdentifier;

public interface KemOids {

    ObjectIdentifier KEM_OID = new ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");

    ObjectIdentifier KEY_OID = new ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
