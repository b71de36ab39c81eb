/*
 * Room insertion adapter that writes OAuthTokenEntity objects into IAMOAuthTokens with INSERT OR
 * REPLACE, so a row that conflicts on a unique key replaces the existing row. bind copies the five
 * fields into placeholders 1 to 5 in the column order of createQuery, binding SQL NULL for null
 * strings.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class OAuthTokenInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object entity) {
        final OAuthTokenEntity tokenEntity = (OAuthTokenEntity) entity;
        final String zuid = tokenEntity.zuid;
        if (zuid == null) {
            supportSQLiteStatement.bindNull(1);
        }
        else {
            supportSQLiteStatement.bindString(1, zuid);
        }
        final String token = tokenEntity.token;
        if (token == null) {
            supportSQLiteStatement.bindNull(2);
        }
        else {
            supportSQLiteStatement.bindString(2, token);
        }
        final String scopes = tokenEntity.scopes;
        if (scopes == null) {
            supportSQLiteStatement.bindNull(3);
        }
        else {
            supportSQLiteStatement.bindString(3, scopes);
        }
        // expiry is a primitive long, so it is always bound as a number and never as NULL.
        supportSQLiteStatement.bindLong(4, tokenEntity.expiry);
        final String type = tokenEntity.type;
        if (type == null) {
            supportSQLiteStatement.bindNull(5);
        }
        else {
            supportSQLiteStatement.bindString(5, type);
        }
    }
    
    public OAuthTokenInsertionAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String createQuery() {
        // The column order here fixes the indexes bind must use: ZUID 1, token 2, scopes 3, expiry
        // 4, type 5.
        return "INSERT OR REPLACE INTO `IAMOAuthTokens` (`ZUID`,`token`,`scopes`,`expiry`,`type`) VALUES (?,?,?,?,?)";
    }
}
