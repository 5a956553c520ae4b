/*
 * Empty interface combining OperationKind with PublicKey, adding no methods.
 */
package keys.ext;

import java.security.PublicKey;

public interface ExtAgreementPublicKey extends OperationKind, PublicKey {
}
