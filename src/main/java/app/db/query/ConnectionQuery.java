/*
 * Runs one prepared SQLite statement on a connection it is handed and turns the outcome into a
 * Java value, with the kind of work chosen by an integer fixed at construction. Instances are
 * built with the SQL text and its positional arguments, then invoked once per connection as a
 * single-argument function. Each branch of invoke binds the arguments in list order, steps the
 * statement, and builds either a list of ids, a list of strings, a list of playback history rows,
 * a list of media rows, or a changed-row count. The statement is prepared inside invoke and closed
 * in its finally block, so no statement outlives a call.
 */
package app.db.query;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.db.util.CursorUtil;
import app.media.convert.SourceTypeConverter;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.PlaybackHistory;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Implemented as a raw Function1 so a connection can be passed in as the argument, with the result
 * returned as a plain Object that the caller must cast to the type its queryType produces.
 */
public final class ConnectionQuery implements Function1 {
    /**
     * Selects the query body: 0 = integer ids, 1 = strings, 2 = playback history rows,
     * 3 and 4 = changed row count, 5 = media rows.
     */
    public final int queryType;
    /**
     * Prepared again on every invoke, so one instance can run against several connections in turn.
     */
    public final String sql;
    /**
     * Bound in list order to parameters 1, 2, 3 and so on, so the list order must match the order
     * of the placeholders in sql; an empty list binds nothing.
     */
    public final List<?> bindArgs;

    public ConnectionQuery(String sql, List<?> bindArgs, int queryType) {
        this.queryType = queryType;
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    /**
     * Sets queryType to 5, which sends invoke to the media-row branch; scrape status text there is
     * mapped through the static ScrapeStatusConverter.toScrapeStatus.
     */
    public ConnectionQuery(String sql, List<?> bindArgs, ScrapeStatusConverter converter) {
        this.queryType = 5;
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    /**
     * Expects a SQLiteConnection as the argument; any other type fails at the cast with a
     * ClassCastException before anything is prepared.
     */
    @Override
    public final Object invoke(Object argument) {
        SQLiteConnection connection = (SQLiteConnection) argument;
        // Preparing before the try means a prepare failure propagates without a close, while every
        // later failure still reaches the close in finally.
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Each case returns from inside the try, so finally runs after the result is built and
            // the caller never receives an open statement.
            switch (queryType) {
                case 0: {
                    // SQLite parameter positions start at 1, not 0, which is why each binding loop
                    // starts its counter here.
                    int index = 1;
                    for (Object arg : bindArgs) {
                        // Each argument must be a Number; it is narrowed to int before binding, so
                        // a Long of 7 binds as 7, but values beyond the int range do not survive
                        // the narrowing.
                        statement.bindLong(index++, ((Number) arg).intValue());
                    }
                    ArrayList<Integer> result = new ArrayList<>();
                    // step returns true once per result row and false when rows run out, so an
                    // empty result set gives an empty list rather than null.
                    while (statement.step()) {
                        // Only column 0 is read, so the query should select the id as its first
                        // column; the long is cast to int just as the bound values were.
                        result.add(Integer.valueOf((int) statement.getLong(0)));
                    }
                    return result;
                }
                case 1: {
                    int index = 1;
                    for (Object arg : bindArgs) {
                        // Every argument in this branch must be a String, or the cast throws
                        // before the statement runs.
                        statement.bindText(index++, (String) arg);
                    }
                    ArrayList<String> result = new ArrayList<>();
                    while (statement.step()) {
                        // A NULL in column 0 is not checked for here, unlike the nullable columns
                        // in the row-building branches.
                        result.add(statement.getText(0));
                    }
                    return result;
                }
                case 2: {
                    int index = 1;
                    for (Object arg : bindArgs) {
                        statement.bindText(index++, (String) arg);
                    }

                    // Column positions are looked up by name once, before the loop, so each row is
                    // read by position and the SELECT may list its columns in any order.
                    int mediaPathCol = CursorUtil.columnIndex(statement, "mediaPath");
                    int sourceIdCol = CursorUtil.columnIndex(statement, "sourceId");
                    int positionTicksCol = CursorUtil.columnIndex(statement, "positionTicks");
                    int durationTicksCol = CursorUtil.columnIndex(statement, "durationTicks");
                    int lastPlayedDateCol = CursorUtil.columnIndex(statement, "lastPlayedDate");
                    int sourceTypeCol = CursorUtil.columnIndex(statement, "sourceType");
                    int mediaTitleCol = CursorUtil.columnIndex(statement, "mediaTitle");
                    int thumbnailUrlCol = CursorUtil.columnIndex(statement, "thumbnailUrl");
                    int backdropUrlCol = CursorUtil.columnIndex(statement, "backdropUrl");
                    int episodeStillUrlCol = CursorUtil.columnIndex(statement, "episodeStillUrl");
                    int seriesNameCol = CursorUtil.columnIndex(statement, "seriesName");
                    int seasonNumberCol = CursorUtil.columnIndex(statement, "seasonNumber");
                    int episodeNumberCol = CursorUtil.columnIndex(statement, "episodeNumber");
                    int episodeNameCol = CursorUtil.columnIndex(statement, "episodeName");
                    int tmdbIdCol = CursorUtil.columnIndex(statement, "tmdbId");
                    int mediaTypeCol = CursorUtil.columnIndex(statement, "mediaType");

                    ArrayList<PlaybackHistory> result = new ArrayList<>();
                    // Columns read without an isNull check, such as mediaPath, sourceId,
                    // positionTicks, lastPlayedDate and sourceType, are treated as always present;
                    // each other column gives null when its value is NULL, and integers are
                    // narrowed from long, so a seasonNumber of 2 becomes Integer 2.
                    while (statement.step()) {
                        result.add(new PlaybackHistory(
                                statement.getText(mediaPathCol),
                                statement.getText(sourceIdCol),
                                statement.getLong(positionTicksCol),
                                statement.isNull(durationTicksCol) ? null : Long.valueOf(statement.getLong(durationTicksCol)),
                                statement.getLong(lastPlayedDateCol),
                                statement.getText(sourceTypeCol),
                                statement.isNull(mediaTitleCol) ? null : statement.getText(mediaTitleCol),
                                statement.isNull(thumbnailUrlCol) ? null : statement.getText(thumbnailUrlCol),
                                statement.isNull(backdropUrlCol) ? null : statement.getText(backdropUrlCol),
                                statement.isNull(episodeStillUrlCol) ? null : statement.getText(episodeStillUrlCol),
                                statement.isNull(seriesNameCol) ? null : statement.getText(seriesNameCol),
                                statement.isNull(seasonNumberCol) ? null : Integer.valueOf((int) statement.getLong(seasonNumberCol)),
                                statement.isNull(episodeNumberCol) ? null : Integer.valueOf((int) statement.getLong(episodeNumberCol)),
                                statement.isNull(episodeNameCol) ? null : statement.getText(episodeNameCol),
                                statement.isNull(tmdbIdCol) ? null : Integer.valueOf((int) statement.getLong(tmdbIdCol)),
                                statement.isNull(mediaTypeCol) ? null : statement.getText(mediaTypeCol)
                        ));
                    }
                    return result;
                }
                // Both codes share this path: bind text arguments, run the statement, then report
                // how many rows it changed.
                case 3:
                case 4: {
                    int index = 1;
                    for (Object arg : bindArgs) {
                        statement.bindText(index++, (String) arg);
                    }
                    // The result of step is ignored because a write statement yields no rows; the
                    // call is what performs the change.
                    statement.step();
                    // Asked only after step, so the connection reports the rows changed by the
                    // statement just run; asking before step would not count this statement.
                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                }
                // Reached for 5 and for every other queryType not listed above; arguments are
                // bound as full longs here, so no narrowing takes place when binding.
                default: {
                    int index = 1;
                    for (Object arg : bindArgs) {
                        statement.bindLong(index++, ((Number) arg).longValue());
                    }

                    // As in the history branch, every index is resolved once up front; the
                    // MediaEntity constructor below takes them in a fixed order, so a new column
                    // needs both a lookup here and an argument in the matching position.
                    int localPathCol = CursorUtil.columnIndex(statement, "localPath");
                    int sourceIdCol = CursorUtil.columnIndex(statement, "sourceId");
                    int titleCol = CursorUtil.columnIndex(statement, "title");
                    int yearCol = CursorUtil.columnIndex(statement, "year");
                    int tmdbIdCol = CursorUtil.columnIndex(statement, "tmdbId");
                    int imdbIdCol = CursorUtil.columnIndex(statement, "imdbId");
                    int tvdbIdCol = CursorUtil.columnIndex(statement, "tvdbId");
                    int mediaTypeCol = CursorUtil.columnIndex(statement, "mediaType");
                    int seriesNameCol = CursorUtil.columnIndex(statement, "seriesName");
                    int seasonNumberCol = CursorUtil.columnIndex(statement, "seasonNumber");
                    int episodeNumberCol = CursorUtil.columnIndex(statement, "episodeNumber");
                    int overviewCol = CursorUtil.columnIndex(statement, "overview");
                    int genresCol = CursorUtil.columnIndex(statement, "genres");
                    int posterPathCol = CursorUtil.columnIndex(statement, "posterPath");
                    int backdropPathCol = CursorUtil.columnIndex(statement, "backdropPath");
                    int logoPathCol = CursorUtil.columnIndex(statement, "logoPath");
                    int logoUrlCol = CursorUtil.columnIndex(statement, "logoUrl");
                    int stillPathCol = CursorUtil.columnIndex(statement, "stillPath");
                    int dateAddedCol = CursorUtil.columnIndex(statement, "dateAdded");
                    int lastScannedCol = CursorUtil.columnIndex(statement, "lastScanned");
                    int lastScrapeDateCol = CursorUtil.columnIndex(statement, "lastScrapeDate");
                    int sourceTypeCol = CursorUtil.columnIndex(statement, "sourceType");
                    int remoteUrlCol = CursorUtil.columnIndex(statement, "remoteUrl");
                    int parentPathCol = CursorUtil.columnIndex(statement, "parentPath");
                    int fileSizeCol = CursorUtil.columnIndex(statement, "fileSize");
                    int isDocumentaryCol = CursorUtil.columnIndex(statement, "isDocumentary");
                    int videoIdentityCol = CursorUtil.columnIndex(statement, "videoIdentity");
                    int audioIdentityCol = CursorUtil.columnIndex(statement, "audioIdentity");
                    int hdrIdentityCol = CursorUtil.columnIndex(statement, "hdrIdentity");
                    int remoteLastModifiedCol = CursorUtil.columnIndex(statement, "remoteLastModified");
                    int missingCountCol = CursorUtil.columnIndex(statement, "missingCount");
                    int imdbRatingCol = CursorUtil.columnIndex(statement, "imdbRating");
                    int metacriticScoreCol = CursorUtil.columnIndex(statement, "metacriticScore");
                    int rtTomatometerCol = CursorUtil.columnIndex(statement, "rtTomatometer");
                    int rtAudienceScoreCol = CursorUtil.columnIndex(statement, "rtAudienceScore");
                    int runtimeMinutesCol = CursorUtil.columnIndex(statement, "runtimeMinutes");
                    int taglineCol = CursorUtil.columnIndex(statement, "tagline");
                    int productionCompaniesJsonCol = CursorUtil.columnIndex(statement, "productionCompaniesJson");
                    int productionCountriesCol = CursorUtil.columnIndex(statement, "productionCountries");
                    int statusCol = CursorUtil.columnIndex(statement, "status");
                    int originalLanguageCol = CursorUtil.columnIndex(statement, "originalLanguage");
                    int trailersJsonCol = CursorUtil.columnIndex(statement, "trailersJson");
                    int omdbSyncDateCol = CursorUtil.columnIndex(statement, "omdbSyncDate");
                    int tmdbRatingCol = CursorUtil.columnIndex(statement, "tmdbRating");
                    int tmdbVoteCountCol = CursorUtil.columnIndex(statement, "tmdbVoteCount");
                    int tmdbSyncDateCol = CursorUtil.columnIndex(statement, "tmdbSyncDate");
                    int hasBackdropCol = CursorUtil.columnIndex(statement, "hasBackdrop");
                    int backdropFocalXCol = CursorUtil.columnIndex(statement, "backdropFocalX");
                    int backdropFocalYCol = CursorUtil.columnIndex(statement, "backdropFocalY");
                    int scrapeStatusCol = CursorUtil.columnIndex(statement, "scrapeStatus");
                    int scopeIdCol = CursorUtil.columnIndex(statement, "scopeId");
                    int isHiddenCol = CursorUtil.columnIndex(statement, "isHidden");
                    int actorsJsonCol = CursorUtil.columnIndex(statement, "actorsJson");
                    int directorsJsonCol = CursorUtil.columnIndex(statement, "directorsJson");

                    ArrayList<MediaEntity> result = new ArrayList<>();
                    // Column flags such as isDocumentary, hasBackdrop and isHidden have no null
                    // check and become booleans by comparing with zero, so a stored 1 reads as
                    // true and 0 as false; ratings come back as doubles and are narrowed to Float.
                    while (statement.step()) {
                        // sourceType and scrapeStatus pass through their converters instead of
                        // staying raw text, and neither column is checked for NULL before getText.
                        result.add(new MediaEntity(
                                statement.getText(localPathCol),
                                statement.getText(sourceIdCol),
                                statement.getText(titleCol),
                                statement.isNull(yearCol) ? null : Integer.valueOf((int) statement.getLong(yearCol)),
                                statement.isNull(tmdbIdCol) ? null : Integer.valueOf((int) statement.getLong(tmdbIdCol)),
                                statement.isNull(imdbIdCol) ? null : statement.getText(imdbIdCol),
                                statement.isNull(tvdbIdCol) ? null : Integer.valueOf((int) statement.getLong(tvdbIdCol)),
                                statement.getText(mediaTypeCol),
                                statement.isNull(seriesNameCol) ? null : statement.getText(seriesNameCol),
                                statement.isNull(seasonNumberCol) ? null : Integer.valueOf((int) statement.getLong(seasonNumberCol)),
                                statement.isNull(episodeNumberCol) ? null : Integer.valueOf((int) statement.getLong(episodeNumberCol)),
                                statement.isNull(overviewCol) ? null : statement.getText(overviewCol),
                                statement.isNull(genresCol) ? null : statement.getText(genresCol),
                                statement.isNull(posterPathCol) ? null : statement.getText(posterPathCol),
                                statement.isNull(backdropPathCol) ? null : statement.getText(backdropPathCol),
                                statement.isNull(logoPathCol) ? null : statement.getText(logoPathCol),
                                statement.isNull(logoUrlCol) ? null : statement.getText(logoUrlCol),
                                statement.isNull(stillPathCol) ? null : statement.getText(stillPathCol),
                                statement.getLong(dateAddedCol),
                                statement.getLong(lastScannedCol),
                                statement.isNull(lastScrapeDateCol) ? null : Long.valueOf(statement.getLong(lastScrapeDateCol)),
                                SourceTypeConverter.toSourceType(statement.getText(sourceTypeCol)),
                                statement.isNull(remoteUrlCol) ? null : statement.getText(remoteUrlCol),
                                statement.isNull(parentPathCol) ? null : statement.getText(parentPathCol),
                                statement.getLong(fileSizeCol),
                                ((int) statement.getLong(isDocumentaryCol)) != 0,
                                statement.isNull(videoIdentityCol) ? null : statement.getText(videoIdentityCol),
                                statement.isNull(audioIdentityCol) ? null : statement.getText(audioIdentityCol),
                                statement.isNull(hdrIdentityCol) ? null : statement.getText(hdrIdentityCol),
                                statement.isNull(remoteLastModifiedCol) ? null : Long.valueOf(statement.getLong(remoteLastModifiedCol)),
                                (int) statement.getLong(missingCountCol),
                                statement.isNull(imdbRatingCol) ? null : Float.valueOf((float) statement.getDouble(imdbRatingCol)),
                                statement.isNull(metacriticScoreCol) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreCol)),
                                statement.isNull(rtTomatometerCol) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerCol)),
                                statement.isNull(rtAudienceScoreCol) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreCol)),
                                statement.isNull(runtimeMinutesCol) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesCol)),
                                statement.isNull(taglineCol) ? null : statement.getText(taglineCol),
                                statement.isNull(productionCompaniesJsonCol) ? null : statement.getText(productionCompaniesJsonCol),
                                statement.isNull(productionCountriesCol) ? null : statement.getText(productionCountriesCol),
                                statement.isNull(statusCol) ? null : statement.getText(statusCol),
                                statement.isNull(originalLanguageCol) ? null : statement.getText(originalLanguageCol),
                                statement.isNull(trailersJsonCol) ? null : statement.getText(trailersJsonCol),
                                statement.isNull(omdbSyncDateCol) ? null : Long.valueOf(statement.getLong(omdbSyncDateCol)),
                                statement.isNull(tmdbRatingCol) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingCol)),
                                statement.isNull(tmdbVoteCountCol) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountCol)),
                                statement.isNull(tmdbSyncDateCol) ? null : Long.valueOf(statement.getLong(tmdbSyncDateCol)),
                                ((int) statement.getLong(hasBackdropCol)) != 0,
                                statement.isNull(backdropFocalXCol) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXCol)),
                                statement.isNull(backdropFocalYCol) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYCol)),
                                ScrapeStatusConverter.toScrapeStatus(statement.getText(scrapeStatusCol)),
                                statement.isNull(scopeIdCol) ? null : statement.getText(scopeIdCol),
                                ((int) statement.getLong(isHiddenCol)) != 0,
                                statement.isNull(actorsJsonCol) ? null : statement.getText(actorsJsonCol),
                                statement.isNull(directorsJsonCol) ? null : statement.getText(directorsJsonCol)
                        ));
                    }
                    // The list holds one MediaEntity per row in the order SQLite returned them,
                    // and is empty when nothing matched.
                    return result;
                }
            }
        } finally {
            // Runs on every path, including a failed bind, a bad cast or a converter exception, so
            // the prepared statement is always released.
            statement.close();
        }
    }
}
