/*
 * Supplies the one-shot initializer that ViewerDataBase hands to Kotlin's lazy, so this code runs
 * the first time the shared database is requested. Each call to invoke() configures a fresh Room
 * builder and returns a new database object.
 */
package com.zoho.showtime.viewer.room;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

import unnamed.AppGlobals;
import unnamed.DatabaseMigration1;
import unnamed.DatabaseMigration2;
import unnamed.DatabaseMigration3;
import unnamed.DatabaseMigration4;
import unnamed.DatabaseMigration5;
import unnamed.DatabaseMigration6;
import unnamed.DatabaseMigration7;
import unnamed.ViewerAutoMigrationSpec;

// Builds the "viewer.db" database with its migrations and auto-migration spec.
public final class DatabaseBuilder extends Lambda implements Function0 {
    /**
     * The only instance in use; ViewerDataBase passes it to LazyKt.lazy.
     */
    public static final DatabaseBuilder INSTANCE = new DatabaseBuilder();

    public DatabaseBuilder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RoomDatabase.Builder<ViewerDataBase> databaseBuilder = Room.databaseBuilder(AppGlobals.getAppContext(), ViewerDataBase.class, "viewer.db");
        // Without this, Room throws when a query runs on the main thread; clearAllTables in the
        // generated class also skips its main-thread check because of it.
        databaseBuilder.allowMainThreadQueries();
        Migration[] migrations = CollectionsKt.listOf(new Migration[]{new DatabaseMigration1(), new DatabaseMigration2(),
                        new DatabaseMigration3(), new DatabaseMigration4(), new DatabaseMigration5(),
                        new DatabaseMigration6(), new DatabaseMigration7()})
                .toArray(new Migration[0]);
        // Room picks among these by each migration's start and end version, not by list position.
        databaseBuilder.addMigrations(Arrays.copyOf(migrations, migrations.length));
        ViewerAutoMigrationSpec autoMigrationSpec = new ViewerAutoMigrationSpec();
        databaseBuilder.addAutoMigrationSpec(autoMigrationSpec);
        return databaseBuilder.build();
    }
}
