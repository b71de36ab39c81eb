/*
 * Room insertion adapter that writes a PresentationDownloadRegisterEntity as one row of talkId and
 * talkResourceId. Because of INSERT OR IGNORE, a row that would break a constraint is skipped
 * instead of failing the insert.
 */
package unnamed;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RegisterInsertAdapter extends EntityInsertionAdapter<PresentationDownloadRegisterEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, PresentationDownloadRegisterEntity value) {
        PresentationDownloadRegisterEntity presentationDownloadRegisterEntity = value;
        String str = presentationDownloadRegisterEntity.talkId;
        // Placeholders are 1-based and follow the column order in createQuery. A null field binds
        // SQL NULL instead of a string.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = presentationDownloadRegisterEntity.talkResourceId;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
    }

    public RegisterInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `PresentationDownloadRegister` (`talkId`,`talkResourceId`) VALUES (?,?)";
    }
}
