package unnamed;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class ScreenRegion extends Migration {
    public final int length;
    public final int startIndex;

    public abstract void accept(SupportSQLiteDatabase db);

    /**
     * i is the start index and i2 the length; neither is range-checked here.
     */
    public ScreenRegion(int i, int i2) {
        super(i, i2);
        this.startIndex = i;
        this.length = i2;
    }

    /** Room runs a migration through migrate; the steps are written in accept. */
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        accept(db);
    }
}
