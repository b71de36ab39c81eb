package unnamed;
import androidx.room.RoomDatabase;

public final class TalkResourceDeleteBySessionQuery extends ck5 {

    public TalkResourceDeleteBySessionQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String b() {
        // Removes every row for the session, of any talk and any viewType.
        return "DELETE from TalkResource where sessionId = ?";
    }

}
