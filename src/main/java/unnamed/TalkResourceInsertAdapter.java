package unnamed;
import androidx.room.RoomDatabase;

/**
 * Binds one TalkResourceEntity to the 13 INSERT placeholders. Positions 1 to 13 follow the column
 * list in b().
 */
public final class TalkResourceInsertAdapter extends vh1 {

    @Override
    public final String b() {
        // OR IGNORE means a row that hits a constraint conflict is skipped without an error, and
        // the other rows still go in.
        return "INSERT OR IGNORE INTO `TalkResource` (`id`,`materialId`,`resourceType`,`talkId`,`sessionId`,`talkResourceId`,`time`,`viewType`,`downloadUrl`,`linkAddress`,`topic`,`extension`,`visibilitySettings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(e06 statement, Object value) {
        TalkResourceEntity entity = (TalkResourceEntity)value;
        String id = entity.id;
        if (id == null) {
            statement.d0(1);
        } else {
            statement.q(1, id);
        }
        String materialId = entity.materialId;
        if (materialId == null) {
            statement.d0(2);
        } else {
            statement.q(2, materialId);
        }
        // resourceType and viewType are ints bound through E and have no null branch.
        statement.E(3, entity.resourceType);
        // Despite the local name, this holds talkId and is bound at position 4. The positions
        // follow the entity field read, not the variable names below.
        String topic = entity.talkId;
        if (topic == null) {
            statement.d0(4);
        } else {
            statement.q(4, topic);
        }
        String sessionId = entity.sessionId;
        if (sessionId == null) {
            statement.d0(5);
        } else {
            statement.q(5, sessionId);
        }
        String keyId = entity.talkResourceId;
        if (keyId == null) {
            statement.d0(6);
        } else {
            statement.q(6, keyId);
        }
        String id3 = entity.time;
        if (id3 == null) {
            statement.d0(7);
        } else {
            statement.q(7, id3);
        }
        statement.E(8, entity.viewType);
        String reason = entity.downloadUrl;
        if (reason == null) {
            statement.d0(9);
        } else {
            statement.q(9, reason);
        }
        String entityId = entity.linkAddress;
        if (entityId == null) {
            statement.d0(10);
        } else {
            statement.q(10, entityId);
        }
        String tag = entity.topic;
        if (tag == null) {
            statement.d0(11);
        } else {
            statement.q(11, tag);
        }
        String entityId2 = entity.extension;
        if (entityId2 == null) {
            statement.d0(12);
        } else {
            statement.q(12, entityId2);
        }
        String keyId2 = entity.visibilitySettings;
        if (keyId2 == null) {
            statement.d0(13);
        } else {
            statement.q(13, keyId2);
        }
    }

    public TalkResourceInsertAdapter(RoomDatabase db) {
        super(db);
    }
}
