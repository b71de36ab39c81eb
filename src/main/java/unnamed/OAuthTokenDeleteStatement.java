/*
 * Shared statement that deletes every IAMOAuthTokens row whose ZUID equals its single argument,
 * which OAuthTokenDao binds at index 1.
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class OAuthTokenDeleteStatement extends SharedSQLiteStatement {
    public OAuthTokenDeleteStatement(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM IAMOAuthTokens WHERE ZUID = ?";
    }
}
