package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses bind one entity's values onto the shared statement. Every insert releases the
 * statement in finally, even when bind or executeInsert throws.
 */
public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
        NullChecks.checkNotNullParameter(database, "database");
    }

    public abstract void bind(SqliteStatement statement, T entity);

    public final void insert(T entity) {
        SqliteStatement acquire = acquire();
        try {
            bind(acquire, entity);
            acquire.executeInsert();
        } finally {
            release(acquire);
        }
    }

    public final long insertAndReturnId(T entity) {
        SqliteStatement acquire = acquire();
        try {
            bind(acquire, entity);
            return acquire.executeInsert();
        } finally {
            release(acquire);
        }
    }

    /**
     * One statement is rebound for every entity, and ids come back in iteration order. An empty
     * collection gives an empty list. A failure partway leaves earlier rows inserted unless an
     * outer transaction rolls back.
     */
    public final List<Long> insertAndReturnIdsList(Collection<? extends T> entities) {
        NullChecks.checkNotNullParameter(entities, "entities");
        SqliteStatement acquire = acquire();
        try {
            BuildableList ids = new BuildableList<>();
            Iterator<? extends T> it = entities.iterator();
            while (it.hasNext()) {
                bind(acquire, it.next());
                ids.add(Long.valueOf(acquire.executeInsert()));
            }
            return CollectionBuilders.build(ids);
        } finally {
            release(acquire);
        }
    }
}
