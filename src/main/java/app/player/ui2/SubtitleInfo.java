/*
 * Immutable description of one subtitle track: its id, optional uri, display name, language, MIME
 * type, type, origin and whether it is supported. equals and hashCode cover all eight fields, and
 * withUri builds a copy that differs only in uri.
 */
package app.player.ui2;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleInfo {

   public final Uri uri;
   public final String id;
   public final String name;
   public final String language;
   public final String mimeType;
   public final SubtitleType type;
   public final SubtitleSource origin;
   public final boolean isSupported;

   /**
    * The mask is not read. Type, origin and isSupported are always EXTERNAL, EXTERNAL_LOCAL and
    * true, regardless of the mask.
    */
   public SubtitleInfo(String id, Uri uri, String name, String language, String mimeType, int mask) {
      this(id, uri, name, language, mimeType, SubtitleType.EXTERNAL, SubtitleSource.EXTERNAL_LOCAL, true);
   }

   public SubtitleInfo(String id, Uri uri, String name, String language, String mimeType, SubtitleType type, SubtitleSource origin, boolean isSupported) {
      // Only id, name and origin are checked for null here, so uri, language, mimeType and type
      // may arrive null.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(origin, "origin");
      this.id = id;
      this.uri = uri;
      this.name = name;
      this.language = language;
      this.mimeType = mimeType;
      this.type = type;
      this.origin = origin;
      this.isSupported = isSupported;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SubtitleInfo) {
            SubtitleInfo info = (SubtitleInfo)other;
            // type and origin are compared by reference, and the other fields with null-aware
            // equality.
            if(Intrinsics.areEqual(this.id, info.id) && Intrinsics.areEqual(this.uri, info.uri) && Intrinsics.areEqual(this.name, info.name) && Intrinsics.areEqual(this.language, info.language) && Intrinsics.areEqual(this.mimeType, info.mimeType) && this.type == info.type && this.origin == info.origin && this.isSupported == info.isSupported) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Mixes the same eight fields as equals with multiplier 31. Only uri and language are
      // null-checked here and add 0 when null.
      int result = this.id.hashCode() * 31;
      result = (((this.uri == null ? 0 : this.uri.hashCode()) + result) * 31 + this.name.hashCode()) * 31;
      String language = this.language;
      int languageHash;
      if(language == null) {
         languageHash = 0;
      } else {
         languageHash = language.hashCode();
      }

      result = ((result + languageHash) * 31 + this.mimeType.hashCode()) * 31;
      result = (this.type.hashCode() + result) * 31;
      result = (this.origin.hashCode() + result) * 31;
      return Boolean.hashCode(this.isSupported) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SubtitleInfo(id=");
      builder.append(this.id);
      builder.append(", uri=");
      builder.append(this.uri);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", language=");
      builder.append(this.language);
      builder.append(", mimeType=");
      builder.append(this.mimeType);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", origin=");
      builder.append(this.origin);
      builder.append(", isSupported=");
      builder.append(this.isSupported);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Copies every field of source except uri, which takes the new value and may be null. Unlike
    * the main constructor, this path also requires a non-null mimeType and type, so a source
    * holding null in either throws before the copy is made.
    */
   public static SubtitleInfo withUri(SubtitleInfo source, Uri uri) {
      String id = source.id;
      String name = source.name;
      String language = source.language;
      String mimeType = source.mimeType;
      SubtitleType type = source.type;
      SubtitleSource origin = source.origin;
      boolean isSupported = source.isSupported;
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(mimeType, "mimeType");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(origin, "origin");
      return new SubtitleInfo(id, uri, name, language, mimeType, type, origin, isSupported);
   }
}
