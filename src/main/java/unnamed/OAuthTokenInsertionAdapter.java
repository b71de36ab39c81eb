package unnamed;
import androidx.room.RoomDatabase;

public final class OAuthTokenInsertionAdapter extends vh1 {
    @Override
    public final void d(final e06 supportSQLiteStatement, final Object entity) {
        // Indexes follow the column list in b(): ZUID 1, token 2, scopes 3, expiry 4, type 5. Keep
        // both in step.
        final OAuthTokenEntity tokenEntity = (OAuthTokenEntity) entity;
        final String zuid = tokenEntity.zuid;
        if (zuid == null) {
            supportSQLiteStatement.d0(1);
        }
        else {
            supportSQLiteStatement.q(1, zuid);
        }
        final String token = tokenEntity.token;
        if (token == null) {
            supportSQLiteStatement.d0(2);
        }
        else {
            supportSQLiteStatement.q(2, token);
        }
        final String scopes = tokenEntity.scopes;
        if (scopes == null) {
            supportSQLiteStatement.d0(3);
        }
        else {
            supportSQLiteStatement.q(3, scopes);
        }
        supportSQLiteStatement.E(4, tokenEntity.expiry);
        final String type = tokenEntity.type;
        if (type == null) {
            supportSQLiteStatement.d0(5);
        }
        else {
            supportSQLiteStatement.q(5, type);
        }
    }
    
    public OAuthTokenInsertionAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String b() {
        // OR REPLACE makes an insert that hits an existing key replace that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `IAMOAuthTokens` (`ZUID`,`token`,`scopes`,`expiry`,`type`) VALUES (?,?,?,?,?)";
    }
}
