/*
 * Runs one shared SQLite statement per insert: subclasses bind an entity's values, and the two
 * insert methods execute the statement and return the affected-row count it reports.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

public abstract class EntityInsertAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    public abstract void bind(SupportSQLiteStatement statement, T t);

    public final int insertAndCount(T t) {
        SupportSQLiteStatement statement = acquire();
        // Releasing in finally returns the statement even when bind or the execution throws.
        try {
            bind(statement, t);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }

    public final int insertAllAndCount(Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "entities");
        SupportSQLiteStatement statement = acquire();
        try {
            // One acquired statement is rebound for each entity and the counts are summed; for
            // example three entities each affecting one row return 3, and an empty iterable
            // returns 0 without executing.
            int i = 0;
            for (T t : iterable) {
                bind(statement, t);
                i += statement.executeUpdateDelete();
            }
            return i;
        } finally {
            release(statement);
        }
    }
}
