package unnamed;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class ScreenRegion {
    public final int length;
    public final int startIndex;

    public abstract void accept(SupportSQLiteDatabase db);

    /**
     * i is the start index and i2 the length; neither is range-checked here.
     */
    public ScreenRegion(int i, int i2) {
        this.startIndex = i;
        this.length = i2;
    }
}
