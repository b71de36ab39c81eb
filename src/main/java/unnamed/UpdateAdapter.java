/*
 * Tells Room how to update a SessionPasswordEntity row found by its sessionId, writing both
 * columns from the entity.
 */
package unnamed;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter
{
    public UpdateAdapter(RoomDatabase d)
    {
        super(d);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object obj)
    {
        SessionPasswordEntity entity = (SessionPasswordEntity) obj;
        String sessionId = entity.sessionId;
        if (sessionId == null)
        {
            supportsqlitestatement.bindNull(1);
        } else
        {
            supportsqlitestatement.bindString(1, sessionId);
        }
        String password = entity.password;
        if (password == null)
        {
            supportsqlitestatement.bindNull(2);
        } else
        {
            supportsqlitestatement.bindString(2, password);
        }
        // Argument 3 fills the WHERE clause from the same sessionId as argument 1, so the key is
        // rewritten with its own value and in effect only the password changes; a null id matches
        // no row, because NULL never equals NULL in SQL.
        String whereSessionId = entity.sessionId;
        if (whereSessionId == null)
        {
            supportsqlitestatement.bindNull(3);
        } else
        {
            supportsqlitestatement.bindString(3, whereSessionId);
        }
    }

    @Override
    public final String createQuery()
    {
        // OR ABORT makes a constraint violation fail this statement with an error.
        return "UPDATE OR ABORT `SessionPassword` SET `sessionId` = ?,`password` = ? WHERE `sessionId` = ?";
    }
}
