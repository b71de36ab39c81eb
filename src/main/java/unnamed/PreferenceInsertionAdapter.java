package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class PreferenceInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // A row that conflicts with an existing one on a unique constraint is replaced, not
        // rejected.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        PreferenceEntity preferenceEntity = (PreferenceEntity) entity;
        if (preferenceEntity.key == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, preferenceEntity.key);
        }
        if (preferenceEntity.longValue == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindLong(2, preferenceEntity.longValue);
        }
    }

    public PreferenceInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
