package unnamed;
import androidx.room.RoomDatabase;

/**
 * Same bindings as the ignore variant. On conflict, SQLite deletes the existing row before
 * inserting, so all of its columns are replaced.
 */
public final class TestFormInsertOrReplaceAdapter extends vh1 {
    @Override
    public final void d(e06 statement, Object entity) {
        TestFormEntity testFormEntity = (TestFormEntity) entity;
        String testUniqueId = testFormEntity.testUniqueId;
        if (testUniqueId == null) {
            statement.d0(1);
        } else {
            statement.q(1, testUniqueId);
        }
        String talkId = testFormEntity.talkId;
        if (talkId == null) {
            statement.d0(2);
        } else {
            statement.q(2, talkId);
        }
        String sessionId = testFormEntity.sessionId;
        if (sessionId == null) {
            statement.d0(3);
        } else {
            statement.q(3, sessionId);
        }
        String formResponse = testFormEntity.formResponse;
        if (formResponse == null) {
            statement.d0(4);
        } else {
            statement.q(4, formResponse);
        }
    }

    public TestFormInsertOrReplaceAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Reordering this column list requires the same reordering of positions in d().
     */
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `TestForm` (`testUniqueId`,`talkId`,`sessionId`,`formResponse`) VALUES (?,?,?,?)";
    }
}
