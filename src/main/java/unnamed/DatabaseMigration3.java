package unnamed;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Step from version 3 to version 4 of viewer.db: adds the SessionPassword table, in the layout that
 * ViewerDataBase_Impl creates and checks. The rows of the other tables stay as they are.
 */
public final class DatabaseMigration3 extends Migration {
    public DatabaseMigration3() {
        super(3, 4);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `SessionPassword` (`sessionId` TEXT NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`sessionId`))");
    }
}
