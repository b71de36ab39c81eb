/*
 * Binds a TalkResource entity to Room's insert statement, one parameter per column in the order of
 * the column list, so single rows and batches share one compiled statement. A row that conflicts
 * with an existing key is ignored: the existing row is neither replaced nor made to fail the
 * statement.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class TalkResourceInsertAdapter extends EntityInsertionAdapter {

    @Override
    public final String createQuery() {
        // The thirteen placeholders map one to one, in order, to the listed columns, so any change
        // to the column list must be matched in bind.
        return "INSERT OR IGNORE INTO `TalkResource` (`id`,`materialId`,`resourceType`,`talkId`,`sessionId`,`talkResourceId`,`time`,`viewType`,`downloadUrl`,`linkAddress`,`topic`,`extension`,`visibilitySettings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        TalkResourceEntity entity = (TalkResourceEntity)value;
        // Each nullable string binds SQL NULL when absent, because bindString does not accept
        // null.
        String id = entity.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String materialId = entity.materialId;
        if (materialId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, materialId);
        }
        // Integer fields bind as longs and have no null case.
        statement.bindLong(3, entity.resourceType);
        // Parameter 4 takes the entity's talk id; its topic goes to parameter 11 further down.
        String topic = entity.talkId;
        if (topic == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, topic);
        }
        String sessionId = entity.sessionId;
        if (sessionId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, sessionId);
        }
        String keyId = entity.talkResourceId;
        if (keyId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, keyId);
        }
        String id3 = entity.time;
        if (id3 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, id3);
        }
        // Parameter 8 is the view type, the column the DAO's reads filter on with the value 1.
        statement.bindLong(8, entity.viewType);
        String reason = entity.downloadUrl;
        if (reason == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, reason);
        }
        String entityId = entity.linkAddress;
        if (entityId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entityId);
        }
        String tag = entity.topic;
        if (tag == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, tag);
        }
        String entityId2 = entity.extension;
        if (entityId2 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entityId2);
        }
        // Parameter 13 is the visibility setting that hasAfterSessionResource compares with
        // AFTER_SESSION.
        String keyId2 = entity.visibilitySettings;
        if (keyId2 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, keyId2);
        }
    }

    public TalkResourceInsertAdapter(RoomDatabase db) {
        super(db);
    }
}
