/*
 * Fills Room's insert statement for the Dependency table from a Dependency. bind puts the work
 * spec id in placeholder 1 and the prerequisite id in placeholder 2, binding SQL NULL for either
 * id when it is null.
 */
package unnamed;
import androidx.work.impl.model.Dependency;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DependencyInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        Dependency dependency = (Dependency) obj;
        String str = dependency.getWorkSpecId();
        if (str == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, str);
        }
        String str2 = dependency.getPrerequisiteId();
        if (str2 == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, str2);
        }
    }

    public DependencyInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // With INSERT OR IGNORE, a row that breaks a table constraint is skipped instead of
        // raising an error, so inserting the same pair twice leaves one row.
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }
}
