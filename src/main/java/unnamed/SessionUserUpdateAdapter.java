/*
 * Binds a SessionUser to an update that rewrites all four columns of the row whose sessionId
 * matches, using five placeholders.
 */
package unnamed;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SessionUserUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public SessionUserUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        SessionUser sessionUser = (SessionUser) obj;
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
        // The fifth placeholder, used in the WHERE clause, reuses sessionId, so the row keeps its
        // key; a null sessionId binds NULL, which matches no row.
        if (sessionUser.sessionId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, sessionUser.sessionId);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an error, undoing only
        // that statement's own changes.
        return "UPDATE OR ABORT `SessionUser` SET `sessionId` = ?,`zaid` = ?,`audienceId` = ?,`expireTime` = ? WHERE `sessionId` = ?";
    }
}
