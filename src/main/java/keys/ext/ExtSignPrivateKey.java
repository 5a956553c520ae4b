/*
 * Empty sub-interface of java.security.PrivateKey that adds no methods.
 */
package keys.ext;

import java.security.PrivateKey;

public interface ExtSignPrivateKey extends PrivateKey {
}
