/*
 * Builds the Room database behind getAppticsDB under the fixed name apptics-core.db, with three
 * migrations registered.
 */
package unnamed;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.zoho.apptics.core.AppticsDB;

public final class DatabaseFactory extends Lambda implements Function0 {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    public DatabaseFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context context = AppDependencies.INSTANCE.getAppContext();
        RoomDatabase.Builder builder = Room.databaseBuilder(context, AppticsDB.class, "apptics-core.db");
        // No destructive fallback is set, so a schema upgrade with no registered migration path
        // makes Room throw instead of recreating the database.
        builder.addMigrations(AppticsMigrations.first);
        builder.addMigrations(AppticsMigrations.second);
        builder.addMigrations(AppticsMigrations.third);
        return (AppticsDB) builder.build();
    }
}
