/*
 * Supplies one DAO from the given database per instance. The index fixed at construction picks
 * which static factory of AppDatabase_Impl invoke calls, so one class serves as ten different
 * suppliers and returns whatever that factory yields.
 */
package app.database.migration;

import com.garretec.tv.data.database.AppDatabase_Impl;

import functions.Supplier;

public final class DatabaseProvider implements Supplier {
    /**
     * Values 0 through 8 map to the cases below; any other value, negative or 9 and above, falls
     * to the resource library scope DAO.
     */
    public final int index;

    public DatabaseProvider(AppDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return AppDatabase_Impl.createSegmentDao(database);
            case 1:
                return AppDatabase_Impl.createMediaDao(database);
            case 2:
                return AppDatabase_Impl.createHistoryDao(database);
            case 3:
                return AppDatabase_Impl.createMediaVersionPreferenceDao(database);
            case 4:
                return AppDatabase_Impl.createProgressSyncDao(database);
            case 5:
                return AppDatabase_Impl.createFavoritesDao(database);
            case 6:
                return AppDatabase_Impl.createMediaSourceDao(database);
            case 7:
                return AppDatabase_Impl.createSemanticCacheDao(database);
            case 8:
                return AppDatabase_Impl.createEpisodeLockDao(database);
            default:
                return AppDatabase_Impl.createResourceLibraryScopeDao(database);
        }
    }

    /**
     * The instance is handed to every factory as an argument because the factories are static.
     */
    public final AppDatabase_Impl database;
}
