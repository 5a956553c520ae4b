/*
 * Value type for three big integers and a Fingerprint. Equality and hashing cover only
 * coefficient, exponent and n, so two keys that differ only in fingerprint compare equal.
 */
package kyber.keys;

import java.math.BigInteger;

public final class ExtendedKey implements jq.h_2 {
   public final BigInteger n;
   public final BigInteger coefficient;
   public final BigInteger exponent;
   public final Fingerprint fingerprint;

   public ExtendedKey(BigInteger coefficient, BigInteger exponent, BigInteger n, Fingerprint fingerprint) {
      this.n = n;
      this.coefficient = coefficient;
      this.exponent = exponent;
      this.fingerprint = fingerprint;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof ExtendedKey)) {
         return false;
      } else {
         ExtendedKey that = (ExtendedKey)other;
         if (that.coefficient.equals(this.coefficient)) {
            BigInteger otherExponent = that.exponent;
            BigInteger ownExponent = this.exponent;
            if (otherExponent.equals(ownExponent) && that.n.equals(this.n)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      int coefficientHash = this.coefficient.hashCode();
      int exponentHash = this.exponent.hashCode();
      int nHash = this.n.hashCode();
      // XOR keeps the hash consistent with equals, since equal keys have equal parts; keys with
      // coefficient and exponent swapped also get the same hash even though equals is false for
      // them.
      return coefficientHash ^ exponentHash ^ nHash;
   }
}
