/*
 * Empty interface combining PublicKey with KeyHolderC, adding no members.
 */
package keys.base;

import java.security.PublicKey;

public interface PublicKeyC extends PublicKey, KeyHolderC {
}
