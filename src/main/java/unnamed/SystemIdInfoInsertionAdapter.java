/*
 * Room insertion adapter for SystemIdInfo rows. INSERT OR REPLACE replaces a row that conflicts on
 * a key instead of failing the insert.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.SystemIdInfo;

public final class SystemIdInfoInsertionAdapter extends EntityInsertionAdapter {
    public SystemIdInfoInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Only work_spec_id and system_id are written, and bind fills them in that order at
        // indexes 1 and 2.
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        String str = systemIdInfo.workSpecId;
        // A null workSpecId binds SQL NULL instead of throwing.
        if (str == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, str);
        }
        // systemId is widened to long for binding.
        sqliteStatement.bindLong(2, systemIdInfo.systemId);
    }
}
