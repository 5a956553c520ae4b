/*
 * Supplies one DAO of the generated database on demand, choosing it by an index fixed at
 * construction. Each invoke calls the matching static create method with the stored database, so a
 * given instance always yields the same kind of DAO.
 */
package db.migration;

import com.garretec.tv.data.database.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoProvider implements Function0 {

    public final int daoIndex;

    public final AppDatabase_Impl database;

    public DaoProvider(AppDatabase_Impl appDatabase_Impl, int i) {
        this.daoIndex = i;
        this.database = appDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        switch (this.daoIndex) {
            case 0:
                return AppDatabase_Impl.createDao0(this.database);
            case 1:
                return AppDatabase_Impl.createDao1(this.database);
            case 2:
                return AppDatabase_Impl.createDao2(this.database);
            case 3:
                return AppDatabase_Impl.createDao3(this.database);
            case 4:
                return AppDatabase_Impl.createDao4(this.database);
            case 5:
                return AppDatabase_Impl.createDao5(this.database);
            case 6:
                return AppDatabase_Impl.createDao6(this.database);
            case 7:
                return AppDatabase_Impl.createDao7(this.database);
            case 8:
                return AppDatabase_Impl.createDao8(this.database);
            // Indices 0 to 8 have their own case; every other value, including 9, negatives and
            // anything above 9, lands here and builds DAO 9.
            default:
                return AppDatabase_Impl.createDao9(this.database);
        }
    }
}
