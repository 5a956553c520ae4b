/*
 * Empty sub-interface of java.security.PublicKey that declares no members.
 */
package keys.ext;

import java.security.PublicKey;

public interface ExtSignPublicKey extends PublicKey {
}
