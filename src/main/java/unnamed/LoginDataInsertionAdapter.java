/*
 * Room insertion adapter for ClientLoginData. The SQL names five columns, and bind fills their
 * placeholders from one entity, writing each null field as SQL NULL.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class LoginDataInsertionAdapter extends EntityInsertionAdapter {
    public LoginDataInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips a row that breaks a constraint without raising an error, so a batch
        // keeps going past it.
        return "INSERT OR IGNORE INTO `ClientLoginData` (`zaid`,`orgLogoUrl`,`orgName`,`emailId`,`urlSuffix`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast throws ClassCastException if anything other than a ClientLoginData is passed
        // in.
        ClientLoginData clientLoginData = (ClientLoginData) obj;
        // Indexes are 1-based and follow the column list in the SQL, so any reordering must change
        // the SQL and these binds together.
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
    }
}
