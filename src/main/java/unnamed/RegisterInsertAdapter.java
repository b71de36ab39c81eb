package unnamed;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RegisterInsertAdapter extends EntityInsertionAdapter<PresentationDownloadRegisterEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, PresentationDownloadRegisterEntity value) {
        PresentationDownloadRegisterEntity presentationDownloadRegisterEntity = value;
        String str = presentationDownloadRegisterEntity.talkId;
        if (str == null) {
            statement.d0(1);
        } else {
            statement.q(1, str);
        }
        String str2 = presentationDownloadRegisterEntity.talkResourceId;
        if (str2 == null) {
            statement.d0(2);
        } else {
            statement.q(2, str2);
        }
    }

    public RegisterInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // On a conflict, OR IGNORE skips the row without raising an error.
        return "INSERT OR IGNORE INTO `PresentationDownloadRegister` (`talkId`,`talkResourceId`) VALUES (?,?)";
    }
}
