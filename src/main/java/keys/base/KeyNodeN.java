/*
 * Empty sub-interface of java.security.Key; PrivateKeyNode builds on it.
 */
package keys.base;

import java.security.Key;

public interface KeyNodeN extends Key {
}
