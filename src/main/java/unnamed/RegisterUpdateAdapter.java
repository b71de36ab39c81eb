/*
 * Room update adapter that rewrites talkId and talkResourceId of the PresentationDownloadRegister
 * row whose talkResourceId matches the entity's own. With UPDATE OR ABORT, a constraint conflict
 * aborts the statement.
 */
package unnamed;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RegisterUpdateAdapter extends EntityDeletionOrUpdateAdapter<PresentationDownloadRegisterEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, PresentationDownloadRegisterEntity value) {
        PresentationDownloadRegisterEntity presentationDownloadRegisterEntity = value;
        String str = presentationDownloadRegisterEntity.talkId;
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
        // Placeholder 3 is the WHERE key, so talkResourceId is bound a second time. The row is
        // found by that value, and its talkResourceId is set to the same value, so in effect only
        // talkId changes.
        String str3 = presentationDownloadRegisterEntity.talkResourceId;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
    }

    public RegisterUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `PresentationDownloadRegister` SET `talkId` = ?,`talkResourceId` = ? WHERE `talkResourceId` = ?";
    }
}
