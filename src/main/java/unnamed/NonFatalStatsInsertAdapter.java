package unnamed;
import androidx.room.RoomDatabase;

public final class NonFatalStatsInsertAdapter extends vh1 {
    @Override
    public final void d(e06 statement, Object obj) {
        NonFatalStat stat = (NonFatalStat) obj;
        // The bind indexes 1 to 7 must follow the column order in b().
        statement.E(1, (long) stat.deviceRowId);
        statement.E(2, (long) stat.userRowId);
        statement.E(3, stat.sessionId);
        // A rowId of 0 is bound as 0, but nullif in the SQL turns it into NULL.
        statement.E(4, (long) stat.rowId);
        String nonFatalJson = stat.nonFatalJson;
        // A null JSON is bound as SQL NULL rather than as text.
        if (nonFatalJson == null) {
            statement.d0(5);
        } else {
            statement.q(5, nonFatalJson);
        }
        statement.E(6, (long) stat.syncFailedCounter);
        statement.E(7, stat.sessionStartTime);
    }

    public NonFatalStatsInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `NonFatalStats` (`deviceRowId`,`userRowId`,`sessionId`,`rowId`,`nonFatalJson`,`syncFailedCounter`,`sessionStartTime`) VALUES (?,?,?,nullif(?, 0),?,?,?)";
    }
}
