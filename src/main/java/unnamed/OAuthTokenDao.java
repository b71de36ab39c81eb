/*
 * Room data access for the IAMOAuthTokens table. It deletes the rows of a ZUID, reads one row by
 * ZUID and type, and rewrites token, scopes and expiry for a ZUID and type pair. Writes acquire a
 * shared statement, bind it, run it inside a database transaction and release it afterwards. The
 * read binds a pooled RoomSQLiteQuery and maps the first cursor row to an OAuthTokenEntity. Each
 * method asserts that it is not inside a suspending transaction before querying.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

public final class OAuthTokenDao implements UserDao {
    public final OAuthTokenInsertionAdapter insertionAdapter;
    
    public final OAuthTokenUpdateStatement updateStatement;
    
    public final OAuthTokenDeleteStatement deleteStatement;
    
    /**
     * Every statement and query here runs against this database, and writes begin and end their
     * transactions on it.
     */
    public final RoomDatabase roomDatabase;
    
    public OAuthTokenDao(final RoomDatabase database) {
        this.roomDatabase = database;
        this.insertionAdapter = new OAuthTokenInsertionAdapter(database);
        new OAuthTokenDeletionAdapter(database);
        this.updateStatement = new OAuthTokenUpdateStatement(database);
        this.deleteStatement = new OAuthTokenDeleteStatement(database);
    }
    
    @Override
    public final void deleteByZuid(final String zuid) {
        this.roomDatabase.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        // A null zuid binds SQL NULL. Because ZUID = NULL is never true in SQL, the delete then
        // removes no rows.
        if (zuid == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, zuid);
        }
        this.roomDatabase.beginTransaction();
        // setTransactionSuccessful() runs only when the update returns normally; endTransaction() and the statement release
        // run even if it throws.
        try {
            acquire.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        }
        finally {
            this.roomDatabase.endTransaction();
            this.deleteStatement.release(acquire);
        }
    }
    
    @Override
    public final OAuthTokenEntity getToken(final String zuid, final String type) {
        // The 2 sizes the query for its two placeholders, which are bound by 1-based index.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?", 2);
        if (zuid == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, zuid);
        }
        acquire.bindString(2, type);
        this.roomDatabase.assertNotSuspendingTransaction();
        OAuthTokenEntity entity = null;
        final Cursor query = DBUtil.query(this.roomDatabase, acquire, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "ZUID");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "token");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "scopes");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "expiry");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            // Only the first row is read: no match returns null, and any extra matches are
            // ignored.
            if (query.moveToFirst()) {
                entity = new OAuthTokenEntity();
                entity.zuid = query.getString(columnIndexOrThrow);
                entity.token = query.getString(columnIndexOrThrow2);
                entity.scopes = query.getString(columnIndexOrThrow3);
                entity.expiry = query.getLong(columnIndexOrThrow4);
                entity.type = query.getString(columnIndexOrThrow5);
            }
        }
        finally {
            // The cursor is closed and the query returned to its pool even when reading throws.
            query.close();
            acquire.release();
        }
        return entity;
    }
    
    @Override
    public final void updateToken(final String zuid, final String scopes, final String type, final String token, final long expiry) {
        this.roomDatabase.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.updateStatement.acquire();
        if (token == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, token);
        }
        if (scopes == null) {
            acquire.bindNull(2);
        }
        else {
            acquire.bindString(2, scopes);
        }
        acquire.bindLong(3, expiry);
        if (zuid == null) {
            acquire.bindNull(4);
        }
        else {
            acquire.bindString(4, zuid);
        }
        if (type == null) {
            acquire.bindNull(5);
        }
        else {
            acquire.bindString(5, type);
        }
        this.roomDatabase.beginTransaction();
        try {
            // The affected row count is not used. When no row matches both ZUID and type, nothing
            // changes and no row is added.
            acquire.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        }
        finally {
            this.roomDatabase.endTransaction();
            this.updateStatement.release(acquire);
        }
    }
}
