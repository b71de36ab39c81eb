package unnamed;
import androidx.room.RoomDatabase;

public final class DeleteUserByUidQuery extends ck5 {
    /**
     * Deletes every row whose ZUID equals the value bound at position 1.
     */
    @Override
    public final String b() {
        return "DELETE FROM APPUSER WHERE ZUID = ?";
    }

    public DeleteUserByUidQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
