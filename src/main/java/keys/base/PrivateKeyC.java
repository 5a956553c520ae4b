/*
 * Combines PrivateKey and KeyHolderC into one type with no members.
 */
package keys.base;

import java.security.PrivateKey;

public interface PrivateKeyC extends PrivateKey, KeyHolderC {
}
