package unnamed;
import androidx.room.RoomDatabase;

/**
 * Binds a TestFormEntity for an INSERT OR IGNORE. Positions 1 to 4 must follow the column list in
 * b(): testUniqueId, talkId, sessionId, formResponse.
 */
public final class TestFormInsertAdapter extends vh1 {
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

    public TestFormInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * A conflicting insert is dropped without raising an error.
     */
    @Override
    public final String b() {
        return "INSERT OR IGNORE INTO `TestForm` (`testUniqueId`,`talkId`,`sessionId`,`formResponse`) VALUES (?,?,?,?)";
    }
}
