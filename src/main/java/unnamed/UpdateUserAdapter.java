package unnamed;
import androidx.room.RoomDatabase;

public final class UpdateUserAdapter extends uh1 {
    /**
     * Positions 1 to 9 follow the SET list, and position 10 binds uid again for the WHERE clause.
     * Since the same value both matches the row and sets ZUID, this update never changes a row's
     * ZUID.
     */
    @Override
    public final void d(e06 supportSQLiteStatement, Object obj) {
        AppUserEntity appUserEntity = (AppUserEntity) obj;
        String str = appUserEntity.uid;
        if (str == null) {
            supportSQLiteStatement.d0(1);
        } else {
            supportSQLiteStatement.q(1, str);
        }
        String str2 = appUserEntity.email;
        if (str2 == null) {
            supportSQLiteStatement.d0(2);
        } else {
            supportSQLiteStatement.q(2, str2);
        }
        String str3 = appUserEntity.displayName;
        if (str3 == null) {
            supportSQLiteStatement.d0(3);
        } else {
            supportSQLiteStatement.q(3, str3);
        }
        supportSQLiteStatement.E(4, (long) appUserEntity.oneAuthLoggedIn);
        String str4 = appUserEntity.location;
        if (str4 == null) {
            supportSQLiteStatement.d0(5);
        } else {
            supportSQLiteStatement.q(5, str4);
        }
        supportSQLiteStatement.E(6, (long) appUserEntity.enhancedVersion);
        String str5 = appUserEntity.currScopes;
        if (str5 == null) {
            supportSQLiteStatement.d0(7);
        } else {
            supportSQLiteStatement.q(7, str5);
        }
        String str6 = appUserEntity.baseUrl;
        if (str6 == null) {
            supportSQLiteStatement.d0(8);
        } else {
            supportSQLiteStatement.q(8, str6);
        }
        supportSQLiteStatement.E(9, (long) appUserEntity.signedIn);
        String str7 = appUserEntity.uid;
        if (str7 == null) {
            supportSQLiteStatement.d0(10);
        } else {
            supportSQLiteStatement.q(10, str7);
        }
    }

    /**
     * With UPDATE OR ABORT, a constraint violation aborts this statement and undoes its changes. A
     * uid with no matching row updates nothing.
     */
    @Override
    public final String b() {
        return "UPDATE OR ABORT `APPUSER` SET `ZUID` = ?,`EMAIL` = ?,`DISPLAYNAME` = ?,`ONEAUTHLOGGEDIN` = ?,`LOCATION` = ?,`ENHANCED_VERSION` = ?,`CURR_SCOPES` = ?,`BASE_URL` = ?,`SIGNED_IN` = ? WHERE `ZUID` = ?";
    }

    public UpdateUserAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
