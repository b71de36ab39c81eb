/*
 * Shared statement that sets token, scopes and expiry on the row for a portal id; placeholders
 * bind in that order, portalId last.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TokenUpdateStatement extends SharedSQLiteStatement {
    public TokenUpdateStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ? WHERE portalId = ?";
    }
}
