/*
 * Reads and writes the DownloadingData table, where each row holds a file's read length and
 * content length keyed by fileUri. Each write runs in its own transaction that commits only once
 * the statement has run. The insert ignores an existing fileUri and the update matches on fileUri,
 * which lets the saveProgress extension fall back from insert to update. getMaterialFile re-runs
 * the findByUri lookup on every invalidation of the table and pushes the result to a Flowable.
 */
package unnamed;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.Set;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;


/**
 * Data access for the DownloadingData table, in the form of the other generated DAOs.
 */
public final class DownloadingDataDao_Impl extends DownloadingDataDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<DownloadingDataEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<DownloadingDataEntity> updateAdapter;
    public final SharedSQLiteStatement deleteByUriStatement;

    public DownloadingDataDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Built with INSERT OR IGNORE, so inserting a fileUri that already has a row writes
        // nothing, and insertAndReturnId then gives -1 instead of a row id.
        this.insertAdapter = new InsertAdapter(roomDatabase);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadingDataEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // fileUri is bound both as the new value and in the WHERE clause, so the key never
                // changes. An entity with no matching row updates nothing.
                return "UPDATE OR ABORT `DownloadingData` SET `fileUri` = ?,`readLength` = ?,`contentLength` = ? WHERE `fileUri` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadingDataEntity entity) {
                statement.bindString(1, entity.fileUri);
                statement.bindLong(2, entity.readLength);
                statement.bindLong(3, entity.contentLength);
                statement.bindString(4, entity.fileUri);
            }
        };
        this.deleteByUriStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM DownloadingData WHERE fileUri = ?";
            }
        };
    }

    private static final class InsertAdapter extends EntityInsertionAdapter<DownloadingDataEntity> {
        InsertAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            return "INSERT OR IGNORE INTO `DownloadingData` (`fileUri`,`readLength`,`contentLength`) VALUES (?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, DownloadingDataEntity entity) {
            statement.bindString(1, entity.fileUri);
            statement.bindLong(2, entity.readLength);
            statement.bindLong(3, entity.contentLength);
        }
    }

    @Override
    public final long insert(DownloadingDataEntity entity) {
        // Fails fast if called inside a suspending Room transaction, where this blocking call
        // could run on the wrong thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long id = this.insertAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            // Runs even if the insert throws. Without setTransactionSuccessful the transaction is
            // rolled back.
            this.database.endTransaction();
        }
    }

    @Override
    public final void update(DownloadingDataEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final DownloadingDataEntity findByUri(String fileUri) {
        // The 1 is the number of bind arguments the query takes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadingData WHERE fileUri = ?", 1);
        query.bindString(1, fileUri);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int fileUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileUri");
            int readLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readLength");
            int contentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentLength");
            // An empty cursor means the file has no row. Only the first row is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new DownloadingDataEntity(cursor.getString(fileUriIndex), cursor.getLong(readLengthIndex),
                    cursor.getLong(contentLengthIndex));
        } finally {
            // The cursor is closed and the pooled query released on every path, including the
            // early null return and a thrown column lookup.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Flowable<DownloadingDataEntity> getMaterialFile(String fileUri) {
        // LATEST keeps only the newest row while the subscriber is busy, so a burst of progress
        // updates collapses to the most recent one.
        return Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer("DownloadingData") {
                @Override
                public void onInvalidated(Set<String> tables) {
                    // Any change to the table triggers a fresh lookup, even a change to another
                    // file's row. The same row may therefore be emitted more than once.
                    emitRow(emitter, fileUri);
                }
            };
            // The observer is registered before the first read, so a change landing between the
            // read and the registration still triggers an emission.
            this.database.getInvalidationTracker().addObserver(observer);
            // Disposing the subscription unregisters the observer, so the tracker stops querying
            // for it.
            emitter.setCancellable(() -> this.database.getInvalidationTracker().removeObserver(observer));
            emitRow(emitter, fileUri);
        }, BackpressureStrategy.LATEST);
    }

    private void emitRow(FlowableEmitter<DownloadingDataEntity> emitter, String fileUri) {
        DownloadingDataEntity row = findByUri(fileUri);
        // A missing row is skipped rather than emitted, because a Flowable cannot carry null. A
        // cancelled emitter also gets nothing.
        if (row != null && !emitter.isCancelled()) {
            emitter.onNext(row);
        }
    }

    @Override
    public final void remove(String fileUri) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is reused across calls and must be handed back with release, which
        // the finally block does even when the delete fails.
        SupportSQLiteStatement statement = this.deleteByUriStatement.acquire();
        statement.bindString(1, fileUri);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByUriStatement.release(statement);
        }
    }
}
