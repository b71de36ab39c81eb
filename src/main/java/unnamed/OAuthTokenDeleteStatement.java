package unnamed;

public final class OAuthTokenDeleteStatement extends ck5 {
    public OAuthTokenDeleteStatement(final e25 roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String b() {
        // Removes every row for the ZUID, whatever its type.
        return "DELETE FROM IAMOAuthTokens WHERE ZUID = ?";
    }
}
