/*
 * Room insertion adapter that writes one EngagementStats as a new row; bind fills the six
 * placeholders of the INSERT in column order.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class EngagementStatsInsertAdapter extends EntityInsertionAdapter<EngagementStats> {
    public EngagementStatsInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores a rowId of 0 as NULL, which SQLite replaces with a fresh key for an
        // INTEGER PRIMARY KEY column; OR ABORT makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `EngagementStats` (`deviceRowId`,`userRowId`,`rowId`,`sessionStartTime`,`statsJson`,`syncFailedCounter`) VALUES (?,?,nullif(?, 0),?,?,?)";
    }

    @Override // unnamed.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, EngagementStats engagementStats) {
        sqliteStatement.bindLong(1, engagementStats.deviceRowId);
        sqliteStatement.bindLong(2, engagementStats.userRowId);
        sqliteStatement.bindLong(3, engagementStats.rowId);
        sqliteStatement.bindLong(4, engagementStats.sessionStartTime);
        String statsJson = engagementStats.statsJson;
        // bindString rejects null, so a missing JSON is bound as SQL NULL.
        if (statsJson == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, statsJson);
        }
        sqliteStatement.bindLong(6, engagementStats.syncFailedCounter);
    }
}
