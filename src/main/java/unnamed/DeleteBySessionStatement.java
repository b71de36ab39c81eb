/*
 * Holds Room's reusable compiled statement that deletes the SessionPassword rows whose sessionId
 * equals the single bound argument.
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteBySessionStatement extends SharedSQLiteStatement
{
    public DeleteBySessionStatement(RoomDatabase d)
    {
        super(d);
    }

    @Override
    public final String createQuery()
    {
        return "DELETE from SessionPassword where sessionId = ?";
    }
}
