/*
 * Binds a SessionUser to the insert statement, one column per placeholder in the order sessionId,
 * zaid, audienceId, expireTime.
 */
package unnamed;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SessionUserInsertAdapter extends EntityInsertionAdapter {
    public SessionUserInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        SessionUser sessionUser = (SessionUser) obj;
        // Each nullable string is bound as NULL when absent, because binding a null string
        // directly is rejected.
        if (sessionUser.sessionId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sessionUser.sessionId);
        }
        if (sessionUser.zaid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, sessionUser.zaid);
        }
        if (sessionUser.audienceId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, sessionUser.audienceId);
        }
        statement.bindLong(4, sessionUser.expireTime);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips a row that would break a table constraint instead of failing the whole
        // insert.
        return "INSERT OR IGNORE INTO `SessionUser` (`sessionId`,`zaid`,`audienceId`,`expireTime`) VALUES (?,?,?,?)";
    }
}
