package unnamed;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Step from version 4 to version 5 of viewer.db: adds the DownloadingData table, in the layout that
 * ViewerDataBase_Impl creates and checks. The rows of the other tables stay as they are.
 */
public final class DatabaseMigration4 extends Migration {
    public DatabaseMigration4() {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadingData` (`fileUri` TEXT NOT NULL, `readLength` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, PRIMARY KEY(`fileUri`))");
    }
}
