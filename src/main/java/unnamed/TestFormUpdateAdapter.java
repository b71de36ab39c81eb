package unnamed;
import androidx.room.RoomDatabase;

/**
 * Binds five positions: the four SET values, then the entity's testUniqueId again as the WHERE
 * key. Both come from the same field, so this update never changes a row's key.
 */
public final class TestFormUpdateAdapter extends uh1 {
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
        // Key for the WHERE clause
        String whereTestUniqueId = testFormEntity.testUniqueId;
        if (whereTestUniqueId == null) {
            statement.d0(5);
        } else {
            statement.q(5, whereTestUniqueId);
        }
    }

    public TestFormUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * With OR ABORT, a constraint failure undoes this statement's changes and raises an error
     * instead of skipping the row.
     */
    @Override
    public final String b() {
        return "UPDATE OR ABORT `TestForm` SET `testUniqueId` = ?,`talkId` = ?,`sessionId` = ?,`formResponse` = ? WHERE `testUniqueId` = ?";
    }
}
