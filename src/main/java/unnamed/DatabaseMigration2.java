/*
 * Step from version 2 to version 3 of the database. It creates three tables, SessionMaterial,
 * TalkResource and DownloadData, each keyed by a text id, and leaves the rows of the other tables
 * as they are.
 */
package unnamed;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public final class DatabaseMigration2 extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase anon) {
        // The database must be the framework implementation; any other SupportSQLiteDatabase
        // throws ClassCastException here.
        FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase) anon;
        // IF NOT EXISTS leaves a table that already exists untouched, even when its columns differ
        // from these.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SessionMaterial` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `talkId` TEXT NOT NULL, `time` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `materialId` TEXT, `resourceType` INTEGER NOT NULL, `downloadUrl` TEXT, `linkAddress` TEXT, `extension` TEXT, `topic` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TalkResource` (`id` TEXT NOT NULL, `materialId` TEXT, `resourceType` INTEGER NOT NULL, `talkId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `talkResourceId` TEXT NOT NULL, `time` TEXT, `viewType` INTEGER NOT NULL, `downloadUrl` TEXT, `linkAddress` TEXT, `topic` TEXT, `extension` TEXT, `visibilitySettings` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadData` (`id` TEXT NOT NULL, `fileUri` TEXT NOT NULL, `isDownloadFinished` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }

    /**
     * Room runs this step when it opens a version 2 database and the target version is 3 or
     * higher.
     */
    public DatabaseMigration2() {
        super(2, 3);
    }
}
