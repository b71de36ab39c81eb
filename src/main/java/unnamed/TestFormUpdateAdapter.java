/*
 * Room update adapter that rewrites all four TestForm columns of the row keyed by the entity's
 * testUniqueId. The key is bound twice: once as the new value and once in the WHERE clause.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class TestFormUpdateAdapter extends EntityDeletionOrUpdateAdapter {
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
        // Key for the WHERE clause
        String whereTestUniqueId = testFormEntity.testUniqueId;
        if (whereTestUniqueId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, whereTestUniqueId);
        }
    }

    public TestFormUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement; a missing key simply
        // updates zero rows.
        return "UPDATE OR ABORT `TestForm` SET `testUniqueId` = ?,`talkId` = ?,`sessionId` = ?,`formResponse` = ? WHERE `testUniqueId` = ?";
    }
}
