/*
 * Room DAO over the IAMOAuthTokens table, holding insert and update adapters and two shared
 * statements built on one database. findTokenByPortalId runs its own query and maps the first
 * matching row to an OAuthToken.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

public final class TokenDaoImpl implements TokenDao {
    public final RoomDatabase __db;
    public final TokenInsertionAdapter insertAdapter;
    public final TokenUpdateAdapter updateAdapter;
    public final TokenUpdateStatement updateStatement;
    public final TokenDeleteStatement deleteStatement;

    public TokenDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.insertAdapter = new TokenInsertionAdapter(roomDatabase);
        new TokenDeletionAdapter(roomDatabase);
        this.updateAdapter = new TokenUpdateAdapter(roomDatabase);
        this.updateStatement = new TokenUpdateStatement(roomDatabase);
        this.deleteStatement = new TokenDeleteStatement(roomDatabase);
    }

    public final OAuthToken findTokenByPortalId(String str) {
        OAuthToken oAuthToken = null;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM IAMOAuthTokens WHERE portalId = ?", 1);
        // A null id is bound as SQL NULL, and portalId = NULL matches no row in SQL, so the method
        // then returns null.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        Cursor cursor = this.__db.query(statement, null);
        try {
            // Column indexes are looked up by name before any row is read, so a missing column
            // throws even when no row matches.
            int portalIdIndex = cursor.getColumnIndexOrThrow("portalId");
            int tokenIndex = cursor.getColumnIndexOrThrow("token");
            int refreshTokenIndex = cursor.getColumnIndexOrThrow("refreshToken");
            int scopesIndex = cursor.getColumnIndexOrThrow("scopes");
            int expiryIndex = cursor.getColumnIndexOrThrow("expiry");
            int enhancedVersionIndex = cursor.getColumnIndexOrThrow("enhancedVersion");
            // Only the first row is read; with no row the method returns null.
            if (cursor.moveToFirst()) {
                oAuthToken = new OAuthToken();
                oAuthToken.portalId = cursor.getString(portalIdIndex);
                oAuthToken.token = cursor.getString(tokenIndex);
                oAuthToken.refreshToken = cursor.getString(refreshTokenIndex);
                oAuthToken.scopes = cursor.getString(scopesIndex);
                oAuthToken.expiry = cursor.getLong(expiryIndex);
                oAuthToken.enhancedVersion = cursor.getInt(enhancedVersionIndex);
            }
        } finally {
            // The cursor and the query are freed even when reading a column throws.
            cursor.close();
            statement.release();
        }
        return oAuthToken;
    }
}
