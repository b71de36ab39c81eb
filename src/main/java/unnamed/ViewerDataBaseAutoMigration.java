package unnamed;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The automatic step of viewer.db from version 8 to 9, as Room generates it: DownloadData gains
 * fileAccessedTime (0 for the rows already there), then the spec's onPostMigrate runs.
 */
public final class ViewerDataBaseAutoMigration extends Migration {
    public final AutoMigrationSpec callback;

    public ViewerDataBaseAutoMigration(AutoMigrationSpec callback) {
        super(8, 9);
        this.callback = callback;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `DownloadData` ADD COLUMN `fileAccessedTime` INTEGER NOT NULL DEFAULT 0");
        this.callback.onPostMigrate(db);
    }
}
