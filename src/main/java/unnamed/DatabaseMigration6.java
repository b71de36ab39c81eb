package unnamed;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Step from version 6 to version 7 of viewer.db: adds the SessionUser table, in the layout that
 * ViewerDataBase_Impl creates and checks. The rows of the other tables stay as they are.
 */
public final class DatabaseMigration6 extends Migration {
    public DatabaseMigration6() {
        super(6, 7);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `SessionUser` (`sessionId` TEXT NOT NULL, `zaid` TEXT, `audienceId` TEXT NOT NULL, `expireTime` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
    }
}
