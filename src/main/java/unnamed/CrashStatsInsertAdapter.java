/*
 * Binds a CrashStats entity into the INSERT that CrashStatsDaoImpl.insert runs, one field per
 * placeholder in column order.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class CrashStatsInsertAdapter extends EntityInsertionAdapter {
    public CrashStatsInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw instead of replacing the row, and nullif
        // turns a bound 0 into NULL, so an entity whose crashCount is 0 stores NULL in rowId
        // rather than 0.
        return
            "INSERT OR ABORT INTO `CrashStats` (`deviceRowId`,`userRowId`,`rowId`,`crashJson`,`syncFailedCounter`,`sessionStartTime`) VALUES (?,?,nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        CrashStats crashStats = (CrashStats) entity;
        sqliteStatement.bindLong(1, crashStats.deviceRowId);
        sqliteStatement.bindLong(2, crashStats.userRowId);
        sqliteStatement.bindLong(3, crashStats.crashCount);
        String label = crashStats.label;
        if (label == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, label);
        }
        sqliteStatement.bindLong(5, crashStats.errorCount);
        sqliteStatement.bindLong(6, crashStats.lastCrashTime);
    }
}
