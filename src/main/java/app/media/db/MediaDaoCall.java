/*
 * Maps an integer operation code to one SQL statement over the media, media_sources,
 * playback_history and resource_library_scopes tables, with the stored key supplied for each ? in
 * the SQL text. The results come back as entities, lists, counts, Unit or null. invoke holds cases
 * 0 to 12 and the default branch inline and hands cases 13 to 28 to private helpers. Each helper
 * receives the same connection object and reads the same key field. Every path opens one statement
 * through connection.a1, closes it in a finally block, and lets any failure escape unchanged
 * through rethrowUnchecked. Some statements depend on rows that others write or remove: for
 * example, the history cleanup of operation 0 looks up the source's media rows, so it finds fewer
 * matches once operation 18 has deleted them.
 */
package app.media.db;

import app.playback.PlayerUtils;
import app.scan.ScrapeStatus;
import app.scan.SourceType;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.data.database.entity.PlaybackHistory;
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;
import net.g_2;
import kotlin.reflect.c0_2;
import database.b_2;
import database.d_2;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

// Runs one DAO statement, chosen by operation, and converts its result into a typed value.
public final class  MediaDaoCall implements uj.l_2 {

	/**
	 * Selects the statement in invoke. Values 0 to 28 pick a named case or helper. Any other
	 * value, negatives included, falls to the default branch, which looks up one
	 * resource_library_scopes row by id.
	 */
	public final int operation;
	/**
	 * The only value the SQL receives. Depending on operation, it is compared as a sourceId,
	 * mediaPath, localPath, path prefix, parentPath, seriesName, scopeId, scope id, media_sources
	 * id or source type. Operations 0 and 20 supply it at two placeholder positions. Because it is
	 * used as given, a key with different case or a trailing slash matches different rows.
	 */
	public final String key;

	/**
	 * Takes the operation first, the reverse of the two-argument form below. Since one argument is
	 * an int and the other a String, a mix-up between the two forms fails to build rather than
	 * running the wrong statement.
	 */
	public MediaDaoCall(int operation, String key, Object obj) {
		this.operation = operation;
		this.key = key;
	}

	/**
	 * Puts the key first. The two stored fields end up the same as with the three-argument form,
	 * so either constructor drives invoke identically.
	 */
	public MediaDaoCall(String key, int operation) {
		this.operation = operation;
		this.key = key;
	}

	/**
	 * obj must be the connection object. A wrong type raises ClassCastException at the cast in
	 * each case, and null is rejected by checkNotNullParameter before the SQL is handed to a1.
	 * Return types differ by operation: Integer, a raw List, PlaybackHistory, MediaEntity,
	 * MediaSourceEntity, ResourceLibraryScopeEntity, ScrapeStats or Unit. Single-row lookups
	 * return null when nothing matches, so callers must cast according to the operation they
	 * chose.
	 */
	@Override
	public final Object invoke(Object obj) {
		// The whole switch, helper calls included, sits inside this try, so every Throwable from a
		// cast, a null check, the SQL or row conversion reaches the catch at the end.
		try {
			switch (this.operation) {
				case 0: {
					String key = this.key;
					b_2 connection = (b_2) obj;
					// Fails before any SQL is sent when the connection is null, naming the
					// parameter _connection in the error. The same check opens every case and
					// helper.
					Intrinsics.checkNotNullParameter(connection, "_connection");
					// Deletes history rows whose sourceId is the key, plus rows stored with an
					// empty sourceId whose mediaPath equals a localPath of this source's media.
					// Example: key s1, history rows (s1, a), ("", /m/x) and ("", /m/y), and one
					// media row /m/x in s1: the first two rows go, the third stays. The subquery
					// reads the media table, so this has to run before operation 18 removes the
					// source's media, or the empty-sourceId rows are no longer matched.
					d_2 statement = connection.a1("DELETE FROM playback_history WHERE sourceId = ? OR (sourceId = '' AND mediaPath IN (SELECT localPath FROM media WHERE sourceId = ?))");
					try {
						// The same key goes to position 1, the direct sourceId test, and to
						// position 2, the sourceId test inside the subquery. Dropping either
						// leaves one ? without a value.
						statement.N(1, key);
						statement.N(2, key);
						statement.U0();
						// The Integer result comes from g_2.H on the same connection, taken after
						// the statement and before it is closed in the finally block.
						return Integer.valueOf(g_2.H(connection));
					} finally {
						// Closing in finally releases the statement even when supplying the key,
						// running the SQL or building the result throws.
						statement.close();
					}
				}
				case 1: {
					String key = this.key;
					b_2 connection = (b_2) obj;
					Intrinsics.checkNotNullParameter(connection, "_connection");
					// Sorting by lastPlayedDate descending with LIMIT 1 keeps only the most recent
					// entry for the path. When several history rows share one mediaPath, only the
					// newest is turned into a PlaybackHistory.
					d_2 statement = connection.a1("SELECT * FROM playback_history WHERE mediaPath = ? ORDER BY lastPlayedDate DESC LIMIT 1");
					try {
						statement.N(1, key);
						// Each column index is looked up by name once, before the row is read, so
						// the reads below depend on column names rather than on the table's column
						// order.
						int mediaPathIdx = c0_2.z(statement, "mediaPath");
						int sourceIdIdx = c0_2.z(statement, "sourceId");
						int positionTicksIdx = c0_2.z(statement, "positionTicks");
						int durationTicksIdx = c0_2.z(statement, "durationTicks");
						int lastPlayedDateIdx = c0_2.z(statement, "lastPlayedDate");
						int sourceTypeIdx = c0_2.z(statement, "sourceType");
						int mediaTitleIdx = c0_2.z(statement, "mediaTitle");
						int thumbnailUrlIdx = c0_2.z(statement, "thumbnailUrl");
						int backdropUrlIdx = c0_2.z(statement, "backdropUrl");
						int episodeStillUrlIdx = c0_2.z(statement, "episodeStillUrl");
						int seriesNameIdx = c0_2.z(statement, "seriesName");
						int seasonNumberIdx = c0_2.z(statement, "seasonNumber");
						int episodeNumberIdx = c0_2.z(statement, "episodeNumber");
						int episodeNameIdx = c0_2.z(statement, "episodeName");
						int tmdbIdIdx = c0_2.z(statement, "tmdbId");
						int mediaTypeIdx = c0_2.z(statement, "mediaType");
						// Stays null when no history row matches the path, and that null is what
						// the case returns.
						PlaybackHistory playbackHistory = null;
						if (statement.U0()) {
							String mediaPath = statement.v0(mediaPathIdx);
							String sourceId = statement.v0(sourceIdIdx);
							long positionTicks = statement.getLong(positionTicksIdx);
							// Of the numeric columns here, only durationTicks is checked for null.
							// positionTicks and lastPlayedDate are read as plain longs with no
							// isNull check, so the code expects them always to be filled.
							Long durationTicks = !statement.isNull(durationTicksIdx) ? Long.valueOf(statement.getLong(durationTicksIdx)) : null;
							long lastPlayedDate = statement.getLong(lastPlayedDateIdx);
							String sourceType = statement.v0(sourceTypeIdx);
							String mediaTitle = statement.isNull(mediaTitleIdx) ? null : statement.v0(mediaTitleIdx);
							String thumbnailUrl = statement.isNull(thumbnailUrlIdx) ? null : statement.v0(thumbnailUrlIdx);
							String backdropUrl = statement.isNull(backdropUrlIdx) ? null : statement.v0(backdropUrlIdx);
							String episodeStillUrl = statement.isNull(episodeStillUrlIdx) ? null : statement.v0(episodeStillUrlIdx);
							String seriesName = statement.isNull(seriesNameIdx) ? null : statement.v0(seriesNameIdx);
							// Integer columns are read as long and narrowed with an int cast. A
							// stored value outside the int range would wrap; for example,
							// 2147483648 becomes -2147483648.
							Integer seasonNumber = statement.isNull(seasonNumberIdx) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIdx));
							Integer episodeNumber = statement.isNull(episodeNumberIdx) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIdx));
							String episodeName = statement.isNull(episodeNameIdx) ? null : statement.v0(episodeNameIdx);
							Integer tmdbId = statement.isNull(tmdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIdx));
							String mediaType = statement.isNull(mediaTypeIdx) ? null : statement.v0(mediaTypeIdx);
							// Arguments are positional and must follow the PlaybackHistory
							// constructor's order from mediaPath to mediaType. Two String
							// arguments swapped, such as thumbnailUrl and backdropUrl, would still
							// build and silently exchange the fields.
							playbackHistory = new PlaybackHistory(mediaPath, sourceId, positionTicks, durationTicks, lastPlayedDate, sourceType, mediaTitle, thumbnailUrl, backdropUrl, episodeStillUrl, seriesName, seasonNumber, episodeNumber, episodeName, tmdbId, mediaType);
						}
						return playbackHistory;
					} finally {
						statement.close();
					}
				}
				case 2: {
					String key = this.key;
					b_2 connection = (b_2) obj;
					Intrinsics.checkNotNullParameter(connection, "_connection");
					// Removes every history row for the exact path, not only the newest one that
					// operation 1 returns, and gives back Unit rather than a count.
					d_2 statement = connection.a1("DELETE FROM playback_history WHERE mediaPath = ?");
					try {
						statement.N(1, key);
						statement.U0();
						return Unit.INSTANCE;
					} finally {
						statement.close();
					}
				}
				case 3: {
					String key = this.key;
					b_2 connection = (b_2) obj;
					Intrinsics.checkNotNullParameter(connection, "_connection");
					// Counts the source's visible media that still lack a tmdbId. Hidden rows are
					// left out even when they are unmatched. The newlines and indentation inside
					// the SQL text do not change the query.
					d_2 statement = connection.a1("\n        SELECT COUNT(*) FROM media \n        WHERE sourceId = ? \n        AND isHidden = 0\n        AND tmdbId IS NULL\n    ");
					try {
						statement.N(1, key);
						// COUNT(*) without GROUP BY yields a single row even for an unknown
						// source, giving 0. The ternary adds a second 0 fallback for when U0
						// returns false.
						return Integer.valueOf(statement.U0() ? (int) statement.getLong(0) : 0);
					} finally {
						statement.close();
					}
				}
				case 4: {
					String key = this.key;
					b_2 connection = (b_2) obj;
					Intrinsics.checkNotNullParameter(connection, "_connection");
					// Unlike operation 8, no isHidden filter is applied, so hidden rows of the
					// source come back too. No ORDER BY is given, so list order is not fixed.
					d_2 statement = connection.a1("SELECT * FROM media WHERE sourceId = ?");
					try {
						statement.N(1, key);
						int localPathIdx = c0_2.z(statement, "localPath");
						int sourceIdIdx = c0_2.z(statement, "sourceId");
						int titleIdx = c0_2.z(statement, "title");
						int yearIdx = c0_2.z(statement, "year");
						int tmdbIdIdx = c0_2.z(statement, "tmdbId");
						int imdbIdIdx = c0_2.z(statement, "imdbId");
						int tvdbIdIdx = c0_2.z(statement, "tvdbId");
						int mediaTypeIdx = c0_2.z(statement, "mediaType");
						int seriesNameIdx = c0_2.z(statement, "seriesName");
						int seasonNumberIdx = c0_2.z(statement, "seasonNumber");
						int episodeNumberIdx = c0_2.z(statement, "episodeNumber");
						int overviewIdx = c0_2.z(statement, "overview");
						int genresIdx = c0_2.z(statement, "genres");
						int posterPathIdx = c0_2.z(statement, "posterPath");
						int backdropPathIdx = c0_2.z(statement, "backdropPath");
						int logoPathIdx = c0_2.z(statement, "logoPath");
						int logoUrlIdx = c0_2.z(statement, "logoUrl");
						int stillPathIdx = c0_2.z(statement, "stillPath");
						int dateAddedIdx = c0_2.z(statement, "dateAdded");
						int lastScannedIdx = c0_2.z(statement, "lastScanned");
						int lastScrapeDateIdx = c0_2.z(statement, "lastScrapeDate");
						int sourceTypeIdx = c0_2.z(statement, "sourceType");
						int remoteUrlIdx = c0_2.z(statement, "remoteUrl");
						int parentPathIdx = c0_2.z(statement, "parentPath");
						int fileSizeIdx = c0_2.z(statement, "fileSize");
						int isDocumentaryIdx = c0_2.z(statement, "isDocumentary");
						int videoIdentityIdx = c0_2.z(statement, "videoIdentity");
						int audioIdentityIdx = c0_2.z(statement, "audioIdentity");
						int hdrIdentityIdx = c0_2.z(statement, "hdrIdentity");
						int remoteLastModifiedIdx = c0_2.z(statement, "remoteLastModified");
						int missingCountIdx = c0_2.z(statement, "missingCount");
						int imdbRatingIdx = c0_2.z(statement, "imdbRating");
						int metacriticScoreIdx = c0_2.z(statement, "metacriticScore");
						int rtTomatometerIdx = c0_2.z(statement, "rtTomatometer");
						int rtAudienceScoreIdx = c0_2.z(statement, "rtAudienceScore");
						int runtimeMinutesIdx = c0_2.z(statement, "runtimeMinutes");
						int taglineIdx = c0_2.z(statement, "tagline");
						int productionCompaniesJsonIdx = c0_2.z(statement, "productionCompaniesJson");
						int productionCountriesIdx = c0_2.z(statement, "productionCountries");
						int statusIdx = c0_2.z(statement, "status");
						int originalLanguageIdx = c0_2.z(statement, "originalLanguage");
						int trailersJsonIdx = c0_2.z(statement, "trailersJson");
						int omdbSyncDateIdx = c0_2.z(statement, "omdbSyncDate");
						int tmdbRatingIdx = c0_2.z(statement, "tmdbRating");
						int tmdbVoteCountIdx = c0_2.z(statement, "tmdbVoteCount");
						int tmdbSyncDateIdx = c0_2.z(statement, "tmdbSyncDate");
						int hasBackdropIdx = c0_2.z(statement, "hasBackdrop");
						int backdropFocalXIdx = c0_2.z(statement, "backdropFocalX");
						int backdropFocalYIdx = c0_2.z(statement, "backdropFocalY");
						int scrapeStatusIdx = c0_2.z(statement, "scrapeStatus");
						int scopeIdIdx = c0_2.z(statement, "scopeId");
						int isHiddenIdx = c0_2.z(statement, "isHidden");
						int actorsJsonIdx = c0_2.z(statement, "actorsJson");
						int directorsJsonIdx = c0_2.z(statement, "directorsJson");
						// A raw ArrayList that receives one MediaEntity per row. When the source
						// has no media, the empty list is returned, never null.
						ArrayList arrayList = new ArrayList();
						// Each pass builds one entity from the current row, reusing the indexes
						// found above instead of looking columns up again.
						while (statement.U0()) {
							String localPath = statement.v0(localPathIdx);
							String sourceId = statement.v0(sourceIdIdx);
							String title = statement.v0(titleIdx);
							Integer year = statement.isNull(yearIdx) ? null : Integer.valueOf((int) statement.getLong(yearIdx));
							Integer tmdbId = statement.isNull(tmdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIdx));
							String imdbId = statement.isNull(imdbIdIdx) ? null : statement.v0(imdbIdIdx);
							Integer tvdbId = statement.isNull(tvdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIdx));
							String mediaType = statement.v0(mediaTypeIdx);
							String seriesName = statement.isNull(seriesNameIdx) ? null : statement.v0(seriesNameIdx);
							Integer seasonNumber = statement.isNull(seasonNumberIdx) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIdx));
							Integer episodeNumber = statement.isNull(episodeNumberIdx) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIdx));
							String overview = statement.isNull(overviewIdx) ? null : statement.v0(overviewIdx);
							String genres = statement.isNull(genresIdx) ? null : statement.v0(genresIdx);
							String posterPath = statement.isNull(posterPathIdx) ? null : statement.v0(posterPathIdx);
							String backdropPath = statement.isNull(backdropPathIdx) ? null : statement.v0(backdropPathIdx);
							String logoPath = statement.isNull(logoPathIdx) ? null : statement.v0(logoPathIdx);
							String logoUrl = statement.isNull(logoUrlIdx) ? null : statement.v0(logoUrlIdx);
							String stillPath = statement.isNull(stillPathIdx) ? null : statement.v0(stillPathIdx);
							long dateAdded = statement.getLong(dateAddedIdx);
							long lastScanned = statement.getLong(lastScannedIdx);
							Long lastScrapeDate = statement.isNull(lastScrapeDateIdx) ? null : Long.valueOf(statement.getLong(lastScrapeDateIdx));
							// Columns read without an isNull check are expected to be non-null:
							// localPath, sourceId, title, mediaType, dateAdded, lastScanned,
							// sourceType, fileSize, isDocumentary, missingCount, hasBackdrop,
							// scrapeStatus and isHidden. sourceType text goes through
							// PlayerUtils.parseLinkTarget and scrapeStatus text through
							// MediaDaoHolder.toScrapeStatus. The flags isDocumentary, hasBackdrop
							// and isHidden are true for any non-zero value after the int cast, so
							// 1 gives true and 0 gives false.
							arrayList.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, PlayerUtils.parseLinkTarget(statement.v0(sourceTypeIdx)), statement.isNull(remoteUrlIdx) ? null : statement.v0(remoteUrlIdx), statement.isNull(parentPathIdx) ? null : statement.v0(parentPathIdx), statement.getLong(fileSizeIdx), ((int) statement.getLong(isDocumentaryIdx)) != 0, statement.isNull(videoIdentityIdx) ? null : statement.v0(videoIdentityIdx), statement.isNull(audioIdentityIdx) ? null : statement.v0(audioIdentityIdx), statement.isNull(hdrIdentityIdx) ? null : statement.v0(hdrIdentityIdx), statement.isNull(remoteLastModifiedIdx) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIdx)), (int) statement.getLong(missingCountIdx), statement.isNull(imdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIdx)), statement.isNull(metacriticScoreIdx) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIdx)), statement.isNull(rtTomatometerIdx) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIdx)), statement.isNull(rtAudienceScoreIdx) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIdx)), statement.isNull(runtimeMinutesIdx) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIdx)), statement.isNull(taglineIdx) ? null : statement.v0(taglineIdx), statement.isNull(productionCompaniesJsonIdx) ? null : statement.v0(productionCompaniesJsonIdx), statement.isNull(productionCountriesIdx) ? null : statement.v0(productionCountriesIdx), statement.isNull(statusIdx) ? null : statement.v0(statusIdx), statement.isNull(originalLanguageIdx) ? null : statement.v0(originalLanguageIdx), statement.isNull(trailersJsonIdx) ? null : statement.v0(trailersJsonIdx), statement.isNull(omdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(omdbSyncDateIdx)), statement.isNull(tmdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIdx)), statement.isNull(tmdbVoteCountIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIdx)), statement.isNull(tmdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIdx)), ((int) statement.getLong(hasBackdropIdx)) != 0, statement.isNull(backdropFocalXIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIdx)), statement.isNull(backdropFocalYIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIdx)), MediaDaoHolder.toScrapeStatus(statement.v0(scrapeStatusIdx)), statement.isNull(scopeIdIdx) ? null : statement.v0(scopeIdIdx), ((int) statement.getLong(isHiddenIdx)) != 0, statement.isNull(actorsJsonIdx) ? null : statement.v0(actorsJsonIdx), statement.isNull(directorsJsonIdx) ? null : statement.v0(directorsJsonIdx)));
						}
						return arrayList;
					} finally {
						statement.close();
					}
				}
				case 5: {
					String key = this.key;
					b_2 connection = (b_2) obj;
					Intrinsics.checkNotNullParameter(connection, "_connection");
					// Puts every FAILED, REASONING or REASONING_FAILED row of the source back to
					// PENDING. There is no isHidden test, so hidden rows are reset as well, while
					// SUCCESS and PENDING rows are untouched. Example: rows with FAILED, REASONING
					// and SUCCESS end as PENDING, PENDING and SUCCESS.
					d_2 statement = connection.a1("\n        UPDATE media SET\n            scrapeStatus = 'PENDING'\n        WHERE sourceId = ?\n        AND scrapeStatus IN ('FAILED', 'REASONING', 'REASONING_FAILED')\n    ");
					try {
						statement.N(1, key);
						statement.U0();
						// As in operation 0, the Integer is taken from g_2.H on the same
						// connection after the update statement.
						return Integer.valueOf(g_2.H(connection));
					} finally {
						statement.close();
					}
				}
				case 6: {
					String key = this.key;
					b_2 connection = (b_2) obj;
					Intrinsics.checkNotNullParameter(connection, "_connection");
					// Lists only visible FAILED rows, most recent lastScrapeDate first.
					// REASONING_FAILED rows are not listed here, although operation 12 counts them
					// among failedCount.
					d_2 statement = connection.a1("\n        SELECT localPath FROM media \n        WHERE sourceId = ? \n        AND isHidden = 0\n        AND scrapeStatus = 'FAILED'\n        ORDER BY lastScrapeDate DESC\n    ");
					try {
						statement.N(1, key);
						ArrayList arrayList = new ArrayList();
						while (statement.U0()) {
							// Index 0 is the single selected column, localPath, so each list entry
							// is a path string.
							arrayList.add(statement.v0(0));
						}
						return arrayList;
					} finally {
						statement.close();
					}
				}
				case 7: {
					String key = this.key;
					b_2 connection = (b_2) obj;
					Intrinsics.checkNotNullParameter(connection, "_connection");
					// Hides the visible media of one scope, keyed by scopeId rather than sourceId,
					// so rows of every source that carry that scopeId are updated. Rows already
					// hidden are kept out of the update by the isHidden = 0 test.
					d_2 statement = connection.a1("UPDATE media SET isHidden = 1 WHERE scopeId = ? AND isHidden = 0");
					try {
						statement.N(1, key);
						statement.U0();
						return Integer.valueOf(g_2.H(connection));
					} finally {
						statement.close();
					}
				}
				case 8:
					// Operations 8, 11 and 13 to 28 continue in private methods below. Each one
					// casts obj and reads this.key exactly as the inline cases do.
					return queryMediaBySource(obj);
				case 9: {
					String key = this.key;
					b_2 connection = (b_2) obj;
					Intrinsics.checkNotNullParameter(connection, "_connection");
					// Counts only visible media of the source. This is the same count that
					// operation 20 writes into media_sources.itemCount.
					d_2 statement = connection.a1("SELECT COUNT(*) FROM media WHERE sourceId = ? AND isHidden = 0");
					try {
						statement.N(1, key);
						return Integer.valueOf(statement.U0() ? (int) statement.getLong(0) : 0);
					} finally {
						statement.close();
					}
				}
				case 10: {
					String key = this.key;
					b_2 connection = (b_2) obj;
					Intrinsics.checkNotNullParameter(connection, "_connection");
					// Returns every localPath of the source, hidden ones included, in no fixed
					// order, for comparisons that must see all known paths.
					d_2 statement = connection.a1("SELECT localPath FROM media WHERE sourceId = ?");
					try {
						statement.N(1, key);
						ArrayList arrayList = new ArrayList();
						while (statement.U0()) {
							arrayList.add(statement.v0(0));
						}
						return arrayList;
					} finally {
						statement.close();
					}
				}
				case 11:
					return queryMediaUnderPath(obj);
				case 12: {
					String key = this.key;
					b_2 connection = (b_2) obj;
					Intrinsics.checkNotNullParameter(connection, "_connection");
					// COUNT over a CASE with no ELSE counts only rows where the CASE gives 1,
					// since the other rows give NULL and COUNT skips NULLs. failedCount covers
					// FAILED and REASONING_FAILED, while reasoningPendingCount covers FAILED
					// alone, so a FAILED row lands in both. Example for visible rows PENDING,
					// FAILED, REASONING_FAILED, REASONING and a hidden SUCCESS: 1, 0, 2, 1, 1.
					d_2 statement = connection.a1("\n        SELECT \n            COUNT(CASE WHEN scrapeStatus = 'PENDING' THEN 1 END) as pendingCount,\n            COUNT(CASE WHEN scrapeStatus = 'SUCCESS' THEN 1 END) as successCount,\n            COUNT(CASE WHEN scrapeStatus IN ('FAILED', 'REASONING_FAILED') THEN 1 END) as failedCount,\n            COUNT(CASE WHEN scrapeStatus = 'FAILED' THEN 1 END) as reasoningPendingCount,\n            COUNT(CASE WHEN scrapeStatus = 'REASONING' THEN 1 END) as reasoningInProgressCount\n        FROM media\n        WHERE sourceId = ?\n        AND isHidden = 0\n    ");
					try {
						statement.N(1, key);
						// An aggregate without GROUP BY yields one row even when the source has no
						// visible media, with all counts 0. This exception is reached only when U0
						// returns false.
						if (!statement.U0()) {
							throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.garretec.tv.`data`.database.dao.MediaDao.ScrapeStats'.");
						}
						// Values are read by position 0 to 4 in SELECT order. Reordering the
						// SELECT list would silently swap ScrapeStats fields, since the aliases
						// are not used for lookup.
						int pendingCount = (int) statement.getLong(0);
						int successCount = (int) statement.getLong(1);
						int failedCount = (int) statement.getLong(2);
						int reasoningPendingCount = (int) statement.getLong(3);
						int reasoningInProgressCount = (int) statement.getLong(4);
						// The ScrapeStats constructor receives the five counts in the same order
						// as the SELECT list, so both must change together.
						return new ScrapeStats(pendingCount, successCount, failedCount, reasoningPendingCount, reasoningInProgressCount);
					} finally {
						statement.close();
					}
				}
				case 13:
					return queryMediaByLocalPath(obj);
				case 14:
					return queryMediaByParentPath(obj);
				case 15:
					return countDistinctTitles(obj);
				case 16:
					return queryMediaBySeries(obj);
				case 17:
					return findMediaByLocalPath(obj);
				case 18:
					return deleteMediaBySource(obj);
				case 19:
					return hideOrphanedMedia(obj);
				case 20:
					return updateItemCount(obj);
				case 21:
					return deleteMediaSource(obj);
				case 22:
					return findMediaSourceById(obj);
				case 23:
					return queryMediaSourcesByType(obj);
				case 24:
					return markSourceMigrated(obj);
				case 25:
					return findFirstMediaByLocalPath(obj);
				case 26:
					return markMembershipNotReady(obj);
				case 27:
					return markMembershipReady(obj);
				case 28:
					return deleteScope(obj);
				// Any operation outside 0 to 28 reaches this branch. It looks up one
				// resource_library_scopes row by id and returns null when none matches.
				default: {
					String key = this.key;
					b_2 connection = (b_2) obj;
					Intrinsics.checkNotNullParameter(connection, "_connection");
					d_2 statement = connection.a1("SELECT * FROM resource_library_scopes WHERE id = ? LIMIT 1");
					try {
						statement.N(1, key);
						int idIdx = c0_2.z(statement, "id");
						int sourceIdIdx = c0_2.z(statement, "sourceId");
						int locatorTypeIdx = c0_2.z(statement, "locatorType");
						int locatorValueIdx = c0_2.z(statement, "locatorValue");
						int displayPathIdx = c0_2.z(statement, "displayPath");
						int displayNameIdx = c0_2.z(statement, "displayName");
						int createdAtIdx = c0_2.z(statement, "createdAt");
						int membershipReadyIdx = c0_2.z(statement, "membershipReady");
						// All eight columns are read without null checks. membershipReady is true
						// for any non-zero value; operations 26 and 27 write 0 and 1 into it.
						return statement.U0() ? new ResourceLibraryScopeEntity(statement.v0(idIdx), statement.v0(sourceIdIdx), statement.v0(locatorTypeIdx), statement.v0(locatorValueIdx), statement.v0(displayPathIdx), statement.v0(displayNameIdx), statement.getLong(createdAtIdx), ((int) statement.getLong(membershipReadyIdx)) != 0) : null;
					} finally {
						statement.close();
					}
				}
			}
		} catch (Throwable thrown) {
			// rethrowUnchecked throws the original Throwable itself, so callers see the exact
			// exception, checked ones included, with no wrapper. The throw written in front never
			// runs; it only gives this path a definite end.
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Operation 26: sets membershipReady to 0 for the scope whose id equals the key. An unknown id
	 * changes no row and still returns Unit, so callers cannot tell the two outcomes apart from
	 * the result.
	 */
	private final Object markMembershipNotReady(Object obj) throws Exception {
		String id = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		d_2 statement = connection.a1("UPDATE resource_library_scopes SET membershipReady = 0 WHERE id = ?");
		try {
			statement.N(1, id);
			statement.U0();
			return Unit.INSTANCE;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 27: the counterpart of operation 26, writing 1. The default branch later reads
	 * this back as a true membershipReady.
	 */
	private final Object markMembershipReady(Object obj) throws Exception {
		String id = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		d_2 statement = connection.a1("UPDATE resource_library_scopes SET membershipReady = 1 WHERE id = ?");
		try {
			statement.N(1, id);
			statement.U0();
			return Unit.INSTANCE;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 28: deletes only the scope row. Media rows keep their scopeId, so operation 19 can
	 * later hide those of the scope's source that have no membership rows, since their scope no
	 * longer exists. Returns Unit whether or not a row was removed.
	 */
	private final Object deleteScope(Object obj) throws Exception {
		String id = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		d_2 statement = connection.a1("DELETE FROM resource_library_scopes WHERE id = ?");
		try {
			statement.N(1, id);
			statement.U0();
			return Unit.INSTANCE;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 8: all visible media of the source as MediaEntity objects, in no fixed order. It
	 * differs from operation 4 only by the isHidden = 0 filter, so both must be kept in step when
	 * columns change.
	 */
	private final Object queryMediaBySource(Object obj) throws Exception {
		String key = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		// Only rows with isHidden = 0 are selected, so every entity built here has isHidden false.
		d_2 statement = connection.a1("SELECT * FROM media WHERE sourceId = ? AND isHidden = 0");
		try {
			statement.N(1, key);
			// Column indexes are fetched once by name, ahead of the row loop. A renamed or added
			// column needs a matching line here and a matching argument in the MediaEntity call.
			int localPathIdx = c0_2.z(statement, "localPath");
			int sourceIdIdx = c0_2.z(statement, "sourceId");
			int titleIdx = c0_2.z(statement, "title");
			int yearIdx = c0_2.z(statement, "year");
			int tmdbIdIdx = c0_2.z(statement, "tmdbId");
			int imdbIdIdx = c0_2.z(statement, "imdbId");
			int tvdbIdIdx = c0_2.z(statement, "tvdbId");
			int mediaTypeIdx = c0_2.z(statement, "mediaType");
			int seriesNameIdx = c0_2.z(statement, "seriesName");
			int seasonNumberIdx = c0_2.z(statement, "seasonNumber");
			int episodeNumberIdx = c0_2.z(statement, "episodeNumber");
			int overviewIdx = c0_2.z(statement, "overview");
			int genresIdx = c0_2.z(statement, "genres");
			int posterPathIdx = c0_2.z(statement, "posterPath");
			int backdropPathIdx = c0_2.z(statement, "backdropPath");
			int logoPathIdx = c0_2.z(statement, "logoPath");
			int logoUrlIdx = c0_2.z(statement, "logoUrl");
			int stillPathIdx = c0_2.z(statement, "stillPath");
			int dateAddedIdx = c0_2.z(statement, "dateAdded");
			int lastScannedIdx = c0_2.z(statement, "lastScanned");
			int lastScrapeDateIdx = c0_2.z(statement, "lastScrapeDate");
			int sourceTypeIdx = c0_2.z(statement, "sourceType");
			int remoteUrlIdx = c0_2.z(statement, "remoteUrl");
			int parentPathIdx = c0_2.z(statement, "parentPath");
			int fileSizeIdx = c0_2.z(statement, "fileSize");
			int isDocumentaryIdx = c0_2.z(statement, "isDocumentary");
			int videoIdentityIdx = c0_2.z(statement, "videoIdentity");
			int audioIdentityIdx = c0_2.z(statement, "audioIdentity");
			int hdrIdentityIdx = c0_2.z(statement, "hdrIdentity");
			int remoteLastModifiedIdx = c0_2.z(statement, "remoteLastModified");
			int missingCountIdx = c0_2.z(statement, "missingCount");
			int imdbRatingIdx = c0_2.z(statement, "imdbRating");
			int metacriticScoreIdx = c0_2.z(statement, "metacriticScore");
			int rtTomatometerIdx = c0_2.z(statement, "rtTomatometer");
			int rtAudienceScoreIdx = c0_2.z(statement, "rtAudienceScore");
			int runtimeMinutesIdx = c0_2.z(statement, "runtimeMinutes");
			int taglineIdx = c0_2.z(statement, "tagline");
			int productionCompaniesJsonIdx = c0_2.z(statement, "productionCompaniesJson");
			int productionCountriesIdx = c0_2.z(statement, "productionCountries");
			int statusIdx = c0_2.z(statement, "status");
			int originalLanguageIdx = c0_2.z(statement, "originalLanguage");
			int trailersJsonIdx = c0_2.z(statement, "trailersJson");
			int omdbSyncDateIdx = c0_2.z(statement, "omdbSyncDate");
			int tmdbRatingIdx = c0_2.z(statement, "tmdbRating");
			int tmdbVoteCountIdx = c0_2.z(statement, "tmdbVoteCount");
			int tmdbSyncDateIdx = c0_2.z(statement, "tmdbSyncDate");
			int hasBackdropIdx = c0_2.z(statement, "hasBackdrop");
			int backdropFocalXIdx = c0_2.z(statement, "backdropFocalX");
			int backdropFocalYIdx = c0_2.z(statement, "backdropFocalY");
			int scrapeStatusIdx = c0_2.z(statement, "scrapeStatus");
			int scopeIdIdx = c0_2.z(statement, "scopeId");
			int isHiddenIdx = c0_2.z(statement, "isHidden");
			int actorsJsonIdx = c0_2.z(statement, "actorsJson");
			int directorsJsonIdx = c0_2.z(statement, "directorsJson");
			// Starts empty and is returned as it is when the source has no visible media.
			ArrayList arrayList = new ArrayList();
			// Runs once per pass while U0 returns true, adding exactly one entity each time.
			while (statement.U0()) {
				String localPath = statement.v0(localPathIdx);
				String sourceId = statement.v0(sourceIdIdx);
				String title = statement.v0(titleIdx);
				// Nullable integer columns become null instead of 0 when empty. A missing year
				// therefore stays distinct from a stored 0.
				Integer year = statement.isNull(yearIdx) ? null : Integer.valueOf((int) statement.getLong(yearIdx));
				Integer tmdbId = statement.isNull(tmdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIdx));
				String imdbId = statement.isNull(imdbIdIdx) ? null : statement.v0(imdbIdIdx);
				Integer tvdbId = statement.isNull(tvdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIdx));
				String mediaType = statement.v0(mediaTypeIdx);
				String seriesName = statement.isNull(seriesNameIdx) ? null : statement.v0(seriesNameIdx);
				Integer seasonNumber = statement.isNull(seasonNumberIdx) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIdx));
				Integer episodeNumber = statement.isNull(episodeNumberIdx) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIdx));
				String overview = statement.isNull(overviewIdx) ? null : statement.v0(overviewIdx);
				String genres = statement.isNull(genresIdx) ? null : statement.v0(genresIdx);
				String posterPath = statement.isNull(posterPathIdx) ? null : statement.v0(posterPathIdx);
				String backdropPath = statement.isNull(backdropPathIdx) ? null : statement.v0(backdropPathIdx);
				String logoPath = statement.isNull(logoPathIdx) ? null : statement.v0(logoPathIdx);
				String logoUrl = statement.isNull(logoUrlIdx) ? null : statement.v0(logoUrlIdx);
				String stillPath = statement.isNull(stillPathIdx) ? null : statement.v0(stillPathIdx);
				long dateAdded = statement.getLong(dateAddedIdx);
				long lastScanned = statement.getLong(lastScannedIdx);
				Long lastScrapeDate = statement.isNull(lastScrapeDateIdx) ? null : Long.valueOf(statement.getLong(lastScrapeDateIdx));
				// sourceType and scrapeStatus are stored as text and converted for each row, by
				// PlayerUtils.parseLinkTarget and MediaDaoHolder.toScrapeStatus. Neither text is
				// checked with isNull first.
				SourceType sourceType = PlayerUtils.parseLinkTarget(statement.v0(sourceTypeIdx));
				String remoteUrl = statement.isNull(remoteUrlIdx) ? null : statement.v0(remoteUrlIdx);
				String parentPath = statement.isNull(parentPathIdx) ? null : statement.v0(parentPathIdx);
				long fileSize = statement.getLong(fileSizeIdx);
				// A flag is true for any non-zero stored value after the int cast; for example, a
				// stored 2 also gives true.
				boolean isDocumentary = ((int) statement.getLong(isDocumentaryIdx)) != 0;
				String videoIdentity = statement.isNull(videoIdentityIdx) ? null : statement.v0(videoIdentityIdx);
				String audioIdentity = statement.isNull(audioIdentityIdx) ? null : statement.v0(audioIdentityIdx);
				String hdrIdentity = statement.isNull(hdrIdentityIdx) ? null : statement.v0(hdrIdentityIdx);
				Long remoteLastModified = statement.isNull(remoteLastModifiedIdx) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIdx));
				// missingCount is read without a null check and narrowed to int. Elsewhere, the
				// membership table's missingCount of at least 3 drives operation 19, but this
				// column on media is only copied into the entity.
				int missingCount = (int) statement.getLong(missingCountIdx);
				// Ratings are read as double and narrowed to float. For example, 7.25 stays
				// exactly 7.25, while 0.1 becomes the nearest float value.
				Float imdbRating = statement.isNull(imdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIdx));
				Integer metacriticScore = statement.isNull(metacriticScoreIdx) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIdx));
				Integer rtTomatometer = statement.isNull(rtTomatometerIdx) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIdx));
				Integer rtAudienceScore = statement.isNull(rtAudienceScoreIdx) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIdx));
				Integer runtimeMinutes = statement.isNull(runtimeMinutesIdx) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIdx));
				String tagline = statement.isNull(taglineIdx) ? null : statement.v0(taglineIdx);
				String productionCompaniesJson = statement.isNull(productionCompaniesJsonIdx) ? null : statement.v0(productionCompaniesJsonIdx);
				String productionCountries = statement.isNull(productionCountriesIdx) ? null : statement.v0(productionCountriesIdx);
				String status = statement.isNull(statusIdx) ? null : statement.v0(statusIdx);
				String originalLanguage = statement.isNull(originalLanguageIdx) ? null : statement.v0(originalLanguageIdx);
				String trailersJson = statement.isNull(trailersJsonIdx) ? null : statement.v0(trailersJsonIdx);
				Long omdbSyncDate = statement.isNull(omdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(omdbSyncDateIdx));
				Float tmdbRating = statement.isNull(tmdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIdx));
				Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIdx));
				Long tmdbSyncDate = statement.isNull(tmdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIdx));
				boolean hasBackdrop = ((int) statement.getLong(hasBackdropIdx)) != 0;
				Integer backdropFocalX = statement.isNull(backdropFocalXIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIdx));
				Integer backdropFocalY = statement.isNull(backdropFocalYIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIdx));
				ScrapeStatus scrapeStatus = MediaDaoHolder.toScrapeStatus(statement.v0(scrapeStatusIdx));
				String scopeId = statement.isNull(scopeIdIdx) ? null : statement.v0(scopeIdIdx);
				boolean isHidden = ((int) statement.getLong(isHiddenIdx)) != 0;
				String actorsJson = statement.isNull(actorsJsonIdx) ? null : statement.v0(actorsJsonIdx);
				String directorsJson = statement.isNull(directorsJsonIdx) ? null : statement.v0(directorsJsonIdx);
				// Passes 54 positional arguments, whose order must match MediaEntity's
				// constructor. Neighbours of the same type, such as posterPath and backdropPath or
				// the three Integer scores, could be swapped with no build error.
				arrayList.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
			}
			return arrayList;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 11: a prefix match on localPath over visible rows of every source. Because the key
	 * is joined with '%' inside the SQL, any '%' or '_' in the key also acts as a wildcard. A key
	 * /tv/Show matches both /tv/Show/e1.mkv and /tv/Show2/e1.mkv unless it ends with a separator.
	 */
	private final Object queryMediaUnderPath(Object obj) throws Exception {
		String key = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		// Rows are sorted by seasonNumber and then episodeNumber, so within one prefix the list
		// comes out in season and episode order.
		d_2 statement = connection.a1("\n        SELECT * FROM media \n        WHERE localPath LIKE ? || '%' AND isHidden = 0\n        ORDER BY seasonNumber ASC, episodeNumber ASC\n    ");
		try {
			statement.N(1, key);
			int localPathIdx = c0_2.z(statement, "localPath");
			int sourceIdIdx = c0_2.z(statement, "sourceId");
			int titleIdx = c0_2.z(statement, "title");
			int yearIdx = c0_2.z(statement, "year");
			int tmdbIdIdx = c0_2.z(statement, "tmdbId");
			int imdbIdIdx = c0_2.z(statement, "imdbId");
			int tvdbIdIdx = c0_2.z(statement, "tvdbId");
			int mediaTypeIdx = c0_2.z(statement, "mediaType");
			int seriesNameIdx = c0_2.z(statement, "seriesName");
			int seasonNumberIdx = c0_2.z(statement, "seasonNumber");
			int episodeNumberIdx = c0_2.z(statement, "episodeNumber");
			int overviewIdx = c0_2.z(statement, "overview");
			int genresIdx = c0_2.z(statement, "genres");
			int posterPathIdx = c0_2.z(statement, "posterPath");
			int backdropPathIdx = c0_2.z(statement, "backdropPath");
			int logoPathIdx = c0_2.z(statement, "logoPath");
			int logoUrlIdx = c0_2.z(statement, "logoUrl");
			int stillPathIdx = c0_2.z(statement, "stillPath");
			int dateAddedIdx = c0_2.z(statement, "dateAdded");
			int lastScannedIdx = c0_2.z(statement, "lastScanned");
			int lastScrapeDateIdx = c0_2.z(statement, "lastScrapeDate");
			int sourceTypeIdx = c0_2.z(statement, "sourceType");
			int remoteUrlIdx = c0_2.z(statement, "remoteUrl");
			int parentPathIdx = c0_2.z(statement, "parentPath");
			int fileSizeIdx = c0_2.z(statement, "fileSize");
			int isDocumentaryIdx = c0_2.z(statement, "isDocumentary");
			int videoIdentityIdx = c0_2.z(statement, "videoIdentity");
			int audioIdentityIdx = c0_2.z(statement, "audioIdentity");
			int hdrIdentityIdx = c0_2.z(statement, "hdrIdentity");
			int remoteLastModifiedIdx = c0_2.z(statement, "remoteLastModified");
			int missingCountIdx = c0_2.z(statement, "missingCount");
			int imdbRatingIdx = c0_2.z(statement, "imdbRating");
			int metacriticScoreIdx = c0_2.z(statement, "metacriticScore");
			int rtTomatometerIdx = c0_2.z(statement, "rtTomatometer");
			int rtAudienceScoreIdx = c0_2.z(statement, "rtAudienceScore");
			int runtimeMinutesIdx = c0_2.z(statement, "runtimeMinutes");
			int taglineIdx = c0_2.z(statement, "tagline");
			int productionCompaniesJsonIdx = c0_2.z(statement, "productionCompaniesJson");
			int productionCountriesIdx = c0_2.z(statement, "productionCountries");
			int statusIdx = c0_2.z(statement, "status");
			int originalLanguageIdx = c0_2.z(statement, "originalLanguage");
			int trailersJsonIdx = c0_2.z(statement, "trailersJson");
			int omdbSyncDateIdx = c0_2.z(statement, "omdbSyncDate");
			int tmdbRatingIdx = c0_2.z(statement, "tmdbRating");
			int tmdbVoteCountIdx = c0_2.z(statement, "tmdbVoteCount");
			int tmdbSyncDateIdx = c0_2.z(statement, "tmdbSyncDate");
			int hasBackdropIdx = c0_2.z(statement, "hasBackdrop");
			int backdropFocalXIdx = c0_2.z(statement, "backdropFocalX");
			int backdropFocalYIdx = c0_2.z(statement, "backdropFocalY");
			int scrapeStatusIdx = c0_2.z(statement, "scrapeStatus");
			int scopeIdIdx = c0_2.z(statement, "scopeId");
			int isHiddenIdx = c0_2.z(statement, "isHidden");
			int actorsJsonIdx = c0_2.z(statement, "actorsJson");
			int directorsJsonIdx = c0_2.z(statement, "directorsJson");
			// Stays empty when nothing under the prefix is visible, and it is returned unchanged
			// in that case.
			ArrayList arrayList = new ArrayList();
			// Each row becomes one entity built the same way as in operation 8, so conversions
			// there and here must change together.
			while (statement.U0()) {
				String localPath = statement.v0(localPathIdx);
				String sourceId = statement.v0(sourceIdIdx);
				String title = statement.v0(titleIdx);
				Integer year = statement.isNull(yearIdx) ? null : Integer.valueOf((int) statement.getLong(yearIdx));
				Integer tmdbId = statement.isNull(tmdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIdx));
				String imdbId = statement.isNull(imdbIdIdx) ? null : statement.v0(imdbIdIdx);
				Integer tvdbId = statement.isNull(tvdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIdx));
				String mediaType = statement.v0(mediaTypeIdx);
				String seriesName = statement.isNull(seriesNameIdx) ? null : statement.v0(seriesNameIdx);
				Integer seasonNumber = statement.isNull(seasonNumberIdx) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIdx));
				Integer episodeNumber = statement.isNull(episodeNumberIdx) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIdx));
				String overview = statement.isNull(overviewIdx) ? null : statement.v0(overviewIdx);
				String genres = statement.isNull(genresIdx) ? null : statement.v0(genresIdx);
				String posterPath = statement.isNull(posterPathIdx) ? null : statement.v0(posterPathIdx);
				String backdropPath = statement.isNull(backdropPathIdx) ? null : statement.v0(backdropPathIdx);
				String logoPath = statement.isNull(logoPathIdx) ? null : statement.v0(logoPathIdx);
				String logoUrl = statement.isNull(logoUrlIdx) ? null : statement.v0(logoUrlIdx);
				String stillPath = statement.isNull(stillPathIdx) ? null : statement.v0(stillPathIdx);
				long dateAdded = statement.getLong(dateAddedIdx);
				long lastScanned = statement.getLong(lastScannedIdx);
				Long lastScrapeDate = statement.isNull(lastScrapeDateIdx) ? null : Long.valueOf(statement.getLong(lastScrapeDateIdx));
				// sourceType text is converted by PlayerUtils.parseLinkTarget before it is passed
				// to the entity, and empty text is not screened first.
				SourceType sourceType = PlayerUtils.parseLinkTarget(statement.v0(sourceTypeIdx));
				String remoteUrl = statement.isNull(remoteUrlIdx) ? null : statement.v0(remoteUrlIdx);
				String parentPath = statement.isNull(parentPathIdx) ? null : statement.v0(parentPathIdx);
				long fileSize = statement.getLong(fileSizeIdx);
				boolean isDocumentary = ((int) statement.getLong(isDocumentaryIdx)) != 0;
				String videoIdentity = statement.isNull(videoIdentityIdx) ? null : statement.v0(videoIdentityIdx);
				String audioIdentity = statement.isNull(audioIdentityIdx) ? null : statement.v0(audioIdentityIdx);
				String hdrIdentity = statement.isNull(hdrIdentityIdx) ? null : statement.v0(hdrIdentityIdx);
				Long remoteLastModified = statement.isNull(remoteLastModifiedIdx) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIdx));
				int missingCount = (int) statement.getLong(missingCountIdx);
				Float imdbRating = statement.isNull(imdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIdx));
				Integer metacriticScore = statement.isNull(metacriticScoreIdx) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIdx));
				Integer rtTomatometer = statement.isNull(rtTomatometerIdx) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIdx));
				Integer rtAudienceScore = statement.isNull(rtAudienceScoreIdx) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIdx));
				Integer runtimeMinutes = statement.isNull(runtimeMinutesIdx) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIdx));
				String tagline = statement.isNull(taglineIdx) ? null : statement.v0(taglineIdx);
				String productionCompaniesJson = statement.isNull(productionCompaniesJsonIdx) ? null : statement.v0(productionCompaniesJsonIdx);
				String productionCountries = statement.isNull(productionCountriesIdx) ? null : statement.v0(productionCountriesIdx);
				String status = statement.isNull(statusIdx) ? null : statement.v0(statusIdx);
				String originalLanguage = statement.isNull(originalLanguageIdx) ? null : statement.v0(originalLanguageIdx);
				String trailersJson = statement.isNull(trailersJsonIdx) ? null : statement.v0(trailersJsonIdx);
				Long omdbSyncDate = statement.isNull(omdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(omdbSyncDateIdx));
				Float tmdbRating = statement.isNull(tmdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIdx));
				Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIdx));
				Long tmdbSyncDate = statement.isNull(tmdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIdx));
				boolean hasBackdrop = ((int) statement.getLong(hasBackdropIdx)) != 0;
				Integer backdropFocalX = statement.isNull(backdropFocalXIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIdx));
				Integer backdropFocalY = statement.isNull(backdropFocalYIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIdx));
				// Every row's scrapeStatus passes through MediaDaoHolder.toScrapeStatus, which
				// decides how unexpected text is handled.
				ScrapeStatus scrapeStatus = MediaDaoHolder.toScrapeStatus(statement.v0(scrapeStatusIdx));
				String scopeId = statement.isNull(scopeIdIdx) ? null : statement.v0(scopeIdIdx);
				boolean isHidden = ((int) statement.getLong(isHiddenIdx)) != 0;
				String actorsJson = statement.isNull(actorsJsonIdx) ? null : statement.v0(actorsJsonIdx);
				String directorsJson = statement.isNull(directorsJsonIdx) ? null : statement.v0(directorsJsonIdx);
				// Built with the same 54 arguments in the same order as operation 8. Keeping the
				// lists identical keeps every MediaEntity reader consistent.
				arrayList.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
			}
			return arrayList;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 13: an exact localPath match over visible rows, returned as a list. Every matching
	 * visible row becomes one entry, and a path that exists only as hidden rows gives an empty
	 * list.
	 */
	private final Object queryMediaByLocalPath(Object obj) throws Exception {
		String key = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		// Equality rather than LIKE, so '%' and '_' in the path are taken literally, unlike in
		// operation 11.
		d_2 statement = connection.a1("SELECT * FROM media WHERE localPath = ? AND isHidden = 0");
		try {
			statement.N(1, key);
			int localPathIdx = c0_2.z(statement, "localPath");
			int sourceIdIdx = c0_2.z(statement, "sourceId");
			int titleIdx = c0_2.z(statement, "title");
			int yearIdx = c0_2.z(statement, "year");
			int tmdbIdIdx = c0_2.z(statement, "tmdbId");
			int imdbIdIdx = c0_2.z(statement, "imdbId");
			int tvdbIdIdx = c0_2.z(statement, "tvdbId");
			int mediaTypeIdx = c0_2.z(statement, "mediaType");
			int seriesNameIdx = c0_2.z(statement, "seriesName");
			int seasonNumberIdx = c0_2.z(statement, "seasonNumber");
			int episodeNumberIdx = c0_2.z(statement, "episodeNumber");
			int overviewIdx = c0_2.z(statement, "overview");
			int genresIdx = c0_2.z(statement, "genres");
			int posterPathIdx = c0_2.z(statement, "posterPath");
			int backdropPathIdx = c0_2.z(statement, "backdropPath");
			int logoPathIdx = c0_2.z(statement, "logoPath");
			int logoUrlIdx = c0_2.z(statement, "logoUrl");
			int stillPathIdx = c0_2.z(statement, "stillPath");
			int dateAddedIdx = c0_2.z(statement, "dateAdded");
			int lastScannedIdx = c0_2.z(statement, "lastScanned");
			int lastScrapeDateIdx = c0_2.z(statement, "lastScrapeDate");
			int sourceTypeIdx = c0_2.z(statement, "sourceType");
			int remoteUrlIdx = c0_2.z(statement, "remoteUrl");
			int parentPathIdx = c0_2.z(statement, "parentPath");
			int fileSizeIdx = c0_2.z(statement, "fileSize");
			int isDocumentaryIdx = c0_2.z(statement, "isDocumentary");
			int videoIdentityIdx = c0_2.z(statement, "videoIdentity");
			int audioIdentityIdx = c0_2.z(statement, "audioIdentity");
			int hdrIdentityIdx = c0_2.z(statement, "hdrIdentity");
			int remoteLastModifiedIdx = c0_2.z(statement, "remoteLastModified");
			int missingCountIdx = c0_2.z(statement, "missingCount");
			int imdbRatingIdx = c0_2.z(statement, "imdbRating");
			int metacriticScoreIdx = c0_2.z(statement, "metacriticScore");
			int rtTomatometerIdx = c0_2.z(statement, "rtTomatometer");
			int rtAudienceScoreIdx = c0_2.z(statement, "rtAudienceScore");
			int runtimeMinutesIdx = c0_2.z(statement, "runtimeMinutes");
			int taglineIdx = c0_2.z(statement, "tagline");
			int productionCompaniesJsonIdx = c0_2.z(statement, "productionCompaniesJson");
			int productionCountriesIdx = c0_2.z(statement, "productionCountries");
			int statusIdx = c0_2.z(statement, "status");
			int originalLanguageIdx = c0_2.z(statement, "originalLanguage");
			int trailersJsonIdx = c0_2.z(statement, "trailersJson");
			int omdbSyncDateIdx = c0_2.z(statement, "omdbSyncDate");
			int tmdbRatingIdx = c0_2.z(statement, "tmdbRating");
			int tmdbVoteCountIdx = c0_2.z(statement, "tmdbVoteCount");
			int tmdbSyncDateIdx = c0_2.z(statement, "tmdbSyncDate");
			int hasBackdropIdx = c0_2.z(statement, "hasBackdrop");
			int backdropFocalXIdx = c0_2.z(statement, "backdropFocalX");
			int backdropFocalYIdx = c0_2.z(statement, "backdropFocalY");
			int scrapeStatusIdx = c0_2.z(statement, "scrapeStatus");
			int scopeIdIdx = c0_2.z(statement, "scopeId");
			int isHiddenIdx = c0_2.z(statement, "isHidden");
			int actorsJsonIdx = c0_2.z(statement, "actorsJson");
			int directorsJsonIdx = c0_2.z(statement, "directorsJson");
			// Holds one entity per matching visible row and is returned empty when none match.
			ArrayList arrayList = new ArrayList();
			while (statement.U0()) {
				String localPath = statement.v0(localPathIdx);
				String sourceId = statement.v0(sourceIdIdx);
				String title = statement.v0(titleIdx);
				Integer year = statement.isNull(yearIdx) ? null : Integer.valueOf((int) statement.getLong(yearIdx));
				Integer tmdbId = statement.isNull(tmdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIdx));
				String imdbId = statement.isNull(imdbIdIdx) ? null : statement.v0(imdbIdIdx);
				Integer tvdbId = statement.isNull(tvdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIdx));
				String mediaType = statement.v0(mediaTypeIdx);
				String seriesName = statement.isNull(seriesNameIdx) ? null : statement.v0(seriesNameIdx);
				Integer seasonNumber = statement.isNull(seasonNumberIdx) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIdx));
				Integer episodeNumber = statement.isNull(episodeNumberIdx) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIdx));
				String overview = statement.isNull(overviewIdx) ? null : statement.v0(overviewIdx);
				String genres = statement.isNull(genresIdx) ? null : statement.v0(genresIdx);
				String posterPath = statement.isNull(posterPathIdx) ? null : statement.v0(posterPathIdx);
				String backdropPath = statement.isNull(backdropPathIdx) ? null : statement.v0(backdropPathIdx);
				String logoPath = statement.isNull(logoPathIdx) ? null : statement.v0(logoPathIdx);
				String logoUrl = statement.isNull(logoUrlIdx) ? null : statement.v0(logoUrlIdx);
				String stillPath = statement.isNull(stillPathIdx) ? null : statement.v0(stillPathIdx);
				long dateAdded = statement.getLong(dateAddedIdx);
				long lastScanned = statement.getLong(lastScannedIdx);
				Long lastScrapeDate = statement.isNull(lastScrapeDateIdx) ? null : Long.valueOf(statement.getLong(lastScrapeDateIdx));
				// sourceType and scrapeStatus are turned from text into their types for each row,
				// as in the other list readers.
				SourceType sourceType = PlayerUtils.parseLinkTarget(statement.v0(sourceTypeIdx));
				String remoteUrl = statement.isNull(remoteUrlIdx) ? null : statement.v0(remoteUrlIdx);
				String parentPath = statement.isNull(parentPathIdx) ? null : statement.v0(parentPathIdx);
				long fileSize = statement.getLong(fileSizeIdx);
				boolean isDocumentary = ((int) statement.getLong(isDocumentaryIdx)) != 0;
				String videoIdentity = statement.isNull(videoIdentityIdx) ? null : statement.v0(videoIdentityIdx);
				String audioIdentity = statement.isNull(audioIdentityIdx) ? null : statement.v0(audioIdentityIdx);
				String hdrIdentity = statement.isNull(hdrIdentityIdx) ? null : statement.v0(hdrIdentityIdx);
				Long remoteLastModified = statement.isNull(remoteLastModifiedIdx) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIdx));
				int missingCount = (int) statement.getLong(missingCountIdx);
				Float imdbRating = statement.isNull(imdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIdx));
				Integer metacriticScore = statement.isNull(metacriticScoreIdx) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIdx));
				Integer rtTomatometer = statement.isNull(rtTomatometerIdx) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIdx));
				Integer rtAudienceScore = statement.isNull(rtAudienceScoreIdx) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIdx));
				Integer runtimeMinutes = statement.isNull(runtimeMinutesIdx) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIdx));
				String tagline = statement.isNull(taglineIdx) ? null : statement.v0(taglineIdx);
				String productionCompaniesJson = statement.isNull(productionCompaniesJsonIdx) ? null : statement.v0(productionCompaniesJsonIdx);
				String productionCountries = statement.isNull(productionCountriesIdx) ? null : statement.v0(productionCountriesIdx);
				String status = statement.isNull(statusIdx) ? null : statement.v0(statusIdx);
				String originalLanguage = statement.isNull(originalLanguageIdx) ? null : statement.v0(originalLanguageIdx);
				String trailersJson = statement.isNull(trailersJsonIdx) ? null : statement.v0(trailersJsonIdx);
				Long omdbSyncDate = statement.isNull(omdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(omdbSyncDateIdx));
				Float tmdbRating = statement.isNull(tmdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIdx));
				Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIdx));
				Long tmdbSyncDate = statement.isNull(tmdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIdx));
				boolean hasBackdrop = ((int) statement.getLong(hasBackdropIdx)) != 0;
				Integer backdropFocalX = statement.isNull(backdropFocalXIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIdx));
				Integer backdropFocalY = statement.isNull(backdropFocalYIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIdx));
				ScrapeStatus scrapeStatus = MediaDaoHolder.toScrapeStatus(statement.v0(scrapeStatusIdx));
				String scopeId = statement.isNull(scopeIdIdx) ? null : statement.v0(scopeIdIdx);
				boolean isHidden = ((int) statement.getLong(isHiddenIdx)) != 0;
				String actorsJson = statement.isNull(actorsJsonIdx) ? null : statement.v0(actorsJsonIdx);
				String directorsJson = statement.isNull(directorsJsonIdx) ? null : statement.v0(directorsJsonIdx);
				// Positional construction identical to operations 8 and 11. Adding a column means
				// updating all of these call sites alike.
				arrayList.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
			}
			return arrayList;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 14: exact equality on parentPath, unlike the prefix match of operation 11, so
	 * files in deeper subfolders are not included. A row with a null parentPath never matches,
	 * because NULL = ? is never true in SQL.
	 */
	private final Object queryMediaByParentPath(Object obj) throws Exception {
		String key = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		// Only visible rows qualify, so a folder whose files are all hidden yields an empty list.
		d_2 statement = connection.a1("SELECT * FROM media WHERE parentPath = ? AND isHidden = 0");
		try {
			statement.N(1, key);
			int localPathIdx = c0_2.z(statement, "localPath");
			int sourceIdIdx = c0_2.z(statement, "sourceId");
			int titleIdx = c0_2.z(statement, "title");
			int yearIdx = c0_2.z(statement, "year");
			int tmdbIdIdx = c0_2.z(statement, "tmdbId");
			int imdbIdIdx = c0_2.z(statement, "imdbId");
			int tvdbIdIdx = c0_2.z(statement, "tvdbId");
			int mediaTypeIdx = c0_2.z(statement, "mediaType");
			int seriesNameIdx = c0_2.z(statement, "seriesName");
			int seasonNumberIdx = c0_2.z(statement, "seasonNumber");
			int episodeNumberIdx = c0_2.z(statement, "episodeNumber");
			int overviewIdx = c0_2.z(statement, "overview");
			int genresIdx = c0_2.z(statement, "genres");
			int posterPathIdx = c0_2.z(statement, "posterPath");
			int backdropPathIdx = c0_2.z(statement, "backdropPath");
			int logoPathIdx = c0_2.z(statement, "logoPath");
			int logoUrlIdx = c0_2.z(statement, "logoUrl");
			int stillPathIdx = c0_2.z(statement, "stillPath");
			int dateAddedIdx = c0_2.z(statement, "dateAdded");
			int lastScannedIdx = c0_2.z(statement, "lastScanned");
			int lastScrapeDateIdx = c0_2.z(statement, "lastScrapeDate");
			int sourceTypeIdx = c0_2.z(statement, "sourceType");
			int remoteUrlIdx = c0_2.z(statement, "remoteUrl");
			int parentPathIdx = c0_2.z(statement, "parentPath");
			int fileSizeIdx = c0_2.z(statement, "fileSize");
			int isDocumentaryIdx = c0_2.z(statement, "isDocumentary");
			int videoIdentityIdx = c0_2.z(statement, "videoIdentity");
			int audioIdentityIdx = c0_2.z(statement, "audioIdentity");
			int hdrIdentityIdx = c0_2.z(statement, "hdrIdentity");
			int remoteLastModifiedIdx = c0_2.z(statement, "remoteLastModified");
			int missingCountIdx = c0_2.z(statement, "missingCount");
			int imdbRatingIdx = c0_2.z(statement, "imdbRating");
			int metacriticScoreIdx = c0_2.z(statement, "metacriticScore");
			int rtTomatometerIdx = c0_2.z(statement, "rtTomatometer");
			int rtAudienceScoreIdx = c0_2.z(statement, "rtAudienceScore");
			int runtimeMinutesIdx = c0_2.z(statement, "runtimeMinutes");
			int taglineIdx = c0_2.z(statement, "tagline");
			int productionCompaniesJsonIdx = c0_2.z(statement, "productionCompaniesJson");
			int productionCountriesIdx = c0_2.z(statement, "productionCountries");
			int statusIdx = c0_2.z(statement, "status");
			int originalLanguageIdx = c0_2.z(statement, "originalLanguage");
			int trailersJsonIdx = c0_2.z(statement, "trailersJson");
			int omdbSyncDateIdx = c0_2.z(statement, "omdbSyncDate");
			int tmdbRatingIdx = c0_2.z(statement, "tmdbRating");
			int tmdbVoteCountIdx = c0_2.z(statement, "tmdbVoteCount");
			int tmdbSyncDateIdx = c0_2.z(statement, "tmdbSyncDate");
			int hasBackdropIdx = c0_2.z(statement, "hasBackdrop");
			int backdropFocalXIdx = c0_2.z(statement, "backdropFocalX");
			int backdropFocalYIdx = c0_2.z(statement, "backdropFocalY");
			int scrapeStatusIdx = c0_2.z(statement, "scrapeStatus");
			int scopeIdIdx = c0_2.z(statement, "scopeId");
			int isHiddenIdx = c0_2.z(statement, "isHidden");
			int actorsJsonIdx = c0_2.z(statement, "actorsJson");
			int directorsJsonIdx = c0_2.z(statement, "directorsJson");
			// Returned as an empty list when the folder has no visible media.
			ArrayList arrayList = new ArrayList();
			while (statement.U0()) {
				String localPath = statement.v0(localPathIdx);
				String sourceId = statement.v0(sourceIdIdx);
				String title = statement.v0(titleIdx);
				Integer year = statement.isNull(yearIdx) ? null : Integer.valueOf((int) statement.getLong(yearIdx));
				Integer tmdbId = statement.isNull(tmdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIdx));
				String imdbId = statement.isNull(imdbIdIdx) ? null : statement.v0(imdbIdIdx);
				Integer tvdbId = statement.isNull(tvdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIdx));
				String mediaType = statement.v0(mediaTypeIdx);
				String seriesName = statement.isNull(seriesNameIdx) ? null : statement.v0(seriesNameIdx);
				Integer seasonNumber = statement.isNull(seasonNumberIdx) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIdx));
				Integer episodeNumber = statement.isNull(episodeNumberIdx) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIdx));
				String overview = statement.isNull(overviewIdx) ? null : statement.v0(overviewIdx);
				String genres = statement.isNull(genresIdx) ? null : statement.v0(genresIdx);
				String posterPath = statement.isNull(posterPathIdx) ? null : statement.v0(posterPathIdx);
				String backdropPath = statement.isNull(backdropPathIdx) ? null : statement.v0(backdropPathIdx);
				String logoPath = statement.isNull(logoPathIdx) ? null : statement.v0(logoPathIdx);
				String logoUrl = statement.isNull(logoUrlIdx) ? null : statement.v0(logoUrlIdx);
				String stillPath = statement.isNull(stillPathIdx) ? null : statement.v0(stillPathIdx);
				long dateAdded = statement.getLong(dateAddedIdx);
				long lastScanned = statement.getLong(lastScannedIdx);
				Long lastScrapeDate = statement.isNull(lastScrapeDateIdx) ? null : Long.valueOf(statement.getLong(lastScrapeDateIdx));
				// As elsewhere, sourceType is stored as text and converted through
				// PlayerUtils.parseLinkTarget for each row.
				SourceType sourceType = PlayerUtils.parseLinkTarget(statement.v0(sourceTypeIdx));
				String remoteUrl = statement.isNull(remoteUrlIdx) ? null : statement.v0(remoteUrlIdx);
				String parentPath = statement.isNull(parentPathIdx) ? null : statement.v0(parentPathIdx);
				long fileSize = statement.getLong(fileSizeIdx);
				boolean isDocumentary = ((int) statement.getLong(isDocumentaryIdx)) != 0;
				String videoIdentity = statement.isNull(videoIdentityIdx) ? null : statement.v0(videoIdentityIdx);
				String audioIdentity = statement.isNull(audioIdentityIdx) ? null : statement.v0(audioIdentityIdx);
				String hdrIdentity = statement.isNull(hdrIdentityIdx) ? null : statement.v0(hdrIdentityIdx);
				Long remoteLastModified = statement.isNull(remoteLastModifiedIdx) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIdx));
				int missingCount = (int) statement.getLong(missingCountIdx);
				Float imdbRating = statement.isNull(imdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIdx));
				Integer metacriticScore = statement.isNull(metacriticScoreIdx) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIdx));
				Integer rtTomatometer = statement.isNull(rtTomatometerIdx) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIdx));
				Integer rtAudienceScore = statement.isNull(rtAudienceScoreIdx) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIdx));
				Integer runtimeMinutes = statement.isNull(runtimeMinutesIdx) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIdx));
				String tagline = statement.isNull(taglineIdx) ? null : statement.v0(taglineIdx);
				String productionCompaniesJson = statement.isNull(productionCompaniesJsonIdx) ? null : statement.v0(productionCompaniesJsonIdx);
				String productionCountries = statement.isNull(productionCountriesIdx) ? null : statement.v0(productionCountriesIdx);
				String status = statement.isNull(statusIdx) ? null : statement.v0(statusIdx);
				String originalLanguage = statement.isNull(originalLanguageIdx) ? null : statement.v0(originalLanguageIdx);
				String trailersJson = statement.isNull(trailersJsonIdx) ? null : statement.v0(trailersJsonIdx);
				Long omdbSyncDate = statement.isNull(omdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(omdbSyncDateIdx));
				Float tmdbRating = statement.isNull(tmdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIdx));
				Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIdx));
				Long tmdbSyncDate = statement.isNull(tmdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIdx));
				boolean hasBackdrop = ((int) statement.getLong(hasBackdropIdx)) != 0;
				Integer backdropFocalX = statement.isNull(backdropFocalXIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIdx));
				Integer backdropFocalY = statement.isNull(backdropFocalYIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIdx));
				ScrapeStatus scrapeStatus = MediaDaoHolder.toScrapeStatus(statement.v0(scrapeStatusIdx));
				String scopeId = statement.isNull(scopeIdIdx) ? null : statement.v0(scopeIdIdx);
				boolean isHidden = ((int) statement.getLong(isHiddenIdx)) != 0;
				String actorsJson = statement.isNull(actorsJsonIdx) ? null : statement.v0(actorsJsonIdx);
				String directorsJson = statement.isNull(directorsJsonIdx) ? null : statement.v0(directorsJsonIdx);
				// Same 54-argument order as the other MediaEntity readers in this class.
				arrayList.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
			}
			return arrayList;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 15: counts distinct titles among the source's visible media that have a tmdbId,
	 * building one key string per row and counting each different key once. The result is 0 for an
	 * unknown source.
	 */
	private final Object countDistinctTitles(Object obj) throws Exception {
		String sourceId = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		// The CASE is tested top to bottom, so a row with mediaType movie gets a movie_ key even
		// when isDocumentary is 1. Example: two movie rows with tmdbId 42 both give movie_42 and
		// count once. An episode with tmdbId 7 gives series_7 and a movie with tmdbId 7 gives
		// movie_7, which count as two. Rows with a null tmdbId are excluded before the CASE runs.
		d_2 statement = connection.a1("\n        SELECT COUNT(DISTINCT \n            CASE \n                WHEN mediaType = 'movie' THEN 'movie_' || tmdbId\n                WHEN mediaType = 'episode' THEN 'series_' || COALESCE(tmdbId, seriesName)\n                WHEN isDocumentary = 1 THEN 'doc_' || COALESCE(tmdbId, seriesName)\n                ELSE 'other_' || tmdbId\n            END\n        ) FROM media \n        WHERE sourceId = ? \n        AND isHidden = 0\n        AND tmdbId IS NOT NULL\n    ");
		try {
			statement.N(1, sourceId);
			// COUNT without GROUP BY gives one row, so the 0 fallback applies only when U0 returns
			// false.
			return Integer.valueOf(statement.U0() ? (int) statement.getLong(0) : 0);
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 16: every visible row with the given seriesName across all sources, since no
	 * sourceId filter is applied. Rows are ordered by season and then episode. The seriesName is
	 * compared exactly, so spelling or case differences split a series.
	 */
	private final Object queryMediaBySeries(Object obj) throws Exception {
		String key = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		// The ORDER BY puts episodes in reading order. A caller that needs a per-source view must
		// filter the list itself.
		d_2 statement = connection.a1("\n        SELECT * FROM media \n        WHERE seriesName = ? AND isHidden = 0\n        ORDER BY seasonNumber ASC, episodeNumber ASC\n    ");
		try {
			statement.N(1, key);
			int localPathIdx = c0_2.z(statement, "localPath");
			int sourceIdIdx = c0_2.z(statement, "sourceId");
			int titleIdx = c0_2.z(statement, "title");
			int yearIdx = c0_2.z(statement, "year");
			int tmdbIdIdx = c0_2.z(statement, "tmdbId");
			int imdbIdIdx = c0_2.z(statement, "imdbId");
			int tvdbIdIdx = c0_2.z(statement, "tvdbId");
			int mediaTypeIdx = c0_2.z(statement, "mediaType");
			int seriesNameIdx = c0_2.z(statement, "seriesName");
			int seasonNumberIdx = c0_2.z(statement, "seasonNumber");
			int episodeNumberIdx = c0_2.z(statement, "episodeNumber");
			int overviewIdx = c0_2.z(statement, "overview");
			int genresIdx = c0_2.z(statement, "genres");
			int posterPathIdx = c0_2.z(statement, "posterPath");
			int backdropPathIdx = c0_2.z(statement, "backdropPath");
			int logoPathIdx = c0_2.z(statement, "logoPath");
			int logoUrlIdx = c0_2.z(statement, "logoUrl");
			int stillPathIdx = c0_2.z(statement, "stillPath");
			int dateAddedIdx = c0_2.z(statement, "dateAdded");
			int lastScannedIdx = c0_2.z(statement, "lastScanned");
			int lastScrapeDateIdx = c0_2.z(statement, "lastScrapeDate");
			int sourceTypeIdx = c0_2.z(statement, "sourceType");
			int remoteUrlIdx = c0_2.z(statement, "remoteUrl");
			int parentPathIdx = c0_2.z(statement, "parentPath");
			int fileSizeIdx = c0_2.z(statement, "fileSize");
			int isDocumentaryIdx = c0_2.z(statement, "isDocumentary");
			int videoIdentityIdx = c0_2.z(statement, "videoIdentity");
			int audioIdentityIdx = c0_2.z(statement, "audioIdentity");
			int hdrIdentityIdx = c0_2.z(statement, "hdrIdentity");
			int remoteLastModifiedIdx = c0_2.z(statement, "remoteLastModified");
			int missingCountIdx = c0_2.z(statement, "missingCount");
			int imdbRatingIdx = c0_2.z(statement, "imdbRating");
			int metacriticScoreIdx = c0_2.z(statement, "metacriticScore");
			int rtTomatometerIdx = c0_2.z(statement, "rtTomatometer");
			int rtAudienceScoreIdx = c0_2.z(statement, "rtAudienceScore");
			int runtimeMinutesIdx = c0_2.z(statement, "runtimeMinutes");
			int taglineIdx = c0_2.z(statement, "tagline");
			int productionCompaniesJsonIdx = c0_2.z(statement, "productionCompaniesJson");
			int productionCountriesIdx = c0_2.z(statement, "productionCountries");
			int statusIdx = c0_2.z(statement, "status");
			int originalLanguageIdx = c0_2.z(statement, "originalLanguage");
			int trailersJsonIdx = c0_2.z(statement, "trailersJson");
			int omdbSyncDateIdx = c0_2.z(statement, "omdbSyncDate");
			int tmdbRatingIdx = c0_2.z(statement, "tmdbRating");
			int tmdbVoteCountIdx = c0_2.z(statement, "tmdbVoteCount");
			int tmdbSyncDateIdx = c0_2.z(statement, "tmdbSyncDate");
			int hasBackdropIdx = c0_2.z(statement, "hasBackdrop");
			int backdropFocalXIdx = c0_2.z(statement, "backdropFocalX");
			int backdropFocalYIdx = c0_2.z(statement, "backdropFocalY");
			int scrapeStatusIdx = c0_2.z(statement, "scrapeStatus");
			int scopeIdIdx = c0_2.z(statement, "scopeId");
			int isHiddenIdx = c0_2.z(statement, "isHidden");
			int actorsJsonIdx = c0_2.z(statement, "actorsJson");
			int directorsJsonIdx = c0_2.z(statement, "directorsJson");
			// Empty when no visible row carries that series name.
			ArrayList arrayList = new ArrayList();
			while (statement.U0()) {
				String localPath = statement.v0(localPathIdx);
				String sourceId = statement.v0(sourceIdIdx);
				String title = statement.v0(titleIdx);
				Integer year = statement.isNull(yearIdx) ? null : Integer.valueOf((int) statement.getLong(yearIdx));
				Integer tmdbId = statement.isNull(tmdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIdx));
				String imdbId = statement.isNull(imdbIdIdx) ? null : statement.v0(imdbIdIdx);
				Integer tvdbId = statement.isNull(tvdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIdx));
				String mediaType = statement.v0(mediaTypeIdx);
				String seriesName = statement.isNull(seriesNameIdx) ? null : statement.v0(seriesNameIdx);
				Integer seasonNumber = statement.isNull(seasonNumberIdx) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIdx));
				Integer episodeNumber = statement.isNull(episodeNumberIdx) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIdx));
				String overview = statement.isNull(overviewIdx) ? null : statement.v0(overviewIdx);
				String genres = statement.isNull(genresIdx) ? null : statement.v0(genresIdx);
				String posterPath = statement.isNull(posterPathIdx) ? null : statement.v0(posterPathIdx);
				String backdropPath = statement.isNull(backdropPathIdx) ? null : statement.v0(backdropPathIdx);
				String logoPath = statement.isNull(logoPathIdx) ? null : statement.v0(logoPathIdx);
				String logoUrl = statement.isNull(logoUrlIdx) ? null : statement.v0(logoUrlIdx);
				String stillPath = statement.isNull(stillPathIdx) ? null : statement.v0(stillPathIdx);
				long dateAdded = statement.getLong(dateAddedIdx);
				long lastScanned = statement.getLong(lastScannedIdx);
				Long lastScrapeDate = statement.isNull(lastScrapeDateIdx) ? null : Long.valueOf(statement.getLong(lastScrapeDateIdx));
				// The per-row conversions match the other MediaEntity readers, so a change to
				// sourceType or scrapeStatus handling belongs in all of them.
				SourceType sourceType = PlayerUtils.parseLinkTarget(statement.v0(sourceTypeIdx));
				String remoteUrl = statement.isNull(remoteUrlIdx) ? null : statement.v0(remoteUrlIdx);
				String parentPath = statement.isNull(parentPathIdx) ? null : statement.v0(parentPathIdx);
				long fileSize = statement.getLong(fileSizeIdx);
				boolean isDocumentary = ((int) statement.getLong(isDocumentaryIdx)) != 0;
				String videoIdentity = statement.isNull(videoIdentityIdx) ? null : statement.v0(videoIdentityIdx);
				String audioIdentity = statement.isNull(audioIdentityIdx) ? null : statement.v0(audioIdentityIdx);
				String hdrIdentity = statement.isNull(hdrIdentityIdx) ? null : statement.v0(hdrIdentityIdx);
				Long remoteLastModified = statement.isNull(remoteLastModifiedIdx) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIdx));
				int missingCount = (int) statement.getLong(missingCountIdx);
				Float imdbRating = statement.isNull(imdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIdx));
				Integer metacriticScore = statement.isNull(metacriticScoreIdx) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIdx));
				Integer rtTomatometer = statement.isNull(rtTomatometerIdx) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIdx));
				Integer rtAudienceScore = statement.isNull(rtAudienceScoreIdx) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIdx));
				Integer runtimeMinutes = statement.isNull(runtimeMinutesIdx) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIdx));
				String tagline = statement.isNull(taglineIdx) ? null : statement.v0(taglineIdx);
				String productionCompaniesJson = statement.isNull(productionCompaniesJsonIdx) ? null : statement.v0(productionCompaniesJsonIdx);
				String productionCountries = statement.isNull(productionCountriesIdx) ? null : statement.v0(productionCountriesIdx);
				String status = statement.isNull(statusIdx) ? null : statement.v0(statusIdx);
				String originalLanguage = statement.isNull(originalLanguageIdx) ? null : statement.v0(originalLanguageIdx);
				String trailersJson = statement.isNull(trailersJsonIdx) ? null : statement.v0(trailersJsonIdx);
				Long omdbSyncDate = statement.isNull(omdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(omdbSyncDateIdx));
				Float tmdbRating = statement.isNull(tmdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIdx));
				Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIdx));
				Long tmdbSyncDate = statement.isNull(tmdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIdx));
				boolean hasBackdrop = ((int) statement.getLong(hasBackdropIdx)) != 0;
				Integer backdropFocalX = statement.isNull(backdropFocalXIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIdx));
				Integer backdropFocalY = statement.isNull(backdropFocalYIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIdx));
				ScrapeStatus scrapeStatus = MediaDaoHolder.toScrapeStatus(statement.v0(scrapeStatusIdx));
				String scopeId = statement.isNull(scopeIdIdx) ? null : statement.v0(scopeIdIdx);
				boolean isHidden = ((int) statement.getLong(isHiddenIdx)) != 0;
				String actorsJson = statement.isNull(actorsJsonIdx) ? null : statement.v0(actorsJsonIdx);
				String directorsJson = statement.isNull(directorsJsonIdx) ? null : statement.v0(directorsJsonIdx);
				// Same positional argument list as operations 8, 11, 13 and 14.
				arrayList.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
			}
			return arrayList;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 17: the same SQL as operation 13, but the result is one MediaEntity or null
	 * instead of a list. The path is only matched among visible rows, so a hidden row gives null.
	 */
	private final Object findMediaByLocalPath(Object obj) throws Exception {
		String localPath = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		// The isHidden = 0 filter separates this lookup from operation 25, which returns hidden
		// rows as well.
		d_2 statement = connection.a1("SELECT * FROM media WHERE localPath = ? AND isHidden = 0");
		try {
			statement.N(1, localPath);
			// Indexes are gathered before the single conditional read below, just as the list
			// readers gather them before their loops.
			int localPathIdx = c0_2.z(statement, "localPath");
			int sourceIdIdx = c0_2.z(statement, "sourceId");
			int titleIdx = c0_2.z(statement, "title");
			int yearIdx = c0_2.z(statement, "year");
			int tmdbIdIdx = c0_2.z(statement, "tmdbId");
			int imdbIdIdx = c0_2.z(statement, "imdbId");
			int tvdbIdIdx = c0_2.z(statement, "tvdbId");
			int mediaTypeIdx = c0_2.z(statement, "mediaType");
			int seriesNameIdx = c0_2.z(statement, "seriesName");
			int seasonNumberIdx = c0_2.z(statement, "seasonNumber");
			int episodeNumberIdx = c0_2.z(statement, "episodeNumber");
			int overviewIdx = c0_2.z(statement, "overview");
			int genresIdx = c0_2.z(statement, "genres");
			int posterPathIdx = c0_2.z(statement, "posterPath");
			int backdropPathIdx = c0_2.z(statement, "backdropPath");
			int logoPathIdx = c0_2.z(statement, "logoPath");
			int logoUrlIdx = c0_2.z(statement, "logoUrl");
			int stillPathIdx = c0_2.z(statement, "stillPath");
			int dateAddedIdx = c0_2.z(statement, "dateAdded");
			int lastScannedIdx = c0_2.z(statement, "lastScanned");
			int lastScrapeDateIdx = c0_2.z(statement, "lastScrapeDate");
			int sourceTypeIdx = c0_2.z(statement, "sourceType");
			int remoteUrlIdx = c0_2.z(statement, "remoteUrl");
			int parentPathIdx = c0_2.z(statement, "parentPath");
			int fileSizeIdx = c0_2.z(statement, "fileSize");
			int isDocumentaryIdx = c0_2.z(statement, "isDocumentary");
			int videoIdentityIdx = c0_2.z(statement, "videoIdentity");
			int audioIdentityIdx = c0_2.z(statement, "audioIdentity");
			int hdrIdentityIdx = c0_2.z(statement, "hdrIdentity");
			int remoteLastModifiedIdx = c0_2.z(statement, "remoteLastModified");
			int missingCountIdx = c0_2.z(statement, "missingCount");
			int imdbRatingIdx = c0_2.z(statement, "imdbRating");
			int metacriticScoreIdx = c0_2.z(statement, "metacriticScore");
			int rtTomatometerIdx = c0_2.z(statement, "rtTomatometer");
			int rtAudienceScoreIdx = c0_2.z(statement, "rtAudienceScore");
			int runtimeMinutesIdx = c0_2.z(statement, "runtimeMinutes");
			int taglineIdx = c0_2.z(statement, "tagline");
			int productionCompaniesJsonIdx = c0_2.z(statement, "productionCompaniesJson");
			int productionCountriesIdx = c0_2.z(statement, "productionCountries");
			int statusIdx = c0_2.z(statement, "status");
			int originalLanguageIdx = c0_2.z(statement, "originalLanguage");
			int trailersJsonIdx = c0_2.z(statement, "trailersJson");
			int omdbSyncDateIdx = c0_2.z(statement, "omdbSyncDate");
			int tmdbRatingIdx = c0_2.z(statement, "tmdbRating");
			int tmdbVoteCountIdx = c0_2.z(statement, "tmdbVoteCount");
			int tmdbSyncDateIdx = c0_2.z(statement, "tmdbSyncDate");
			int hasBackdropIdx = c0_2.z(statement, "hasBackdrop");
			int backdropFocalXIdx = c0_2.z(statement, "backdropFocalX");
			int backdropFocalYIdx = c0_2.z(statement, "backdropFocalY");
			int scrapeStatusIdx = c0_2.z(statement, "scrapeStatus");
			int scopeIdIdx = c0_2.z(statement, "scopeId");
			int isHiddenIdx = c0_2.z(statement, "isHidden");
			int actorsJsonIdx = c0_2.z(statement, "actorsJson");
			int directorsJsonIdx = c0_2.z(statement, "directorsJson");
			// Only the first row returned is converted, and any further matching rows are ignored.
			// The entity is built inline with the same argument order as the list readers.
			return statement.U0() ? new MediaEntity(statement.v0(localPathIdx), statement.v0(sourceIdIdx), statement.v0(titleIdx), statement.isNull(yearIdx) ? null : Integer.valueOf((int) statement.getLong(yearIdx)), statement.isNull(tmdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIdx)), statement.isNull(imdbIdIdx) ? null : statement.v0(imdbIdIdx), statement.isNull(tvdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIdx)), statement.v0(mediaTypeIdx), statement.isNull(seriesNameIdx) ? null : statement.v0(seriesNameIdx), statement.isNull(seasonNumberIdx) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIdx)), statement.isNull(episodeNumberIdx) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIdx)), statement.isNull(overviewIdx) ? null : statement.v0(overviewIdx), statement.isNull(genresIdx) ? null : statement.v0(genresIdx), statement.isNull(posterPathIdx) ? null : statement.v0(posterPathIdx), statement.isNull(backdropPathIdx) ? null : statement.v0(backdropPathIdx), statement.isNull(logoPathIdx) ? null : statement.v0(logoPathIdx), statement.isNull(logoUrlIdx) ? null : statement.v0(logoUrlIdx), statement.isNull(stillPathIdx) ? null : statement.v0(stillPathIdx), statement.getLong(dateAddedIdx), statement.getLong(lastScannedIdx), statement.isNull(lastScrapeDateIdx) ? null : Long.valueOf(statement.getLong(lastScrapeDateIdx)), PlayerUtils.parseLinkTarget(statement.v0(sourceTypeIdx)), statement.isNull(remoteUrlIdx) ? null : statement.v0(remoteUrlIdx), statement.isNull(parentPathIdx) ? null : statement.v0(parentPathIdx), statement.getLong(fileSizeIdx), ((int) statement.getLong(isDocumentaryIdx)) != 0, statement.isNull(videoIdentityIdx) ? null : statement.v0(videoIdentityIdx), statement.isNull(audioIdentityIdx) ? null : statement.v0(audioIdentityIdx), statement.isNull(hdrIdentityIdx) ? null : statement.v0(hdrIdentityIdx), statement.isNull(remoteLastModifiedIdx) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIdx)), (int) statement.getLong(missingCountIdx), statement.isNull(imdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIdx)), statement.isNull(metacriticScoreIdx) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIdx)), statement.isNull(rtTomatometerIdx) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIdx)), statement.isNull(rtAudienceScoreIdx) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIdx)), statement.isNull(runtimeMinutesIdx) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIdx)), statement.isNull(taglineIdx) ? null : statement.v0(taglineIdx), statement.isNull(productionCompaniesJsonIdx) ? null : statement.v0(productionCompaniesJsonIdx), statement.isNull(productionCountriesIdx) ? null : statement.v0(productionCountriesIdx), statement.isNull(statusIdx) ? null : statement.v0(statusIdx), statement.isNull(originalLanguageIdx) ? null : statement.v0(originalLanguageIdx), statement.isNull(trailersJsonIdx) ? null : statement.v0(trailersJsonIdx), statement.isNull(omdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(omdbSyncDateIdx)), statement.isNull(tmdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIdx)), statement.isNull(tmdbVoteCountIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIdx)), statement.isNull(tmdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIdx)), ((int) statement.getLong(hasBackdropIdx)) != 0, statement.isNull(backdropFocalXIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIdx)), statement.isNull(backdropFocalYIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIdx)), MediaDaoHolder.toScrapeStatus(statement.v0(scrapeStatusIdx)), statement.isNull(scopeIdIdx) ? null : statement.v0(scopeIdIdx), ((int) statement.getLong(isHiddenIdx)) != 0, statement.isNull(actorsJsonIdx) ? null : statement.v0(actorsJsonIdx), statement.isNull(directorsJsonIdx) ? null : statement.v0(directorsJsonIdx)) : null;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 18: deletes every media row of the source, hidden ones too, and returns Unit. This
	 * statement does not touch playback_history, so operation 0 has to run first if its
	 * empty-sourceId matching is wanted.
	 */
	private final Object deleteMediaBySource(Object obj) throws Exception {
		String sourceId = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		// There is no isHidden or scopeId condition, so the delete covers the whole source at
		// once.
		d_2 statement = connection.a1("DELETE FROM media WHERE sourceId = ?");
		try {
			statement.N(1, sourceId);
			statement.U0();
			return Unit.INSTANCE;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 19: hides visible media of the source that belong to a scope but have no
	 * membership row with missingCount below 3. A row is hidden when it has membership rows that
	 * all reach 3, or when its scope row no longer exists for the same source. Rows with a null
	 * scopeId are never touched.
	 */
	private final Object hideOrphanedMedia(Object obj) throws Exception {
		String sourceId = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		// Examples for a visible row with a scopeId: membership missingCount 3 gives hidden;
		// missingCount 2 keeps it; no membership row with the scope row present keeps it; no
		// membership row with the scope deleted or tied to another source gives hidden. The alias
		// c names media_scope_memberships and s names resource_library_scopes.
		d_2 statement = connection.a1("\n        UPDATE media SET isHidden = 1 WHERE sourceId = ? AND isHidden = 0 AND scopeId IS NOT NULL\n        AND NOT EXISTS (SELECT 1 FROM media_scope_memberships c WHERE c.sourceId = media.sourceId\n            AND c.localPath = media.localPath AND c.missingCount < 3)\n        AND (EXISTS (SELECT 1 FROM media_scope_memberships c WHERE c.sourceId = media.sourceId AND c.localPath = media.localPath)\n            OR NOT EXISTS (SELECT 1 FROM resource_library_scopes s WHERE s.id = media.scopeId AND s.sourceId = media.sourceId))\n    ");
		try {
			statement.N(1, sourceId);
			statement.U0();
			// Returns the Integer from g_2.H on this connection after the update, the same way
			// operations 0, 5 and 7 do.
			return Integer.valueOf(g_2.H(connection));
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 20: sets media_sources.itemCount to the count of the source's visible media, the
	 * same figure operation 9 returns. Example: 5 visible and 2 hidden rows store 5. When no
	 * media_sources row has that id, nothing is written.
	 */
	private final Object updateItemCount(Object obj) throws Exception {
		String sourceId = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		// The key is used twice, first as media.sourceId in the subquery and then as
		// media_sources.id in the WHERE clause, which expects a source's id and its media rows'
		// sourceId to be the same string.
		d_2 statement = connection.a1("UPDATE media_sources SET itemCount = (SELECT COUNT(*) FROM media WHERE sourceId = ? AND isHidden = 0) WHERE id = ?");
		try {
			statement.N(1, sourceId);
			// Position 2 supplies the WHERE id value. Leaving it out would leave that ? without a
			// value.
			statement.N(2, sourceId);
			statement.U0();
			return Unit.INSTANCE;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 21: removes only the media_sources row. Media, history and scope rows that carry
	 * the id are not deleted by this statement and need their own operations.
	 */
	private final Object deleteMediaSource(Object obj) throws Exception {
		String id = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		d_2 statement = connection.a1("DELETE FROM media_sources WHERE id = ?");
		try {
			statement.N(1, id);
			statement.U0();
			return Unit.INSTANCE;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 22: one media_sources row by id as a MediaSourceEntity, or null when no row
	 * matches.
	 */
	private final Object findMediaSourceById(Object obj) throws Exception {
		String id = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		d_2 statement = connection.a1("SELECT * FROM media_sources WHERE id = ?");
		try {
			statement.N(1, id);
			// The fourteen column indexes are gathered by name before the single read below.
			int idIdx = c0_2.z(statement, "id");
			int nameIdx = c0_2.z(statement, "name");
			int typeIdx = c0_2.z(statement, "type");
			int baseUrlIdx = c0_2.z(statement, "baseUrl");
			int normalizedPathIdx = c0_2.z(statement, "normalizedPath");
			int credentialsIdx = c0_2.z(statement, "credentials");
			int dateAddedIdx = c0_2.z(statement, "dateAdded");
			int lastScannedIdx = c0_2.z(statement, "lastScanned");
			int itemCountIdx = c0_2.z(statement, "itemCount");
			int scrapedCountIdx = c0_2.z(statement, "scrapedCount");
			int scrapingStatusIdx = c0_2.z(statement, "scrapingStatus");
			int migrationVersionIdx = c0_2.z(statement, "migrationVersion");
			int lastErrorCodeIdx = c0_2.z(statement, "lastErrorCode");
			int lastErrorMsgIdx = c0_2.z(statement, "lastErrorMsg");
			// credentials, lastScanned and lastErrorMsg may be null. Every other column is read
			// directly, with the int columns narrowed by a cast. The type column is converted by
			// PlayerUtils.parseLinkTarget, the same conversion used for media sourceType.
			return statement.U0() ? new MediaSourceEntity(statement.v0(idIdx), statement.v0(nameIdx), PlayerUtils.parseLinkTarget(statement.v0(typeIdx)), statement.v0(baseUrlIdx), statement.v0(normalizedPathIdx), statement.isNull(credentialsIdx) ? null : statement.v0(credentialsIdx), statement.getLong(dateAddedIdx), statement.isNull(lastScannedIdx) ? null : Long.valueOf(statement.getLong(lastScannedIdx)), (int) statement.getLong(itemCountIdx), (int) statement.getLong(scrapedCountIdx), (int) statement.getLong(scrapingStatusIdx), (int) statement.getLong(migrationVersionIdx), (int) statement.getLong(lastErrorCodeIdx), statement.isNull(lastErrorMsgIdx) ? null : statement.v0(lastErrorMsgIdx)) : null;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 23: every media_sources row whose stored type text equals the key, newest
	 * dateAdded first. The key must be the stored text form, not the converted type.
	 */
	private final Object queryMediaSourcesByType(Object obj) throws Exception {
		String type = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		// ORDER BY dateAdded DESC puts the most recently added source first. Ties keep no fixed
		// order.
		d_2 statement = connection.a1("SELECT * FROM media_sources WHERE type = ? ORDER BY dateAdded DESC");
		try {
			statement.N(1, type);
			int idIdx = c0_2.z(statement, "id");
			int nameIdx = c0_2.z(statement, "name");
			int typeIdx = c0_2.z(statement, "type");
			int baseUrlIdx = c0_2.z(statement, "baseUrl");
			int normalizedPathIdx = c0_2.z(statement, "normalizedPath");
			int credentialsIdx = c0_2.z(statement, "credentials");
			int dateAddedIdx = c0_2.z(statement, "dateAdded");
			int lastScannedIdx = c0_2.z(statement, "lastScanned");
			int itemCountIdx = c0_2.z(statement, "itemCount");
			int scrapedCountIdx = c0_2.z(statement, "scrapedCount");
			int scrapingStatusIdx = c0_2.z(statement, "scrapingStatus");
			int migrationVersionIdx = c0_2.z(statement, "migrationVersion");
			int lastErrorCodeIdx = c0_2.z(statement, "lastErrorCode");
			int lastErrorMsgIdx = c0_2.z(statement, "lastErrorMsg");
			// An empty list, never null, is returned when no source has that type.
			ArrayList arrayList = new ArrayList();
			while (statement.U0()) {
				// Each row becomes one MediaSourceEntity, with the same argument order and null
				// handling as operation 22.
				arrayList.add(new MediaSourceEntity(statement.v0(idIdx), statement.v0(nameIdx), PlayerUtils.parseLinkTarget(statement.v0(typeIdx)), statement.v0(baseUrlIdx), statement.v0(normalizedPathIdx), statement.isNull(credentialsIdx) ? null : statement.v0(credentialsIdx), statement.getLong(dateAddedIdx), statement.isNull(lastScannedIdx) ? null : Long.valueOf(statement.getLong(lastScannedIdx)), (int) statement.getLong(itemCountIdx), (int) statement.getLong(scrapedCountIdx), (int) statement.getLong(scrapingStatusIdx), (int) statement.getLong(migrationVersionIdx), (int) statement.getLong(lastErrorCodeIdx), statement.isNull(lastErrorMsgIdx) ? null : statement.v0(lastErrorMsgIdx)));
			}
			return arrayList;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 24: writes the fixed value 1 into migrationVersion for the source. Repeated calls
	 * leave it at 1, and an unknown id changes nothing while still returning Unit.
	 */
	private final Object markSourceMigrated(Object obj) throws Exception {
		String sourceId = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		d_2 statement = connection.a1("UPDATE media_sources SET migrationVersion = 1 WHERE id = ?");
		try {
			statement.N(1, sourceId);
			statement.U0();
			return Unit.INSTANCE;
		} finally {
			statement.close();
		}
	}

	/**
	 * Operation 25: the first media row with the exact localPath, hidden or not, because this SQL
	 * has no isHidden filter. Returns null when no row matches.
	 */
	private final Object findFirstMediaByLocalPath(Object obj) throws Exception {
		String localPath = this.key;
		b_2 connection = (b_2) obj;
		Intrinsics.checkNotNullParameter(connection, "_connection");
		// LIMIT 1 without ORDER BY means that, when several rows share the path, which row comes
		// back is not fixed.
		d_2 statement = connection.a1("SELECT * FROM media WHERE localPath = ? LIMIT 1");
		try {
			statement.N(1, localPath);
			int localPathIdx = c0_2.z(statement, "localPath");
			int sourceIdIdx = c0_2.z(statement, "sourceId");
			int titleIdx = c0_2.z(statement, "title");
			int yearIdx = c0_2.z(statement, "year");
			int tmdbIdIdx = c0_2.z(statement, "tmdbId");
			int imdbIdIdx = c0_2.z(statement, "imdbId");
			int tvdbIdIdx = c0_2.z(statement, "tvdbId");
			int mediaTypeIdx = c0_2.z(statement, "mediaType");
			int seriesNameIdx = c0_2.z(statement, "seriesName");
			int seasonNumberIdx = c0_2.z(statement, "seasonNumber");
			int episodeNumberIdx = c0_2.z(statement, "episodeNumber");
			int overviewIdx = c0_2.z(statement, "overview");
			int genresIdx = c0_2.z(statement, "genres");
			int posterPathIdx = c0_2.z(statement, "posterPath");
			int backdropPathIdx = c0_2.z(statement, "backdropPath");
			int logoPathIdx = c0_2.z(statement, "logoPath");
			int logoUrlIdx = c0_2.z(statement, "logoUrl");
			int stillPathIdx = c0_2.z(statement, "stillPath");
			int dateAddedIdx = c0_2.z(statement, "dateAdded");
			int lastScannedIdx = c0_2.z(statement, "lastScanned");
			int lastScrapeDateIdx = c0_2.z(statement, "lastScrapeDate");
			int sourceTypeIdx = c0_2.z(statement, "sourceType");
			int remoteUrlIdx = c0_2.z(statement, "remoteUrl");
			int parentPathIdx = c0_2.z(statement, "parentPath");
			int fileSizeIdx = c0_2.z(statement, "fileSize");
			int isDocumentaryIdx = c0_2.z(statement, "isDocumentary");
			int videoIdentityIdx = c0_2.z(statement, "videoIdentity");
			int audioIdentityIdx = c0_2.z(statement, "audioIdentity");
			int hdrIdentityIdx = c0_2.z(statement, "hdrIdentity");
			int remoteLastModifiedIdx = c0_2.z(statement, "remoteLastModified");
			int missingCountIdx = c0_2.z(statement, "missingCount");
			int imdbRatingIdx = c0_2.z(statement, "imdbRating");
			int metacriticScoreIdx = c0_2.z(statement, "metacriticScore");
			int rtTomatometerIdx = c0_2.z(statement, "rtTomatometer");
			int rtAudienceScoreIdx = c0_2.z(statement, "rtAudienceScore");
			int runtimeMinutesIdx = c0_2.z(statement, "runtimeMinutes");
			int taglineIdx = c0_2.z(statement, "tagline");
			int productionCompaniesJsonIdx = c0_2.z(statement, "productionCompaniesJson");
			int productionCountriesIdx = c0_2.z(statement, "productionCountries");
			int statusIdx = c0_2.z(statement, "status");
			int originalLanguageIdx = c0_2.z(statement, "originalLanguage");
			int trailersJsonIdx = c0_2.z(statement, "trailersJson");
			int omdbSyncDateIdx = c0_2.z(statement, "omdbSyncDate");
			int tmdbRatingIdx = c0_2.z(statement, "tmdbRating");
			int tmdbVoteCountIdx = c0_2.z(statement, "tmdbVoteCount");
			int tmdbSyncDateIdx = c0_2.z(statement, "tmdbSyncDate");
			int hasBackdropIdx = c0_2.z(statement, "hasBackdrop");
			int backdropFocalXIdx = c0_2.z(statement, "backdropFocalX");
			int backdropFocalYIdx = c0_2.z(statement, "backdropFocalY");
			int scrapeStatusIdx = c0_2.z(statement, "scrapeStatus");
			int scopeIdIdx = c0_2.z(statement, "scopeId");
			int isHiddenIdx = c0_2.z(statement, "isHidden");
			int actorsJsonIdx = c0_2.z(statement, "actorsJson");
			int directorsJsonIdx = c0_2.z(statement, "directorsJson");
			// Built like operation 17's entity, except that scrapeStatus is converted here through
			// ScrapeStatusConverter.toScrapeStatus, while the other MediaEntity readers call
			// MediaDaoHolder.toScrapeStatus. A change to status parsing has to consider both.
			return statement.U0() ? new MediaEntity(statement.v0(localPathIdx), statement.v0(sourceIdIdx), statement.v0(titleIdx), statement.isNull(yearIdx) ? null : Integer.valueOf((int) statement.getLong(yearIdx)), statement.isNull(tmdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIdx)), statement.isNull(imdbIdIdx) ? null : statement.v0(imdbIdIdx), statement.isNull(tvdbIdIdx) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIdx)), statement.v0(mediaTypeIdx), statement.isNull(seriesNameIdx) ? null : statement.v0(seriesNameIdx), statement.isNull(seasonNumberIdx) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIdx)), statement.isNull(episodeNumberIdx) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIdx)), statement.isNull(overviewIdx) ? null : statement.v0(overviewIdx), statement.isNull(genresIdx) ? null : statement.v0(genresIdx), statement.isNull(posterPathIdx) ? null : statement.v0(posterPathIdx), statement.isNull(backdropPathIdx) ? null : statement.v0(backdropPathIdx), statement.isNull(logoPathIdx) ? null : statement.v0(logoPathIdx), statement.isNull(logoUrlIdx) ? null : statement.v0(logoUrlIdx), statement.isNull(stillPathIdx) ? null : statement.v0(stillPathIdx), statement.getLong(dateAddedIdx), statement.getLong(lastScannedIdx), statement.isNull(lastScrapeDateIdx) ? null : Long.valueOf(statement.getLong(lastScrapeDateIdx)), PlayerUtils.parseLinkTarget(statement.v0(sourceTypeIdx)), statement.isNull(remoteUrlIdx) ? null : statement.v0(remoteUrlIdx), statement.isNull(parentPathIdx) ? null : statement.v0(parentPathIdx), statement.getLong(fileSizeIdx), ((int) statement.getLong(isDocumentaryIdx)) != 0, statement.isNull(videoIdentityIdx) ? null : statement.v0(videoIdentityIdx), statement.isNull(audioIdentityIdx) ? null : statement.v0(audioIdentityIdx), statement.isNull(hdrIdentityIdx) ? null : statement.v0(hdrIdentityIdx), statement.isNull(remoteLastModifiedIdx) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIdx)), (int) statement.getLong(missingCountIdx), statement.isNull(imdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIdx)), statement.isNull(metacriticScoreIdx) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIdx)), statement.isNull(rtTomatometerIdx) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIdx)), statement.isNull(rtAudienceScoreIdx) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIdx)), statement.isNull(runtimeMinutesIdx) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIdx)), statement.isNull(taglineIdx) ? null : statement.v0(taglineIdx), statement.isNull(productionCompaniesJsonIdx) ? null : statement.v0(productionCompaniesJsonIdx), statement.isNull(productionCountriesIdx) ? null : statement.v0(productionCountriesIdx), statement.isNull(statusIdx) ? null : statement.v0(statusIdx), statement.isNull(originalLanguageIdx) ? null : statement.v0(originalLanguageIdx), statement.isNull(trailersJsonIdx) ? null : statement.v0(trailersJsonIdx), statement.isNull(omdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(omdbSyncDateIdx)), statement.isNull(tmdbRatingIdx) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIdx)), statement.isNull(tmdbVoteCountIdx) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIdx)), statement.isNull(tmdbSyncDateIdx) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIdx)), ((int) statement.getLong(hasBackdropIdx)) != 0, statement.isNull(backdropFocalXIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIdx)), statement.isNull(backdropFocalYIdx) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIdx)), ScrapeStatusConverter.toScrapeStatus(statement.v0(scrapeStatusIdx)), statement.isNull(scopeIdIdx) ? null : statement.v0(scopeIdIdx), ((int) statement.getLong(isHiddenIdx)) != 0, statement.isNull(actorsJsonIdx) ? null : statement.v0(actorsJsonIdx), statement.isNull(directorsJsonIdx) ? null : statement.v0(directorsJsonIdx)) : null;
		} finally {
			statement.close();
		}
	}

	// Rethrows any throwable from the statements without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to the type parameter T is unchecked, so the original object is thrown as it is
		// and its type is kept. The method never returns normally.
		throw (T) thrown;
	}
}
