/*
 * Rewrites every column of the IAMOAuthTokens row whose token equals the entity's token, aborting
 * on a constraint conflict.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class TokenUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public TokenUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Placeholder 7 is the WHERE token and is bound from the same field as placeholder 2, so
        // the row is found by its current token and its token cannot change through this adapter;
        // for example, an entity with token "t" rewrites the row whose token is "t".
        return "UPDATE OR ABORT `IAMOAuthTokens` SET `portalId` = ?,`token` = ?,`refreshToken` = ?,`scopes` = ?,`expiry` = ?,`enhancedVersion` = ? WHERE `token` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        OAuthToken oAuthToken = (OAuthToken) entity;
        if (oAuthToken.portalId == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, oAuthToken.portalId);
        }
        if (oAuthToken.token == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, oAuthToken.token);
        }
        if (oAuthToken.refreshToken == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, oAuthToken.refreshToken);
        }
        if (oAuthToken.scopes == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, oAuthToken.scopes);
        }
        sqliteStatement.bindLong(5, oAuthToken.expiry);
        sqliteStatement.bindLong(6, oAuthToken.enhancedVersion);
        // A null token binds NULL in the WHERE clause, which matches no row, so the update touches
        // nothing.
        if (oAuthToken.token == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, oAuthToken.token);
        }
    }
}
