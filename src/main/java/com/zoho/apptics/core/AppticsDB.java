package com.zoho.apptics.core;

import unnamed.CrashRecordDao;
import unnamed.EntryStore;
import unnamed.MetricRecordDao;
import unnamed.NetworkLogDao;
import androidx.room.RoomDatabase;
import unnamed.SessionDao;
import unnamed.SessionRecordDao;
import unnamed.SessionRepository2;
import unnamed.StateRepository;

/**
 * A concrete subclass supplies each DAO accessor. Names and return types do not line up, for
 * example userDao returns SessionDao, so choose an accessor by its return type.
 */
public abstract class AppticsDB extends RoomDatabase {

    public abstract SessionRecordDao sessionDao();
    public abstract EntryStore eventDao();
    public abstract SessionDao userDao();
    public abstract CrashRecordDao crashDao();
    public abstract StateRepository screenDao();
    public abstract SessionRepository2 settingsDao();
    public abstract MetricRecordDao metricDao();
    public abstract NetworkLogDao networkLogDao();
}
