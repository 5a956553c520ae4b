/*
 * Joins ValueMarker and PrivateKey into a single member-less type.
 */
package keys.base;

import java.security.PrivateKey;

public interface PrivateKeyMarked extends ValueMarker, PrivateKey {
}
