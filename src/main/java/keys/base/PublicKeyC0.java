/*
 * Joins PublicKey and KeyHolderC0 into a single type without members.
 */
package keys.base;

import java.security.PublicKey;

public interface PublicKeyC0 extends PublicKey, KeyHolderC0 {
}
