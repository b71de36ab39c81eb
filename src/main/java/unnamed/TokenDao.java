package unnamed;

/**
 * The client-portal SDK database's token DAO (TokenDaoImpl): a portal's stored OAuth token.
 */
public interface TokenDao {
    OAuthToken findTokenByPortalId(String portalId);
}
