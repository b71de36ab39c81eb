package unnamed;
import androidx.room.RoomDatabase;

public final class OAuthTokenUpdateStatement extends ck5 {
    public OAuthTokenUpdateStatement(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String b() {
        // Changes token, scopes and expiry only; ZUID and type pick the row.
        return "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ? WHERE ZUID = ? AND type = ?";
    }
}
