/*
 * Empty interface combining HandleSelectionLambda with PublicKey, adding nothing new.
 */
package keys.ext;

import java.security.PublicKey;

public interface ExtPublicKey extends HandleSelectionLambda, PublicKey {
}
