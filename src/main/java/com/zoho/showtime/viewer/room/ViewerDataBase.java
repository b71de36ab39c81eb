/*
 * Declares the Room database with one abstract getter per DAO, which the generated
 * ViewerDataBase_Impl fills in. Callers reach the one shared instance through getInstance(), which
 * goes through Companion to the lazy holder.
 */
package com.zoho.showtime.viewer.room;
import androidx.room.RoomDatabase;

import unnamed.ClientLoginDataDao;
import unnamed.DataDownloadDao;
import unnamed.DownloadingDataDao;
import unnamed.PresentationDownloadDao;
import unnamed.SessionMaterialDao;
import unnamed.SessionPasswordDao;
import unnamed.SessionUserDao;
import unnamed.TalkResourceDao;
import unnamed.TestFormDao;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ViewerDataBase extends RoomDatabase {

    public static final Companion Companion = new Companion();
    // Holds the database instance, built on first access by DatabaseBuilder
    public static final Lazy<ViewerDataBase> databaseLazy = LazyKt.lazy(DatabaseBuilder.INSTANCE);

    public abstract TestFormDao getTestFormDao();

    public abstract DownloadingDataDao getDownloadingDataDao();

    public abstract PresentationDownloadDao getPresentationDownloadDao();

    public abstract SessionMaterialDao getSessionMaterialDao();

    public abstract SessionUserDao getSessionUserDao();

    public abstract ClientLoginDataDao getClientLoginDataDao();

    public abstract DataDownloadDao getDataDownloadDao();

    public abstract TalkResourceDao getTalkResourceDao();

    public abstract SessionPasswordDao getSessionPasswordDao();

    /**
     * The first call blocks while DatabaseBuilder builds the database; later calls return that
     * same object.
     */
    public static ViewerDataBase getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        public final ViewerDataBase getInstance() {
            // Kotlin's lazy runs its initializer at most once and is synchronized by default, so
            // racing callers share one instance.
            return ViewerDataBase.databaseLazy.getValue();
        }
    }
}
