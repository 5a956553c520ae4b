/*
 * Empty interface combining PublicKey with KeyRoot, declaring no members.
 */
package keys.base;

import java.security.PublicKey;

public interface PublicKeyRoot extends PublicKey, KeyRoot {
}
