/*
 * Extends java.security.Key only, adding no methods or constants.
 */
package keys.base;

import java.security.Key;

public interface KeyHolderC0 extends Key {
}
