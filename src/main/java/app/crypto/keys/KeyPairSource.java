/*
 * Loads keys on request: each method takes a request object and returns a java.security key,
 * reporting load failures as IOException.
 */
package app.crypto.keys;

import app.crypto.privatekeys.PrivateKeyRequest;
import app.crypto.publickeys.PublicKeyRequest;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * A source of public and private keys.
 */
public interface KeyPairSource {

    PublicKey loadPublicKey(PublicKeyRequest keyId) throws IOException;

    PrivateKey loadPrivateKey(PrivateKeyRequest keyId) throws IOException;
}
