/*
 * Empty sub-interface of java.security.Key that adds no methods.
 */
package keys.base;

import java.security.Key;

public interface KeyBaseK extends Key {
}
