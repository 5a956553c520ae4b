/*
 * Empty interface combining PublicKey with KeyLeafW, adding no methods.
 */
package keys.base;

import java.security.PublicKey;

public interface PublicKeyLeafY extends PublicKey, KeyLeafW {
}
