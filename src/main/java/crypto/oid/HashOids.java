/*
 * Builds ObjectIdentifier instances from dotted strings when the interface is initialized, since
 * interface fields are implicitly static. sha1Oid keeps the one identifier that createSha1Oid
 * returns, and oidsInitialized records that initOids finished.
 */
package crypto.oid;

import encoding.asn1.ObjectIdentifier;

public interface HashOids {
    ObjectIdentifier sha1Oid = createSha1Oid();

    // Only the last identifier is kept; the others are constructed and discarded.
    static ObjectIdentifier createSha1Oid() {
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        new ObjectIdentifier("1.3.14.3.2.6");
        new ObjectIdentifier("1.3.14.3.2.7");
        new ObjectIdentifier("1.3.14.3.2.8");
        new ObjectIdentifier("1.3.14.3.2.9");
        new ObjectIdentifier("1.3.14.3.2.17");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }

    /**
     * Always true; it is declared after sha1Oid, so initOids runs second during the interface's
     * initialization.
     */
    boolean oidsInitialized = initOids();

    static boolean initOids() {
        new ObjectIdentifier("1.3.14.3.2.27");
        new ObjectIdentifier("1.3.14.3.2.29");
        new ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }
}
