/*
 * Inserts entities through one shared SQLite statement: subclasses supply bind, and each insert
 * method acquires, binds and executes the statement, then releases it in finally, even when
 * binding or execution throws.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
        Intrinsics.checkNotNullParameter(database, "database");
    }

    /**
     * Must set every insert parameter from entity; it is called again for each element on the same
     * statement.
     */
    public abstract void bind(SupportSQLiteStatement statement, T entity);

    public final void insert(T entity) {
        SupportSQLiteStatement acquire = acquire();
        try {
            bind(acquire, entity);
            acquire.executeInsert();
        } finally {
            release(acquire);
        }
    }

    public final long insertAndReturnId(T entity) {
        SupportSQLiteStatement acquire = acquire();
        try {
            bind(acquire, entity);
            // The row ID of the new row, or -1 if the insert failed.
            return acquire.executeInsert();
        } finally {
            release(acquire);
        }
    }

    public final List<Long> insertAndReturnIdsList(Collection<? extends T> entities) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        SupportSQLiteStatement acquire = acquire();
        try {
            ListBuilder ids = new ListBuilder<>();
            Iterator<? extends T> it = entities.iterator();
            // For [a, b] the statement runs twice and the list holds both row IDs in iteration
            // order; an empty collection yields an empty list.
            while (it.hasNext()) {
                bind(acquire, it.next());
                ids.add(Long.valueOf(acquire.executeInsert()));
            }
            return CollectionsKt.build(ids);
        } finally {
            release(acquire);
        }
    }
}
