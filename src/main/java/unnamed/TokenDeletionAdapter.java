/*
 * Deletes an OAuthToken row by matching its token column, binding the entity's token or SQL NULL.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class TokenDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public TokenDeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `IAMOAuthTokens` WHERE `token` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        // With a null token the statement compares token = NULL, which matches no row in SQL, so
        // nothing is deleted.
        String token = ((OAuthToken) entity).token;
        if (token == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, token);
        }
    }
}
