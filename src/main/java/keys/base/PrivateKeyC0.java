/*
 * Empty interface joining PrivateKey with KeyHolderC0, adding nothing else.
 */
package keys.base;

import java.security.PrivateKey;

public interface PrivateKeyC0 extends PrivateKey, KeyHolderC0 {
}
