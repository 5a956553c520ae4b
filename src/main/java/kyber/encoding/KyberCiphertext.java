/*
 * Holds a ciphertext as a payload and a trailing 32-byte mac, built either from one encoded array
 * or from the two parts given separately.
 */
package kyber.encoding;

import app.util2.e_2;

public final class KyberCiphertext extends as.a_2 {
   public final byte[] payload;
   public final byte[] mac;

   public KyberCiphertext(KyberParams params, byte[] encoded) {
      super(params, false);
      // the last 32 bytes are split off from the rest
      this.payload = e_2.q(encoded, 0, encoded.length - 32);
      // The input needs at least 32 bytes; for 100 bytes the payload spans indices 0 to 68 and the
      // mac spans 68 to 100.
      this.mac = e_2.q(encoded, encoded.length - 32, encoded.length);
   }

   public KyberCiphertext(KyberParams params, byte[] payload, byte[] mac) {
      super(params, false);
      this.payload = e_2.i(payload);
      this.mac = e_2.i(mac);
   }
}
