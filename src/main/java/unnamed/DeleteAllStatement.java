/*
 * Holds Room's reusable compiled statement that removes every row from the SessionPassword table.
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllStatement extends SharedSQLiteStatement
{
    public DeleteAllStatement(RoomDatabase d)
    {
        super(d);
    }

    @Override
    public final String createQuery()
    {
        return "DELETE from SessionPassword";
    }
}
