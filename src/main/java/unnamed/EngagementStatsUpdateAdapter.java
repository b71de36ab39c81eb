/*
 * Room update adapter that rewrites every column of an existing EngagementStats row, locating the
 * row by its rowId.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class EngagementStatsUpdateAdapter extends EntityDeletionOrUpdateAdapter<EngagementStats> {
    public EngagementStatsUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Seven placeholders: six SET values in column order, then the rowId in the WHERE clause;
        // OR ABORT fails the statement on a constraint conflict.
        return "UPDATE OR ABORT `EngagementStats` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`sessionStartTime` = ?,`statsJson` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
    }

    @Override // unnamed.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, EngagementStats engagementStats) {
        sqliteStatement.bindLong(1, engagementStats.deviceRowId);
        sqliteStatement.bindLong(2, engagementStats.userRowId);
        sqliteStatement.bindLong(3, engagementStats.rowId);
        sqliteStatement.bindLong(4, engagementStats.sessionStartTime);
        String statsJson = engagementStats.statsJson;
        if (statsJson == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, statsJson);
        }
        sqliteStatement.bindLong(6, engagementStats.syncFailedCounter);
        // rowId is bound twice, at 3 as the new value and at 7 to find the row, so an update keeps
        // the key unchanged.
        sqliteStatement.bindLong(7, engagementStats.rowId);
    }
}
