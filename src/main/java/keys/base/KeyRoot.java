/*
 * Empty sub-interface of java.security.Key, extended by PrivateKeyRoot and PublicKeyRoot.
 */
package keys.base;

import java.security.Key;

public interface KeyRoot extends Key {
}
