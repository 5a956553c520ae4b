/*
 * A d_2 subclass with no members of its own; KeyRegistry.newKey returns one when no parser is
 * registered.
 */
package app.keys;

import com.google.crypto.tink.d_2;

public final class LegacyKey extends d_2 {
}
