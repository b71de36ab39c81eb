/*
 * Room schema migration from version 7 to 8 that adds an index on the period_start_time column of
 * workspec; it is shared as MIGRATION_7_8.
 */
package unnamed;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class WorkSpecPeriodIndexMigration extends Migration {
    public static final WorkSpecPeriodIndexMigration MIGRATION_7_8 = new WorkSpecPeriodIndexMigration();

    public WorkSpecPeriodIndexMigration() {
        super(7, 8);
    }

    /**
     * IF NOT EXISTS makes a rerun harmless. The cast needs a FrameworkSQLiteDatabase and throws
     * ClassCastException for any other SupportSQLiteDatabase.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        ((FrameworkSQLiteDatabase) db).execSQL("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ");
    }
}
