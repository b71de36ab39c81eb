package unnamed;
import androidx.room.RoomDatabase;

/**
 * Binds 14 placeholders. Positions 1 to 13 take the new column values in the same order as the
 * insert, and 14 is the WHERE id.
 */
public final class TalkResourceUpdateAdapter extends uh1 {

    @Override
    public final void d(e06 statement, Object obj) {
        TalkResourceEntity entity = (TalkResourceEntity)obj;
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
        // resourceType and viewType are ints bound through E, with no null branch.
        statement.E(3, entity.resourceType);
        String talkId = entity.talkId;
        if (talkId == null) {
            statement.d0(4);
        } else {
            statement.q(4, talkId);
        }
        String sessionId = entity.sessionId;
        if (sessionId == null) {
            statement.d0(5);
        } else {
            statement.q(5, sessionId);
        }
        // Position 6 is talkResourceId and 7 is time, whatever the local names suggest.
        String extra6 = entity.talkResourceId;
        if (extra6 == null) {
            statement.d0(6);
        } else {
            statement.q(6, extra6);
        }
        String currValue7 = entity.time;
        if (currValue7 == null) {
            statement.d0(7);
        } else {
            statement.q(7, currValue7);
        }
        statement.E(8, entity.viewType);
        String url = entity.downloadUrl;
        if (url == null) {
            statement.d0(9);
        } else {
            statement.q(9, url);
        }
        String link = entity.linkAddress;
        if (link == null) {
            statement.d0(10);
        } else {
            statement.q(10, link);
        }
        String topic = entity.topic;
        if (topic == null) {
            statement.d0(11);
        } else {
            statement.q(11, topic);
        }
        String ext = entity.extension;
        if (ext == null) {
            statement.d0(12);
        } else {
            statement.q(12, ext);
        }
        String visibility = entity.visibilitySettings;
        if (visibility == null) {
            statement.d0(13);
        } else {
            statement.q(13, visibility);
        }
        // id is bound a second time for the WHERE clause, taken from the same field as position 1.
        // A row is therefore matched only if its stored id equals entity.id.
        String whereId = entity.id;
        if (whereId == null) {
            statement.d0(14);
        } else {
            statement.q(14, whereId);
        }
    }

    @Override
    public final String b() {
        // OR ABORT means a constraint conflict fails this statement and undoes its own changes,
        // while earlier statements in the transaction are kept.
        return "UPDATE OR ABORT `TalkResource` SET `id` = ?,`materialId` = ?,`resourceType` = ?,`talkId` = ?,`sessionId` = ?,`talkResourceId` = ?,`time` = ?,`viewType` = ?,`downloadUrl` = ?,`linkAddress` = ?,`topic` = ?,`extension` = ?,`visibilitySettings` = ? WHERE `id` = ?";
    }

    public TalkResourceUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
