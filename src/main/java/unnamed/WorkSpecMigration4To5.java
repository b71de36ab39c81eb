package unnamed;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

// Adds the content trigger delay columns to the workspec table when moving from schema 4 to 5.
public final class WorkSpecMigration4To5 extends ScreenRegion {
    public static final WorkSpecMigration4To5 INSTANCE = new WorkSpecMigration4To5();

    @Override
    public final void accept(SupportSQLiteDatabase sqLite) {
        FrameworkSQLiteDatabase handle = (FrameworkSQLiteDatabase)sqLite;
        // A NOT NULL column added to an existing table needs a DEFAULT, so rows already present
        // get -1 in both new columns.
        handle.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        handle.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
    }

    public WorkSpecMigration4To5() {
        super(4, 5);
    }
}
