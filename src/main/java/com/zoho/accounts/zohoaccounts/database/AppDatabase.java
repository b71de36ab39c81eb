/*
 * Room database base class whose two abstract DAO accessors are implemented by AppDatabase_Impl.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import unnamed.UserDaoContract;
import unnamed.UserDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract UserDao userDao();

    public abstract UserDaoContract tokenDao();

}
