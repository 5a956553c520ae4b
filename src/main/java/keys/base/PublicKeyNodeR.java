/*
 * Joins KeyNodeP and PublicKey into one type with nothing added.
 */
package keys.base;

import java.security.PublicKey;

public interface PublicKeyNodeR extends KeyNodeP, PublicKey {
}
