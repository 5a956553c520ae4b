/*
 * Empty interface joining PrivateKey with KeyBaseK, adding no methods.
 */
package keys.base;

import java.security.PrivateKey;

public interface PrivateKeyBase extends PrivateKey, KeyBaseK {
}
