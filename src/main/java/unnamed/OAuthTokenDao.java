package unnamed;
import androidx.room.RoomDatabase;

import android.database.Cursor;

public final class OAuthTokenDao implements TokenDao {
    public final OAuthTokenInsertionAdapter insertionAdapter;
    
    public final OAuthTokenUpdateStatement updateStatement;
    
    public final OAuthTokenDeleteStatement deleteStatement;
    
    public final RoomDatabase database;
    
    public OAuthTokenDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new OAuthTokenInsertionAdapter(database);
        new OAuthTokenDeletionAdapter(database);
        this.updateStatement = new OAuthTokenUpdateStatement(database);
        this.deleteStatement = new OAuthTokenDeleteStatement(database);
    }
    
    @Override
    public final void deleteByZuid(final String zuid) {
        this.database.b();
        final e06 acquire = this.deleteStatement.a();
        if (zuid == null) {
            acquire.d0(1);
        }
        else {
            acquire.q(1, zuid);
        }
        this.database.c();
        // database.u() runs only when acquire.u() returns normally; g() and the statement release
        // run even if it throws.
        try {
            acquire.u();
            this.database.u();
        }
        finally {
            this.database.g();
            this.deleteStatement.c(acquire);
        }
    }
    
    @Override
    public final OAuthTokenEntity findByZuidAndType(final String zuid, final String type) {
        final r25 acquire = r25.i("SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?", 2);
        if (zuid == null) {
            acquire.d0(1);
        }
        else {
            acquire.q(1, zuid);
        }
        acquire.q(2, type);
        this.database.b();
        OAuthTokenEntity entity = null;
        final Cursor query = vv0.b(this.database, acquire, false);
        try {
            // Columns are looked up by name, so the table's column order does not affect the
            // mapping.
            final int columnIndexOrThrow = ka.k(query, "ZUID");
            final int columnIndexOrThrow2 = ka.k(query, "token");
            final int columnIndexOrThrow3 = ka.k(query, "scopes");
            final int columnIndexOrThrow4 = ka.k(query, "expiry");
            final int columnIndexOrThrow5 = ka.k(query, "type");
            // Only the first matching row is mapped; with no match the method returns null.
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
            // The cursor is closed and acquire.l() is called even when mapping throws.
            query.close();
            acquire.l();
        }
        return entity;
    }
    
    @Override
    public final void updateToken(final String zuid, final String scopes, final String type, final String token, final long expiry) {
        this.database.b();
        final e06 acquire = this.updateStatement.a();
        // Indexes follow the ? order in the UPDATE: token 1, scopes 2, expiry 3, ZUID 4, type 5.
        if (token == null) {
            acquire.d0(1);
        }
        else {
            acquire.q(1, token);
        }
        if (scopes == null) {
            acquire.d0(2);
        }
        else {
            acquire.q(2, scopes);
        }
        acquire.E(3, expiry);
        if (zuid == null) {
            acquire.d0(4);
        }
        else {
            acquire.q(4, zuid);
        }
        if (type == null) {
            acquire.d0(5);
        }
        else {
            acquire.q(5, type);
        }
        this.database.c();
        try {
            acquire.u();
            this.database.u();
        }
        finally {
            this.database.g();
            this.updateStatement.c(acquire);
        }
    }
}
