/*
 * Room migration from schema 12 to 13. It back-fills NULLs in workspec, setting
 * required_network_type to 0 and content_uri_triggers to an empty blob, and leaves non-null rows
 * as they are. The database is cast to the framework implementation.
 */
package unnamed;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class Migration12To13 extends Migration {
    public static final Migration12To13 INSTANCE = new Migration12To13();

    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        ((FrameworkSQLiteDatabase) db).execSQL("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        ((FrameworkSQLiteDatabase) db).execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }
}
