/*
 * Binds a TalkResource entity to Room's update statement, which rewrites every column of the row
 * whose id equals the entity's id. Room runs it once per entity, as in the DAO's updateAll. A
 * constraint violation aborts the statement instead of being ignored.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class TalkResourceUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Parameters 1 to 13 set the new values in the order of the SET list; parameter 14 fills
        // the WHERE clause.
        TalkResourceEntity entity = (TalkResourceEntity)obj;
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
        // As in the insert adapter, integer fields bind as longs with no null case.
        statement.bindLong(3, entity.resourceType);
        String talkId = entity.talkId;
        if (talkId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, talkId);
        }
        String sessionId = entity.sessionId;
        if (sessionId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, sessionId);
        }
        String extra6 = entity.talkResourceId;
        if (extra6 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, extra6);
        }
        String currValue7 = entity.time;
        if (currValue7 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, currValue7);
        }
        statement.bindLong(8, entity.viewType);
        String url = entity.downloadUrl;
        if (url == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, url);
        }
        String link = entity.linkAddress;
        if (link == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, link);
        }
        String topic = entity.topic;
        if (topic == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, topic);
        }
        String ext = entity.extension;
        if (ext == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, ext);
        }
        String visibility = entity.visibilitySettings;
        if (visibility == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, visibility);
        }
        // The WHERE id comes from the same entity, so the key keeps its value. A null id binds
        // NULL, which matches no row, so nothing is updated.
        String whereId = entity.id;
        if (whereId == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, whereId);
        }
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a conflict undoes this statement's changes and throws, so the surrounding
        // transaction ends without success.
        return "UPDATE OR ABORT `TalkResource` SET `id` = ?,`materialId` = ?,`resourceType` = ?,`talkId` = ?,`sessionId` = ?,`talkResourceId` = ?,`time` = ?,`viewType` = ?,`downloadUrl` = ?,`linkAddress` = ?,`topic` = ?,`extension` = ?,`visibilitySettings` = ? WHERE `id` = ?";
    }

    public TalkResourceUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
