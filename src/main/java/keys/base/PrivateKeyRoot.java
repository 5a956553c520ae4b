/*
 * Empty interface combining PrivateKey with KeyRoot, adding nothing new.
 */
package keys.base;

import java.security.PrivateKey;

public interface PrivateKeyRoot extends PrivateKey, KeyRoot {
}
