/*
 * Room deletion adapter that removes IAMOAuthTokens rows by token. bind puts the entity's token
 * into the only placeholder of the DELETE.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class OAuthTokenDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object entity) {
        final String token = ((OAuthTokenEntity) entity).token;
        // A null token binds NULL, and `token` = NULL matches no row, so such an entity deletes
        // nothing.
        if (token == null) {
            supportSQLiteStatement.bindNull(1);
        }
        else {
            supportSQLiteStatement.bindString(1, token);
        }
    }
    
    public OAuthTokenDeletionAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM `IAMOAuthTokens` WHERE `token` = ?";
    }
}
