package unnamed;
import androidx.room.RoomDatabase;

public final class DeleteOneAuthUsersQuery extends ck5 {
    /**
     * Takes no parameters and removes every row with ONEAUTHLOGGEDIN equal to 1.
     */
    @Override
    public final String b() {
        return "DELETE FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1";
    }

    public DeleteOneAuthUsersQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
