package unnamed;

/**
 * The accounts SDK database's DAO that AppDatabase.userDao() hands out (OAuthTokenDao): the OAuth
 * tokens of the IAMOAuthTokens table, by ZUID and token type.
 */
public interface UserDao {
    void deleteByZuid(String zuid);

    OAuthTokenEntity getToken(String zuid, String type);

    void updateToken(String zuid, String scopes, String type, String token, long expiry);
}
