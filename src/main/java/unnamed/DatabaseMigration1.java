package unnamed;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * Step from version 1 to version 2 that changes nothing.
 */
public final class DatabaseMigration1 extends Migration {
    public DatabaseMigration1() {
        // The arguments are the start and end versions that this step connects.
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
    }
}
