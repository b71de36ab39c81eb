package unnamed;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

public abstract class EntityInsertAdapter<T> extends ck5 {
    public EntityInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    public abstract void bind(e06 statement, T t);

    public final int insertAndCount(T t) {
        // The statement is always released in finally, even if bind or u() throws.
        e06 statement = a();
        try {
            bind(statement, t);
            return statement.u();
        } finally {
            c(statement);
        }
    }

    public final int insertAllAndCount(Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "entities");
        // One statement is reused for every entity. The result is the sum of the u() results, and
        // an empty iterable gives 0.
        e06 statement = a();
        try {
            int i = 0;
            for (T t : iterable) {
                bind(statement, t);
                i += statement.u();
            }
            return i;
        } finally {
            c(statement);
        }
    }
}
