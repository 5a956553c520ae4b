/*
 * Joins PublicKey and KeyBaseK into one type, declaring no methods.
 */
package keys.base;

import java.security.PublicKey;

public interface PublicKeyBase extends PublicKey, KeyBaseK {
}
