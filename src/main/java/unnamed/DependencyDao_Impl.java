/*
 * Room data access for the dependency table, where each row links a work_spec_id to a
 * prerequisite_id. Each read acquires a pooled one-argument RoomSQLiteQuery and binds the id, or
 * SQL NULL for a null id. It checks that no suspending transaction is open, runs the query through
 * DBUtil.query, and closes the cursor and releases the query in a finally block. Inserts go
 * through the single DependencyInsertionAdapter made in the constructor, inside an explicit
 * transaction.
 */
package unnamed;
import androidx.work.impl.model.Dependency;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.model.DependencyDao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class DependencyDao_Impl implements DependencyDao {
    public final RoomDatabase database;
    public final DependencyInsertionAdapter insertionAdapter;

    public DependencyDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new DependencyInsertionAdapter(database);
    }

    @Override
    public List<String> getDependentWorkIds(String str) {
        // Returns the work items that wait on the given prerequisite, one entry per matching row,
        // in cursor order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        // A null id is bound as SQL NULL, and prerequisite_id = NULL never matches in SQL, so the
        // list is then empty.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor queryResolveConflict = DBUtil.query(this.database, query, false);
        try {
            // The list is sized to the row count, so it does not have to grow while the rows are
            // read.
            ArrayList<String> arrayList = new ArrayList<>(queryResolveConflict.getCount());
            while (queryResolveConflict.moveToNext()) {
                // A NULL column is added as a null element rather than skipped.
                arrayList.add(queryResolveConflict.isNull(0) ? null : queryResolveConflict.getString(0));
            }
            return arrayList;
        } finally {
            queryResolveConflict.close();
            query.release();
        }
    }

    @Override
    public List<String> getPrerequisites(String str) {
        // The reverse lookup of getDependentWorkIds: the prerequisite ids this work item waits on.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT prerequisite_id FROM dependency WHERE work_spec_id=?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public boolean hasCompletedAllPrerequisites(String str) {
        // Counts this work's prerequisites whose workspec row has a state other than 2, and yields
        // 1 when that count is 0. Example: two prerequisites, both in state 2, give 1, so the
        // method returns true; work with no dependency rows also returns true. A prerequisite id
        // with no workspec row is not counted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        boolean z = false;
        Cursor queryResolveConflict = DBUtil.query(this.database, query, false);
        try {
            // An empty cursor, or a value of 0, leaves the result false.
            if (queryResolveConflict.moveToFirst()) {
                if (queryResolveConflict.getInt(0) != 0) {
                    z = true;
                }
            }
            return z;
        } finally {
            queryResolveConflict.close();
            query.release();
        }
    }

    @Override
    public void insertDependency(Dependency dependency) {
        this.database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // insert back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(dependency);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public boolean hasDependents(String str) {
        // Yields 1 when at least one row names this id as its prerequisite.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        boolean z = false;
        Cursor queryResolveConflict = DBUtil.query(this.database, query, false);
        try {
            if (queryResolveConflict.moveToFirst()) {
                if (queryResolveConflict.getInt(0) != 0) {
                    z = true;
                }
            }
            return z;
        } finally {
            queryResolveConflict.close();
            query.release();
        }
    }
}
