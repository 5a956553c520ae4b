/*
 * Joins ExtDhKey and the standard DHPublicKey, declaring nothing more.
 */
package keys.ext;

import javax.crypto.interfaces.DHPublicKey;

public interface ExtDhPublicKey extends ExtDhKey, DHPublicKey {
}
