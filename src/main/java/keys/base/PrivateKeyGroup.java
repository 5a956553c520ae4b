/*
 * Joins KeyGroup and PrivateKey into one type without extra members.
 */
package keys.base;

import java.security.PrivateKey;

public interface PrivateKeyGroup extends KeyGroup, PrivateKey {
}
