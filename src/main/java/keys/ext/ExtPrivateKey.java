/*
 * Joins HandleSelectionLambda and PrivateKey into one member-less type.
 */
package keys.ext;

import java.security.PrivateKey;

public interface ExtPrivateKey extends HandleSelectionLambda, PrivateKey {
}
