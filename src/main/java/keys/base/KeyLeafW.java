/*
 * Empty interface over java.security.Key; PublicKeyLeafY and PrivateKeyLeafX both extend it.
 */
package keys.base;

import java.security.Key;

public interface KeyLeafW extends Key {
}
