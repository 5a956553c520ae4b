/*
 * Holds the five byte-array parts of a private key under one parameter set. The constructor passes
 * each argument through e_2.i before storing it, and each getter returns its stored field passed
 * through e_2.i again.
 */
package kyber.encoding;

import app.util2.e_2;

public final class KyberPrivateKey extends as.a_2 {
   public final byte[] hashH;
   public final byte[] hashZ;
   public final byte[] publicKeyT;
   public final byte[] seedRho;
   public final byte[] tPrime;

   /**
    * Arguments come in the order publicKeyT, seedRho, hashH, tPrime, hashZ, which differs from the
    * field order, so callers must follow this sequence.
    */
   public KyberPrivateKey(KyberParams params, byte[] publicKeyT, byte[] seedRho, byte[] hashH, byte[] tPrime, byte[] hashZ) {
      super(params, true);
      this.publicKeyT = e_2.i(publicKeyT);
      this.seedRho = e_2.i(seedRho);
      this.hashH = e_2.i(hashH);
      this.tPrime = e_2.i(tPrime);
      this.hashZ = e_2.i(hashZ);
   }

   public final byte[] getHashH() {
      return e_2.i(this.hashH);
   }

   public final byte[] getHashZ() {
      return e_2.i(this.hashZ);
   }

   public final byte[] getTPrime() {
      return e_2.i(this.tPrime);
   }

   public final byte[] getSeedRho() {
      return e_2.i(this.seedRho);
   }

   public final byte[] getPublicKey() {
      return e_2.i(this.publicKeyT);
   }
}
