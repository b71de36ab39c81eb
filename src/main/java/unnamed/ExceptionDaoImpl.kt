/*
 * Reads and writes AppVersionInfo rows of the device info table by hand through Room's open
 * helper. Each lookup goes through queryOne, which runs on Room's coroutine executor and maps the
 * first cursor row with read. Inserts and updates run in a transaction and build their
 * ContentValues with values. Because values and read list the same columns, a column added to one
 * must also be added to the other.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * The AppticsDeviceInfo table of the analytics database (AppticsDB.userDao): one row per device and
 * app version; the newest row is the current one.
 */
class ExceptionDaoImpl(private val database: RoomDatabase) : SessionDao {

    /** The row that the server knows under this device id (or anonymous device id). */
    override suspend fun findSession(str: String): AppVersionInfo? =
        queryOne("SELECT * FROM AppticsDeviceInfo WHERE deviceId = ? OR anonymousId = ? ORDER BY rowId DESC LIMIT 1", str, str)

    /**
     * Sorting by highest rowId first makes the newest row the current one. The result is null when
     * the table is empty.
     */
    override suspend fun getCurrentSession(): AppVersionInfo? =
        queryOne("SELECT * FROM AppticsDeviceInfo ORDER BY rowId DESC LIMIT 1")

    override suspend fun getSessionAt(i: Int): AppVersionInfo? =
        queryOne("SELECT * FROM AppticsDeviceInfo WHERE rowId = ?", i)

    /** The current row's uuid. */
    override suspend fun getToken(): String? = getCurrentSession()?.uuid

    /**
     * Returns the id that SQLite gives the new row. With CONFLICT_ABORT, a constraint clash aborts
     * the insert instead of replacing the old row.
     */
    override suspend fun insertSession(appVersionInfo: AppVersionInfo): Long =
        CoroutinesRoom.execute(database, true, Callable {
            database.openHelper.writableDatabase.insert("AppticsDeviceInfo", SQLiteDatabase.CONFLICT_ABORT, values(appVersionInfo))
        })

    /**
     * Matches the row whose rowId equals info.rowId. The count of changed rows is dropped.
     */
    override suspend fun updateSession(appVersionInfo: AppVersionInfo): Unit =
        CoroutinesRoom.execute(database, true, Callable {
            database.openHelper.writableDatabase.update(
                "AppticsDeviceInfo", SQLiteDatabase.CONFLICT_ABORT, values(appVersionInfo), "rowId = ?", arrayOf<Any>(appVersionInfo.rowId)
            )
            Unit
        })

    private suspend fun queryOne(sql: String, vararg args: Any): AppVersionInfo? =
        CoroutinesRoom.execute(database, false, Callable {
            // use closes the cursor even if reading throws. Only the first row is read, and an
            // empty result gives null.
            database.query(sql, args).use { if (it.moveToFirst()) read(it) else null }
        })

    private fun values(info: AppVersionInfo) = ContentValues().apply {
        put("uuid", info.uuid)
        put("model", info.model)
        put("deviceType", info.deviceType)
        put("appVersionName", info.appVersionName)
        put("appVersionCode", info.appVersionCode)
        put("serviceProvider", info.serviceProvider)
        put("timeZone", info.timeZone)
        put("ram", info.ram)
        put("rom", info.rom)
        put("osVersion", info.osVersion)
        put("screenWidth", info.screenWidth)
        put("screenHeight", info.screenHeight)
        put("appticsAppVersionId", info.appticsAppVersionId)
        put("appticsAppReleaseVersionId", info.appticsAppReleaseVersionId)
        put("appticsPlatformId", info.appticsPlatformId)
        put("appticsFrameworkId", info.appticsFrameworkId)
        put("appticsAaid", info.appticsAaid)
        put("appticsApid", info.appticsApid)
        put("appticsMapId", info.appticsMapId)
        put("appticsRsaKey", info.appticsRsaKey)
        put("isDirty", info.isDirty)
        put("isAnonDirty", info.isAnonDirty)
        put("isValid", info.isValid)
        put("deviceTypeId", info.deviceTypeId)
        put("timeZoneId", info.timeZoneId)
        put("modelId", info.modelId)
        put("deviceId", info.deviceId)
        put("anonymousId", info.anonymousId)
        put("osVersionId", info.osVersionId)
        put("flagTime", info.flagTime)
        put("os", info.os)
        // A rowId of 0 counts as unset and is left out, so SQLite picks the id on insert. Any
        // other value is written as given and can clash under CONFLICT_ABORT.
        if (info.rowId != 0) put("rowId", info.rowId)
    }

    /**
     * Looks up each column by name, so a missing column throws instead of reading the wrong slot.
     * The first 20 columns go to the constructor in its parameter order, and the rest are set
     * afterwards.
     */
    private fun read(c: Cursor): AppVersionInfo {
        fun str(name: String) = c.getString(c.getColumnIndexOrThrow(name))
        fun int(name: String) = c.getInt(c.getColumnIndexOrThrow(name))
        return AppVersionInfo(
            str("uuid"), str("model"), str("deviceType"), str("appVersionName"), str("appVersionCode"), str("serviceProvider"),
            str("timeZone"), str("ram"), str("rom"), str("osVersion"), str("screenWidth"), str("screenHeight"),
            str("appticsAppVersionId"), str("appticsAppReleaseVersionId"), str("appticsPlatformId"), str("appticsFrameworkId"),
            str("appticsAaid"), str("appticsApid"), str("appticsMapId"), str("appticsRsaKey")
        ).apply {
            // SQLite has no boolean type, so these flags come back as integers, and any non-zero
            // value means true.
            isDirty = int("isDirty") != 0
            isAnonDirty = int("isAnonDirty") != 0
            isValid = int("isValid") != 0
            deviceTypeId = int("deviceTypeId")
            timeZoneId = int("timeZoneId")
            modelId = int("modelId")
            deviceId = str("deviceId")
            anonymousId = str("anonymousId")
            osVersionId = int("osVersionId")
            // flagTime is the only column read as a long, because reading it as an int would cut
            // off values beyond Int range.
            flagTime = c.getLong(c.getColumnIndexOrThrow("flagTime"))
            os = str("os")
            rowId = int("rowId")
        }
    }
}
