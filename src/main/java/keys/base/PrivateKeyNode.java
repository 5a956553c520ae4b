/*
 * Empty interface combining KeyNodeN with PrivateKey, adding no members.
 */
package keys.base;

import java.security.PrivateKey;

public interface PrivateKeyNode extends KeyNodeN, PrivateKey {
}
