/*
 * Binds a Preference's key and value into an insert-or-replace statement on the Preference table,
 * writing SQL NULL for whichever is null.
 */
package unnamed;
import androidx.work.impl.model.Preference;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class PreferenceInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that hits a uniqueness conflict replace the old one instead of
        // failing; placeholders 1 and 2 match the indexes used in bind.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        Preference preferenceEntity = (Preference) entity;
        if (preferenceEntity.getKey() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, preferenceEntity.getKey());
        }
        if (preferenceEntity.getValue() == null) {
            sqliteStatement.bindNull(2);
        } else {
            // getValue is unboxed here, which is reached only after the null check above.
            sqliteStatement.bindLong(2, preferenceEntity.getValue());
        }
    }

    public PreferenceInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
