/*
 * Empty interface over java.security.Key, shared by PrivateKeyNodeQ and PublicKeyNodeR.
 */
package keys.base;

import java.security.Key;

public interface KeyNodeP extends Key {
}
