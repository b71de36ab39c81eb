/*
 * Implements ViewerDataBase for Room: it hands out DAOs, defines the nine-table schema at version
 * 9, and tells Room how to create, drop, check, migrate and empty those tables. While building,
 * Room calls createOpenHelper, whose delegate runs createAllTables on a new file, onValidateSchema
 * after migrations, and onOpen on each open, which stores the connection and starts the
 * invalidation tracker. The table names are listed separately in createAllTables, dropAllTables,
 * createInvalidationTracker, onValidateSchema and clearAllTables, so they must be kept in step.
 * The DAO getters share this object's lock and build each DAO at most once.
 */
package com.zoho.showtime.viewer.room;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.ClientLoginDataDao;
import unnamed.ClientLoginDataDao_Impl;
import unnamed.ColumnSets;
import unnamed.DataDownloadDao;
import unnamed.DataDownloadDao_Impl;
import unnamed.DownloadingDataDao;
import unnamed.DownloadingDataDao_Impl;
import unnamed.PresentationDownloadDao;
import unnamed.PresentationDownloadDao_Impl;
import unnamed.SessionMaterialDao;
import unnamed.SessionMaterialDao_Impl;
import unnamed.SessionPasswordDao;
import unnamed.SessionPasswordDao_Impl;
import unnamed.SessionUserDao;
import unnamed.SessionUserDao_Impl;
import unnamed.SqlBatch;
import unnamed.TalkResourceDao;
import unnamed.TalkResourceDao_Impl;
import unnamed.TestFormDao;
import unnamed.TestFormDao_Impl;
import unnamed.TextJoin;
import unnamed.ViewerAutoMigrationSpec;
import unnamed.ViewerDataBaseAutoMigration;

/**
 * Room creates this class when DatabaseBuilder calls build(); each DAO it returns is constructed
 * with this object.
 */
public final class ViewerDataBase_Impl extends ViewerDataBase {
    public static final int RESERVED;
    /**
     * Each DAO field starts null and is set once under the instance lock; volatile makes the
     * unlocked first read in a getter see a fully built DAO.
     */
    public volatile ClientLoginDataDao_Impl clientLoginDataDaoImpl;
    public volatile DataDownloadDao_Impl dataDownloadDaoImpl;
    public volatile DownloadingDataDao_Impl downloadingDataDaoImpl;
    public volatile PresentationDownloadDao_Impl presentationDownloadDaoImpl;
    public volatile SessionMaterialDao_Impl sessionMaterialDaoImpl;
    public volatile SessionPasswordDao_Impl sessionPasswordDaoImpl;
    public volatile SessionUserDao_Impl sessionUserDaoImpl;
    public volatile TalkResourceDao_Impl talkResourceDaoImpl;
    public volatile TestFormDao_Impl testFormDaoImpl;

    static {
        RESERVED = 0;
    }

    /**
     * Double-checked lazy creation: the unlocked read serves the common case, and the re-check
     * under the lock stops two racing threads from each building a DAO. The other DAO getters
     * follow the same steps with their own field.
     */
    @Override
    public final DownloadingDataDao getDownloadingDataDao() {
        if (this.downloadingDataDaoImpl != null) {
            return this.downloadingDataDaoImpl;
        }
        synchronized (this) {
            if (this.downloadingDataDaoImpl == null) {
                this.downloadingDataDaoImpl = new DownloadingDataDao_Impl(this);
            }
            return this.downloadingDataDaoImpl;
        }
    }

    /**
     * Same pattern as getDownloadingDataDao; once the field is set, every later call returns that
     * same DAO.
     */
    @Override
    public final DataDownloadDao getDataDownloadDao() {
        if (this.dataDownloadDaoImpl != null) {
            return this.dataDownloadDaoImpl;
        }
        synchronized (this) {
            if (this.dataDownloadDaoImpl == null) {
                this.dataDownloadDaoImpl = new DataDownloadDao_Impl(this);
            }
            return this.dataDownloadDaoImpl;
        }
    }

    /**
     * Built once under the lock, then returned without locking.
     */
    @Override
    public final TalkResourceDao getTalkResourceDao() {
        if (this.talkResourceDaoImpl != null) {
            return this.talkResourceDaoImpl;
        }
        synchronized (this) {
            if (this.talkResourceDaoImpl == null) {
                this.talkResourceDaoImpl = new TalkResourceDao_Impl(this);
            }
            return this.talkResourceDaoImpl;
        }
    }

    /**
     * Same double-checked pattern; the DAO receives this database in its constructor.
     */
    @Override
    public final PresentationDownloadDao getPresentationDownloadDao() {
        if (this.presentationDownloadDaoImpl != null) {
            return this.presentationDownloadDaoImpl;
        }
        synchronized (this) {
            if (this.presentationDownloadDaoImpl == null) {
                this.presentationDownloadDaoImpl = new PresentationDownloadDao_Impl(this);
            }
            return this.presentationDownloadDaoImpl;
        }
    }

    /**
     * Same double-checked pattern for the TestForm DAO.
     */
    @Override
    public final TestFormDao getTestFormDao() {
        if (this.testFormDaoImpl != null) {
            return this.testFormDaoImpl;
        }
        synchronized (this) {
            if (this.testFormDaoImpl == null) {
                this.testFormDaoImpl = new TestFormDao_Impl(this);
            }
            return this.testFormDaoImpl;
        }
    }

    /**
     * Observers may only watch the nine tables named here. The first empty map means no shadow
     * tables, and the second means no database views.
     */
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> tableMap = new HashMap<>(0);
        HashMap<String, Set<String>> tableSetMap = new HashMap<>(0);
        return new InvalidationTracker(this, tableMap, tableSetMap, "TestForm", "SessionMaterial", "TalkResource", "DownloadData",
                "SessionPassword", "DownloadingData", "PresentationDownloadRegister", "SessionUser", "ClientLoginData");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 9 is compared with the file's stored version to decide whether to create the
        // tables or run migrations first.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The cast assumes the default framework-backed open helper. A database from
                // another helper factory would throw ClassCastException here.
                FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
                // Every statement uses IF NOT EXISTS, so running this on a file that already holds
                // some of these tables leaves them untouched.
                SqlBatch.execAll(frameworkDb,
                        "CREATE TABLE IF NOT EXISTS `TestForm` (`testUniqueId` TEXT NOT NULL, `talkId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `formResponse` TEXT NOT NULL, PRIMARY KEY(`testUniqueId`))",
                        "CREATE TABLE IF NOT EXISTS `SessionMaterial` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `talkId` TEXT NOT NULL, `time` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `materialId` TEXT, `resourceType` INTEGER NOT NULL, `downloadUrl` TEXT, `linkAddress` TEXT, `extension` TEXT, `topic` TEXT, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `TalkResource` (`id` TEXT NOT NULL, `materialId` TEXT, `resourceType` INTEGER NOT NULL, `talkId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `talkResourceId` TEXT NOT NULL, `time` TEXT, `viewType` INTEGER NOT NULL, `downloadUrl` TEXT, `linkAddress` TEXT, `topic` TEXT, `extension` TEXT, `visibilitySettings` TEXT, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `DownloadData` (`id` TEXT NOT NULL, `fileUri` TEXT NOT NULL, `isDownloadFinished` INTEGER NOT NULL, `fileAccessedTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SqlBatch.execAll(frameworkDb,
                        "CREATE TABLE IF NOT EXISTS `SessionPassword` (`sessionId` TEXT NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`sessionId`))",
                        "CREATE TABLE IF NOT EXISTS `DownloadingData` (`fileUri` TEXT NOT NULL, `readLength` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, PRIMARY KEY(`fileUri`))",
                        "CREATE TABLE IF NOT EXISTS `PresentationDownloadRegister` (`talkId` TEXT NOT NULL, `talkResourceId` TEXT NOT NULL, PRIMARY KEY(`talkResourceId`))",
                        "CREATE TABLE IF NOT EXISTS `SessionUser` (`sessionId` TEXT NOT NULL, `zaid` TEXT, `audienceId` TEXT NOT NULL, `expireTime` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
                // ClientLoginData is keyed by zaid, so it holds at most one row per zaid value;
                // orgLogoUrl is its only nullable column.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ClientLoginData` (`zaid` TEXT NOT NULL, `orgLogoUrl` TEXT, `orgName` TEXT NOT NULL, `emailId` TEXT NOT NULL, `urlSuffix` TEXT NOT NULL, PRIMARY KEY(`zaid`))");
                // room_master_table keeps a single row, id 42, holding the identity hash. INSERT
                // OR REPLACE overwrites it so the file records the same hash given to
                // RoomOpenHelper at the end of this delegate, which Room checks on each open.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a7799c95c4957b2aaa5cb86c6211971')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
                // Drops every table createAllTables makes, but not room_master_table. IF EXISTS
                // keeps a missing table from failing the batch.
                SqlBatch.execAll(frameworkDb, "DROP TABLE IF EXISTS `TestForm`", "DROP TABLE IF EXISTS `SessionMaterial`",
                        "DROP TABLE IF EXISTS `TalkResource`", "DROP TABLE IF EXISTS `DownloadData`");
                SqlBatch.execAll(frameworkDb, "DROP TABLE IF EXISTS `SessionPassword`", "DROP TABLE IF EXISTS `DownloadingData`",
                        "DROP TABLE IF EXISTS `PresentationDownloadRegister`", "DROP TABLE IF EXISTS `SessionUser`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `ClientLoginData`");
                ViewerDataBase_Impl roomDatabase = ViewerDataBase_Impl.this;
                int reserved = ViewerDataBase_Impl.RESERVED;
                // Registered callbacks are only checked for null here: requireNonNull throws
                // NullPointerException on a null entry, and no callback method runs.
                List callbacks = roomDatabase.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ViewerDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                ViewerDataBase_Impl roomDatabase = ViewerDataBase_Impl.this;
                int reserved = ViewerDataBase_Impl.RESERVED;
                // As in dropAllTables, a null callback entry throws, and no callback method is
                // invoked when the file is created.
                List callbacks = roomDatabase.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ViewerDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                ViewerDataBase_Impl roomDatabase = ViewerDataBase_Impl.this;
                int reserved = ViewerDataBase_Impl.RESERVED;
                // The connection is stored first, so the invalidation tracker and the callbacks
                // below work through this opened database.
                roomDatabase.mDatabase = db;
                // Hands the connection to the invalidation tracker so it can record writes to the
                // tracked tables.
                ViewerDataBase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = ViewerDataBase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Unlike onCreate and dropAllTables, this loop does call each callback,
                        // passing the opened database.
                        ViewerDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Compares each expected table layout with the one found in the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // TableInfo.Column takes name, SQL type, NOT NULL flag, primary-key position (1
                // for the sole key column, 0 otherwise), default value and origin. For example,
                // testUniqueId is TEXT NOT NULL and first in the key, matching PRIMARY
                // KEY(`testUniqueId`) in createAllTables.
                HashMap<String, TableInfo.Column> testFormColumns = new HashMap<>(4);
                testFormColumns.put("testUniqueId", new TableInfo.Column("testUniqueId", "TEXT", true, 1, null, 1));
                // Whole column maps are compared, so an extra column found in the file fails the
                // check just as a missing one does.
                testFormColumns.put("talkId", new TableInfo.Column("talkId", "TEXT", true, 0, null, 1));
                testFormColumns.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
                // The last column is added through ColumnSets.putAndNewSet. The set it returns
                // becomes the third TableInfo argument.
                HashSet testFormForeignKeys = ColumnSets.putAndNewSet(testFormColumns, "formResponse",
                        new TableInfo.Column("formResponse", "TEXT", true, 0, null, 1), 0);
                // An empty expected index set means that any index present in the file, which
                // TableInfo.read reports, makes the two TableInfos unequal.
                HashSet<TableInfo.Index> testFormIndices = new HashSet<>(0);
                TableInfo testFormExpected = new TableInfo("TestForm", testFormColumns, testFormForeignKeys, testFormIndices);
                // Reads the actual columns, foreign keys and indices of TestForm from the opened
                // file.
                TableInfo testFormFound = TableInfo.read(db, "TestForm");
                // The first mismatching table ends the check, so later tables are not compared.
                // Room turns a false result into an exception carrying this Expected/Found text.
                if (!testFormExpected.equals(testFormFound)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            TextJoin.concat("TestForm(com.zoho.showtime.viewer.room.testform.TestFormEntity).\n Expected:\n",
                                    testFormExpected, "\n Found:\n", testFormFound));
                }
                // Capacity 11 equals the column count of SessionMaterial. materialId, downloadUrl,
                // linkAddress, extension and topic are the nullable ones, as in the CREATE
                // statement.
                HashMap<String, TableInfo.Column> materialColumns = new HashMap<>(11);
                materialColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                materialColumns.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
                materialColumns.put("talkId", new TableInfo.Column("talkId", "TEXT", true, 0, null, 1));
                materialColumns.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
                materialColumns.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, 1));
                materialColumns.put("materialId", new TableInfo.Column("materialId", "TEXT", false, 0, null, 1));
                materialColumns.put("resourceType", new TableInfo.Column("resourceType", "INTEGER", true, 0, null, 1));
                materialColumns.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
                materialColumns.put("linkAddress", new TableInfo.Column("linkAddress", "TEXT", false, 0, null, 1));
                materialColumns.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, 1));
                HashSet materialForeignKeys = ColumnSets.putAndNewSet(materialColumns, "topic",
                        new TableInfo.Column("topic", "TEXT", false, 0, null, 1), 0);
                HashSet<TableInfo.Index> materialIndices = new HashSet<>(0);
                TableInfo materialExpected = new TableInfo("SessionMaterial", materialColumns, materialForeignKeys, materialIndices);
                TableInfo materialFound = TableInfo.read(db, "SessionMaterial");
                if (!materialExpected.equals(materialFound)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            TextJoin.concat("SessionMaterial(com.zoho.showtime.viewer.room.sessionMaterial.SessionMaterialEntity).\n Expected:\n",
                                    materialExpected, "\n Found:\n", materialFound));
                }
                // TalkResource has 13 columns. Unlike SessionMaterial, its time column is
                // nullable, so a file declaring time NOT NULL here fails the check.
                HashMap<String, TableInfo.Column> talkResourceColumns = new HashMap<>(13);
                talkResourceColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                talkResourceColumns.put("materialId", new TableInfo.Column("materialId", "TEXT", false, 0, null, 1));
                talkResourceColumns.put("resourceType", new TableInfo.Column("resourceType", "INTEGER", true, 0, null, 1));
                talkResourceColumns.put("talkId", new TableInfo.Column("talkId", "TEXT", true, 0, null, 1));
                talkResourceColumns.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
                talkResourceColumns.put("talkResourceId", new TableInfo.Column("talkResourceId", "TEXT", true, 0, null, 1));
                talkResourceColumns.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                talkResourceColumns.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, 1));
                talkResourceColumns.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
                talkResourceColumns.put("linkAddress", new TableInfo.Column("linkAddress", "TEXT", false, 0, null, 1));
                talkResourceColumns.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, 1));
                talkResourceColumns.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, 1));
                HashSet talkResourceForeignKeys = ColumnSets.putAndNewSet(talkResourceColumns, "visibilitySettings",
                        new TableInfo.Column("visibilitySettings", "TEXT", false, 0, null, 1), 0);
                HashSet<TableInfo.Index> talkResourceIndices = new HashSet<>(0);
                TableInfo talkResourceExpected = new TableInfo("TalkResource", talkResourceColumns, talkResourceForeignKeys,
                        talkResourceIndices);
                TableInfo talkResourceFound = TableInfo.read(db, "TalkResource");
                if (!talkResourceExpected.equals(talkResourceFound)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            TextJoin.concat("TalkResource(com.zoho.showtime.viewer.room.talkResource.TalkResourceEntity).\n Expected:\n",
                                    talkResourceExpected, "\n Found:\n", talkResourceFound));
                }
                // Order of puts doesn't matter: columns are matched by name as map keys. Both
                // isDownloadFinished and fileAccessedTime must be declared INTEGER NOT NULL in the
                // file.
                HashMap<String, TableInfo.Column> downloadColumns = new HashMap<>(4);
                downloadColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                downloadColumns.put("fileUri", new TableInfo.Column("fileUri", "TEXT", true, 0, null, 1));
                downloadColumns.put("isDownloadFinished", new TableInfo.Column("isDownloadFinished", "INTEGER", true, 0, null, 1));
                HashSet downloadForeignKeys = ColumnSets.putAndNewSet(downloadColumns, "fileAccessedTime",
                        new TableInfo.Column("fileAccessedTime", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> downloadIndices = new HashSet<>(0);
                TableInfo downloadExpected = new TableInfo("DownloadData", downloadColumns, downloadForeignKeys, downloadIndices);
                TableInfo downloadFound = TableInfo.read(db, "DownloadData");
                if (!downloadExpected.equals(downloadFound)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            TextJoin.concat("DownloadData(com.zoho.showtime.viewer.room.downloadData.DownloadDataEntity).\n Expected:\n",
                                    downloadExpected, "\n Found:\n", downloadFound));
                }
                HashMap<String, TableInfo.Column> passwordColumns = new HashMap<>(2);
                passwordColumns.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, 1));
                // The sessionId key allows one password row per session; a second row for the same
                // sessionId violates the primary key.
                HashSet passwordForeignKeys = ColumnSets.putAndNewSet(passwordColumns, "password",
                        new TableInfo.Column("password", "TEXT", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> passwordIndices = new HashSet<>(0);
                TableInfo passwordExpected = new TableInfo("SessionPassword", passwordColumns, passwordForeignKeys, passwordIndices);
                TableInfo passwordFound = TableInfo.read(db, "SessionPassword");
                if (!passwordExpected.equals(passwordFound)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            TextJoin.concat("SessionPassword(com.zoho.showtime.viewer.room.sessionPassword.SessionPasswordEntity).\n Expected:\n",
                                    passwordExpected, "\n Found:\n", passwordFound));
                }
                // DownloadingData is keyed by fileUri, so it holds at most one row per fileUri
                // value.
                HashMap<String, TableInfo.Column> downloadingColumns = new HashMap<>(3);
                downloadingColumns.put("fileUri", new TableInfo.Column("fileUri", "TEXT", true, 1, null, 1));
                downloadingColumns.put("readLength", new TableInfo.Column("readLength", "INTEGER", true, 0, null, 1));
                HashSet downloadingForeignKeys = ColumnSets.putAndNewSet(downloadingColumns, "contentLength",
                        new TableInfo.Column("contentLength", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> downloadingIndices = new HashSet<>(0);
                TableInfo downloadingExpected = new TableInfo("DownloadingData", downloadingColumns, downloadingForeignKeys,
                        downloadingIndices);
                TableInfo downloadingFound = TableInfo.read(db, "DownloadingData");
                if (!downloadingExpected.equals(downloadingFound)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            TextJoin.concat("DownloadingData(com.zoho.showtime.viewer.room.downloadingData.DownloadingDataEntity).\n Expected:\n",
                                    downloadingExpected, "\n Found:\n", downloadingFound));
                }
                // Here the key is the second column: talkResourceId has key position 1 and talkId
                // has 0, matching PRIMARY KEY(`talkResourceId`), so one talkId may appear in
                // several rows.
                HashMap<String, TableInfo.Column> registerColumns = new HashMap<>(2);
                registerColumns.put("talkId", new TableInfo.Column("talkId", "TEXT", true, 0, null, 1));
                HashSet registerForeignKeys = ColumnSets.putAndNewSet(registerColumns, "talkResourceId",
                        new TableInfo.Column("talkResourceId", "TEXT", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> registerIndices = new HashSet<>(0);
                TableInfo registerExpected = new TableInfo("PresentationDownloadRegister", registerColumns, registerForeignKeys,
                        registerIndices);
                TableInfo registerFound = TableInfo.read(db, "PresentationDownloadRegister");
                if (!registerExpected.equals(registerFound)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            TextJoin.concat("PresentationDownloadRegister(com.zoho.showtime.viewer.room.presentationData.PresentationDownloadRegisterEntity).\n Expected:\n",
                                    registerExpected, "\n Found:\n", registerFound));
                }
                // zaid is the only nullable column of SessionUser; in ClientLoginData the same
                // name is NOT NULL and the key.
                HashMap<String, TableInfo.Column> userColumns = new HashMap<>(4);
                userColumns.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, 1));
                userColumns.put("zaid", new TableInfo.Column("zaid", "TEXT", false, 0, null, 1));
                userColumns.put("audienceId", new TableInfo.Column("audienceId", "TEXT", true, 0, null, 1));
                HashSet userForeignKeys = ColumnSets.putAndNewSet(userColumns, "expireTime",
                        new TableInfo.Column("expireTime", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> userIndices = new HashSet<>(0);
                TableInfo userExpected = new TableInfo("SessionUser", userColumns, userForeignKeys, userIndices);
                TableInfo userFound = TableInfo.read(db, "SessionUser");
                if (!userExpected.equals(userFound)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            TextJoin.concat("SessionUser(com.zoho.showtime.viewer.room.sessionUser.SessionUserEntity).\n Expected:\n",
                                    userExpected, "\n Found:\n", userFound));
                }
                // ClientLoginData is checked last; all five columns must match, with zaid at key
                // position 1.
                HashMap<String, TableInfo.Column> loginColumns = new HashMap<>(5);
                loginColumns.put("zaid", new TableInfo.Column("zaid", "TEXT", true, 1, null, 1));
                loginColumns.put("orgLogoUrl", new TableInfo.Column("orgLogoUrl", "TEXT", false, 0, null, 1));
                loginColumns.put("orgName", new TableInfo.Column("orgName", "TEXT", true, 0, null, 1));
                loginColumns.put("emailId", new TableInfo.Column("emailId", "TEXT", true, 0, null, 1));
                HashSet loginForeignKeys = ColumnSets.putAndNewSet(loginColumns, "urlSuffix",
                        new TableInfo.Column("urlSuffix", "TEXT", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> loginIndices = new HashSet<>(0);
                TableInfo loginExpected = new TableInfo("ClientLoginData", loginColumns, loginForeignKeys, loginIndices);
                TableInfo loginFound = TableInfo.read(db, "ClientLoginData");
                if (!loginExpected.equals(loginFound)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            TextJoin.concat("ClientLoginData(com.zoho.showtime.viewer.room.clientLoginData.ClientLoginDataEntity).\n Expected:\n",
                                    loginExpected, "\n Found:\n", loginFound));
                }
                // Reached only when all nine tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {}

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
                // Runs after the migrations and removes any FTS content-sync triggers Room created
                // earlier; this schema declares no FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }
        }, "5a7799c95c4957b2aaa5cb86c6211971", "46789e0226a2978d8fbea58714a66db9");
        // The open helper wraps the Room callback. The helper opens the file named in config and
        // calls back into the delegate above for create, upgrade and open.
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        configBuilder.name(config.name);
        configBuilder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration configuration = configBuilder.build();
        // DatabaseBuilder sets no factory, so Room uses its framework-backed default, which the
        // cast in createAllTables relies on.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Returns the single auto-migration, given the spec object registered through
     * addAutoMigrationSpec. The map is keyed by spec class.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[]{new ViewerDataBaseAutoMigration(autoMigrationSpecs.get(ViewerAutoMigrationSpec.class))});
    }

    /**
     * Room checks at build time that a spec of each class listed here was supplied, which is why
     * DatabaseBuilder registers a ViewerAutoMigrationSpec.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet set = new HashSet<>();
        set.add(ViewerAutoMigrationSpec.class);
        return set;
    }

    /**
     * Every DAO maps to an empty list, so no type converter has to be supplied to the builder.
     */
    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        map.put(TestFormDao.class, Collections.emptyList());
        map.put(SessionMaterialDao.class, Collections.emptyList());
        map.put(TalkResourceDao.class, Collections.emptyList());
        map.put(DataDownloadDao.class, Collections.emptyList());
        map.put(DownloadingDataDao.class, Collections.emptyList());
        map.put(SessionPasswordDao.class, Collections.emptyList());
        map.put(PresentationDownloadDao.class, Collections.emptyList());
        map.put(SessionUserDao.class, Collections.emptyList());
        map.put(ClientLoginDataDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final void clearAllTables() {
        // Room skips this check when main-thread queries are allowed, as DatabaseBuilder sets, so
        // a call on the main thread doesn't throw here.
        super.assertNotMainThread();
        // Getting the writable database opens the file if it isn't open yet, which runs the
        // delegate's create, migrate and onOpen steps first.
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls back every delete, leaving all tables as they were.
            super.beginTransaction();
            // DELETE with no WHERE removes all rows but keeps the tables and the identity row in
            // room_master_table.
            db.execSQL("DELETE FROM `TestForm`");
            db.execSQL("DELETE FROM `SessionMaterial`");
            db.execSQL("DELETE FROM `TalkResource`");
            db.execSQL("DELETE FROM `DownloadData`");
            db.execSQL("DELETE FROM `SessionPassword`");
            db.execSQL("DELETE FROM `DownloadingData`");
            db.execSQL("DELETE FROM `PresentationDownloadRegister`");
            db.execSQL("DELETE FROM `SessionUser`");
            db.execSQL("DELETE FROM `ClientLoginData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint copies the write-ahead log back into the main file. The returned
            // cursor is closed at once, since only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped when the caller had already
            // opened an outer one that this endTransaction did not close.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Same double-checked pattern; the DAO is created on first request and reused afterwards.
     */
    @Override
    public final SessionPasswordDao getSessionPasswordDao() {
        if (this.sessionPasswordDaoImpl != null) {
            return this.sessionPasswordDaoImpl;
        }
        synchronized (this) {
            if (this.sessionPasswordDaoImpl == null) {
                this.sessionPasswordDaoImpl = new SessionPasswordDao_Impl(this);
            }
            return this.sessionPasswordDaoImpl;
        }
    }

    /**
     * Same double-checked pattern for the SessionMaterial DAO.
     */
    @Override
    public final SessionMaterialDao getSessionMaterialDao() {
        if (this.sessionMaterialDaoImpl != null) {
            return this.sessionMaterialDaoImpl;
        }
        synchronized (this) {
            if (this.sessionMaterialDaoImpl == null) {
                this.sessionMaterialDaoImpl = new SessionMaterialDao_Impl(this);
            }
            return this.sessionMaterialDaoImpl;
        }
    }

    /**
     * Same double-checked pattern for the SessionUser DAO.
     */
    @Override
    public final SessionUserDao getSessionUserDao() {
        if (this.sessionUserDaoImpl != null) {
            return this.sessionUserDaoImpl;
        }
        synchronized (this) {
            if (this.sessionUserDaoImpl == null) {
                this.sessionUserDaoImpl = new SessionUserDao_Impl(this);
            }
            return this.sessionUserDaoImpl;
        }
    }

    /**
     * Same double-checked pattern for the ClientLoginData DAO.
     */
    @Override
    public final ClientLoginDataDao getClientLoginDataDao() {
        if (this.clientLoginDataDaoImpl != null) {
            return this.clientLoginDataDaoImpl;
        }
        synchronized (this) {
            if (this.clientLoginDataDaoImpl == null) {
                this.clientLoginDataDaoImpl = new ClientLoginDataDao_Impl(this);
            }
            return this.clientLoginDataDaoImpl;
        }
    }
}
