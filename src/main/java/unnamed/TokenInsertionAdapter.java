/*
 * Writes all six OAuthToken fields into IAMOAuthTokens with insert-or-replace, binding each string
 * field or SQL NULL.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class TokenInsertionAdapter extends EntityInsertionAdapter {
    public TokenInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The column order fixes bind indexes 1 to 6: portalId, token, refreshToken, scopes,
        // expiry, enhancedVersion; reordering one without the other writes fields into the wrong
        // columns.
        return "INSERT OR REPLACE INTO `IAMOAuthTokens`(`portalId`,`token`,`refreshToken`,`scopes`,`expiry`,`enhancedVersion`) VALUES (?,?,?,?,?,?)";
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
        // expiry and enhancedVersion are bound with bindLong with no null check, so both are
        // always written.
        sqliteStatement.bindLong(5, oAuthToken.expiry);
        sqliteStatement.bindLong(6, oAuthToken.enhancedVersion);
    }
}
