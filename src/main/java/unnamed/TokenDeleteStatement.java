/*
 * Shared statement that deletes every IAMOAuthTokens row with a given portalId, bound to its only
 * placeholder.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TokenDeleteStatement extends SharedSQLiteStatement {
    public TokenDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM IAMOAuthTokens WHERE portalId = ?";
    }
}
