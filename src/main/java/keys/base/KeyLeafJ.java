/*
 * Extends java.security.Key and adds nothing beyond its inherited methods.
 */
package keys.base;

import java.security.Key;

public interface KeyLeafJ extends Key {
}
