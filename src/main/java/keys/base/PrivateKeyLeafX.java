/*
 * Empty interface combining PrivateKey with KeyLeafW, declaring nothing new.
 */
package keys.base;

import java.security.PrivateKey;

public interface PrivateKeyLeafX extends PrivateKey, KeyLeafW {
}
