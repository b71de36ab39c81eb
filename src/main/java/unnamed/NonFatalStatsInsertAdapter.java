/*
 * Binds the seven fields of a NonFatalStat to the INSERT OR ABORT statement for NonFatalStats. A
 * conflict aborts the insert and raises an exception. The DAO calls it inside its own transaction.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class NonFatalStatsInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast throws ClassCastException for any object that is not a NonFatalStat.
        NonFatalStat stat = (NonFatalStat) obj;
        statement.bindLong(1, (long) stat.deviceRowId);
        statement.bindLong(2, (long) stat.userRowId);
        statement.bindLong(3, stat.sessionId);
        // The SQL wraps this slot in nullif(?, 0), so a rowId of 0 is inserted as NULL and any
        // other value is kept.
        statement.bindLong(4, (long) stat.rowId);
        String nonFatalJson = stat.nonFatalJson;
        // nonFatalJson is the only nullable field here, and all the others are bound as longs.
        if (nonFatalJson == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, nonFatalJson);
        }
        statement.bindLong(6, (long) stat.syncFailedCounter);
        statement.bindLong(7, stat.sessionStartTime);
    }

    public NonFatalStatsInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The column order must match bind slots 1 to 7 in bind.
        return "INSERT OR ABORT INTO `NonFatalStats` (`deviceRowId`,`userRowId`,`sessionId`,`rowId`,`nonFatalJson`,`syncFailedCounter`,`sessionStartTime`) VALUES (?,?,?,nullif(?, 0),?,?,?)";
    }
}
