/*
 * Opens one Room database for the process on first use and looks up stored client credentials by
 * portal id. getInstance builds the database with an AppDatabaseCallback and stores it in the
 * static database field. getUserByPortalId reads that field, so getInstance must run first. The
 * lookup returns the first matching row as an AppUser, or null when no row matches.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.content.Context;
import android.database.Cursor;

import com.zoho.accounts.clientframework.database.AppDatabase;

import java.util.Objects;

public final class AppUserStore {
    public static final Object lock = new Object();
    public static AppUserStore instance;
    public static AppDatabase database;

    /**
     * The method is synchronized on the class and also checks again under lock, so only one
     * database and one instance are ever created. The application context is used so the database
     * does not keep a shorter-lived context.
     */
    public static synchronized AppUserStore getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    RoomDatabase.a builder = c25.b(context.getApplicationContext(), AppDatabase.class, "iam-internal-client-portal-oauthlib.db");
                    builder.j = true;
                    builder.c();
                    builder.a(new AppDatabaseCallback());
                    database = (AppDatabase) builder.b();
                    instance = new AppUserStore();
                }
            }
        }
        return instance;
    }

    public final AppUser getUserByPortalId(String portalId) {
        AppUserDaoImpl dao = (AppUserDaoImpl) database.appUserDao();
        Objects.requireNonNull(dao);
        String sql = "SELECT * FROM APPUSER WHERE portalId = ?";
        RoomSQLiteQuery query = RoomSQLiteQuery.i(sql, 1);
        // A null portalId is bound as SQL NULL, and "= NULL" matches no row in SQL, so that lookup
        // always returns null.
        if (portalId == null) {
            query.d0(1);
        } else {
            query.q(1, portalId);
        }
        RoomDatabase db = dao.db;
        Objects.requireNonNull(db);
        AppUser user = null;
        Cursor cursor = db.s(query, null);
        try {
            int portalIdIndex = cursor.getColumnIndexOrThrow("portalId");
            int clientIdIndex = cursor.getColumnIndexOrThrow("CLIENT_ID");
            int clientSecretIndex = cursor.getColumnIndexOrThrow("CLIENT_SECRET");
            // Only the first row is read, so further rows with the same portalId are ignored.
            if (cursor.moveToFirst()) {
                user = new AppUser();
                user.portalId = cursor.getString(portalIdIndex);
                user.clientId = cursor.getString(clientIdIndex);
                user.clientSecret = cursor.getString(clientSecretIndex);
            }
        } finally {
            cursor.close();
            query.l();
        }
        return user;
    }
}
