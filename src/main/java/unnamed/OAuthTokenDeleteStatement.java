package unnamed;
import androidx.room.RoomDatabase;

public final class OAuthTokenDeleteStatement extends ck5 {
    public OAuthTokenDeleteStatement(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String b() {
        // Removes every row for the ZUID, whatever its type.
        return "DELETE FROM IAMOAuthTokens WHERE ZUID = ?";
    }
}
