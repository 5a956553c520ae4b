/*
 * Mutable set of three big integers compared by value. The secret may be null and then matches
 * only another null secret, while hashCode needs publicExp and modulus to be non-null.
 */
package kyber.keys;

import java.math.BigInteger;

public final class ParamSet implements jq.h_2 {
   public BigInteger secret;
   public BigInteger modulus;
   public BigInteger publicExp;

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof ParamSet)) {
         return false;
      } else {
         ParamSet that = (ParamSet)other;
         BigInteger otherSecret = that.secret;
         BigInteger ownSecret = this.secret;
         // the secret may be absent on both sides
         if (ownSecret != null) {
            if (!ownSecret.equals(otherSecret)) {
               return false;
            }
         } else if (otherSecret != null) {
            return false;
         }

         return that.publicExp.equals(this.publicExp) && that.modulus.equals(this.modulus);
      }
   }

   @Override
   public int hashCode() {
      int hash = this.publicExp.hashCode() ^ this.modulus.hashCode();
      BigInteger ownSecret = this.secret;
      int secretHash;
      if (ownSecret != null) {
         secretHash = ownSecret.hashCode();
      } else {
         // A null secret contributes 0, so the hash reduces to the publicExp hash XOR the modulus
         // hash, which agrees with equals treating two null secrets as equal.
         secretHash = 0;
      }

      return hash ^ secretHash;
   }
}
