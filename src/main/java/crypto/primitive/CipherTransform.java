/*
 * Turns input bytes into output bytes under an int flag, failing with GeneralSecurityException.
 */
package crypto.primitive;

import java.security.GeneralSecurityException;

import la.AnnotationMarker;

/**
 * Transforms a block of bytes.
 */
@AnnotationMarker
public interface CipherTransform {

    byte[] transform(byte[] input, int oflags) throws GeneralSecurityException;
}
