package unnamed;
import androidx.room.RoomDatabase;

public final class TalkResourceDeleteAllQuery extends ck5 {

    public TalkResourceDeleteAllQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String b() {
        // Removes every row, whatever its session, talk or viewType.
        return "DELETE from TalkResource";
    }

}
