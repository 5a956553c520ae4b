/*
 * Empty sub-interface of the standard DHKey, adding no members.
 */
package keys.ext;

import javax.crypto.interfaces.DHKey;

public interface ExtDhKey extends DHKey {
}
