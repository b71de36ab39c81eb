package com.zoho.apptics.core;

import unnamed.AttachmentStore;
import unnamed.CrashStatsDao;
import unnamed.EntryStore;
import unnamed.JwtInfoDao;
import unnamed.NonFatalStatsDao;
import androidx.room.RoomDatabase;
import unnamed.SessionDao;
import unnamed.SessionRepository2;
import unnamed.StateRepository;

/**
 * The analytics database (apptics-core.db); AppticsDB_Impl supplies each DAO accessor. sessionDao
 * holds the server tokens (AppticsJwtInfo), userDao the device rows (AppticsDeviceInfo),
 * sessionRepository the users, eventDao the feedback reports and metricDao their attachments.
 */
public abstract class AppticsDB extends RoomDatabase {

    public abstract JwtInfoDao sessionDao();
    public abstract EntryStore eventDao();
    public abstract SessionDao userDao();
    public abstract NonFatalStatsDao nonFatalDao();
    public abstract StateRepository screenDao();
    public abstract SessionRepository2 sessionRepository();
    public abstract AttachmentStore metricDao();
    public abstract CrashStatsDao crashStatsDao();

    public final EntryStore getEventDao() {
        return eventDao();
    }

    public final AttachmentStore getMetricDao() {
        return metricDao();
    }

    public final SessionDao getUserDao() {
        return userDao();
    }
}
