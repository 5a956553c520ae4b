/*
 * Cases of app/media/db/MediaQueryLambda that no project file builds (the project builds kind 8 alone, the hex digits of
 * app/scrape/DetailDiskCache's file names), moved here verbatim with the imports only they use (NOTES 22): Room
 * statement blocks, cloud-scraper and TMDB list callbacks, player surface and Dolby Vision diagnostics steps, written
 * on obfuscated names the tree lacks (p6, t_2, n_2, rn, f2_2, ...). Kept out of the build (build/excluded.txt) as a
 * leftover.
 */
package app.media.db;

import androidx.media3.exoplayer.f2_2;
import app.playback.PlayerUtils;
import app.scrape.CloudScraper;
import app.scrape.FolderLockRepository;
import app.scrape.ScrapeTask;
import app.detail.AlphaScrollView;
import tmdb.FanartImage;
import tmdb.TmdbImage;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;
import app.player.CoroutineScopeWrapper;
import app.player.dolby.DiagnosticsHolder;
import app.player2.PlayerSurfaceRegistry;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import kotlin.Unit;

// cases of the switch in invoke
            case 0:
                /**
                 * Each statement case receives the connection as obj and casts it, so an argument
                 * of another type fails with a ClassCastException before any SQL is prepared.
                 */
                p6.b_2 _connection = (p6.b_2) obj;
                /**
                 * Intrinsics.checkNotNullParameter throws when the argument is null, so a null
                 * connection stops the case before the prepare call.
                 */
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                /**
                 * Lists every media source, newest dateAdded first. Case 3 prepares the same text
                 * and maps rows the same way, so both kinds return equal lists for the same table
                 * contents.
                 */
                p6.d_2 _stmt = _connection.a1("SELECT * FROM media_sources ORDER BY dateAdded DESC");
                try {
                    int _columnIndexOfId = kotlin.reflect.c0_2.z(_stmt, "id");
                    int _columnIndexOfName = kotlin.reflect.c0_2.z(_stmt, "name");
                    int _columnIndexOfType = kotlin.reflect.c0_2.z(_stmt, "type");
                    int _columnIndexOfBaseUrl = kotlin.reflect.c0_2.z(_stmt, "baseUrl");
                    int _columnIndexOfNormalizedPath = kotlin.reflect.c0_2.z(_stmt, "normalizedPath");
                    int _columnIndexOfCredentials = kotlin.reflect.c0_2.z(_stmt, "credentials");
                    int _columnIndexOfDateAdded = kotlin.reflect.c0_2.z(_stmt, "dateAdded");
                    int _columnIndexOfLastScanned = kotlin.reflect.c0_2.z(_stmt, "lastScanned");
                    int _columnIndexOfItemCount = kotlin.reflect.c0_2.z(_stmt, "itemCount");
                    int _columnIndexOfScrapedCount = kotlin.reflect.c0_2.z(_stmt, "scrapedCount");
                    int _columnIndexOfScrapingStatus = kotlin.reflect.c0_2.z(_stmt, "scrapingStatus");
                    int _columnIndexOfMigrationVersion = kotlin.reflect.c0_2.z(_stmt, "migrationVersion");
                    int _columnIndexOfLastErrorCode = kotlin.reflect.c0_2.z(_stmt, "lastErrorCode");
                    int _columnIndexOfLastErrorMsg = kotlin.reflect.c0_2.z(_stmt, "lastErrorMsg");
                    // The list starts empty and stays empty when the table has no rows, so callers
                    // get an empty list rather than null.
                    ArrayList arrayList = new ArrayList();
                    while (_stmt.U0()) {
                        // Credentials, lastScanned and lastErrorMsg are the nullable columns: each
                        // is checked with isNull and passed as null, while the other columns are
                        // read directly. The counters are read as long and narrowed with an int
                        // cast, which keeps only the low 32 bits of a larger stored value. The
                        // type text passes through PlayerUtils.parseLinkTarget before it reaches
                        // the entity.
                        MediaSourceEntity mediaSourceEntity = new MediaSourceEntity(_stmt.v0(_columnIndexOfId), _stmt.v0(_columnIndexOfName), PlayerUtils.parseLinkTarget(_stmt.v0(_columnIndexOfType)), _stmt.v0(_columnIndexOfBaseUrl), _stmt.v0(_columnIndexOfNormalizedPath), _stmt.isNull(_columnIndexOfCredentials) ? null : _stmt.v0(_columnIndexOfCredentials), _stmt.getLong(_columnIndexOfDateAdded), _stmt.isNull(_columnIndexOfLastScanned) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfLastScanned)), (int) _stmt.getLong(_columnIndexOfItemCount), (int) _stmt.getLong(_columnIndexOfScrapedCount), (int) _stmt.getLong(_columnIndexOfScrapingStatus), (int) _stmt.getLong(_columnIndexOfMigrationVersion), (int) _stmt.getLong(_columnIndexOfLastErrorCode), _stmt.isNull(_columnIndexOfLastErrorMsg) ? null : _stmt.v0(_columnIndexOfLastErrorMsg));
                        arrayList.add(mediaSourceEntity);
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed after the list is complete.
                    return arrayList;
                } finally {
                    // Closing in finally releases the statement even when a column read or the
                    // entity constructor throws partway through the rows.
                    _stmt.close();
                }
            case 1:
                p6.b_2 _connection2 = (p6.b_2) obj;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                /**
                 * Only sources whose migrationVersion is still 0 are selected. The fourteen-column
                 * mapping is the same as in case 0, so both cases produce the same entity shape.
                 */
                p6.d_2 _stmt2 = _connection2.a1("SELECT * FROM media_sources WHERE migrationVersion = 0");
                try {
                    int _columnIndexOfId2 = kotlin.reflect.c0_2.z(_stmt2, "id");
                    int _columnIndexOfName2 = kotlin.reflect.c0_2.z(_stmt2, "name");
                    int _columnIndexOfType2 = kotlin.reflect.c0_2.z(_stmt2, "type");
                    int _columnIndexOfBaseUrl2 = kotlin.reflect.c0_2.z(_stmt2, "baseUrl");
                    int _columnIndexOfNormalizedPath2 = kotlin.reflect.c0_2.z(_stmt2, "normalizedPath");
                    int _columnIndexOfCredentials2 = kotlin.reflect.c0_2.z(_stmt2, "credentials");
                    int _columnIndexOfDateAdded2 = kotlin.reflect.c0_2.z(_stmt2, "dateAdded");
                    int _columnIndexOfLastScanned2 = kotlin.reflect.c0_2.z(_stmt2, "lastScanned");
                    int _columnIndexOfItemCount2 = kotlin.reflect.c0_2.z(_stmt2, "itemCount");
                    int _columnIndexOfScrapedCount2 = kotlin.reflect.c0_2.z(_stmt2, "scrapedCount");
                    int _columnIndexOfScrapingStatus2 = kotlin.reflect.c0_2.z(_stmt2, "scrapingStatus");
                    int _columnIndexOfMigrationVersion2 = kotlin.reflect.c0_2.z(_stmt2, "migrationVersion");
                    int _columnIndexOfLastErrorCode2 = kotlin.reflect.c0_2.z(_stmt2, "lastErrorCode");
                    int _columnIndexOfLastErrorMsg2 = kotlin.reflect.c0_2.z(_stmt2, "lastErrorMsg");
                    ArrayList arrayList2 = new ArrayList();
                    while (_stmt2.U0()) {
                        MediaSourceEntity mediaSourceEntity2 = new MediaSourceEntity(_stmt2.v0(_columnIndexOfId2), _stmt2.v0(_columnIndexOfName2), PlayerUtils.parseLinkTarget(_stmt2.v0(_columnIndexOfType2)), _stmt2.v0(_columnIndexOfBaseUrl2), _stmt2.v0(_columnIndexOfNormalizedPath2), _stmt2.isNull(_columnIndexOfCredentials2) ? null : _stmt2.v0(_columnIndexOfCredentials2), _stmt2.getLong(_columnIndexOfDateAdded2), _stmt2.isNull(_columnIndexOfLastScanned2) ? null : Long.valueOf(_stmt2.getLong(_columnIndexOfLastScanned2)), (int) _stmt2.getLong(_columnIndexOfItemCount2), (int) _stmt2.getLong(_columnIndexOfScrapedCount2), (int) _stmt2.getLong(_columnIndexOfScrapingStatus2), (int) _stmt2.getLong(_columnIndexOfMigrationVersion2), (int) _stmt2.getLong(_columnIndexOfLastErrorCode2), _stmt2.isNull(_columnIndexOfLastErrorMsg2) ? null : _stmt2.v0(_columnIndexOfLastErrorMsg2));
                        arrayList2.add(mediaSourceEntity2);
                    }
                    return arrayList2;
                } finally {
                    _stmt2.close();
                }
            case 2:
                p6.b_2 _connection3 = (p6.b_2) obj;
                Intrinsics.checkNotNullParameter(_connection3, "_connection");
                /**
                 * Removes every media source, since there is no WHERE clause. The case returns
                 * Unit, so the number of deleted rows never reaches the caller.
                 */
                p6.d_2 _stmt3 = _connection3.a1("DELETE FROM media_sources");
                try {
                    _stmt3.U0();
                    return Unit.INSTANCE;
                } finally {
                    _stmt3.close();
                }
            case 3:
                p6.b_2 _connection4 = (p6.b_2) obj;
                Intrinsics.checkNotNullParameter(_connection4, "_connection");
                p6.d_2 _stmt4 = _connection4.a1("SELECT * FROM media_sources ORDER BY dateAdded DESC");
                try {
                    int _columnIndexOfId3 = kotlin.reflect.c0_2.z(_stmt4, "id");
                    int _columnIndexOfName3 = kotlin.reflect.c0_2.z(_stmt4, "name");
                    int _columnIndexOfType3 = kotlin.reflect.c0_2.z(_stmt4, "type");
                    int _columnIndexOfBaseUrl3 = kotlin.reflect.c0_2.z(_stmt4, "baseUrl");
                    int _columnIndexOfNormalizedPath3 = kotlin.reflect.c0_2.z(_stmt4, "normalizedPath");
                    int _columnIndexOfCredentials3 = kotlin.reflect.c0_2.z(_stmt4, "credentials");
                    int _columnIndexOfDateAdded3 = kotlin.reflect.c0_2.z(_stmt4, "dateAdded");
                    int _columnIndexOfLastScanned3 = kotlin.reflect.c0_2.z(_stmt4, "lastScanned");
                    int _columnIndexOfItemCount3 = kotlin.reflect.c0_2.z(_stmt4, "itemCount");
                    int _columnIndexOfScrapedCount3 = kotlin.reflect.c0_2.z(_stmt4, "scrapedCount");
                    int _columnIndexOfScrapingStatus3 = kotlin.reflect.c0_2.z(_stmt4, "scrapingStatus");
                    int _columnIndexOfMigrationVersion3 = kotlin.reflect.c0_2.z(_stmt4, "migrationVersion");
                    int _columnIndexOfLastErrorCode3 = kotlin.reflect.c0_2.z(_stmt4, "lastErrorCode");
                    int _columnIndexOfLastErrorMsg3 = kotlin.reflect.c0_2.z(_stmt4, "lastErrorMsg");
                    ArrayList arrayList3 = new ArrayList();
                    while (_stmt4.U0()) {
                        MediaSourceEntity mediaSourceEntity3 = new MediaSourceEntity(_stmt4.v0(_columnIndexOfId3), _stmt4.v0(_columnIndexOfName3), PlayerUtils.parseLinkTarget(_stmt4.v0(_columnIndexOfType3)), _stmt4.v0(_columnIndexOfBaseUrl3), _stmt4.v0(_columnIndexOfNormalizedPath3), _stmt4.isNull(_columnIndexOfCredentials3) ? null : _stmt4.v0(_columnIndexOfCredentials3), _stmt4.getLong(_columnIndexOfDateAdded3), _stmt4.isNull(_columnIndexOfLastScanned3) ? null : Long.valueOf(_stmt4.getLong(_columnIndexOfLastScanned3)), (int) _stmt4.getLong(_columnIndexOfItemCount3), (int) _stmt4.getLong(_columnIndexOfScrapedCount3), (int) _stmt4.getLong(_columnIndexOfScrapingStatus3), (int) _stmt4.getLong(_columnIndexOfMigrationVersion3), (int) _stmt4.getLong(_columnIndexOfLastErrorCode3), _stmt4.isNull(_columnIndexOfLastErrorMsg3) ? null : _stmt4.v0(_columnIndexOfLastErrorMsg3));
                        arrayList3.add(mediaSourceEntity3);
                    }
                    return arrayList3;
                } finally {
                    _stmt4.close();
                }
            case 4:
                p6.b_2 _connection5 = (p6.b_2) obj;
                Intrinsics.checkNotNullParameter(_connection5, "_connection");
                p6.d_2 _stmt5 = _connection5.a1("SELECT COUNT(*) FROM media_sources");
                try {
                    // COUNT(*) yields exactly one row even for an empty table, where the value is
                    // 0. The long result is narrowed to int, so three stored sources give 3.
                    return _stmt5.U0() ? (int) _stmt5.getLong(0) : 0;
                } finally {
                    _stmt5.close();
                }
            case 5:
                p6.b_2 _connection6 = (p6.b_2) obj;
                Intrinsics.checkNotNullParameter(_connection6, "_connection");
                /**
                 * Both NOT EXISTS tests must hold for a row to go. For example, a preference for
                 * tmdbId 550 as a movie survives while any media row has that id and type. Every
                 * preference survives while even one EMBY source is configured, whatever the media
                 * table holds.
                 */
                p6.d_2 _stmt6 = _connection6.a1("DELETE FROM media_version_preference WHERE NOT EXISTS (SELECT 1 FROM media WHERE media.tmdbId = media_version_preference.tmdbId AND media.mediaType = media_version_preference.mediaType) AND NOT EXISTS (SELECT 1 FROM media_sources WHERE type = 'EMBY')");
                try {
                    _stmt6.U0();
                    return Unit.INSTANCE;
                } finally {
                    _stmt6.close();
                }
            case 6:
                p6.b_2 _connection7 = (p6.b_2) obj;
                Intrinsics.checkNotNullParameter(_connection7, "_connection");
                /**
                 * Counts semantic cache entries the same way case 4 counts sources, returning an
                 * int that is 0 for an empty table.
                 */
                p6.d_2 _stmt7 = _connection7.a1("SELECT COUNT(*) FROM semantic_cache");
                try {
                    return _stmt7.U0() ? (int) _stmt7.getLong(0) : 0;
                } finally {
                    _stmt7.close();
                }
            /**
             * Kind 7 takes a Character and dereferences it through getClass, so a null argument
             * throws NullPointerException. The case returns Unit in every other case.
             */
            case 7:
                ((Character) obj).getClass();
                int i = AlphaScrollView.INITIAL;
                return Unit.INSTANCE;
            case 9:
                kotlin.text.n_2 matchResultLower = (kotlin.text.n_2) obj;
                Intrinsics.checkNotNullParameter(matchResultLower, "it");
                String value = matchResultLower.getValue();
                Locale locale = Locale.ROOT;
                String lowerCase = value.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                return lowerCase;
            case 10:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                /**
                 * Acts as a filter predicate: it returns true to keep a token and false for any
                 * token contained in FolderLockRepository.NOISE_TOKENS.
                 */
                return !FolderLockRepository.NOISE_TOKENS.contains(it);
            case 15:
                ScrapeTask task = (ScrapeTask) obj;
                Intrinsics.checkNotNullParameter(task, "task");
                /**
                 * Builds a timing label from the file name taken from task.path and the
                 * milliseconds elapsed since task.startTimeMs. A task started 1200 ms before this
                 * call yields the name followed by =1200ms.
                 */
                return kotlin.text.t_2.x1(30, CloudScraper.extractFileName(task.path)) + "=" + (System.currentTimeMillis() - task.startTimeMs) + "ms";
            case 16:
                kotlin.text.n_2 matchResult = (kotlin.text.n_2) obj;
                Intrinsics.checkNotNullParameter(matchResult, "it");
                /**
                 * Returns the argument's value unchanged, whereas case 9 lowercases the same value
                 * and case 19 also rewrites runs of separators.
                 */
                return matchResult.getValue();
            case 17:
                FanartImage it6 = (FanartImage) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                return !kotlin.text.t_2.V0(it6.getUrl());
            case 18:
                TmdbImage it7 = (TmdbImage) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                /**
                 * Passes the image's width, then its height, to CloudScraper.isWideAspect and
                 * returns that verdict unchanged as the predicate result.
                 */
                return CloudScraper.isWideAspect(it7.getWidth(), it7.getHeight());
            case 19:
                kotlin.text.n_2 matchResult2 = (kotlin.text.n_2) obj;
                Intrinsics.checkNotNullParameter(matchResult2, "it");
                String value2 = matchResult2.getValue();
                /**
                 * The class matches any run of whitespace, dots, underscores or hyphens; the
                 * hyphen is literal because it comes last. Each run collapses to one space, so
                 * The.Movie__2020 becomes The Movie 2020.
                 */
                Pattern compile = Pattern.compile("[\\s._-]+");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                String replaceAll = compile.matcher(value2).replaceAll(" ");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                return kotlin.text.t_2.z1(replaceAll).toString();
            case 20:
                kotlin.text.n_2 matchResult3 = (kotlin.text.n_2) obj;
                Intrinsics.checkNotNullParameter(matchResult3, "it");
                return kotlin.text.t_2.z1(matchResult3.getValue()).toString();
            case 23:
                ((rn.i_2) obj).c = true;
                return Unit.INSTANCE;
            case 26:
                sh.a_2 install = (sh.a_2) obj;
                Intrinsics.checkNotNullParameter(install, "$this$install");
                /**
                 * The JSON configuration comes from the kind-27 block of this same class. Changing
                 * case 27 therefore changes the JSON handling that this install block registers.
                 */
                rn.u_2 jsonConfig = nh.c_2.f(new MediaQueryLambda(27));
                int ignored = ih.b_2.a;
                yg.g_2 contentType = yg.d_2.a;
                Intrinsics.checkNotNullParameter(contentType, "contentType");
                /**
                 * Adds one registration to the install target's collection, pairing the content
                 * type with a wrapper around the configuration built above.
                 */
                install.a.add(new sh.f_2(contentType, new fl.q_2(jsonConfig)));
                return Unit.INSTANCE;
            case 27:
                rn.i_2 buildJsonConfig = (rn.i_2) obj;
                Intrinsics.checkNotNullParameter(buildJsonConfig, "$this$Json");
                /**
                 * Sets both flags on the builder, whereas case 23 sets only the first of the two.
                 */
                buildJsonConfig.c = true;
                buildJsonConfig.e = true;
                return Unit.INSTANCE;
            case 28:
                f2_2 it12 = (f2_2) obj;
                Intrinsics.checkNotNullParameter(it12, "it");
                /**
                 * Returns only the simple name of the argument's runtime class, which is an empty
                 * string for an anonymous class.
                 */
                return it12.getClass().getSimpleName();
            default:
                /**
                 * Every kind without its own case lands here and is cast to ExoPlayer, so passing
                 * any other object fails with ClassCastException.
                 */
                ExoPlayer it13 = (ExoPlayer) obj;
                CoroutineScopeWrapper coroutineScopeWrapper = LocalVideoPlayerFragment.scope;
                Intrinsics.checkNotNullParameter(it13, "it");
                Object obj2 = PlayerSurfaceRegistry.lock;
                /**
                 * Holding PlayerSurfaceRegistry.lock makes the lookup, the diagnostics detach and
                 * the pooling decision one step. Two releases racing each other therefore cannot
                 * both see an empty currentPlayer slot and pool two players.
                 */
                synchronized (obj2) {
                    // A player with no registered diagnostics holder skips the detach and the
                    // POOL_RELEASE log and goes straight to the pooling check.
                    DiagnosticsHolder diagnosticsHolder = (DiagnosticsHolder) PlayerSurfaceRegistry.controllers.get(it13);
                    if (diagnosticsHolder != null) {
                        diagnosticsHolder.diagnostics.attach(null);
                        diagnosticsHolder.diagnostics.logEvent("POOL_RELEASE");
                    }
                    // Keep the player for reuse when no player is pooled yet
                    if (PlayerSurfaceRegistry.currentPlayer == null) {
                        // The player is stopped before it is stored as currentPlayer. The case
                        // then returns from inside the synchronized block, so the call after the
                        // block never runs for a player that has just been pooled.
                        it13.stop();
                        it13.u();
                        it13.K(false);
                        PlayerSurfaceRegistry.currentPlayer = it13;
                        return Unit.INSTANCE;
                    }
                }
                /**
                 * Reached only when another player already fills the currentPlayer slot. This call
                 * runs after the lock is released, on a player that the registry does not keep.
                 */
                it13.a();
                return Unit.INSTANCE;
