/*
 * Immutable value record of eight device and network readings: an enabled switch, low-RAM, WebView
 * availability and version, reduce-motion, online, metered and constrained. Equality, hash and
 * text form all cover every field, so two instances built from the same readings compare equal,
 * hash alike and can be used as keys in hashed collections.
 */
package app.hero.trailer;

import kotlin.jvm.internal.Intrinsics;

public final class MiteNexEnvironment {
   public final boolean enabled;
   public final boolean lowRam;
   public final boolean webViewAvailable;
   public final String webViewVersion;
   public final boolean reduceMotion;
   public final boolean online;
   public final boolean metered;
   public final boolean constrained;

   public MiteNexEnvironment(boolean enabled, boolean lowRam, boolean webViewAvailable, String webViewVersion, boolean reduceMotion, boolean online, boolean metered, boolean constrained) {
      this.enabled = enabled;
      this.lowRam = lowRam;
      this.webViewAvailable = webViewAvailable;
      this.webViewVersion = webViewVersion;
      this.reduceMotion = reduceMotion;
      this.online = online;
      this.metered = metered;
      this.constrained = constrained;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MiteNexEnvironment)) {
         return false;
      } else {
         MiteNexEnvironment that = (MiteNexEnvironment)other;
         if (this.enabled != that.enabled) {
            return false;
         } else if (this.lowRam != that.lowRam) {
            return false;
         } else if (this.webViewAvailable != that.webViewAvailable) {
            return false;
         } else if (!Intrinsics.areEqual(this.webViewVersion, that.webViewVersion)) {
            return false;
         } else if (this.reduceMotion != that.reduceMotion) {
            return false;
         } else if (this.online != that.online) {
            return false;
         } else if (this.metered != that.metered) {
            return false;
         } else {
            return this.constrained == that.constrained;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order with the multiply-by-31 step; Boolean.hashCode
      // gives 1231 for true and 1237 for false.
      int hash = (((Boolean.hashCode(this.enabled) * 31 + Boolean.hashCode(this.lowRam)) * 31) + Boolean.hashCode(this.webViewAvailable)) * 31;
      String version = this.webViewVersion;
      // A null webViewVersion contributes 0 instead of throwing, and the field order matches
      // equals, so equal instances always produce the same hash.
      int result = (((((((hash + (version == null ? 0 : version.hashCode())) * 31) + Boolean.hashCode(this.reduceMotion)) * 31) + Boolean.hashCode(this.online)) * 31) + Boolean.hashCode(this.metered)) * 31;
      return Boolean.hashCode(this.constrained) + result;
   }

   @Override
   public final String toString() {
      return "MiteNexEnvironment(enabled=" + this.enabled + ", lowRam=" + this.lowRam + ", webViewAvailable=" + this.webViewAvailable + ", webViewVersion=" + this.webViewVersion + ", reduceMotion=" + this.reduceMotion + ", online=" + this.online + ", metered=" + this.metered + ", constrained=" + this.constrained + ")";
   }
}
