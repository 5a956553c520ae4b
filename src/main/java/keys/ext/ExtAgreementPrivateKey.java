/*
 * Joins OperationKind and PrivateKey into one type without new members.
 */
package keys.ext;

import java.security.PrivateKey;

public interface ExtAgreementPrivateKey extends OperationKind, PrivateKey {
}
