/*
 * Room insertion adapter for TestForm that binds an entity's four string fields to an INSERT OR
 * IGNORE statement. A row that breaks a uniqueness constraint is skipped without an error.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class TestFormInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        TestFormEntity testFormEntity = (TestFormEntity) entity;
        String testUniqueId = testFormEntity.testUniqueId;
        if (testUniqueId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, testUniqueId);
        }
        String talkId = testFormEntity.talkId;
        if (talkId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, talkId);
        }
        String sessionId = testFormEntity.sessionId;
        if (sessionId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, sessionId);
        }
        String formResponse = testFormEntity.formResponse;
        if (formResponse == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, formResponse);
        }
    }

    public TestFormInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE lets a conflicting insert add nothing instead of throwing.
        return "INSERT OR IGNORE INTO `TestForm` (`testUniqueId`,`talkId`,`sessionId`,`formResponse`) VALUES (?,?,?,?)";
    }
}
