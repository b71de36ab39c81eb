package unnamed;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs several schema statements on one database in the order given, as the generated
 * createAllTables and dropAllTables methods need.
 */
public final class SqlBatch {
    private SqlBatch() {
    }

    public static void execAll(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }
}
