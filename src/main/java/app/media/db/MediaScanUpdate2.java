/*
 * Binds thirteen values to the UPDATE text in the order its placeholders appear: remoteUrl and
 * lastScanned first, the nine descriptive values at positions 3 to 11, then localPath and sourceId
 * for the WHERE clause. Nullable fields go through m(position) when null and through N or h
 * otherwise, while title, mediaType, localPath and sourceId are passed without a null branch. The
 * int that io.g_2.H yields after the run is returned, and the statement is closed in finally.
 */
package app.media.db;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates a scanned media row matched by local path and source id. The
 * descriptive columns are only overwritten while the row has no tmdbId.
 */
public final class MediaScanUpdate2 implements uj.l_2 {

   public final String remoteUrl;

   public final long lastScanned;

   public final String title;

   public final Integer year;

   public final String mediaType;

   public final String seriesName;

   public final Integer seasonNumber;

   public final Integer episodeNumber;

   public final String videoIdentity;

   public final String hdrIdentity;

   public final String audioIdentity;

   public final String localPath;

   public final String sourceId;

   public MediaScanUpdate2(
      final String remoteUrl,
      final long lastScanned,
      final String title,
      final Integer year,
      final String mediaType,
      final String seriesName,
      final Integer seasonNumber,
      final Integer episodeNumber,
      final String videoIdentity,
      final String hdrIdentity,
      final String audioIdentity,
      final String localPath,
      final String sourceId
   ) {
      this.remoteUrl = remoteUrl;
      this.lastScanned = lastScanned;
      this.title = title;
      this.year = year;
      this.mediaType = mediaType;
      this.seriesName = seriesName;
      this.seasonNumber = seasonNumber;
      this.episodeNumber = episodeNumber;
      this.videoIdentity = videoIdentity;
      this.hdrIdentity = hdrIdentity;
      this.audioIdentity = audioIdentity;
      this.localPath = localPath;
      this.sourceId = sourceId;
   }

   @Override
   public final Object invoke(final Object connection) {
      p6.b_2 connectionArg = (p6.b_2)connection;
      Intrinsics.checkNotNullParameter(connectionArg, "_connection");
      // Only remoteUrl and lastScanned are set without a condition; for a row whose tmdbId is 42,
      // each CASE keeps the stored value, so any title or year passed in is ignored for that row.
      p6.d_2 statement = connectionArg.a1("\n        UPDATE media SET remoteUrl = ?, lastScanned = ?,\n            title = CASE WHEN tmdbId IS NULL THEN ? ELSE title END,\n            year = CASE WHEN tmdbId IS NULL THEN ? ELSE year END,\n            mediaType = CASE WHEN tmdbId IS NULL THEN ? ELSE mediaType END,\n            seriesName = CASE WHEN tmdbId IS NULL THEN ? ELSE seriesName END,\n            seasonNumber = CASE WHEN tmdbId IS NULL THEN ? ELSE seasonNumber END,\n            episodeNumber = CASE WHEN tmdbId IS NULL THEN ? ELSE episodeNumber END,\n            videoIdentity = CASE WHEN tmdbId IS NULL THEN ? ELSE videoIdentity END,\n            hdrIdentity = CASE WHEN tmdbId IS NULL THEN ? ELSE hdrIdentity END,\n            audioIdentity = CASE WHEN tmdbId IS NULL THEN ? ELSE audioIdentity END\n        WHERE localPath = ? AND sourceId = ?\n    ");

      int changedRows;
      try {
         String url = this.remoteUrl;
         if (url == null) {
            statement.m(1);
         } else {
            statement.N(1, url);
         }

         statement.h(2, this.lastScanned);
         // title is passed as is with no null check, unlike the nullable fields around it.
         statement.N(3, this.title);
         // A year of 2020 is widened to the long 2020 for position 4; a null year goes to m(4)
         // instead of being unboxed, which would throw NullPointerException.
         Integer number = this.year;
         if (number == null) {
            statement.m(4);
         } else {
            statement.h(4, (long)number);
         }

         statement.N(5, this.mediaType);
         String text = this.seriesName;
         if (text == null) {
            statement.m(6);
         } else {
            statement.N(6, text);
         }

         // The number local is reused for year, seasonNumber and episodeNumber, so each must be
         // reassigned before its own null test.
         number = this.seasonNumber;
         if (number == null) {
            statement.m(7);
         } else {
            statement.h(7, (long)number);
         }

         number = this.episodeNumber;
         if (number == null) {
            statement.m(8);
         } else {
            statement.h(8, (long)number);
         }

         text = this.videoIdentity;
         if (text == null) {
            statement.m(9);
         } else {
            statement.N(9, text);
         }

         text = this.hdrIdentity;
         if (text == null) {
            statement.m(10);
         } else {
            statement.N(10, text);
         }

         text = this.audioIdentity;
         if (text == null) {
            statement.m(11);
         } else {
            statement.N(11, text);
         }

         // Positions 12 and 13 match the WHERE clause; if no row has this localPath and sourceId
         // pair, nothing is updated.
         statement.N(12, this.localPath);
         statement.N(13, this.sourceId);
         statement.U0();
         changedRows = io.g_2.H(connectionArg);
      } finally {
         statement.close();
      }

      return changedRows;
   }
}
