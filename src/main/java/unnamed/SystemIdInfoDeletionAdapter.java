/*
 * Shared Room statement that deletes SystemIdInfo rows whose work_spec_id equals its single
 * argument; callers bind that id at index 1.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SystemIdInfoDeletionAdapter extends SharedSQLiteStatement {
    public SystemIdInfoDeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
