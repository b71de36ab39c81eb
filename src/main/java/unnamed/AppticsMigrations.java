/*
 * Drops and recreates the eight analytics tables whenever Room upgrades the database from version
 * 1 or 2. Each of the three Migration constants is a Rebuild carrying a different version pair.
 * All three run the same statement list in the same order, so the database ends with the same
 * tables whichever upgrade path Room takes.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The upgrade steps that DatabaseFactory adds to the analytics database (apptics-core.db, version
 * 3). The table layouts of versions 1 and 2 stand nowhere in the tree, so each step rebuilds the
 * eight tables in the version 3 layout that AppticsDB_Impl creates; the rows of the older version
 * (unsent stats, feedback, tokens) are not kept.
 */
public final class AppticsMigrations {
    /**
     * The three pairs cover every upgrade to version 3: first then second for a version 1 database
     * that goes step by step, and third for one that jumps from 1 to 3 directly.
     */
    public static final Migration first = new Rebuild(1, 2);
    public static final Migration second = new Rebuild(2, 3);
    public static final Migration third = new Rebuild(1, 3);

    /**
     * All drops come before any create. Each create uses IF NOT EXISTS, so a table left over from
     * the old version would be kept in its old layout, and Room's schema check after the upgrade
     * would then find the wrong columns. AppticsJwtInfo is keyed by mappedDeviceId, so it holds
     * one token row per device id; the other tables take an autoincrementing rowId.
     */
    private static final String[] STATEMENTS = {
            "DROP TABLE IF EXISTS `AppticsDeviceInfo`",
            "DROP TABLE IF EXISTS `AppticsJwtInfo`",
            "DROP TABLE IF EXISTS `AppticsUserInfo`",
            "DROP TABLE IF EXISTS `EngagementStats`",
            "DROP TABLE IF EXISTS `NonFatalStats`",
            "DROP TABLE IF EXISTS `CrashStats`",
            "DROP TABLE IF EXISTS `FeedbackEntity`",
            "DROP TABLE IF EXISTS `AttachmentEntity`",
            "CREATE TABLE IF NOT EXISTS `AppticsDeviceInfo` (`uuid` TEXT NOT NULL, `model` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `appVersionName` TEXT NOT NULL, `appVersionCode` TEXT NOT NULL, `serviceProvider` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `ram` TEXT NOT NULL, `rom` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `screenWidth` TEXT NOT NULL, `screenHeight` TEXT NOT NULL, `appticsAppVersionId` TEXT NOT NULL, `appticsAppReleaseVersionId` TEXT NOT NULL, `appticsPlatformId` TEXT NOT NULL, `appticsFrameworkId` TEXT NOT NULL, `appticsAaid` TEXT NOT NULL, `appticsApid` TEXT NOT NULL, `appticsMapId` TEXT NOT NULL, `appticsRsaKey` TEXT NOT NULL, `isDirty` INTEGER NOT NULL, `isAnonDirty` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `deviceTypeId` INTEGER NOT NULL, `timeZoneId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `anonymousId` TEXT NOT NULL, `osVersionId` INTEGER NOT NULL, `flagTime` INTEGER NOT NULL, `os` TEXT NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `AppticsJwtInfo` (`mappedDeviceId` TEXT NOT NULL, `authToken` TEXT NOT NULL, `fetchedTimeInMillis` INTEGER NOT NULL, `isAnonymous` INTEGER NOT NULL, `anonymousIdTime` INTEGER NOT NULL, `mappedIdForRefresh` TEXT NOT NULL, `mappedUserIds` TEXT NOT NULL, PRIMARY KEY(`mappedDeviceId`))",
            "CREATE TABLE IF NOT EXISTS `AppticsUserInfo` (`userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appticsUserId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `EngagementStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `statsJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `FeedbackEntity` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedbackId` INTEGER NOT NULL, `feedInfoJson` TEXT NOT NULL, `guestMam` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`feedbackRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT NOT NULL, `isLogFile` INTEGER NOT NULL, `isDiagnosticsFile` INTEGER NOT NULL, `isImageFile` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)",
    };

    /**
     * The version pair only tells Room which upgrade this instance covers; migrate never reads it.
     */
    private static final class Rebuild extends Migration {
        Rebuild(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Statements run one at a time in array order, since execSQL takes a single statement.
            // If one throws, the loop stops and the remaining statements are not run.
            for (String statement : STATEMENTS) {
                db.execSQL(statement);
            }
        }
    }
}
