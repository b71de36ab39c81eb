/*
 * Schema step, built with the pair 11 and 12 on its base, that adds the integer column
 * out_of_quota_policy to the workspec table.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class OutOfQuotaPolicyMigration extends ScreenRegion {
    public static final OutOfQuotaPolicyMigration INSTANCE = new OutOfQuotaPolicyMigration();

    public OutOfQuotaPolicyMigration() {
        super(11, 12);
    }

    @Override // unnamed.ScreenRegion
    public final void accept(SupportSQLiteDatabase db) {
        // Assumes the framework implementation; any other database type fails here with
        // ClassCastException.
        FrameworkSQLiteDatabase frameworkDatabase = (FrameworkSQLiteDatabase) db;
        // SQLite needs a default to add a NOT NULL column, so existing rows get 0.
        frameworkDatabase.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
    }
}
