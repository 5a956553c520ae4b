/*
 * Builds a primitive object from a d_2 key, throwing GeneralSecurityException when it cannot.
 */
package app.keys;

import com.google.crypto.tink.d_2;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory<KeyT extends d_2, PrimitiveT> {
    Object createPrimitive(d_2 key) throws GeneralSecurityException;
}
