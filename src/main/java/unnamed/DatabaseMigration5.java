package unnamed;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Step from version 5 to version 6 of viewer.db: adds the PresentationDownloadRegister table, in the layout that
 * ViewerDataBase_Impl creates and checks. The rows of the other tables stay as they are.
 */
public final class DatabaseMigration5 extends Migration {
    public DatabaseMigration5() {
        super(5, 6);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `PresentationDownloadRegister` (`talkId` TEXT NOT NULL, `talkResourceId` TEXT NOT NULL, PRIMARY KEY(`talkResourceId`))");
    }
}
