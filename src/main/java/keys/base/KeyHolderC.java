/*
 * Empty interface over java.security.Key, with no extra members.
 */
package keys.base;

import java.security.Key;

public interface KeyHolderC extends Key {
}
