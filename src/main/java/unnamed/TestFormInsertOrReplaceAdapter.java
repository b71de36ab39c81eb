/*
 * Room insertion adapter for TestForm that binds the same four fields as the plain insert adapter
 * to an INSERT OR REPLACE statement. A conflicting row is deleted and the new one written.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class TestFormInsertOrReplaceAdapter extends EntityInsertionAdapter {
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

    public TestFormInsertOrReplaceAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a repeated key overwrite the stored formResponse instead of failing.
        return "INSERT OR REPLACE INTO `TestForm` (`testUniqueId`,`talkId`,`sessionId`,`formResponse`) VALUES (?,?,?,?)";
    }
}
