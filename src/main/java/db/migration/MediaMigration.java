package db.migration;

import android.database.Cursor;


import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;



/**
 * 数据库 Schema 迁移；version 决定执行哪一步迁移
 */
public final class MediaMigration extends androidx.room.migration.Migration {
    /**
     * Room treats this object as the 16→17 step, while selector 0 picks the branch that adds the
     * three tmdb columns without first checking for them.
     */
    public static final MediaMigration MIGRATION_16_17 = new MediaMigration(16, 17, 0);
    /**
     * Selector 1 runs the check-before-add branch, so it tolerates a media table that already has
     * some of the five columns.
     */
    public static final MediaMigration MIGRATION_18_19 = new MediaMigration(18, 19, 1);
    /**
     * Selector 2 rebuilds media to drop the DEFAULT NULL clauses, which requires every column in
     * its copy list to exist already.
     */
    public static final MediaMigration MIGRATION_19_20 = new MediaMigration(19, 20, 2);
    /**
     * Selector 3 only repairs hasBackdrop values and never changes the schema.
     */
    public static final MediaMigration MIGRATION_20_21 = new MediaMigration(20, 21, 3);

    /**
     * Chooses the switch branch independently of Room's version pair; for example, new
     * MediaMigration(20, 21, 3) runs the hasBackdrop repair. Any value without a case, such as 29
     * or -1, falls to the default people-JSON pass.
     */
    public final int version;

    /**
     * startVersion and endVersion go to Room, which uses them to decide when this step applies;
     * ver is stored only to choose the branch.
     */
    public MediaMigration(final int startVersion, final int endVersion, final int ver) {
        super(startVersion, endVersion);
        this.version = ver;
    }

    /**
     * Dispatches on version alone; each case returns after its own work, so exactly one branch
     * runs per call, and the branch decides whether failures are rethrown, wrapped or only logged.
     */
    @Override
    public final void migrate(final androidx.sqlite.db.SupportSQLiteDatabase database) {
        switch (this.version) {
            // Each ALTER here assumes its column is absent; SQLite rejects adding a column that
            // already exists with a duplicate column error, and that error propagates out of
            // migrate unwrapped.
            case 0: {
                database.execSQL("ALTER TABLE media ADD COLUMN tmdbRating REAL DEFAULT NULL");
                database.execSQL("ALTER TABLE media ADD COLUMN tmdbVoteCount INTEGER DEFAULT NULL");
                database.execSQL("ALTER TABLE media ADD COLUMN tmdbSyncDate INTEGER DEFAULT NULL");
                return;
            }
            // Idempotent variant: each column is added only if readColumnNames did not report it,
            // so running this against a table already at the target shape adds nothing.
            case 1: {
                // Migration 18 -> 19: Add missing columns
                // Added tmdbRating, tmdbVoteCount, tmdbSyncDate, logoUrl, hasBackdrop columns

                timber.log.Timber.Forest logger = timber.log.Timber.Forest;

                // The same log prefix is reused on every message in this branch and also in
                // verifyColumns, so all output from this step can be filtered together.
                logger.i("\uD83D\uDDC4\uFE0F [Migration18To19] Starting migration from version 18 to 19");

                // Every exception inside this block, including the IllegalStateException from
                // verifyColumns, is caught below, logged, and rethrown wrapped, so the caller sees
                // one error type for this step.
                try {
                    // Read all existing column names
                    java.util.Set<String> existingColumns = readColumnNames(database);
                    logger.d("\uD83D\uDDC4\uFE0F [Migration18To19] Existing columns: " + existingColumns);

                    // Add tmdbRating column (if not exists)
                    if (!existingColumns.contains("tmdbRating")) {
                        database.execSQL("ALTER TABLE media ADD COLUMN tmdbRating REAL");
                        logger.i("\uD83D\uDDC4\uFE0F [Migration18To19] Added column: tmdbRating");
                    } else {
                        logger.d("\uD83D\uDDC4\uFE0F [Migration18To19] Column already exists: tmdbRating");
                    }

                    // Add tmdbVoteCount column (if not exists)
                    if (!existingColumns.contains("tmdbVoteCount")) {
                        // Added only when the column is absent; existing rows read NULL for the
                        // new vote count.
                        database.execSQL("ALTER TABLE media ADD COLUMN tmdbVoteCount INTEGER");
                        logger.i("\uD83D\uDDC4\uFE0F [Migration18To19] Added column: tmdbVoteCount");
                    } else {
                        logger.d("\uD83D\uDDC4\uFE0F [Migration18To19] Column already exists: tmdbVoteCount");
                    }

                    // Add tmdbSyncDate column (if not exists)
                    if (!existingColumns.contains("tmdbSyncDate")) {
                        // Sync timestamp column; existing rows read NULL here until some later
                        // write fills them.
                        database.execSQL("ALTER TABLE media ADD COLUMN tmdbSyncDate INTEGER");
                        logger.i("\uD83D\uDDC4\uFE0F [Migration18To19] Added column: tmdbSyncDate");
                    } else {
                        logger.d("\uD83D\uDDC4\uFE0F [Migration18To19] Column already exists: tmdbSyncDate");
                    }

                    // Add logoUrl column (if not exists)
                    if (!existingColumns.contains("logoUrl")) {
                        // logoUrl may already exist if the selector 10 branch ran earlier, which
                        // is why it goes through the same existence check.
                        database.execSQL("ALTER TABLE media ADD COLUMN logoUrl TEXT");
                        logger.i("\uD83D\uDDC4\uFE0F [Migration18To19] Added column: logoUrl");
                    } else {
                        logger.d("\uD83D\uDDC4\uFE0F [Migration18To19] Column already exists: logoUrl");
                    }

                    // Add hasBackdrop column (if not exists)
                    if (!existingColumns.contains("hasBackdrop")) {
                        // SQLite refuses to add a NOT NULL column without a non-null default, so
                        // DEFAULT 0 is required here and every existing row starts at 0.
                        database.execSQL("ALTER TABLE media ADD COLUMN hasBackdrop INTEGER NOT NULL DEFAULT 0");
                        // The backfill that follows runs only when the column was just created, so
                        // every row holds 0 and only non-empty paths flip to 1: backdropPath
                        // '/a.jpg' gives 1, while '' or NULL stays 0. An existing column is left
                        // untouched here; selector 3 repairs it instead.
                        logger.i("\uD83D\uDDC4\uFE0F [Migration18To19] Added column: hasBackdrop");

                        // Initialize hasBackdrop values for existing entries
                        database.execSQL("UPDATE media SET hasBackdrop = 1 WHERE backdropPath IS NOT NULL AND backdropPath != ''");
                        logger.i("\uD83D\uDDC4\uFE0F [Migration18To19] Initialized hasBackdrop values");
                    } else {
                        logger.d("\uD83D\uDDC4\uFE0F [Migration18To19] Column already exists: hasBackdrop");
                    }

                    // Create new index (if not exists)
                    String indexName = "index_media_hasBackdrop_tmdbRating";
                    // sqlite_master lists schema objects; binding the name as a parameter returns
                    // either zero rows or one row for this index.
                    Cursor indexCursor = database.query("SELECT name FROM sqlite_master WHERE type = 'index' AND name = ?", new Object[]{indexName});
                    boolean indexExists;
                    // Cursor pattern used throughout: on failure, the throwable is rethrown
                    // unchanged after CloseableKt.closeFinally receives the cursor and the throwable. On success, the
                    // cursor is closed right after the block.
                    try {
                        // getCount() is 0 or 1 here, so a result greater than zero means the index
                        // is already present.
                        indexExists = indexCursor.getCount() > 0;
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(indexCursor, t);
                        }
                    }
                    indexCursor.close();
                    if (!indexExists) {
                        // The index name is concatenated into the SQL because SQLite cannot bind
                        // identifiers as parameters, only values.
                        database.execSQL("CREATE INDEX IF NOT EXISTS " + indexName + " ON media(hasBackdrop, tmdbRating)");
                        logger.i("\uD83D\uDDC4\uFE0F [Migration18To19] Created index: " + indexName);
                    } else {
                        logger.d("\uD83D\uDDC4\uFE0F [Migration18To19] Index already exists: " + indexName);
                    }

                    // Verify migration success
                    verifyColumns(database);

                    // Reached only if verifyColumns returned without throwing, which means
                    // hasBackdrop, tmdbRating and logoUrl are all present.
                    logger.i("\uD83D\uDDC4\uFE0F [Migration18To19] Migration completed successfully");
                } catch (Exception e) {
                    timber.log.Timber.e(e, "\uD83D\uDDC4\uFE0F [Migration18To19] Migration failed");
                    // The original exception stays attached as the cause, so the underlying SQLite
                    // message survives the wrapping.
                    throw new IllegalStateException("Failed to migrate database from version 18 to 19", e);
                }
                return;
            }
            // Rebuild branch: SQLite cannot change a column's default through ALTER TABLE, so the
            // table is recreated with the same columns minus the DEFAULT NULL clauses and the data
            // is copied across.
            case 2: {
                // Migration 19 -> 20: Remove DEFAULT NULL from rating columns

                timber.log.Timber.Forest logger = timber.log.Timber.Forest;

                logger.i("\uD83D\uDDC4\uFE0F [Migration19To20] Starting schema fix migration");

                // Order matters: the copy must finish before the drop, and the indexes are
                // recreated only after the rename, because dropping media also removes the indexes
                // attached to it.
                try {
                    // Step 1: Create new table without DEFAULT NULL
                    database.execSQL("\n                CREATE TABLE media_new (\n                    localPath TEXT NOT NULL,\n                    sourceId TEXT NOT NULL,\n                    title TEXT NOT NULL,\n                    year INTEGER,\n                    tmdbId INTEGER,\n                    imdbId TEXT,\n                    tvdbId INTEGER,\n                    mediaType TEXT NOT NULL,\n                    seriesName TEXT,\n                    seasonNumber INTEGER,\n                    episodeNumber INTEGER,\n                    overview TEXT,\n                    genres TEXT,\n                    posterPath TEXT,\n                    backdropPath TEXT,\n                    logoPath TEXT,\n                    logoUrl TEXT,\n                    stillPath TEXT,\n                    dateAdded INTEGER NOT NULL,\n                    lastScanned INTEGER NOT NULL,\n                    lastScrapeDate INTEGER,\n                    sourceType TEXT NOT NULL,\n                    remoteUrl TEXT,\n                    parentPath TEXT,\n                    fileSize INTEGER NOT NULL DEFAULT 0,\n                    isDocumentary INTEGER NOT NULL DEFAULT 0,\n                    videoIdentity TEXT,\n                    audioIdentity TEXT,\n                    hdrIdentity TEXT,\n                    remoteLastModified INTEGER,\n                    missingCount INTEGER NOT NULL DEFAULT 0,\n                    imdbRating REAL,\n                    metacriticScore INTEGER,\n                    rtTomatometer INTEGER,\n                    rtAudienceScore INTEGER,\n                    runtimeMinutes INTEGER,\n                    tagline TEXT,\n                    productionCompaniesJson TEXT,\n                    productionCountries TEXT,\n                    status TEXT,\n                    originalLanguage TEXT,\n                    trailersJson TEXT,\n                    omdbSyncDate INTEGER,\n                    tmdbRating REAL,\n                    tmdbVoteCount INTEGER,\n                    tmdbSyncDate INTEGER,\n                    hasBackdrop INTEGER NOT NULL DEFAULT 0,\n                    backdropFocalX INTEGER,\n                    backdropFocalY INTEGER,\n                    PRIMARY KEY (localPath, sourceId),\n                    FOREIGN KEY (sourceId) REFERENCES media_sources(id) ON DELETE RESTRICT\n                )\n            ");

                    // The INSERT that follows has no target column list, so values map by
                    // position; the SELECT list must keep exactly media_new's column order, and
                    // the old media must already have each listed column (for example hasBackdrop
                    // and logoUrl) or SQLite fails with no such column.
                    logger.i("\uD83D\uDDC4\uFE0F [Migration19To20] Created new table without DEFAULT NULL");

                    // Step 2: Copy data from old table to new table
                    database.execSQL("\n                INSERT INTO media_new SELECT \n                    localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,\n                    seriesName, seasonNumber, episodeNumber, overview, genres,\n                    posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded,\n                    lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath,\n                    fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity,\n                    remoteLastModified, missingCount,\n                    imdbRating, metacriticScore, rtTomatometer, rtAudienceScore,\n                    runtimeMinutes, tagline, productionCompaniesJson, productionCountries,\n                    status, originalLanguage, trailersJson, omdbSyncDate,\n                    tmdbRating, tmdbVoteCount, tmdbSyncDate,\n                    hasBackdrop, backdropFocalX, backdropFocalY\n                FROM media\n            ");

                    // Get row count for logging
                    android.database.Cursor countCursor = database.query("SELECT COUNT(*) FROM media");
                    // Counted from the old media before it is dropped; because the copy takes
                    // every row, this equals the number of rows inserted into media_new.
                    int rowCount = 0;
                    try {
                        // COUNT(*) returns exactly one row, even for an empty table, so
                        // moveToFirst succeeds and getInt(0) reads the count; an empty table logs
                        // 0.
                        countCursor.moveToFirst();
                        rowCount = countCursor.getInt(0);
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(countCursor, t);
                        }
                    }
                    countCursor.close();
                    logger.i("\uD83D\uDDC4\uFE0F [Migration19To20] Copied " + rowCount + " rows");

                    // Step 3: Drop old table
                    database.execSQL("DROP TABLE media");
                    // The drop discards the old definition along with its indexes, which is why
                    // the plain CREATE INDEX statements below do not collide with earlier names.
                    logger.i("\uD83D\uDDC4\uFE0F [Migration19To20] Dropped old table");

                    // Step 4: Rename new table to old name
                    database.execSQL("ALTER TABLE media_new RENAME TO media");
                    // After the rename, the rebuilt table is the one addressed as media, and the
                    // new primary key and foreign key to media_sources carry over with it.
                    logger.i("\uD83D\uDDC4\uFE0F [Migration19To20] Renamed table");

                    // Step 5: Recreate indexes
                    database.execSQL("CREATE INDEX index_media_sourceId ON media(sourceId)");
                    // These statements have no IF NOT EXISTS, so they rely on the drop above
                    // having removed the old indexes of the same names.
                    database.execSQL("CREATE INDEX index_media_parentPath ON media(parentPath)");
                    database.execSQL("CREATE INDEX index_media_tmdbId ON media(tmdbId)");
                    // A partial index that covers only rows where imdbId is not NULL, so rows
                    // without an IMDb id add no index entries.
                    database.execSQL("CREATE INDEX index_media_imdbId_notnull ON media(imdbId) WHERE imdbId IS NOT NULL");
                    // Restores the composite index that selector 1 created, since the rebuilt
                    // table starts without it.
                    database.execSQL("CREATE INDEX index_media_hasBackdrop_tmdbRating ON media(hasBackdrop, tmdbRating)");
                    logger.i("\uD83D\uDDC4\uFE0F [Migration19To20] Recreated all indexes");

                    // Step 6: Verify columns
                    java.util.Set<String> columns = new java.util.LinkedHashSet<>();
                    android.database.Cursor cursor = database.query("PRAGMA table_info(media)");
                    try {
                        int nameIndex = cursor.getColumnIndex("name");
                        // dflt_value is looked up defensively, and a missing column index is
                        // treated as no default value.
                        int dfltValueIndex = cursor.getColumnIndex("dflt_value");
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(nameIndex);
                            // dflt_value holds the declared default as SQL text: a column declared
                            // DEFAULT NULL reports the string NULL, while a column with no default
                            // reports SQL NULL, which getString returns as null.
                            String defaultValue = dfltValueIndex >= 0 ? cursor.getString(dfltValueIndex) : null;
                            // Every column name is collected only for the count in the final log
                            // line; the set itself is not checked against any list.
                            columns.add(name);

                            // Verify the 4 target columns don't have DEFAULT NULL
                            if (kotlin.collections.CollectionsKt.listOf(new String[]{"tmdbRating", "tmdbVoteCount", "tmdbSyncDate", "logoUrl"}).contains(name)) {
                                // TextUtils.equals treats null safely, so tmdbRating with no
                                // default (null) passes, while a leftover DEFAULT NULL ("NULL")
                                // throws and aborts through the wrapper below.
                                if (android.text.TextUtils.equals(defaultValue, "NULL")) {
                                    throw new IllegalStateException("Column " + name + " still has DEFAULT NULL");
                                }
                            }
                        }
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(cursor, t);
                        }
                    }
                    cursor.close();

                    timber.log.Timber.i("\uD83D\uDDC4\uFE0F [Migration19To20] Migration completed successfully. Total columns: " + columns.size());
                } catch (Exception e) {
                    timber.log.Timber.e(e, "\uD83D\uDDC4\uFE0F [Migration19To20] Migration failed");
                    // Same wrapping as the earlier step: the cause is kept and the caller receives
                    // an IllegalStateException.
                    throw new IllegalStateException("Failed to migrate database from version 19 to 20", e);
                }
                return;
            }
            // Data-only repair: recomputes hasBackdrop for rows where it is 0 or NULL, then logs
            // how many rows end up flagged.
            case 3: {
                // Migration 20 -> 21: Data repair migration
                // Fix hasBackdrop field for existing records
                // When a media entry has a backdropPath, it should be marked hasBackdrop = 1

                timber.log.Timber.Forest logger = timber.log.Timber.Forest;

                logger.i("\uD83D\uDDC4\uFE0F [Migration20To21] Starting data repair migration");

                // Unlike most branches, failures here are logged and not rethrown, so migrate
                // returns normally even if the UPDATE or the count fails.
                try {
                    // 1. Update hasBackdrop flag based on backdropPath existence
                    database.execSQL("\n                UPDATE media \n                SET hasBackdrop = CASE \n                    WHEN backdropPath IS NOT NULL AND backdropPath != '' THEN 1 \n                    ELSE 0 \n                END\n                WHERE hasBackdrop IS NULL OR hasBackdrop = 0\n            ");

                    // 2. Get statistics about backdrop availability
                    android.database.Cursor statsCursor = database.query("SELECT COUNT(*) FROM media WHERE hasBackdrop = 1");
                    // The preceding UPDATE only touches rows whose flag is NULL or 0, so a row at
                    // 1 keeps 1 regardless of its path: (0, '/b.jpg') becomes 1, (0, '') stays 0,
                    // and (1, NULL) stays 1.
                    int backdropCount = 0;
                    try {
                        // COUNT(*) gives one row, so moveToFirst positions on it and getInt(0)
                        // reads the count of rows with hasBackdrop = 1.
                        statsCursor.moveToFirst();
                        backdropCount = statsCursor.getInt(0);
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(statsCursor, t);
                        }
                    }
                    statsCursor.close();

                    // The count includes rows that were already flagged before this repair, not
                    // just the rows the UPDATE changed.
                    logger.i("\uD83D\uDDC4\uFE0F [Migration20To21] Data repair completed. eligible entries with backdrop: " + backdropCount);
                } catch (Exception e) {
                    // The exception is only logged here; schema and data are left however far the
                    // block got before failing.
                    timber.log.Timber.e(e, "\uD83D\uDDC4\uFE0F [Migration20To21] Migration failed");
                }
                return;
            }
            // Rebuild that makes (localPath, sourceId) the primary key and requires sourceId to be
            // non-null, with a foreign key to media_sources.
            case 4: {
                // This definition uses ON DELETE CASCADE, so deleting a source removes its media
                // rows; the later rebuilds in selectors 2 and 9 declare RESTRICT instead.
                database.execSQL("\n                    CREATE TABLE media_new (\n                        localPath TEXT NOT NULL,\n                        sourceId TEXT NOT NULL,\n                        title TEXT NOT NULL,\n                        year INTEGER,\n                        tmdbId INTEGER,\n                        imdbId TEXT,\n                        mediaType TEXT NOT NULL,\n                        seriesName TEXT,\n                        seasonNumber INTEGER,\n                        episodeNumber INTEGER,\n                        overview TEXT,\n                        genres TEXT,\n                        posterPath TEXT,\n                        backdropPath TEXT,\n                        logoPath TEXT,\n                        stillPath TEXT,\n                        dateAdded INTEGER NOT NULL,\n                        lastScanned INTEGER NOT NULL,\n                        lastScrapeDate INTEGER,\n                        sourceType TEXT NOT NULL,\n                        remoteUrl TEXT,\n                        parentPath TEXT,\n                        fileSize INTEGER NOT NULL DEFAULT 0,\n                        PRIMARY KEY(localPath, sourceId),\n                        FOREIGN KEY(sourceId) REFERENCES media_sources(id) ON UPDATE NO ACTION ON DELETE CASCADE\n                    )\n                ");
                // An explicit column list is used, and COALESCE maps a NULL sourceId to
                // 'local_default': a row (localPath '/x.mkv', sourceId NULL) is copied as sourceId
                // 'local_default', the id selector 13 inserts into media_sources.
                database.execSQL("\n                    INSERT INTO media_new (\n                        localPath, sourceId, title, year, tmdbId, imdbId, mediaType,\n                        seriesName, seasonNumber, episodeNumber, overview, genres,\n                        posterPath, backdropPath, logoPath, stillPath,\n                        dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl,\n                        parentPath, fileSize\n                    )\n                    SELECT \n                        localPath, COALESCE(sourceId, 'local_default'), title, year, tmdbId, imdbId, mediaType,\n                        seriesName, seasonNumber, episodeNumber, overview, genres,\n                        posterPath, backdropPath, logoPath, stillPath,\n                        dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl,\n                        parentPath, fileSize\n                    FROM media\n                ");
                // The old table is dropped only after the copy, so a failed copy leaves media
                // intact with media_new beside it.
                database.execSQL("DROP TABLE media");
                database.execSQL("ALTER TABLE media_new RENAME TO media");
                // IF NOT EXISTS is used even though the drop already removed the old indexes with
                // the table.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_media_sourceId ON media(sourceId)");
                database.execSQL("CREATE INDEX IF NOT EXISTS index_media_parentPath ON media(parentPath)");
                return;
            }
            case 5: {
                // Add isDocumentary column to media table
                database.execSQL("ALTER TABLE media ADD COLUMN isDocumentary INTEGER NOT NULL DEFAULT 0");
                return;
            }
            case 6: {
                // Add video, audio and HDR identity columns
                database.execSQL("ALTER TABLE media ADD COLUMN videoIdentity TEXT");
                database.execSQL("ALTER TABLE media ADD COLUMN audioIdentity TEXT");
                database.execSQL("ALTER TABLE media ADD COLUMN hdrIdentity TEXT");
                return;
            }
            case 7: {
                // Add TVDB ID to media table
                database.execSQL("ALTER TABLE media ADD COLUMN tvdbId INTEGER");
                return;
            }
            case 8: {
                // Nullable timestamp column; existing rows read NULL.
                database.execSQL("ALTER TABLE media ADD COLUMN remoteLastModified INTEGER");
                // missingCount needs its DEFAULT 0 to be added as NOT NULL, and every existing row
                // starts at 0.
                database.execSQL("ALTER TABLE media ADD COLUMN missingCount INTEGER NOT NULL DEFAULT 0");
                return;
            }
            // Adds twelve nullable columns, then rebuilds media with an explicit column set and
            // recreates its indexes.
            case 9: {
                // 1. 评分信息
                database.execSQL("ALTER TABLE media ADD COLUMN imdbRating REAL");
                database.execSQL("ALTER TABLE media ADD COLUMN metacriticScore INTEGER");
                database.execSQL("ALTER TABLE media ADD COLUMN rtTomatometer INTEGER");
                database.execSQL("ALTER TABLE media ADD COLUMN rtAudienceScore INTEGER");

                // 2. 元数据
                database.execSQL("ALTER TABLE media ADD COLUMN runtimeMinutes INTEGER");
                database.execSQL("ALTER TABLE media ADD COLUMN tagline TEXT");
                database.execSQL("ALTER TABLE media ADD COLUMN productionCompaniesJson TEXT");
                database.execSQL("ALTER TABLE media ADD COLUMN productionCountries TEXT");
                database.execSQL("ALTER TABLE media ADD COLUMN status TEXT");
                database.execSQL("ALTER TABLE media ADD COLUMN originalLanguage TEXT");

                // 3. 预告片 & 同步时间
                database.execSQL("ALTER TABLE media ADD COLUMN trailersJson TEXT");
                database.execSQL("ALTER TABLE media ADD COLUMN omdbSyncDate INTEGER");

                // 4. 重建表并重建索引
                final android.database.Cursor indexCursor = database.query("SELECT name FROM sqlite_master WHERE type='index' AND name='index_media_tmdbId'");
                // Read through a literal-name sqlite_master query; a count above zero means
                // index_media_tmdbId already exists.
                boolean indexExists;
                try {
                    indexExists = indexCursor.getCount() > 0;
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(indexCursor, t);
                    }
                }
                indexCursor.close();

                if (!indexExists) {
                    // Created only when missing, but the rebuild below drops it again along with
                    // the old table.
                    database.execSQL("CREATE INDEX index_media_tmdbId ON media(tmdbId)");
                }
                // No existence check and no IF NOT EXISTS, so this statement assumes
                // index_media_imdbId_notnull does not exist yet; if it does, SQLite raises an
                // error.
                database.execSQL("CREATE INDEX index_media_imdbId_notnull ON media(imdbId) WHERE imdbId IS NOT NULL");

                // The new definition has no logoUrl, tmdb or hasBackdrop columns; later steps such
                // as selectors 1 and 10 add them back.
                database.execSQL("\n                    CREATE TABLE media_new (\n                        localPath TEXT NOT NULL,\n                        sourceId TEXT NOT NULL,\n                        title TEXT NOT NULL,\n                        year INTEGER,\n                        tmdbId INTEGER,\n                        imdbId TEXT,\n                        tvdbId INTEGER,\n                        mediaType TEXT NOT NULL,\n                        seriesName TEXT,\n                        seasonNumber INTEGER,\n                        episodeNumber INTEGER,\n                        overview TEXT,\n                        genres TEXT,\n                        posterPath TEXT,\n                        backdropPath TEXT,\n                        logoPath TEXT,\n                        stillPath TEXT,\n                        dateAdded INTEGER NOT NULL,\n                        lastScanned INTEGER NOT NULL,\n                        lastScrapeDate INTEGER,\n                        sourceType TEXT NOT NULL,\n                        remoteUrl TEXT,\n                        parentPath TEXT,\n                        fileSize INTEGER NOT NULL DEFAULT 0,\n                        isDocumentary INTEGER NOT NULL DEFAULT 0,\n                        videoIdentity TEXT,\n                        audioIdentity TEXT,\n                        hdrIdentity TEXT,\n                        remoteLastModified INTEGER,\n                        missingCount INTEGER NOT NULL DEFAULT 0,\n                        imdbRating REAL,\n                        metacriticScore INTEGER,\n                        rtTomatometer INTEGER,\n                        rtAudienceScore INTEGER,\n                        runtimeMinutes INTEGER,\n                        tagline TEXT,\n                        productionCompaniesJson TEXT,\n                        productionCountries TEXT,\n                        status TEXT,\n                        originalLanguage TEXT,\n                        trailersJson TEXT,\n                        omdbSyncDate INTEGER,\n                        PRIMARY KEY (localPath, sourceId),\n                        FOREIGN KEY (sourceId) REFERENCES media_sources(id) ON DELETE RESTRICT\n                    )\n                ");

                // The positional copy requires the old media to already contain every listed
                // column, for example tvdbId from selector 7 and isDocumentary from selector 5;
                // any media column not in this list, such as logoUrl if present, is not carried
                // into media_new.
                database.execSQL("\n                    INSERT INTO media_new SELECT \n                        localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,\n                        seriesName, seasonNumber, episodeNumber, overview, genres,\n                        posterPath, backdropPath, logoPath, stillPath, dateAdded,\n                        lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath,\n                        fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity,\n                        remoteLastModified, missingCount,\n                        imdbRating, metacriticScore, rtTomatometer, rtAudienceScore,\n                        runtimeMinutes, tagline, productionCompaniesJson, productionCountries,\n                        status, originalLanguage, trailersJson, omdbSyncDate\n                    FROM media\n                ");

                // Dropping media also discards the two indexes created just above, so they exist
                // only briefly before the rebuild.
                database.execSQL("DROP TABLE media");
                // After the rename, the primary key (localPath, sourceId) and the RESTRICT foreign
                // key come from media_new's definition.
                database.execSQL("ALTER TABLE media_new RENAME TO media");

                // 重建索引
                database.execSQL("CREATE INDEX index_media_sourceId ON media(sourceId)");
                // Plain CREATE INDEX is used because the dropped table took its indexes with it,
                // so these names are free.
                database.execSQL("CREATE INDEX index_media_parentPath ON media(parentPath)");
                database.execSQL("CREATE INDEX index_media_tmdbId ON media(tmdbId)");
                database.execSQL("CREATE INDEX index_media_imdbId_notnull ON media(imdbId) WHERE imdbId IS NOT NULL");
                return;
            }
            case 10: {
                try {
                    // Check if logoUrl column exists
                    android.database.Cursor cursor = database.query("PRAGMA table_info(media)");
                    // Stays false unless a row's name matches exactly; the comparison is
                    // case-sensitive.
                    boolean hasLogoUrl = false;
                    try {
                        int nameIndex = cursor.getColumnIndex("name");
                        while (cursor.moveToNext()) {
                            // Putting the literal first keeps equals safe when getString returns
                            // null; the loop stops at the first match.
                            if ("logoUrl".equals(cursor.getString(nameIndex))) {
                                hasLogoUrl = true;
                                break;
                            }
                        }
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(cursor, t);
                        }
                    }
                    cursor.close();

                    // When the column already exists, no ALTER runs and only the skip message is
                    // logged.
                    if (!hasLogoUrl) {
                        database.execSQL("ALTER TABLE media ADD COLUMN logoUrl TEXT");
                        // android.util.Log is used directly here, while the failure path below
                        // goes through Timber.
                        android.util.Log.i("AppDatabase", "Successfully added logoUrl column");

                        // Verify that the column actually exists
                        cursor = database.query("SELECT logoUrl FROM media LIMIT 1");
                        // If logoUrl were still missing, the query itself would throw before this
                        // point. With LIMIT 1, an empty table still works, because column names
                        // come from the statement, not from any row.
                        try {
                            String[] columnNames = cursor.getColumnNames();
                            if (!kotlin.collections.ArraysKt.contains(columnNames, "logoUrl")) {
                                // This throw lands in the outer catch, which logs it and wraps it
                                // a second time.
                                throw new IllegalStateException("Migration 17->18 failed: logoUrl column not found after migration");
                            }

                            android.util.Log.i("AppDatabase", "Migration 17->18 verified successfully");
                        } catch (Throwable t) {
                            try {
                                throw t;
                            } finally {
                                kotlin.io.CloseableKt.closeFinally(cursor, t);
                            }
                        }
                        cursor.close();
                    } else {
                        android.util.Log.i("AppDatabase", "logoUrl column already exists, skipping migration");
                    }

                } catch (Exception e) {
                    // Timber.Forest.tag sets the tag for the next log call, and priority 6 equals
                    // android.util.Log.ERROR.
                    timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                    logger.tag("AppDatabase");
                    logger.log(6, e, "Migration 17->18 failed");
                    // The cause is kept, so the original SQLite or verification error remains
                    // visible.
                    throw new IllegalStateException("Failed to migrate database to version 18", e);
                }
                return;
            }
            // The NOT NULL column takes its DEFAULT 'LOCAL', so every existing row reads 'LOCAL';
            // remoteUrl is nullable.
            case 11: {
                // 添加来源类型字段
                database.execSQL("ALTER TABLE media ADD COLUMN sourceType TEXT DEFAULT 'LOCAL' NOT NULL");
                // 添加远程地址字段
                database.execSQL("ALTER TABLE media ADD COLUMN remoteUrl TEXT");
                return;
            }
            // Nullable column; rows read NULL until a scrape date is written.
            case 12: {
                // Add lastScrapeDate column to media
                database.execSQL("ALTER TABLE media ADD COLUMN lastScrapeDate INTEGER");
                return;
            }
            // Creates media_sources, gives media a nullable sourceId, inserts the 'local_default'
            // source row, and points every existing media row at it.
            case 13: {
                // Create media_sources table
                database.execSQL("\n                    CREATE TABLE IF NOT EXISTS media_sources (\n                        id TEXT PRIMARY KEY NOT NULL,\n                        name TEXT NOT NULL,\n                        type TEXT NOT NULL,\n                        baseUrl TEXT NOT NULL,\n                        normalizedPath TEXT NOT NULL,\n                        credentials TEXT,\n                        dateAdded INTEGER NOT NULL,\n                        lastScanned INTEGER,\n                        itemCount INTEGER NOT NULL DEFAULT 0,\n                        migrationVersion INTEGER NOT NULL DEFAULT 0,\n                        lastError TEXT\n                    )\n                ");

                // Add sourceId column
                database.execSQL("ALTER TABLE media ADD COLUMN sourceId TEXT");

                // Insert default source
                // Using System.currentTimeMillis() for migration time
                long now = System.currentTimeMillis();
                // The timestamp is concatenated into the SQL text as a long literal. This is a
                // plain INSERT, so if a row with id 'local_default' already exists, the primary
                // key conflict makes the statement fail, even though the CREATE above tolerates an
                // existing table.
                database.execSQL("\n                    INSERT INTO media_sources (\n                        id, name, type, baseUrl, normalizedPath, \n                        dateAdded, itemCount, migrationVersion\n                    ) VALUES (\n                        'local_default',\n                        '本地媒体',\n                        'LOCAL',\n                        '',\n                        '',\n                        "
                        + now + ",\n                        0,\n                        1\n                    )\n                ");

                // Update existing records
                database.execSQL("UPDATE media SET sourceId = 'local_default' WHERE sourceId IS NULL");

                // Create index
                database.execSQL("CREATE INDEX IF NOT EXISTS index_media_sourceId ON media(sourceId)");
                // Indexes the new sourceId column; IF NOT EXISTS lets this run even if the index
                // is already present.
                return;
            }

            // Reverses the selector 13 backfill: rows pointing at 'local_default' go back to NULL,
            // then tracking columns and a parentPath index are added.
            case 14: {
                // Change default sourceId from 'local_default' to NULL
                database.execSQL("UPDATE media SET sourceId = NULL WHERE sourceId = 'local_default'");

                // Add tracking columns
                database.execSQL("ALTER TABLE media ADD COLUMN parentPath TEXT");
                // lastErrorCode is nullable with DEFAULT 0, so existing rows read 0; the UPDATE
                // below still sets 0 on any row that holds NULL.
                database.execSQL("ALTER TABLE media_sources ADD COLUMN lastErrorCode INTEGER DEFAULT 0");
                // Nullable message column without a default.
                database.execSQL("ALTER TABLE media_sources ADD COLUMN lastErrorMsg TEXT");

                // Normalize existing data
                database.execSQL("UPDATE media_sources SET lastErrorCode = 0 WHERE lastErrorCode IS NULL");

                // Create index on new parentPath column
                database.execSQL("CREATE INDEX IF NOT EXISTS index_media_parentPath ON media(parentPath)");
                // Indexes the parentPath column added above; IF NOT EXISTS avoids a conflict if
                // the index already exists.
                return;
            }

            case 15: {
                // Add genres column
                database.execSQL("ALTER TABLE media ADD COLUMN genres TEXT");
                // Nullable text column; existing rows read NULL.
                return;
            }

            case 16: {
                // Add fileSize column
                database.execSQL("ALTER TABLE media ADD COLUMN fileSize INTEGER NOT NULL DEFAULT 0");
                // The NOT NULL column needs its DEFAULT 0, and existing rows read a size of 0.
                return;
            }

            // Reads media_sources columns with its own loop, because readColumnNames only reads
            // media; each column is added only when absent.
            case 17: {
                // Add scrapedCount and scrapingStatus columns if missing
                android.database.Cursor cursor = database.query("PRAGMA table_info(media_sources)");
                java.util.Set<String> columns = new java.util.LinkedHashSet<>();
                // The name column index is looked up on every row, and rows are skipped only if
                // the index is negative.
                while (cursor.moveToNext()) {
                    int nameIndex = cursor.getColumnIndex("name");
                    if (nameIndex >= 0) {
                        String columnName = cursor.getString(nameIndex);
                        columns.add(columnName);
                    }
                }
                // The cursor is closed before any ALTER runs, so the schema is read in full first.
                cursor.close();

                // Both columns are NOT NULL with DEFAULT 0, so existing sources read 0 for each.
                if (!columns.contains("scrapedCount")) {
                    database.execSQL("ALTER TABLE media_sources ADD COLUMN scrapedCount INTEGER NOT NULL DEFAULT 0");
                }
                if (!columns.contains("scrapingStatus")) {
                    database.execSQL("ALTER TABLE media_sources ADD COLUMN scrapingStatus INTEGER NOT NULL DEFAULT 0");
                }
                return;
            }

            // Adds scrapeStatus through MigrationHelper with table, column and definition, indexes
            // it, then sets SUCCESS wherever tmdbId is set; for example tmdbId 550 gives SUCCESS,
            // while NULL keeps the default 'PENDING'.
            case 18: {
                // Add scrapeStatus column (default PENDING)
                MigrationHelper.addColumnIfMissing(database, "media", "scrapeStatus", "TEXT NOT NULL DEFAULT 'PENDING'");
                // The index is created after the column so that it has something to cover; IF NOT
                // EXISTS allows reruns.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_media_scrapeStatus ON media(scrapeStatus)");

                // Backfill scrapeStatus: SUCCESS where tmdbId is NOT NULL
                database.execSQL("UPDATE media SET scrapeStatus = 'SUCCESS' WHERE tmdbId IS NOT NULL");
                // The backfill overwrites any existing status on rows with a tmdbId, not just rows
                // at 'PENDING'.
                return;
            }

            // Every column goes through MigrationHelper.addColumnIfMissing with table, name and
            // definition, and both indexes use IF NOT EXISTS.
            case 19: {
                // Add continue watching fields

                // 1. Source fields
                MigrationHelper.addColumnIfMissing(database, "playback_history", "sourceType", "TEXT NOT NULL DEFAULT 'LOCAL'");

                // 2. Poster/metadata fields
                MigrationHelper.addColumnIfMissing(database, "playback_history", "mediaTitle", "TEXT");
                // The remaining columns are nullable, so existing history rows read NULL for them.
                MigrationHelper.addColumnIfMissing(database, "playback_history", "thumbnailUrl", "TEXT");
                MigrationHelper.addColumnIfMissing(database, "playback_history", "backdropUrl", "TEXT");
                MigrationHelper.addColumnIfMissing(database, "playback_history", "episodeStillUrl", "TEXT");

                // 3. TV series support
                MigrationHelper.addColumnIfMissing(database, "playback_history", "seriesName", "TEXT");
                // The season and episode numbers are nullable integers.
                MigrationHelper.addColumnIfMissing(database, "playback_history", "seasonNumber", "INTEGER");
                MigrationHelper.addColumnIfMissing(database, "playback_history", "episodeNumber", "INTEGER");
                MigrationHelper.addColumnIfMissing(database, "playback_history", "episodeName", "TEXT");

                // 4. Add indexes
                database.execSQL("CREATE INDEX IF NOT EXISTS idx_playback_last_played_date ON playback_history(lastPlayedDate)");
                // Indexes lastPlayedDate and sourceType; lastPlayedDate must already exist on
                // playback_history for the first index to succeed.
                database.execSQL("CREATE INDEX IF NOT EXISTS idx_playback_source_type ON playback_history(sourceType)");

                // The log tag and message text differ from this selector's number; they are output
                // strings only.
                android.util.Log.i("Migration22To23", "✅ PlaybackHistory extended with continue watching fields");
                return;
            }
            // Passes the same two column requests that selector 19 also makes, through the same
            // helper.
            case 20: {
                // Migration 23 → 24: Add additional artwork URLs to playback_history

                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.i("[Migration 23→24] Starting migration...");

                // Exceptions are logged and rethrown unchanged, not wrapped.
                try {
                    // Add artwork URL columns
                    MigrationHelper.addColumnIfMissing(database, "playback_history", "backdropUrl", "TEXT");
                    logger.i("[Migration 23→24] Added backdropUrl column");

                    MigrationHelper.addColumnIfMissing(database, "playback_history", "episodeStillUrl", "TEXT");
                    logger.i("[Migration 23→24] Added episodeStillUrl column");

                    logger.i("[Migration 23→24] Migration completed successfully");
                } catch (Exception e) {
                    timber.log.Timber.e(e, "[Migration 23→24] Migration failed");
                    // Rethrown as the original exception, so callers see the helper's own error
                    // type.
                    throw e;
                }
                return;
            }
            // Runs four column additions inside its own
            // begin/setTransactionSuccessful/endTransaction bracket.
            case 21: {
                // Migration 24 → 25: Add TV episode info to playback_history

                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.i("[Migration 24→25] Starting migration...");

                try {
                    // Opened inside try, so the finally block's endTransaction matches this begin
                    // on both the success and failure paths.
                    database.beginTransaction();

                    MigrationHelper.addColumnIfMissing(database, "playback_history", "seriesName", "TEXT");
                    MigrationHelper.addColumnIfMissing(database, "playback_history", "seasonNumber", "INTEGER");
                    MigrationHelper.addColumnIfMissing(database, "playback_history", "episodeNumber", "INTEGER");
                    MigrationHelper.addColumnIfMissing(database, "playback_history", "episodeName", "TEXT");

                    logger.i("[Migration 24→25] ✅ Added episode info columns");

                    // Marks success only after all four helper calls return; if any call throws,
                    // endTransaction runs without this mark and the transaction rolls back.
                    database.setTransactionSuccessful();
                    logger.i("[Migration 24→25] ✅ Migration completed successfully");
                } catch (Exception e) {
                    timber.log.Timber.e(e, "[Migration 24→25] ❌ Migration failed");
                    throw e;
                } finally {
                    // Ends the transaction on every exit path; it commits only when
                    // setTransactionSuccessful was reached.
                    database.endTransaction();
                }
                return;
            }

            // Creates episode_locks, keyed by parent_path, plus an index on tmdb_id, inside its
            // own transaction.
            case 22: {
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.i("[Migration 25→26] Starting migration...");

                try {
                    // Both statements use IF NOT EXISTS, so a rerun against an existing table and
                    // index changes nothing.
                    database.beginTransaction();

                    // Create episode_locks table
                    database.execSQL("\n                CREATE TABLE IF NOT EXISTS episode_locks (\n                    parent_path TEXT PRIMARY KEY NOT NULL,\n                    tmdb_id INTEGER NOT NULL,\n                    media_type TEXT NOT NULL,\n                    series_name TEXT,\n                    created_at INTEGER NOT NULL,\n                    updated_at INTEGER NOT NULL\n                )\n            ");

                    // Create index on tmdb_id
                    database.execSQL("CREATE INDEX IF NOT EXISTS index_episode_locks_tmdb_id ON episode_locks(tmdb_id)");

                    logger.i("[Migration 25→26] episode_locks table created successfully");

                    // Reached only after both statements succeed; a failure skips it, so
                    // endTransaction rolls back.
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    timber.log.Timber.e(e, "[Migration 25→26] Migration failed");
                    throw e;
                } finally {
                    database.endTransaction();
                }
                return;
            }

            // Creates semantic_cache, keyed by normalizedTitle, in its own transaction.
            case 23: {
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.i("[Migration 26→27] Starting migration...");

                try {
                    database.beginTransaction();

                    // Create semantic_cache table
                    database.execSQL("\n                CREATE TABLE IF NOT EXISTS semantic_cache (\n                    normalizedTitle TEXT PRIMARY KEY NOT NULL,\n                    tmdbId INTEGER NOT NULL,\n                    mediaType TEXT NOT NULL,\n                    year INTEGER,\n                    lastUsed INTEGER NOT NULL\n                )\n            ");

                    logger.i("[Migration 26→27] semantic_cache table created successfully");

                    // The commit mark is placed after the CREATE, so a failed CREATE leaves
                    // nothing behind.
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    timber.log.Timber.e(e, "[Migration 26→27] Migration failed");
                    throw e;
                } finally {
                    database.endTransaction();
                }
                return;
            }
            // Wraps MigrationHelper.normalizeMediaSchema in a transaction and rethrows any failure
            // unchanged.
            case 24: {
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.i("[Migration 27→28] Starting scrapeStatus migration...");

                try {
                    database.beginTransaction();

                    // Everything this call writes belongs to the transaction opened above and
                    // commits or rolls back with it.
                    MigrationHelper.normalizeMediaSchema(database);

                    database.setTransactionSuccessful();
                    logger.i("[Migration 27→28] Migration completed successfully");
                } catch (Exception e) {
                    timber.log.Timber.e(e, "[Migration 27→28] Migration failed");
                    throw e;
                } finally {
                    database.endTransaction();
                }
                return;
            }

            case 25:
                // This helper opens and ends its own transaction.
                migrate28To29(database);
                return;

            case 26:
                // Adds playback_history.sourceId and backfills it in a transaction inside the
                // helper.
                migrate29To30(database);
                return;

            case 27:
                // Adds actorsJson and directorsJson if absent; the default branch reads these
                // columns.
                migrate30To31(database);
                return;

            // Adds membershipReady to scopes, creates media_scope_memberships, seeds one row per
            // media item whose scope belongs to the same source, then flags some sources as not
            // ready.
            case 28: {
                // The NOT NULL column takes DEFAULT 1, so every existing scope starts as ready
                // before the flagging UPDATE below.
                database.execSQL("ALTER TABLE resource_library_scopes ADD COLUMN membershipReady INTEGER NOT NULL DEFAULT 1");
                // The composite foreign key references media's primary key (localPath, sourceId),
                // so deleting a media row or a scope cascades to its memberships.
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS media_scope_memberships (
                        localPath TEXT NOT NULL, sourceId TEXT NOT NULL, scopeId TEXT NOT NULL,
                        lastSeenAt INTEGER NOT NULL, missingCount INTEGER NOT NULL,
                        PRIMARY KEY(localPath, sourceId, scopeId),
                        FOREIGN KEY(localPath, sourceId) REFERENCES media(localPath, sourceId) ON UPDATE NO ACTION ON DELETE CASCADE,
                        FOREIGN KEY(scopeId) REFERENCES resource_library_scopes(id) ON UPDATE NO ACTION ON DELETE CASCADE
                    )""");
                // Indexes scopeId, so memberships can be looked up by scope.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_media_scope_memberships_scopeId ON media_scope_memberships(scopeId)");
                // The JOIN keeps only media rows whose scopeId names a scope with the same
                // sourceId, so rows with NULL scopeId get no membership. Two-argument MAX is
                // SQLite's scalar max: a hidden row with missingCount 1 is seeded as 3, one with 5
                // keeps 5, and visible rows keep their own count.
                database.execSQL("""
                    INSERT INTO media_scope_memberships(localPath, sourceId, scopeId, lastSeenAt, missingCount)
                    SELECT m.localPath, m.sourceId, m.scopeId, m.lastScanned,
                        CASE WHEN m.isHidden = 1 THEN MAX(m.missingCount, 3) ELSE m.missingCount END
                    FROM media m JOIN resource_library_scopes s ON m.scopeId = s.id AND m.sourceId = s.sourceId""");
                // Sources with more than one FOLDER_ID scope are flagged as not membership-ready
                database.execSQL("UPDATE resource_library_scopes SET membershipReady = 0 WHERE sourceId IN (\n" +
                    "    SELECT sourceId FROM resource_library_scopes WHERE locatorType = 'FOLDER_ID'\n" +
                    "    GROUP BY sourceId HAVING COUNT(*) > 1\n)");
                // The UPDATE above matches on sourceId, so every scope of a qualifying source
                // becomes 0, not only its FOLDER_ID scopes; for example, a source with FOLDER_ID
                // scopes A and B and a PATH scope C gets all three at 0, while a source with a
                // single FOLDER_ID scope stays at 1.
                android.util.Log.i(
                    "AppDatabase",
                    "Migration 31->32: memberships seeded; opaque overlaps flagged for rescan; media preserved"
                );
                return;
            }

            // Runs for any selector without a case: walks every media row, asks PeopleJsonRepair
            // for replacement actor and director JSON, and writes back only the sides it returns.
            default: {
                // Requires the actorsJson and directorsJson columns, which migrate30To31 adds; the
                // cursor reads them at positions 2 and 3, after localPath and sourceId.
                final var rows = database.query("SELECT localPath,sourceId,actorsJson,directorsJson FROM media");
                // visited counts every row read, repaired counts rows written, and actors and
                // directors count how many rows had each side rewritten.
                var visited = 0; var repaired = 0; var actors = 0; var directors = 0;
                try {
                    while (rows.moveToNext()) {
                        visited++;
                        // The boolean is true for the actors column and false for directors; the
                        // code treats a null result as nothing to write for that side.
                        final var nextActors = PeopleJsonRepair.repair(rows.getString(2), true);
                        final var nextDirectors = PeopleJsonRepair.repair(rows.getString(3), false);
                        // Rows where neither side changed are skipped without an UPDATE, and they
                        // count only toward visited.
                        if (nextActors == null && nextDirectors == null) continue;
                        // COALESCE(?, column) keeps the stored value when the bound value is NULL.
                        // Only the side that PeopleJsonRepair.repair returned non-null for is overwritten. For
                        // example, actors non-null and directors null rewrites actorsJson only.
                        database.execSQL(
                            "UPDATE media SET actorsJson=COALESCE(?,actorsJson),directorsJson=COALESCE(?,directorsJson) WHERE localPath=? AND sourceId=?",
                            new String[]{nextActors, nextDirectors, rows.getString(0), rows.getString(1)});
                        // One write can touch both sides, so actors + directors can exceed
                        // repaired; for example, one row with both sides replaced gives repaired
                        // 1, actors 1 and directors 1.
                        repaired++;
                        actors += nextActors != null ? 1 : 0;
                        directors += nextDirectors != null ? 1 : 0;
                    }
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(rows, t);
                    }
                }
                // Closed after the loop finishes; on an exception, closeFinally in the catch
                // closes it instead.
                rows.close();
                // The log line reports visited, repaired, actors and directors in key=value form
                // so the four counters can be compared.
                android.util.Log.i(
                    "AppDatabase",
                    "event=PEOPLE_SCHEMA_MIGRATION version=33 visited=" + visited + " repaired=" + repaired
                        + " actors=" + actors + " directors=" + directors);
                return;
            }
        }
    }

    /**
     * Adds scopeId and isHidden to media, creates resource_library_scopes, gives each qualifying
     * source one root scope, assigns that source's media to it, and logs the counts, all in one
     * transaction that rolls back on any failure.
     */
    private void migrate28To29(final androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Started before try, so endTransaction in finally always pairs with this call.
        database.beginTransaction();
        try {
            // scopeId is nullable, so media whose source gets no scope below stays NULL.
            database.execSQL("ALTER TABLE media ADD COLUMN scopeId TEXT");
            // isHidden NOT NULL DEFAULT 0 makes every existing row visible.
            database.execSQL("ALTER TABLE media ADD COLUMN isHidden INTEGER NOT NULL DEFAULT 0");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_media_scopeId ON media(scopeId)");
            // The composite index on (sourceId, isHidden) covers lookups that filter by source and
            // visibility together.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_media_sourceId_isHidden ON media(sourceId, isHidden)");
            // Scopes cascade-delete with their media_sources row.
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS resource_library_scopes (
                    id TEXT NOT NULL PRIMARY KEY,
                    sourceId TEXT NOT NULL,
                    locatorType TEXT NOT NULL,
                    locatorValue TEXT NOT NULL,
                    displayPath TEXT NOT NULL,
                    displayName TEXT NOT NULL,
                    createdAt INTEGER NOT NULL,
                    FOREIGN KEY(sourceId) REFERENCES media_sources(id) ON DELETE CASCADE
                )""");
            // This unique triple, together with the primary key on id, is what INSERT OR IGNORE
            // below checks, so a second root insert for the same source and type is skipped
            // instead of raising an error.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_resource_library_scopes_sourceId_locatorType_locatorValue ON resource_library_scopes(sourceId, locatorType, locatorValue)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_resource_library_scopes_sourceId ON resource_library_scopes(sourceId)");

            // One default scope per source root; its id is a name-based UUID of
            // "sourceId|locatorType|", and all media of the source are assigned to it.
            Cursor rootsCursor = database.query("SELECT id, name, type FROM media_sources WHERE type IN ('SMB','WEBDAV','BAIDUPAN','GUANGYAPAN','PAN123')");
            // Incremented once per source row visited, including when INSERT OR IGNORE skipped an
            // existing scope.
            int scopes = 0;
            try {
                // getColumnIndexOrThrow raises IllegalArgumentException if a column is absent,
                // which aborts the transaction.
                int idIndex = rootsCursor.getColumnIndexOrThrow("id");
                int nameIndex = rootsCursor.getColumnIndexOrThrow("name");
                int typeIndex = rootsCursor.getColumnIndexOrThrow("type");
                while (rootsCursor.moveToNext()) {
                    String sourceId = rootsCursor.getString(idIndex);
                    // GUANGYAPAN and PAN123 sources get FOLDER_ID; SMB, WEBDAV and BAIDUPAN get
                    // PATH.
                    String locatorType = kotlin.collections.SetsKt.setOf(new String[]{"GUANGYAPAN", "PAN123"}).contains(rootsCursor.getString(typeIndex)) ? "FOLDER_ID" : "PATH";
                    // nameUUIDFromBytes builds a deterministic type-3 UUID from the bytes, so the
                    // same sourceId and locatorType yield the same id on every run; for example,
                    // source "s1" of type SMB hashes "s1|PATH|".
                    String scopeId = UUID.nameUUIDFromBytes((sourceId + "|" + locatorType + "|").getBytes(StandardCharsets.UTF_8)).toString();
                    // The root scope stores an empty locatorValue, displayPath '/', the source's
                    // name as displayName, and the current time as createdAt.
                    database.execSQL(
                        "INSERT OR IGNORE INTO resource_library_scopes (id, sourceId, locatorType, locatorValue, displayPath, displayName, createdAt) VALUES (?, ?, ?, '', '/', ?, ?)",
                        new Object[]{
                            scopeId, sourceId, locatorType, rootsCursor.getString(nameIndex), System.currentTimeMillis()
                        }
                    );
                    // This overwrites any existing scopeId and unhides every media row of the
                    // source; media of other source types keep scopeId NULL.
                    database.execSQL("UPDATE media SET scopeId = ?, isHidden = 0 WHERE sourceId = ?", new String[]{scopeId, sourceId});
                    scopes++;
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(rootsCursor, t);
                }
            }
            rootsCursor.close();

            // Counts media rows that ended up with a scope, which is used only for the log line.
            Cursor assignedCursor = database.query("SELECT COUNT(*) FROM media WHERE scopeId IS NOT NULL");
            int assigned;
            try {
                // COUNT(*) returns one row, so the fallback to 0 applies only if moveToFirst
                // fails.
                assigned = assignedCursor.moveToFirst() ? assignedCursor.getInt(0) : 0;
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(assignedCursor, t);
                }
            }
            assignedCursor.close();
            android.util.Log.i(
                "AppDatabase",
                "Migration 28->29 complete: default scopes=" + scopes + " assigned media=" + assigned
            );
            // Reached only when every statement above succeeded; endTransaction then commits.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // Timber.tag applies to the next log call only, so it is set immediately before
            // logging at priority 6, which is ERROR.
            timber.log.Timber.tag("AppDatabase");
            timber.log.Timber.log(6, e, "Migration 28->29 failed; transaction will roll back");
            // Rethrown after logging; endTransaction in finally runs without the success mark, so
            // every change rolls back.
            throw e;
        } finally { database.endTransaction(); }
    }

    /**
     * Adds a NOT NULL sourceId to playback_history, fills it from matching visible media, and
     * indexes it, all inside one transaction.
     */
    private void migrate29To30(final androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.beginTransaction();
        try {
            // Existing rows first get ''. The UPDATE below then picks the visible media row with
            // the highest rowid for each path: if '/a.mkv' has visible rows with rowid 5 (source
            // A) and rowid 9 (source B), it sets B; with no visible match, COALESCE keeps ''.
            database.execSQL(
                "ALTER TABLE playback_history ADD COLUMN sourceId TEXT NOT NULL DEFAULT ''"
            );
            // Backfill sourceId from the newest visible media row with the same path
            database.execSQL(
                "UPDATE playback_history\n" +
                "SET sourceId = COALESCE((\n" +
                "    SELECT m.sourceId FROM media m\n" +
                "    WHERE m.localPath = playback_history.mediaPath AND m.isHidden = 0\n" +
                "    ORDER BY m.rowid DESC LIMIT 1\n" +
                "), '')"
            );
            // The index is created after the backfill, so it is built from the already-filled
            // values.
            database.execSQL(
                "CREATE INDEX IF NOT EXISTS index_playback_history_sourceId " +
                    "ON playback_history(sourceId)"
            );
            android.util.Log.i(
                "AppDatabase",
                "Migration 29->30: playback history source linkage added"
            );
            // Commits the column, backfill and index together; a failure in any of them rolls all
            // three back.
            database.setTransactionSuccessful();
        } catch (Exception error) {
            timber.log.Timber.tag("AppDatabase");
            timber.log.Timber.log(6, error, "Migration 29->30 failed");
            throw error;
        } finally { database.endTransaction(); }
    }

    private void migrate30To31(final androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.beginTransaction();
        try {
            // Only add the columns that are not present yet
            java.util.Set<String> columns = new java.util.LinkedHashSet<>();
            Cursor cursor = database.query("PRAGMA table_info(media)");
            try {
                // A negative index leaves the column set empty, and both columns are then added
                // unconditionally.
                int nameIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) if (nameIndex >= 0) columns.add(cursor.getString(nameIndex));
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(cursor, t);
                }
            }
            // The cursor is closed before the ALTERs run, so the schema is read in full before it
            // is changed.
            cursor.close();
            // Both columns are nullable text; existing rows read NULL, which the default branch's
            // repair reads later.
            if (!columns.contains("actorsJson")) database.execSQL("ALTER TABLE media ADD COLUMN actorsJson TEXT");
            if (!columns.contains("directorsJson")) database.execSQL("ALTER TABLE media ADD COLUMN directorsJson TEXT");
            android.util.Log.i(
                "AppDatabase",
                "Migration 30->31: cast/director columns added"
            );
            // The commit mark is set only after both checks and any ALTERs succeed.
            database.setTransactionSuccessful();
        } catch (Exception error) {
            timber.log.Timber.tag("AppDatabase");
            timber.log.Timber.log(6, error, "Migration 30->31 failed");
            throw error;
        } finally { database.endTransaction(); }
    }

    /**
     * Read column names from the media table
     */
    public static LinkedHashSet<String> readColumnNames(final androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Results are collected in a LinkedHashSet so that the set keeps table_info's column
        // order.
        LinkedHashSet<String> columnNames = new LinkedHashSet<>();
        // Always reads the media table, whatever table a caller is checking.
        final Cursor cursor = database.query("PRAGMA table_info(media)");
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (nameIndex >= 0) {
                    String columnName = cursor.getString(nameIndex);
                    columnNames.add(columnName);
                }
            }

        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(cursor, e);
            }
        }
        cursor.close();
        // An empty result makes verifyColumns report the first required column as missing.
        return columnNames;
    }

    /**
     * Verify all required columns exist after migration
     */
    public static void verifyColumns(final androidx.sqlite.db.SupportSQLiteDatabase database) {
        // The three names checked are a subset of the five columns that selector 1 adds;
        // tmdbVoteCount and tmdbSyncDate are not checked.
        Set<String> columns = readColumnNames(database);
        List<String> requiredColumns = (List<String>) kotlin.collections.CollectionsKt.listOf(new String[]{"hasBackdrop", "tmdbRating", "logoUrl"});

        for (String requiredColumn : requiredColumns) {
            // The first missing name throws; selector 1 catches the exception and rethrows it
            // wrapped.
            if (!columns.contains(requiredColumn)) {
                throw new IllegalStateException(
                        "Migration verification failed: column '" + requiredColumn + "' not found after migration"
                );
            }
        }

        // Logged under the selector 1 prefix, and only reached when all three columns are present.
        timber.log.Timber.i("\uD83D\uDDC4\uFE0F [Migration18To19] Migration verified successfully. Total columns: " + columns.size());
    }
}
