/*
 * Immutable snapshot of facts about one input: an HLS flag, an optional Dolby Vision flag, profile
 * and blCompatibilityId, frame size, and four capability flags. The mask constructor fills
 * defaults for arguments whose bit is set. copy$default derives a variant with a new
 * blCompatibilityId and adjusted mpv flags. equals, hashCode and toString cover all ten fields.
 */
package app.module2;

import kotlin.jvm.internal.Intrinsics;

public final class InputInfo {
   public final boolean hls;
   public final Boolean isDolbyVision;
   public final Integer profile;
   public final Integer blCompatibilityId;
   public final int width;
   public final int height;
   public final boolean nativeDvSupported;
   public final boolean av1DecoderAvailable;
   public final boolean mpvAvailable;
   public final boolean mpvTooSlow;

   /**
    * Each set bit in mask replaces its argument with a default: 4 clears profile, 16 and 32 zero
    * width and height, and 64, 128 and 256 clear the three capability flags. blCompatibilityId
    * always starts null and mpvTooSlow starts false. For example, mask 496 keeps hls,
    * isDolbyVision and profile, zeroes the size and clears the flags.
    */
   public InputInfo(boolean hls, Boolean isDolbyVision, Integer profile, int width, int height, boolean nativeDvSupported, boolean av1DecoderAvailable, boolean mpvAvailable, int mask) {
      this(hls, isDolbyVision, (mask & 4) != 0 ? null : profile, null, (mask & 16) != 0 ? 0 : width, (mask & 32) != 0 ? 0 : height,
            (mask & 64) != 0 ? false : nativeDvSupported, (mask & 128) != 0 ? false : av1DecoderAvailable, (mask & 256) != 0 ? false : mpvAvailable, false);
   }

   /**
    * Copies every field except blCompatibilityId, mpvAvailable and mpvTooSlow. Here a set mask bit
    * means "keep the old value", the opposite sense from the constructor.
    */
   public static InputInfo copy$default(InputInfo info, Integer blCompatibilityId, int mask) {
      boolean hls = info.hls;
      Boolean isDolbyVision = info.isDolbyVision;
      Integer profile = info.profile;
      // Bit 8 keeps the existing id; otherwise the passed id is taken, even if it is null.
      Integer newBlCompatibilityId = (mask & 8) != 0 ? info.blCompatibilityId : blCompatibilityId;
      int width = info.width;
      int height = info.height;
      boolean nativeDvSupported = info.nativeDvSupported;
      boolean av1DecoderAvailable = info.av1DecoderAvailable;
      // Without bit 256, mpvAvailable becomes false, and without bit 512, mpvTooSlow becomes true.
      // So mask 0 with id 7 yields id 7, mpvAvailable false and mpvTooSlow true, while mask 776
      // returns a copy equal to the original.
      boolean mpvAvailable = (mask & 256) != 0 ? info.mpvAvailable : false;
      boolean mpvTooSlow = (mask & 512) != 0 ? info.mpvTooSlow : true;
      return new InputInfo(hls, isDolbyVision, profile, newBlCompatibilityId, width, height, nativeDvSupported, av1DecoderAvailable, mpvAvailable, mpvTooSlow);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InputInfo)) {
         return false;
      } else {
         InputInfo info = (InputInfo) other;
         if (this.hls != info.hls) {
            return false;
         } else if (!Intrinsics.areEqual(this.isDolbyVision, info.isDolbyVision)) {
            return false;
         } else if (!Intrinsics.areEqual(this.profile, info.profile)) {
            return false;
         } else if (!Intrinsics.areEqual(this.blCompatibilityId, info.blCompatibilityId)) {
            return false;
         } else if (this.width != info.width) {
            return false;
         } else if (this.height != info.height) {
            return false;
         } else if (this.nativeDvSupported != info.nativeDvSupported) {
            return false;
         } else if (this.av1DecoderAvailable != info.av1DecoderAvailable) {
            return false;
         } else if (this.mpvAvailable != info.mpvAvailable) {
            return false;
         } else {
            return this.mpvTooSlow == info.mpvTooSlow;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Boolean.hashCode(this.hls) * 31;
      Boolean dolbyVision = this.isDolbyVision;
      // A null boxed field contributes 0, so a null profile and a profile of 0 hash alike even
      // though equals tells them apart.
      hash = (hash + (dolbyVision == null ? 0 : dolbyVision.hashCode())) * 31;
      Integer profileValue = this.profile;
      hash = (hash + (profileValue == null ? 0 : profileValue.hashCode())) * 31;
      Integer compatibilityId = this.blCompatibilityId;
      hash = (hash + (compatibilityId != null ? compatibilityId.hashCode() : 0)) * 31;
      hash = (hash + this.width) * 31;
      hash = ((((((hash + this.height) * 31 + Boolean.hashCode(this.nativeDvSupported)) * 31) + Boolean.hashCode(this.av1DecoderAvailable)) * 31) + Boolean.hashCode(this.mpvAvailable)) * 31;
      return Boolean.hashCode(this.mpvTooSlow) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Input(hls=");
      builder.append(this.hls);
      builder.append(", isDolbyVision=");
      builder.append(this.isDolbyVision);
      builder.append(", profile=");
      builder.append(this.profile);
      builder.append(", blCompatibilityId=");
      builder.append(this.blCompatibilityId);
      builder.append(", width=");
      builder.append(this.width).append(", height=").append(this.height).append(", nativeDvSupported=");
      builder.append(this.nativeDvSupported);
      builder.append(", av1DecoderAvailable=");
      builder.append(this.av1DecoderAvailable);
      builder.append(", mpvAvailable=");
      builder.append(this.mpvAvailable);
      builder.append(", mpvTooSlow=");
      builder.append(this.mpvTooSlow);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Assigns all ten fields exactly as given, without checks. Width and height of 0 are what the
    * mask constructor uses as their default.
    */
   public InputInfo(boolean hls, Boolean isDolbyVision, Integer profile, Integer blCompatibilityId, int width, int height, boolean nativeDvSupported, boolean av1DecoderAvailable, boolean mpvAvailable, boolean mpvTooSlow) {
      this.hls = hls;
      this.isDolbyVision = isDolbyVision;
      this.profile = profile;
      this.blCompatibilityId = blCompatibilityId;
      this.width = width;
      this.height = height;
      this.nativeDvSupported = nativeDvSupported;
      this.av1DecoderAvailable = av1DecoderAvailable;
      this.mpvAvailable = mpvAvailable;
      this.mpvTooSlow = mpvTooSlow;
   }
}
