/*
 * Joins ExtDhKey and the standard DHPrivateKey into one type.
 */
package keys.ext;

import javax.crypto.interfaces.DHPrivateKey;

public interface ExtDhPrivateKey extends ExtDhKey, DHPrivateKey {
}
