/*
 * Creates, opens and checks a Room database of eight tables holding device, JWT, user, engagement,
 * non-fatal, crash, feedback and attachment rows, and hands out one cached DAO object per table
 * group. Each of the eight accessors builds its DAO on first use, passing this database in, and
 * caches it in a volatile field under double-checked locking on this instance. createOpenHelper
 * wires a RoomOpenHelper delegate at schema version 3 that creates or drops all eight tables,
 * stores the identity hash, replays open callbacks, and on open compares every live table with an
 * expected TableInfo, stopping at the first mismatch. The same eight table names recur in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so adding or renaming a table means changing all five.
 */
package com.zoho.apptics.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import unnamed.AttachmentStore;
import unnamed.ColumnSets;
import unnamed.NonFatalStatsDao;
import unnamed.CrashStatsDao;
import unnamed.CrashStatsDaoImpl;
import androidx.room.util.DBUtil;
import unnamed.EngagementStatsDao;
import unnamed.EntryStore;
import unnamed.ExceptionDaoImpl;
import unnamed.FeedbackDao;
import unnamed.JwtInfoDao;
import unnamed.JwtInfoDaoImpl;
import unnamed.NonFatalStatsDaoImpl;
import unnamed.SqlBatch;
import unnamed.SessionDao;
import unnamed.SessionRepository2;
import unnamed.StateRepository;
import androidx.room.util.TableInfo;
import unnamed.TextJoin;
import unnamed.UserInfoDaoImpl;
import unnamed.AttachmentDao;

/**
 * Concrete Room database whose eight DAO fields start null and are filled lazily by their
 * accessors; nothing here ever clears them again, so each DAO lives as long as this database
 * object.
 */
public final class AppticsDB_Impl extends AppticsDB {
    /**
     * Volatile so that a DAO assigned inside the lock is seen fully built by threads that read the
     * field in the unlocked fast path.
     */
    public volatile JwtInfoDaoImpl userDao;

    public volatile UserInfoDaoImpl sessionDao;

    public volatile AttachmentDao feedbackDao;

    public volatile FeedbackDao jwtDao;

    public volatile CrashStatsDaoImpl attachmentDao;

    public volatile ExceptionDaoImpl exceptionDao;

    public volatile NonFatalStatsDaoImpl deviceDao;

    public volatile EngagementStatsDao engagementDao;

    @Override
    public final SessionRepository2 sessionRepository() {
        // Fast path: once the field is set, it is returned without taking the lock.
        if (sessionDao != null) {
            return sessionDao;
        } else {
            // Every accessor locks the same monitor, this database, so two threads building
            // different DAOs at once wait for each other, but only on the first call.
            synchronized (this) {
                {
                    // Checked again under the lock: two threads that both saw null above would
                    // otherwise each build an instance, and one caller would keep an object the
                    // field no longer holds.
                    if (sessionDao == null) {
                        sessionDao = new UserInfoDaoImpl(AppticsDB_Impl.this);
                    }
                }
                return sessionDao;
            }
        }
    }

    /**
     * Backed by the field userDao and builds a JwtInfoDaoImpl, with the same lock-and-recheck
     * steps as sessionRepository().
     */
    @Override
    public final JwtInfoDao sessionDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized (this) {
                {
                    if (userDao == null) {
                        userDao = new JwtInfoDaoImpl(AppticsDB_Impl.this);
                    }
                }
                return userDao;
            }
        }
    }

    /**
     * Returns an AttachmentDao, cached in the field feedbackDao, as the AttachmentStore type.
     */
    @Override
    public final AttachmentStore metricDao() {
        if (feedbackDao != null) {
            return feedbackDao;
        } else {
            synchronized (this) {
                {
                    if (feedbackDao == null) {
                        feedbackDao = new AttachmentDao(AppticsDB_Impl.this);
                    }
                }
                return feedbackDao;
            }
        }
    }

    /**
     * Returns a FeedbackDao, cached in the field jwtDao, as the EntryStore type.
     */
    @Override
    public final EntryStore eventDao() {
        if (jwtDao != null) {
            return jwtDao;
        } else {
            synchronized (this) {
                {
                    if (jwtDao == null) {
                        jwtDao = new FeedbackDao(AppticsDB_Impl.this);
                    }
                }
                return jwtDao;
            }
        }
    }

    /**
     * Returns a CrashStatsDaoImpl, cached in the field attachmentDao.
     */
    @Override
    public final CrashStatsDao crashStatsDao() {
        if (attachmentDao != null) {
            return attachmentDao;
        } else {
            synchronized (this) {
                {
                    if (attachmentDao == null) {
                        attachmentDao = new CrashStatsDaoImpl(AppticsDB_Impl.this);
                    }
                }
                return attachmentDao;
            }
        }
    }

    /**
     * The accessor userDao() is backed by the field exceptionDao. The field named sessionDao
     * backs sessionRepository(). Pair fields with accessors by the code, not by their names.
     */
    @Override
    public final SessionDao userDao() {
        if (exceptionDao != null) {
            return exceptionDao;
        } else {
            synchronized (this) {
                {
                    if (exceptionDao == null) {
                        exceptionDao = new ExceptionDaoImpl(AppticsDB_Impl.this);
                    }
                }
                return exceptionDao;
            }
        }
    }

    /**
     * Returns a NonFatalStatsDaoImpl, cached in the field deviceDao.
     */
    @Override
    public final NonFatalStatsDao nonFatalDao() {
        if (deviceDao != null) {
            return deviceDao;
        } else {
            synchronized (this) {
                {
                    if (deviceDao == null) {
                        deviceDao = new NonFatalStatsDaoImpl(AppticsDB_Impl.this);
                    }
                }
                return deviceDao;
            }
        }
    }

    /**
     * Returns an EngagementStatsDao, cached in the field engagementDao, as the StateRepository
     * type.
     */
    @Override
    public final StateRepository screenDao() {
        if (engagementDao != null) {
            return engagementDao;
        } else {
            synchronized (this) {
                {
                    if (engagementDao == null) {
                        engagementDao = new EngagementStatsDao(AppticsDB_Impl.this);
                    }
                }
                return engagementDao;
            }
        }
    }

    /**
     * Room calls this once while building the database; the helper returned here owns the schema
     * callbacks below, and the file itself is opened only when a connection is first requested.
     */
    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Delegate(3) fixes the schema version at 3; the two strings after the delegate are the
        // identity hash and the legacy hash that RoomOpenHelper compares with the row stored in
        // room_master_table.
        final RoomOpenHelper openHelperDelegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase connection) {
                // The cast needs the framework-backed connection; a helper factory yielding
                // another SupportSQLiteDatabase type would make this throw ClassCastException.
                final FrameworkSQLiteDatabase frameworkDbConnection = ((FrameworkSQLiteDatabase) connection);
                // IF NOT EXISTS lets the batch run over a file where some tables already exist
                // without failing; all columns are NOT NULL, and seven tables use an AUTOINCREMENT
                // rowId, so SQLite never reuses an id even after rows are deleted.
                SqlBatch.execAll(frameworkDbConnection,
                        "CREATE TABLE IF NOT EXISTS `AppticsDeviceInfo` (`uuid` TEXT NOT NULL, `model` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `appVersionName` TEXT NOT NULL, `appVersionCode` TEXT NOT NULL, `serviceProvider` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `ram` TEXT NOT NULL, `rom` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `screenWidth` TEXT NOT NULL, `screenHeight` TEXT NOT NULL, `appticsAppVersionId` TEXT NOT NULL, `appticsAppReleaseVersionId` TEXT NOT NULL, `appticsPlatformId` TEXT NOT NULL, `appticsFrameworkId` TEXT NOT NULL, `appticsAaid` TEXT NOT NULL, `appticsApid` TEXT NOT NULL, `appticsMapId` TEXT NOT NULL, `appticsRsaKey` TEXT NOT NULL, `isDirty` INTEGER NOT NULL, `isAnonDirty` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `deviceTypeId` INTEGER NOT NULL, `timeZoneId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `anonymousId` TEXT NOT NULL, `osVersionId` INTEGER NOT NULL, `flagTime` INTEGER NOT NULL, `os` TEXT NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `AppticsJwtInfo` (`mappedDeviceId` TEXT NOT NULL, `authToken` TEXT NOT NULL, `fetchedTimeInMillis` INTEGER NOT NULL, `isAnonymous` INTEGER NOT NULL, `anonymousIdTime` INTEGER NOT NULL, `mappedIdForRefresh` TEXT NOT NULL, `mappedUserIds` TEXT NOT NULL, PRIMARY KEY(`mappedDeviceId`))",
                        "CREATE TABLE IF NOT EXISTS `AppticsUserInfo` (`userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appticsUserId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `EngagementStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `statsJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
                // Second batch; feedbackRowId in the attachment table carries no FOREIGN KEY
                // clause, so SQLite does not stop an attachment from pointing at a feedback row
                // that does not exist.
                SqlBatch.execAll(frameworkDbConnection,
                        "CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `FeedbackEntity` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedbackId` INTEGER NOT NULL, `feedInfoJson` TEXT NOT NULL, `guestMam` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`feedbackRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT NOT NULL, `isLogFile` INTEGER NOT NULL, `isDiagnosticsFile` INTEGER NOT NULL, `isImageFile` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
                // room_master_table holds the schema identity that Room reads back on every later
                // open.
                frameworkDbConnection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row with id 42 however often this runs; the
                // stored hash must equal the first hash string given to RoomOpenHelper, or Room
                // refuses to open the file as a match for this schema.
                frameworkDbConnection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f495c6bbb9f7b7934e543488dc0f277e')");
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The connection is stored before tracker setup and callbacks so both already see
                // an open database.
                AppticsDB_Impl.this.mDatabase = db;
                // Starts change tracking on this connection for the tables listed in
                // createInvalidationTracker.
                AppticsDB_Impl.this.internalInitInvalidationTracker(db);
                // The callback list may be null when none were registered; otherwise each gets
                // onOpen in list order, walked by index.
                if (AppticsDB_Impl.this.mCallbacks != null) {
                    final int size = AppticsDB_Impl.this.mCallbacks.size();
                    int n = 0;
                    while (n < size) {
                        AppticsDB_Impl.this.mCallbacks.get(n).onOpen(db);
                        ++n;
                    }
                }
            }

            // No work is needed before migrations run.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase connection) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase connection) {
                // Runs after any migration step and clears Room's full-text sync triggers through
                // DBUtil.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase dbConnection) {
                // Unlike onOpen, this loop calls no method on the callbacks; it only checks each
                // entry, so a null entry throws NullPointerException during creation.
                if (AppticsDB_Impl.this.mCallbacks != null) {
                    final int size = AppticsDB_Impl.this.mCallbacks.size();
                    int n = 0;
                    while (n < size) {
                        {
                            Objects.requireNonNull(AppticsDB_Impl.this.mCallbacks.get(n));
                        }
                        ++n;
                    }
                }
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase connection) {
                final FrameworkSQLiteDatabase frameworkDbConnection = ((FrameworkSQLiteDatabase) connection);
                // Drops run in two batches in the same table order as creation; IF EXISTS makes a
                // missing table harmless.
                SqlBatch.execAll(frameworkDbConnection, "DROP TABLE IF EXISTS `AppticsDeviceInfo`", "DROP TABLE IF EXISTS `AppticsJwtInfo`",
                        "DROP TABLE IF EXISTS `AppticsUserInfo`", "DROP TABLE IF EXISTS `EngagementStats`");
                SqlBatch.execAll(frameworkDbConnection, "DROP TABLE IF EXISTS `NonFatalStats`", "DROP TABLE IF EXISTS `CrashStats`",
                        "DROP TABLE IF EXISTS `FeedbackEntity`", "DROP TABLE IF EXISTS `AttachmentEntity`");
                // Same non-null check over the callbacks as onCreate, with no callback method
                // invoked.
                if (AppticsDB_Impl.this.mCallbacks != null) {
                    final int size = AppticsDB_Impl.this.mCallbacks.size();
                    int n = 0;
                    while (n < size) {
                        {
                            Objects.requireNonNull(AppticsDB_Impl.this.mCallbacks.get(n));
                        }
                        ++n;
                    }
                }
            }

            // Rebuilds the schema expected for each table and compares it with what the open file
            // holds; the first table that differs ends the check with a failure and a message, and
            // later tables are not examined.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase dbConnection) {
                // Capacity 32 matches the 32 columns of the device table: the 31 put below plus
                // rowId.
                final HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(32);
                // Column arguments are name, declared type, NOT NULL flag, position in the primary
                // key with 0 meaning none, default value, and how the column was declared.
                hashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                hashMap.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, 1));
                hashMap.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, 1));
                hashMap.put("appVersionName", new TableInfo.Column("appVersionName", "TEXT", true, 0, null, 1));
                hashMap.put("appVersionCode", new TableInfo.Column("appVersionCode", "TEXT", true, 0, null, 1));
                hashMap.put("serviceProvider", new TableInfo.Column("serviceProvider", "TEXT", true, 0, null, 1));
                hashMap.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, 1));
                hashMap.put("ram", new TableInfo.Column("ram", "TEXT", true, 0, null, 1));
                hashMap.put("rom", new TableInfo.Column("rom", "TEXT", true, 0, null, 1));
                hashMap.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0, null, 1));
                hashMap.put("screenWidth", new TableInfo.Column("screenWidth", "TEXT", true, 0, null, 1));
                hashMap.put("screenHeight", new TableInfo.Column("screenHeight", "TEXT", true, 0, null, 1));
                hashMap.put("appticsAppVersionId", new TableInfo.Column("appticsAppVersionId", "TEXT", true, 0, null, 1));
                hashMap.put("appticsAppReleaseVersionId", new TableInfo.Column("appticsAppReleaseVersionId", "TEXT", true, 0, null, 1));
                hashMap.put("appticsPlatformId", new TableInfo.Column("appticsPlatformId", "TEXT", true, 0, null, 1));
                hashMap.put("appticsFrameworkId", new TableInfo.Column("appticsFrameworkId", "TEXT", true, 0, null, 1));
                hashMap.put("appticsAaid", new TableInfo.Column("appticsAaid", "TEXT", true, 0, null, 1));
                hashMap.put("appticsApid", new TableInfo.Column("appticsApid", "TEXT", true, 0, null, 1));
                hashMap.put("appticsMapId", new TableInfo.Column("appticsMapId", "TEXT", true, 0, null, 1));
                hashMap.put("appticsRsaKey", new TableInfo.Column("appticsRsaKey", "TEXT", true, 0, null, 1));
                hashMap.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, null, 1));
                hashMap.put("isAnonDirty", new TableInfo.Column("isAnonDirty", "INTEGER", true, 0, null, 1));
                hashMap.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, 1));
                hashMap.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "INTEGER", true, 0, null, 1));
                hashMap.put("timeZoneId", new TableInfo.Column("timeZoneId", "INTEGER", true, 0, null, 1));
                hashMap.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 0, null, 1));
                hashMap.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
                hashMap.put("anonymousId", new TableInfo.Column("anonymousId", "TEXT", true, 0, null, 1));
                hashMap.put("osVersionId", new TableInfo.Column("osVersionId", "INTEGER", true, 0, null, 1));
                hashMap.put("flagTime", new TableInfo.Column("flagTime", "INTEGER", true, 0, null, 1));
                hashMap.put("os", new TableInfo.Column("os", "TEXT", true, 0, null, 1));
                // rowId goes in last with primary key position 1, its sole key column; the set
                // ColumnSets.putAndNewSet returns fills the foreign-key slot of TableInfo, and
                // set2 the index slot, both empty, matching DDL that declares neither.
                final HashSet set 	 = ColumnSets.putAndNewSet(hashMap, "rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1), 0);
                final HashSet set2 	 = new HashSet(0);
                final TableInfo tableInfo = new TableInfo("AppticsDeviceInfo", hashMap, set, set2);
                // Reads the table's actual columns, keys and indices from the open connection.
                final TableInfo foundInfo 	= TableInfo.read(dbConnection, "AppticsDeviceInfo");
                // The expected and found descriptions must agree on table name, columns and key
                // sets; one changed type, NOT NULL flag or key position is enough to fail.
                if (!tableInfo.equals(foundInfo)) {
                    // The message puts Expected before Found so both schemas appear together in
                    // the error.
                    return new RoomOpenHelper.ValidationResult(false, TextJoin.concat("AppticsDeviceInfo(com.zoho.apptics.core.device.AppticsDeviceInfo).\n Expected:\n", tableInfo, "\n Found:\n", foundInfo));
                } else {
                    // Seven columns: six put directly and the seventh through ColumnSets.
                    final HashMap<String, TableInfo.Column> hashMap2 = new HashMap<String, TableInfo.Column>(7);
                    // mappedDeviceId is the only key column here, position 1, and the table has no
                    // rowId.
                    hashMap2.put("mappedDeviceId", new TableInfo.Column("mappedDeviceId", "TEXT", true, 1, null, 1));
                    hashMap2.put("authToken", new TableInfo.Column("authToken", "TEXT", true, 0, null, 1));
                    hashMap2.put("fetchedTimeInMillis", new TableInfo.Column("fetchedTimeInMillis", "INTEGER", true, 0, null, 1));
                    hashMap2.put("isAnonymous", new TableInfo.Column("isAnonymous", "INTEGER", true, 0, null, 1));
                    hashMap2.put("anonymousIdTime", new TableInfo.Column("anonymousIdTime", "INTEGER", true, 0, null, 1));
                    hashMap2.put("mappedIdForRefresh", new TableInfo.Column("mappedIdForRefresh", "TEXT", true, 0, null, 1));
                    final HashSet set3 	= ColumnSets.putAndNewSet(hashMap2,  "mappedUserIds", new TableInfo.Column("mappedUserIds", "TEXT", true, 0, null, 1), 0);
                    final HashSet set4 	= new HashSet(0);
                    final TableInfo tableInfo2 = new TableInfo("AppticsJwtInfo", hashMap2, set3, set4);
                    final TableInfo foundInfo2 	= TableInfo.read(dbConnection, "AppticsJwtInfo");
                    if (!tableInfo2.equals(foundInfo2)) {
                        return new RoomOpenHelper.ValidationResult(false, TextJoin.concat("AppticsJwtInfo(com.zoho.apptics.core.jwt.AppticsJwtInfo).\n Expected:\n", tableInfo2, "\n Found:\n", foundInfo2));
                    } else {
                        // Six columns for the user table, with rowId as its key at position 1.
                        final HashMap<String, TableInfo.Column> hashMap3 = new HashMap<String, TableInfo.Column>(6);
                        hashMap3.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                        hashMap3.put("appVersionId", new TableInfo.Column("appVersionId", "TEXT", true, 0, null, 1));
                        hashMap3.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, 1));
                        hashMap3.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                        hashMap3.put("appticsUserId", new TableInfo.Column("appticsUserId", "TEXT", true, 0, null, 1));
                        final HashSet set5 	= ColumnSets.putAndNewSet(hashMap3,  "fromOldSDK", new TableInfo.Column("fromOldSDK", "INTEGER", true, 0, null, 1), 0);
                        final HashSet set6 	= new HashSet(0);
                        final TableInfo tableInfo3 = new TableInfo("AppticsUserInfo", hashMap3, set5, set6);
                        final TableInfo foundInfo3 	= TableInfo.read(dbConnection, "AppticsUserInfo");
                        if (!tableInfo3.equals(foundInfo3)) {
                            return new RoomOpenHelper.ValidationResult(false, TextJoin.concat("AppticsUserInfo(com.zoho.apptics.core.user.AppticsUserInfo).\n Expected:\n", tableInfo3, "\n Found:\n", foundInfo3));
                        } else {
                            // Six columns for the engagement table; deviceRowId and userRowId are
                            // plain INTEGER columns, not declared foreign keys.
                            final HashMap<String, TableInfo.Column> hashMap4 = new HashMap<String, TableInfo.Column>(6);
                            hashMap4.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, 1));
                            hashMap4.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, 1));
                            hashMap4.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                            hashMap4.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, 1));
                            hashMap4.put("statsJson", new TableInfo.Column("statsJson", "TEXT", true, 0, null, 1));
                            final HashSet set7 	= ColumnSets.putAndNewSet(hashMap4,  "syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, 1), 0);
                            final HashSet set8 	= new HashSet(0);
                            final TableInfo tableInfo4 = new TableInfo("EngagementStats", hashMap4, set7, set8);
                            final TableInfo foundInfo4 	= TableInfo.read(dbConnection, "EngagementStats");
                            if (!tableInfo4.equals(foundInfo4)) {
                                return new RoomOpenHelper.ValidationResult(false, TextJoin.concat("EngagementStats(com.zoho.apptics.core.engage.EngagementStats).\n Expected:\n", tableInfo4, "\n Found:\n", foundInfo4));
                            } else {
                                // Seven columns for the non-fatal table, the only one with a
                                // sessionId column.
                                final HashMap<String, TableInfo.Column> hashMap5 = new HashMap<String, TableInfo.Column>(7);
                                hashMap5.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, 1));
                                hashMap5.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, 1));
                                hashMap5.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1));
                                hashMap5.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                                hashMap5.put("nonFatalJson", new TableInfo.Column("nonFatalJson", "TEXT", true, 0, null, 1));
                                hashMap5.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, 1));
                                final HashSet set9 	= ColumnSets.putAndNewSet(hashMap5,  "sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, 1), 0);
                                final HashSet set10 = new HashSet(0);
                                final TableInfo tableInfo5 = new TableInfo("NonFatalStats", hashMap5, set9, set10);
                                final TableInfo foundInfo5 	= TableInfo.read(dbConnection, "NonFatalStats");
                                if (!tableInfo5.equals(foundInfo5)) {
                                    return new RoomOpenHelper.ValidationResult(false, TextJoin.concat("NonFatalStats(com.zoho.apptics.core.exceptions.NonFatalStats).\n Expected:\n", tableInfo5, "\n Found:\n", foundInfo5));
                                } else {
                                    // Six columns for the crash table, laid out like the
                                    // engagement table but with crashJson in place of statsJson.
                                    final HashMap<String, TableInfo.Column> hashMap6 = new HashMap<String, TableInfo.Column>(6);
                                    hashMap6.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, 1));
                                    hashMap6.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, 1));
                                    hashMap6.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                                    hashMap6.put("crashJson", new TableInfo.Column("crashJson", "TEXT", true, 0, null, 1));
                                    hashMap6.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, 1));
                                    final HashSet set11 	= ColumnSets.putAndNewSet(hashMap6,  "sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, 1), 0);
                                    final HashSet set12 = new HashSet(0);
                                    final TableInfo tableInfo6 = new TableInfo("CrashStats", hashMap6, set11, set12);
                                    final TableInfo foundInfo6 	= TableInfo.read(dbConnection, "CrashStats");
                                    if (!tableInfo6.equals(foundInfo6)) {
                                        return new RoomOpenHelper.ValidationResult(false, TextJoin.concat("CrashStats(com.zoho.apptics.core.exceptions.CrashStats).\n Expected:\n", tableInfo6, "\n Found:\n", foundInfo6));
                                    } else {
                                        // Seven columns for the feedback table, with feedbackId,
                                        // feedInfoJson and guestMam beside the shared columns.
                                        final HashMap<String, TableInfo.Column> hashMap7 = new HashMap<String, TableInfo.Column>(7);
                                        hashMap7.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, 1));
                                        hashMap7.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, 1));
                                        hashMap7.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                                        hashMap7.put("feedbackId", new TableInfo.Column("feedbackId", "INTEGER", true, 0, null, 1));
                                        hashMap7.put("feedInfoJson", new TableInfo.Column("feedInfoJson", "TEXT", true, 0, null, 1));
                                        hashMap7.put("guestMam", new TableInfo.Column("guestMam", "TEXT", true, 0, null, 1));
                                        final HashSet set13 	= ColumnSets.putAndNewSet(hashMap7,  "syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, 1), 0);
                                        final HashSet set14 = new HashSet(0);
                                        final TableInfo tableInfo7 = new TableInfo("FeedbackEntity", hashMap7, set13, set14);
                                        final TableInfo foundInfo7 = TableInfo.read(dbConnection, "FeedbackEntity");
                                        if (!tableInfo7.equals(foundInfo7)) {
                                            return new RoomOpenHelper.ValidationResult(false, TextJoin.concat("FeedbackEntity(com.zoho.apptics.core.feedback.FeedbackEntity).\n Expected:\n", tableInfo7, "\n Found:\n", foundInfo7));
                                        } else {
                                            // Seven columns for the attachment table; unlike the
                                            // others it has no deviceRowId or userRowId, only
                                            // feedbackRowId.
                                            final HashMap<String, TableInfo.Column> hashMap8 = new HashMap<String, TableInfo.Column>(7);
                                            hashMap8.put("feedbackRowId", new TableInfo.Column("feedbackRowId", "INTEGER", true, 0, null, 1));
                                            hashMap8.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                                            hashMap8.put("fileUri", new TableInfo.Column("fileUri", "TEXT", true, 0, null, 1));
                                            hashMap8.put("isLogFile", new TableInfo.Column("isLogFile", "INTEGER", true, 0, null, 1));
                                            hashMap8.put("isDiagnosticsFile", new TableInfo.Column("isDiagnosticsFile", "INTEGER", true, 0, null, 1));
                                            hashMap8.put("isImageFile", new TableInfo.Column("isImageFile", "INTEGER", true, 0, null, 1));
                                            final HashSet set15 	= ColumnSets.putAndNewSet(hashMap8,  "syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, 1), 0);
                                            final HashSet set16 = new HashSet(0);
                                            final TableInfo tableInfo8 = new TableInfo("AttachmentEntity", hashMap8, set15, set16);
                                            final TableInfo foundInfo8 = TableInfo.read(dbConnection, "AttachmentEntity");
                                            if (!tableInfo8.equals(foundInfo8)) {
                                                return new RoomOpenHelper.ValidationResult(false, TextJoin.concat("AttachmentEntity(com.zoho.apptics.core.feedback.AttachmentEntity).\n Expected:\n", tableInfo8, "\n Found:\n", foundInfo8));
                                            } else {
                                                // Reached only when all eight tables matched;
                                                // success carries no message.
                                                return new RoomOpenHelper.ValidationResult(true, null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, "f495c6bbb9f7b7934e543488dc0f277e", "05736d7c95a56cb04791fff617f95838");
        // The helper configuration takes the context, file name and delegate from the Room
        // configuration.
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        // With a null name the framework helper keeps the database in memory rather than in a
        // file.
        builder.name(config.name);
        builder.callback(openHelperDelegate);
        final SupportSQLiteOpenHelper.Configuration helperConfig = builder.build();
        // Whatever factory the Room configuration holds builds the actual helper, so the
        // connection it yields must still pass the casts in createAllTables and dropAllTables.
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }


    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations exist; Arrays.asList over an empty array gives a fixed-size
        // list, so adding to it throws UnsupportedOperationException.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new empty set each call, since no automatic migration needs a spec class.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the eight DAO types maps to an empty list, meaning none of them needs a type
        // converter supplied at build time.
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(SessionDao.class, Collections.emptyList());
        hashMap.put(SessionRepository2.class, Collections.emptyList());
        hashMap.put(JwtInfoDao.class, Collections.emptyList());
        hashMap.put(StateRepository.class, Collections.emptyList());
        hashMap.put(NonFatalStatsDao.class, Collections.emptyList());
        hashMap.put(CrashStatsDao.class, Collections.emptyList());
        hashMap.put(EntryStore.class, Collections.emptyList());
        hashMap.put(AttachmentStore.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so the two maps stay empty; the eight names must stay in
        // step with the tables made in createAllTables for change notices to cover them.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "AppticsDeviceInfo", "AppticsJwtInfo", "AppticsUserInfo", "EngagementStats", "NonFatalStats", "CrashStats", "FeedbackEntity", "AttachmentEntity");
    }

    /** Empties the eight tables in one transaction. */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, since the deletes below block until done.
        assertNotMainThread();
        // Opening the writable database here also runs creation or validation if this is the first
        // access.
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // All eight deletes share one transaction: if any execSQL throws, setTransactionSuccessful
        // is skipped and endTransaction rolls every table back.
        beginTransaction();
        try {
            for (String table : new String[] {"AppticsDeviceInfo", "AppticsJwtInfo", "AppticsUserInfo", "EngagementStats", "NonFatalStats", "CrashStats", "FeedbackEntity", "AttachmentEntity"}) {
                // DELETE removes rows but leaves the AUTOINCREMENT counters, so a row added after
                // clearing gets an id above the highest ever used; for example, after rows 1 to 5
                // are cleared the next insert gets 6.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
