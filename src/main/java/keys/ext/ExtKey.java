/*
 * Empty sub-interface of java.security.Key with no added methods.
 */
package keys.ext;

import java.security.Key;

public interface ExtKey extends Key {
}
