/*
 * Opens the Room database file "iamoauthlib.db", which holds signed-in users (APPUSER) and their
 * OAuth tokens (IAMOAuthTokens), and registers the migrations that rebuild that schema from older
 * layouts. getInstance must run before any instance method, because it builds the database into
 * the static field that every method reads through two DAOs. Writes and deletes open explicit
 * transactions on the DAO's Room database, while reads turn entity rows into AppUser or TokenInfo
 * values. The static tableExists serves the migrations, and normalizeScopes is a pure string
 * helper that nothing else here calls.
 */
package unnamed;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import android.content.Context;
import android.database.Cursor;

import com.zoho.accounts.zohoaccounts.AppUser;
import com.zoho.accounts.zohoaccounts.database.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

public final class AccountDatabase {

    /**
     * Monitor for the inner null check in getInstance, which is also a static synchronized method
     * and so already serializes callers on the class.
     */
    public static final Object lock = new Object();
    /**
     * Null until buildDatabase runs; every instance method dereferences it, so they all depend on
     * getInstance having been called first.
     */
    public static AppDatabase database = null;
    /**
     * Only assigned after buildDatabase returns, so a non-null instance implies database is
     * already built.
     */
    public static AccountDatabase instance = null;

    public static synchronized AccountDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // Building comes first so that no caller can see a non-null instance while
                    // database is still null.
                    buildDatabase(context);
                    instance = new AccountDatabase();
                }
            }
        }
        return instance;
    }


    /**
     * Replaces the shared database on every call, so calling it outside getInstance would leave
     * earlier DAO references pointing at the old object.
     */
    public static void buildDatabase(Context context) {
        RoomDatabase.Builder<AppDatabase> databaseBuilder =
                Room.databaseBuilder(
                        context.getApplicationContext(),
                        AppDatabase.class,
                        "iamoauthlib.db"
                );
        // Every method in this class queries synchronously on the calling thread, which Room would
        // otherwise reject on the main thread.
        databaseBuilder.allowMainThreadQueries();
        // When the stored version has no registered path to the target, Room drops and recreates
        // the tables instead of throwing, so users and tokens are lost rather than migrated.
        databaseBuilder.fallbackToDestructiveMigration();
        // Each object below receives the open database in accept and rewrites the schema itself;
        // they are paired with version numbers and Room picks among them by the stored and target
        // versions.
        databaseBuilder.addMigrations(
                /*
                Rebuilds APPUSER and IAMOAuthTokens through copies of both tables.
                 */
                new ScreenRegion(2, 3) {
                    @Override
                    public void accept(SupportSQLiteDatabase database) {
                        // The cast assumes Room's default framework-backed open helper; any other
                        // SupportSQLiteDatabase implementation would throw ClassCastException
                        // here.
                        FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) database;
                        // SELECT * copies by column position, so the old APPUSER must already have
                        // exactly these eight columns in this order. The create, copy, drop,
                        // rename order matters: the copy needs both tables, and the rename only
                        // works once the old name is free.
                        SqlBatch.execAll(framework,
                                "CREATE TABLE `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))",
                                "INSERT INTO APPUSER2 SELECT * FROM APPUSER;", "DROP TABLE APPUSER;",
                                "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                        // The index is recreated after the rename because dropping the old APPUSER
                        // also dropped its indexes.
                        SqlBatch.execAll(framework, "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                                "CREATE TABLE `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                                "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;", "DROP TABLE IAMOAuthTokens;");
                        // The token table goes through the same copy-and-rename, after APPUSER
                        // exists again, so that its foreign key names a table that is present.
                        framework.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                        framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                    }
                },
                new ScreenRegion(1, 3) {
                    @Override
                    public void accept(SupportSQLiteDatabase database) {
                        // Chooses between copying existing user rows and creating the table empty,
                        // depending on whether APPUSER is already there.
                        if (tableExists(database, "APPUSER")) {
                            FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) database;
                            SqlBatch.execAll(framework,
                                    "CREATE TABLE `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))",
                                    "INSERT INTO APPUSER2 SELECT * FROM APPUSER;", "DROP TABLE APPUSER;",
                                    "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                            SqlBatch.execAll(framework,
                                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                                    "CREATE TABLE `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                                    "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;", "DROP TABLE IAMOAuthTokens;");
                            framework.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                            framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                        } else {
                            // With no APPUSER to copy from, the table is created empty with the
                            // version-3 layout, PHOTO still included.
                            FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) database;
                            framework.execSQL("CREATE TABLE `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
                            framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
                            // Existing token rows are discarded rather than copied, since no user
                            // rows exist for their ZUID values to point at.
                            if (tableExists(database, "IAMOAuthTokens")) {
                                framework.execSQL("DROP TABLE IAMOAuthTokens;");
                                framework.execSQL("CREATE TABLE `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                                framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                            }
                        }
                    }
                },
                /*
                This migration removes the PHOTO column from APPUSER.
                 */
                new ScreenRegion(3, 4) {
                    @Override
                    public void accept(SupportSQLiteDatabase database) {
                        FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) database;
                        // The column list in the SELECT leaves PHOTO out, so the copy works even
                        // though APPUSER2 has one column fewer than the source.
                        SqlBatch.execAll(framework,
                                "CREATE TABLE `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))",
                                "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
                                "DROP TABLE APPUSER;", "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                        framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
                    }
                },
                /*
                Removes the PHOTO column from APPUSER and rebuilds the token table.
                 */
                new ScreenRegion(2, 4) {
                    @Override
                    public void accept(SupportSQLiteDatabase database) {
                        FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) database;
                        SqlBatch.execAll(framework,
                                "CREATE TABLE `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))",
                                "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
                                "DROP TABLE APPUSER;", "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                        // Token rows are copied unchanged with SELECT *, which requires the old
                        // token table to keep its five columns in the order declared here.
                        SqlBatch.execAll(framework, "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                                "CREATE TABLE `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                                "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;", "DROP TABLE IAMOAuthTokens;");
                        framework.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                        framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                    }
                },
                new ScreenRegion(1, 4) {
                    @Override
                    public void accept(SupportSQLiteDatabase database) {
                        // Same two-way choice as the 1-to-3 path, but the target layout is version
                        // 4, without PHOTO.
                        if (tableExists(database, "APPUSER")) {
                            FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) database;
                            SqlBatch.execAll(framework,
                                    "CREATE TABLE `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))",
                                    "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
                                    "DROP TABLE APPUSER;", "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                            SqlBatch.execAll(framework,
                                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                                    "CREATE TABLE `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                                    "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;", "DROP TABLE IAMOAuthTokens;");
                            framework.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                            framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                        } else {
                            // The fresh APPUSER matches the version-4 layout, so a 1-to-4 upgrade
                            // with no users ends with the same schema as 3-to-4.
                            FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) database;
                            framework.execSQL("CREATE TABLE `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
                            framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
                            if (tableExists(database, "IAMOAuthTokens")) {
                                framework.execSQL("DROP TABLE IAMOAuthTokens;");
                                framework.execSQL("CREATE TABLE `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                                framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                            }
                        }
                    }
                },
                /*
                This migration adds the ENHANCED_VERSION column to the APPUSER table and, when APPUSER is missing, drops and recreates the token table if it already exists
                 */
                new ScreenRegion(1, 5) {
                    @Override
                    public void accept(SupportSQLiteDatabase database) {
                        if (tableExists(database, "APPUSER")) {
                            FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) database;
                            // The INSERT names its target columns, so ENHANCED_VERSION is left out
                            // and every copied row gets the column default 0.
                            SqlBatch.execAll(framework,
                                    "CREATE TABLE `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ZUID`))",
                                    "INSERT INTO APPUSER2 (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL`) SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
                                    "DROP TABLE APPUSER;", "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                            SqlBatch.execAll(framework,
                                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                                    "CREATE TABLE `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                                    "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;", "DROP TABLE IAMOAuthTokens;");
                            framework.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                            framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                        } else {
                            FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) database;
                            // Created directly in the version-5 layout, including ENHANCED_VERSION
                            // with default 0.
                            framework.execSQL("CREATE TABLE `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ZUID`))");
                            framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
                            if (tableExists(database, "IAMOAuthTokens")) {
                                framework.execSQL("DROP TABLE IAMOAuthTokens;");
                                framework.execSQL("CREATE TABLE `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                                framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                            }
                        }
                    }
                },
                new ScreenRegion(4, 5) {
                    @Override
                    public void accept(SupportSQLiteDatabase database) {
                        FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) database;
                        // SQLite accepts a NOT NULL added column only when it has a non-null
                        // default; existing rows read back 0.
                        framework.execSQL("ALTER TABLE `APPUSER` ADD COLUMN ENHANCED_VERSION INTEGER NOT NULL DEFAULT 0");
                    }
                },
                new ScreenRegion(1, 6) {
                    @Override
                    public void accept(SupportSQLiteDatabase database) {
                        if (tableExists(database, "APPUSER")) {
                            FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) database;
                            // Both new columns are left out of the INSERT list, so copied rows get
                            // ENHANCED_VERSION 0 and SIGNED_IN 1. For example, a stored user ends
                            // up signed in with enhanced version 0.
                            SqlBatch.execAll(framework,
                                    "CREATE TABLE `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, `SIGNED_IN` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`ZUID`))",
                                    "INSERT INTO APPUSER2 (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL`) SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
                                    "DROP TABLE APPUSER;", "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                            SqlBatch.execAll(framework,
                                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                                    "CREATE TABLE `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                                    "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;", "DROP TABLE IAMOAuthTokens;");
                            framework.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                            framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                        } else {
                            FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) database;
                            // Version-6 layout created empty; the token table below is rebuilt
                            // only if one already exists.
                            framework.execSQL("CREATE TABLE `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, `SIGNED_IN` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`ZUID`))");
                            framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
                            if (tableExists(database, "IAMOAuthTokens")) {
                                framework.execSQL("DROP TABLE IAMOAuthTokens;");
                                framework.execSQL("CREATE TABLE `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                                framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                            }
                        }
                    }
                },
                new ScreenRegion(5, 6) {
                    @Override
                    public void accept(SupportSQLiteDatabase database) {
                        FrameworkSQLiteDatabase framework = (FrameworkSQLiteDatabase) database;
                        // The default of 1 marks every user who already exists as signed in after
                        // the upgrade.
                        framework.execSQL("ALTER TABLE `APPUSER` ADD COLUMN SIGNED_IN INTEGER NOT NULL DEFAULT 1");
                    }
                });
        // The built database takes the version and entities from the AppDatabase declaration; the
        // migrations above only run when an older file is opened.
        database = databaseBuilder.build();
    }


    /**
     * Stores one token row: the third argument becomes the row's type and the fourth its token
     * value, which is the table's primary key. What happens when a key already exists depends on
     * the DAO's insertion adapter.
     */
    public void saveToken(String zuid, String scopes, String iamOAuthTokens, String s, long expiresAt) {
        OAuthTokenEntity temp = new OAuthTokenEntity();
        temp.zuid = zuid;
        temp.scopes = scopes;
        temp.type = iamOAuthTokens;
        temp.token = s;
        temp.expiry = expiresAt;
        OAuthTokenDao oAuthTokenDao = (OAuthTokenDao) database.userDao();
        oAuthTokenDao.roomDatabase.assertNotSuspendingTransaction();
        // Begin, mark successful, end: if the insert throws, endTransaction runs without the
        // success mark, so the insert is rolled back.
        oAuthTokenDao.roomDatabase.beginTransaction();
        try {
            oAuthTokenDao.insertionAdapter.insert(temp);
            oAuthTokenDao.roomDatabase.setTransactionSuccessful();
        } finally {
            oAuthTokenDao.roomDatabase.endTransaction();
        }
    }

    /**
     * Maps an AppUser onto an entity row and inserts it in its own transaction; ENHANCED_VERSION
     * is not set here and keeps the entity's field value.
     */
    public void saveUser(AppUser temp) {
        AppUserEntity appUserEntity = new AppUserEntity();
        appUserEntity.uid = temp.zuid;
        appUserEntity.email = temp.email;
        appUserEntity.displayName = temp.displayName;
        // Boolean flags are stored as 1 or 0; toUser reads them back as true only for exactly 1.
        appUserEntity.oneAuthLoggedIn = temp.isSsoAccount ? 1 : 0;
        appUserEntity.signedIn = temp.enhancedVersion ? 1 : 0;
        appUserEntity.location = temp.location;
        appUserEntity.currScopes = temp.currScopes;
        appUserEntity.baseUrl = temp.accountsBaseURL;
        AppUserDao appUserDao = (AppUserDao) database.tokenDao();
        appUserDao.roomDatabase.assertNotSuspendingTransaction();
        appUserDao.roomDatabase.beginTransaction();
        try {
            appUserDao.insertionAdapter.insert(appUserEntity);
            appUserDao.roomDatabase.setTransactionSuccessful();
        } finally {
            appUserDao.roomDatabase.endTransaction();
        }
    }

    /**
     * Tokens for the user are deleted first, then the APPUSER row, because IAMOAuthTokens rows
     * reference APPUSER by ZUID.
     */
    public void deleteUser(String zuid) {
        ((OAuthTokenDao) database.userDao()).deleteByZuid(zuid);
        AppUserDao appUserDao = (AppUserDao) database.tokenDao();
        appUserDao.roomDatabase.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = appUserDao.deleteStatement.acquire();
        // A null ZUID is bound as SQL NULL, since bindString does not accept null.
        if (zuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, zuid);
        }
        appUserDao.roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            appUserDao.roomDatabase.setTransactionSuccessful();
        } finally {
            appUserDao.roomDatabase.endTransaction();
            // The pooled statement is released inside finally, so it goes back to the DAO even
            // when the delete throws.
            appUserDao.deleteStatement.release(statement);
        }
    }

    /**
     * Reads every APPUSER row into entities while the cursor is open, then converts them to
     * AppUser after it is closed; an empty table gives an empty list.
     */
    public List<AppUser> getAllUsers() {
        List<AppUser> appUsers = new ArrayList<>();
        AppUserDao appUserDao = (AppUserDao) database.tokenDao();
        // The query has no bind arguments, hence 0. Sorting on ONEAUTHLOGGEDIN DESC puts rows with
        // 1 before rows with 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER ORDER BY ONEAUTHLOGGEDIN DESC", 0);
        appUserDao.roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(appUserDao.roomDatabase, query, false);
        List<AppUserEntity> appUserEntities;
        try {
            // Column positions are looked up once by name. A schema missing any of these nine
            // columns, SIGNED_IN for example, throws here instead of returning partial rows.
            int zuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ZUID");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EMAIL");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DISPLAYNAME");
            int oneAuthLoggedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ONEAUTHLOGGEDIN");
            int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION");
            int enhancedVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ENHANCED_VERSION");
            int currScopesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CURR_SCOPES");
            int baseUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BASE_URL");
            int signedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SIGNED_IN");
            appUserEntities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AppUserEntity appUserEntity = new AppUserEntity();
                appUserEntity.uid = cursor.getString(zuidIndex);
                appUserEntity.email = cursor.getString(emailIndex);
                appUserEntity.displayName = cursor.getString(displayNameIndex);
                appUserEntity.oneAuthLoggedIn = cursor.getInt(oneAuthLoggedInIndex);
                appUserEntity.location = cursor.getString(locationIndex);
                appUserEntity.enhancedVersion = cursor.getInt(enhancedVersionIndex);
                appUserEntity.currScopes = cursor.getString(currScopesIndex);
                appUserEntity.baseUrl = cursor.getString(baseUrlIndex);
                appUserEntity.signedIn = cursor.getInt(signedInIndex);
                appUserEntities.add(appUserEntity);
            }
        } finally {
            // Closing the cursor and releasing the pooled query happen in finally, so both occur
            // even when a column lookup throws.
            cursor.close();
            query.release();
        }
        // The conversion runs outside the try because it needs only the entity list, not the
        // cursor.
        for (AppUserEntity aua : appUserEntities) {
            appUsers.add(toUser(aua));
        }
        return appUsers;
    }

    /**
     * Never returns null: a stored row gives its token, expiry, scopes and type.
     */
    public TokenInfo getTokenInfo(String zuid, String iamOAuthTokens) {
        OAuthTokenEntity temp = ((OAuthTokenDao) database.userDao())
                .getToken(zuid, iamOAuthTokens);
        if (temp != null) {
            return new TokenInfo(temp.token, temp.expiry, temp.scopes, temp.type);
        }
        // When no row matches, the result carries a null token and expiry -1 and echoes the
        // requested type. For example, asking for a missing type T gives (null, -1, null, T).
        return new TokenInfo(null, -1, null, iamOAuthTokens);
    }

    /**
     * Unlike getTokenInfo, this returns null when no user row matches.
     */
    public AppUser getUser(String zuid) {
        AppUserEntity appUserEntity = ((AppUserDao) database.tokenDao())
                .getUser(zuid);
        if (appUserEntity == null) {
            return null;
        }
        return toUser(appUserEntity);
    }

    /**
     * Reads the whole row, changes one field and writes the row back, so the user must already
     * exist.
     */
    public void setEnhancedVersion(String user, int enhancedVersion) {
        AppUserEntity appUserEntity = ((AppUserDao) database.tokenDao()).getUser(user);
        // A missing user makes getUser return null, and this assignment then throws
        // NullPointerException.
        appUserEntity.enhancedVersion = enhancedVersion;
        ((AppUserDao) database.tokenDao()).updateUser(appUserEntity);
    }

    /**
     * Replaces the token value and expiry of the user's row with type key "AT" while keeping that
     * row's existing scopes.
     */
    public void updateAccessToken(String ZUID, String token, long expiresAt) {
        // The row must already exist; a null tempEntity throws NullPointerException when its
        // scopes are read.
        OAuthTokenEntity tempEntity = ((OAuthTokenDao) database.userDao()).getToken(ZUID, "AT");
        ((OAuthTokenDao) database.userDao()).updateToken(ZUID, tempEntity.scopes, "AT", token, expiresAt);
    }

    /**
     * Each integer flag becomes true only when it equals 1, so a stored 2 reads as false.
     * enhancedVersion is not passed to AppUser.
     */
    public final AppUser toUser(AppUserEntity appUserEntity) {
        return new AppUser(appUserEntity.uid, appUserEntity.email, appUserEntity.displayName, appUserEntity.oneAuthLoggedIn == 1, appUserEntity.location, appUserEntity.currScopes, appUserEntity.baseUrl, appUserEntity.signedIn == 1);
    }

    /**
     * Used by the migrations to decide whether rows can be copied. It returns false both for a
     * closed database and for a table that is absent.
     */
    public static boolean tableExists(SupportSQLiteDatabase db, String tableName) {
        FrameworkSQLiteDatabase frameworkSQLiteDb = (FrameworkSQLiteDatabase) db;
        boolean result = false;

        // A closed database skips the query entirely and leaves result false.
        if (frameworkSQLiteDb.isOpen()) {
            // Count the tables with the specified name and check that the count is above zero
            Cursor cursor = frameworkSQLiteDb.query("SELECT count(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});
            // count(*) always returns one row, but a cursor with no first row is still closed and
            // treated as not found.
            if (!cursor.moveToFirst()) {
                cursor.close();
            } else {
                int count = cursor.getInt(0);
                cursor.close();
                // For example, count 1 gives true, and count 0, for a table that was never
                // created, gives false.
                result = count > 0;
            }
        }
        return result;
    }

    /**
     * Turns a comma-separated scope list into a sorted, de-duplicated, lower-case string; input
     * with no comma is only lower-cased, and null stays null.
     */
    public static String normalizeScopes(String scopes) {
        if (scopes != null && scopes.contains(",")) {
            StringBuilder builder = new StringBuilder();
            // The TreeSet removes duplicates and sorts case-sensitively before lower-casing, so
            // "B,a" stays in the order "B","a" and becomes "b,a". Pieces are not trimmed, so "a,
            // b" keeps " b".
            TreeSet<String> splits = new TreeSet<String>();
            splits.addAll(Arrays.asList(scopes.split(",")));
            for (String each : splits) {
                builder.append(",").append(each);
            }
            // Each piece was prefixed with a comma, so dropping the first character removes the
            // leading one. For example, "b,a,b" gives the set {a,b}, then ",a,b", then "a,b".
            scopes = builder.toString().substring(1);
        }
        // Lower-casing uses the default locale, because toLowerCase is called without an argument.
        return scopes != null ? scopes.toLowerCase() : null;
    }
}
