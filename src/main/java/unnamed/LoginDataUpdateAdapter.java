/*
 * Room update adapter for ClientLoginData that rewrites all five columns of the row matched by the
 * entity's own zaid.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class LoginDataUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public LoginDataUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement. An entity with no
        // matching zaid changes no rows and raises nothing.
        return "UPDATE OR ABORT `ClientLoginData` SET `zaid` = ?,`orgLogoUrl` = ?,`orgName` = ?,`emailId` = ?,`urlSuffix` = ? WHERE `zaid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Placeholders 1 to 5 set the columns in the order listed in the SQL.
        ClientLoginData clientLoginData = (ClientLoginData) obj;
        String str = clientLoginData.zaid;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = clientLoginData.orgLogoUrl;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        String str3 = clientLoginData.orgName;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
        String str4 = clientLoginData.emailId;
        if (str4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str4);
        }
        String str5 = clientLoginData.urlSuffix;
        if (str5 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str5);
        }
        // Placeholder 6 is the WHERE key, taken from the same zaid as placeholder 1, so the key
        // value never changes. A null zaid matches no row because NULL = NULL is not true.
        String str6 = clientLoginData.zaid;
        if (str6 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str6);
        }
    }
}
