package unnamed

import androidx.work.Logger

/** The log tag and the SQLite companion-file suffixes of the WorkManager database move. */
object MigrationConstants {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

    /** The files beside a database file that move with it. */
    @JvmField
    val FILES = arrayOf("-journal", "-shm", "-wal")
}
