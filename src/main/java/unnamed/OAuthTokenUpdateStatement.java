/*
 * Shared UPDATE that rewrites token, scopes and expiry of the IAMOAuthTokens rows matching both
 * ZUID and type. OAuthTokenDao.updateToken binds its five placeholders in this order.
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class OAuthTokenUpdateStatement extends SharedSQLiteStatement {
    public OAuthTokenUpdateStatement(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ? WHERE ZUID = ? AND type = ?";
    }
}
