package unnamed;
import androidx.room.RoomDatabase;

public final class OAuthTokenDeletionAdapter extends uh1 {
    @Override
    public final void d(final e06 supportSQLiteStatement, final Object entity) {
        final String token = ((OAuthTokenEntity) entity).token;
        if (token == null) {
            supportSQLiteStatement.d0(1);
        }
        else {
            supportSQLiteStatement.q(1, token);
        }
    }
    
    public OAuthTokenDeletionAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String b() {
        // Matches on token alone, so every row sharing that token is deleted, whatever its ZUID or
        // type.
        return "DELETE FROM `IAMOAuthTokens` WHERE `token` = ?";
    }
}
