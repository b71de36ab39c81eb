package unnamed;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Step from version 7 to version 8 of viewer.db: adds the ClientLoginData table, in the layout that
 * ViewerDataBase_Impl creates and checks. The rows of the other tables stay as they are.
 */
public final class DatabaseMigration7 extends Migration {
    public DatabaseMigration7() {
        super(7, 8);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClientLoginData` (`zaid` TEXT NOT NULL, `orgLogoUrl` TEXT, `orgName` TEXT NOT NULL, `emailId` TEXT NOT NULL, `urlSuffix` TEXT NOT NULL, PRIMARY KEY(`zaid`))");
    }
}
