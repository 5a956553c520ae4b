/*
 * Joins KeyNodeP and PrivateKey into one type with no members.
 */
package keys.base;

import java.security.PrivateKey;

public interface PrivateKeyNodeQ extends KeyNodeP, PrivateKey {
}
