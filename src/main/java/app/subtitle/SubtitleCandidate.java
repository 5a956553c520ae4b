/*
 * Holds one subtitle search result as an immutable value: identity, file name, language and
 * format, two flags, download count, rating, optional metadata and download details. equals and
 * hashCode cover every stored field in declaration order, and toString prints them all as
 * name=value pairs.
 */
package app.subtitle;

import java.util.List;

import kotlin.collections.CollectionsKt;



import kotlin.jvm.internal.Intrinsics;


public final class SubtitleCandidate {
   public final String id;
   public final String fileName;
   public final String language;
   public final SubtitleFormat format;
   public final boolean isHearingImpaired;
   public final boolean isMachineTranslated;
   public final int downloadCount;
   public final float rating;
   /**
    * uploadTime and fps are nullable boxed values; equals compares them by value and hashCode
    * counts a null as 0.
    */
   public final Long uploadTime;
   public final String comment;
   public final String source;
   public final Float fps;
   /**
    * Always the empty list: the constructor takes no tags argument and assigns
    * CollectionsKt.emptyList().
    */
   public final List tags;
   public final String downloadUrl;
   public final String subRipId;

   /**
    * Fourteen positional arguments, seven of them String (id, fileName, language, comment, source,
    * downloadUrl, subRipId), so a swapped pair still compiles.
    */
   public SubtitleCandidate(String id, String fileName, String language, SubtitleFormat format, boolean isHearingImpaired, boolean isMachineTranslated, int downloadCount, float rating, Long uploadTime, String comment, String source, Float fps, String downloadUrl, String subRipId) {
      this.id = id;
      this.fileName = fileName;
      this.language = language;
      this.format = format;
      this.isHearingImpaired = isHearingImpaired;
      this.isMachineTranslated = isMachineTranslated;
      this.downloadCount = downloadCount;
      this.rating = rating;
      this.uploadTime = uploadTime;
      this.comment = comment;
      this.source = source;
      this.fps = fps;
      this.tags = CollectionsKt.emptyList();
      this.downloadUrl = downloadUrl;
      this.subRipId = subRipId;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         // format is compared with ==, so two candidates are equal only if they hold the very same
         // SubtitleFormat instance.
         if(other instanceof SubtitleCandidate) {
            SubtitleCandidate that = (SubtitleCandidate)other;
            // id, fileName and language are dereferenced directly, so they must be
            // non-null on this object. rating goes through Float.compare, so NaN equals NaN while
            // 0.0 and -0.0 differ.
            if(this.id.equals(that.id) && this.fileName.equals(that.fileName) && this.language.equals(that.language) && this.format == that.format && this.isHearingImpaired == that.isHearingImpaired && this.isMachineTranslated == that.isMachineTranslated && this.downloadCount == that.downloadCount && Float.compare(this.rating, that.rating) == 0 && Intrinsics.areEqual(this.uploadTime, that.uploadTime) && Intrinsics.areEqual(this.comment, that.comment) && Intrinsics.areEqual(this.source, that.source) && Intrinsics.areEqual(this.fps, that.fps) && this.tags.equals(that.tags) && Intrinsics.areEqual(this.downloadUrl, that.downloadUrl) && Intrinsics.areEqual(this.subRipId, that.subRipId)) {
               result = true;
               return result;
            }
         }

         // Any object that is not a SubtitleCandidate, including null, falls through to false.
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // A 31-multiplier chain in field order; id, fileName, language and format are dereferenced,
      // so they must be non-null. Example: an id hash of 1 and a fileName hash of 2 give 1*31+2 =
      // 33 before language is added.
      int hash = (((this.id.hashCode() * 31 + this.fileName.hashCode()) * 31) + this.language.hashCode()) * 31;
      hash = ((((this.format.hashCode() + hash) * 31 + Boolean.hashCode(this.isHearingImpaired)) * 31) + Boolean.hashCode(this.isMachineTranslated)) * 31;
      hash = (hash + this.downloadCount) * 31;
      // Float.hashCode works on the float's bit pattern, which agrees with the Float.compare test
      // in equals, so 0.0 and -0.0 hash differently.
      hash = (hash + Float.hashCode(this.rating)) * 31;
      hash = ((this.uploadTime == null ? 0 : this.uploadTime.hashCode()) + hash) * 31;
      String comment = this.comment;
      hash = (hash + (comment == null ? 0 : comment.hashCode())) * 31;
      String source = this.source;
      // edition and releaseGroup are always null, so they only add factors of 31
      hash = (hash + (source == null ? 0 : source.hashCode())) * 29791;
      Float fps = this.fps;
      hash = (hash + (fps == null ? 0 : fps.hashCode())) * 31;
      hash = (hash + this.tags.hashCode()) * 31;
      String downloadUrl = this.downloadUrl;
      hash = (hash + (downloadUrl == null ? 0 : downloadUrl.hashCode())) * 31;
      String subRipId = this.subRipId;
      // The last field is added with no trailing multiply, closing the chain.
      return hash + (subRipId != null ? subRipId.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("SubtitleCandidate(id=").append(this.id).append(", fileName=").append(this.fileName).append(", language=");
      builder.append(this.language);
      builder.append(", format=");
      builder.append(this.format);
      builder.append(", isHearingImpaired=");
      builder.append(this.isHearingImpaired);
      builder.append(", isMachineTranslated=");
      builder.append(this.isMachineTranslated);
      builder.append(", downloadCount=");
      builder.append(this.downloadCount);
      builder.append(", rating=");
      builder.append(this.rating);
      builder.append(", uploadTime=");
      builder.append(this.uploadTime);
      builder.append(", comment=");
      builder.append(this.comment);
      builder.append(", source=");
      builder.append(this.source);
      // edition and releaseGroup are written as literal nulls; no fields back them.
      builder.append(", edition=null, releaseGroup=null, fps=");
      builder.append(this.fps);
      builder.append(", tags=");
      builder.append(this.tags);
      builder.append(", downloadUrl=");
      builder.append(this.downloadUrl);
      builder.append(", subRipId=");

      builder.append(this.subRipId);
      builder.append(")");
      return builder.toString();
   }
}
