/*
 * Tells Room how to insert SessionPasswordEntity rows: createQuery names the two columns, and bind
 * fills them from one entity.
 */
package unnamed;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter
{
    public InsertAdapter(RoomDatabase d)
    {
        super(d);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object obj)
    {
        // Argument 1 is sessionId and argument 2 is password, matching the column order in
        // createQuery; null fields are stored as SQL NULL.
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
    }

    @Override
    public final String createQuery()
    {
        // OR IGNORE skips a row that breaks a table constraint instead of failing the insert.
        return "INSERT OR IGNORE INTO `SessionPassword` (`sessionId`,`password`) VALUES (?,?)";
    }
}
