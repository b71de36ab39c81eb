package unnamed

import android.content.Context
import androidx.work.Logger
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay

class CardViewUtils {

    companion object {
        /**
         * run periodically with a given period, starting at a given initial delay.
         *
         * It only stops once the calling coroutine is cancelled.
         */
        @JvmStatic
        suspend fun runPeriodically(
            period: Long,
            initialDelay: Long,
            channel: SendChannel<Unit>
        ) {
            delay(initialDelay)
            while (true) {
                // The wait starts after send returns, so a suspended send pushes every later tick
                // back.
                channel.send(Unit)
                delay(period)
            }
        }

        /**
         * Sends [Unit] to [channel] at a fixed rate of [period], starting after [initialDelay].
         * If a send runs late, the missed ticks are skipped and the next one is aligned
         * to the period; sends never run concurrently.
         *
         * It only stops once the calling coroutine is cancelled.
         */
        @JvmStatic
        suspend fun runFixedRate(
            period: Long,
            initialDelay: Long,
            channel: SendChannel<Unit>,
        ) {
            // The first deadline includes the initial delay, so later ticks stay aligned to the
            // start time.
            var delayNanos =
                System.nanoTime() + DelayUnits.millisToNanos(initialDelay)
            delay(initialDelay)
            val periodNanos = DelayUnits.millisToNanos(period)
            delayNanos += periodNanos
            channel.send(Unit)
            while (true) {
                val temp = System.nanoTime()
                var delay = delayNanos - temp
                if (delay < 0) delay = 0
                // If a send ran late, wait for the next boundary. Example: period 100 ms, 250 ms
                // late gives 100 - 250 % 100 = 50 ms. A zero period skips this branch and avoids
                // modulo by zero.
                if (delay == 0L && periodNanos != 0L) {
                    // late: wait until the next period boundary instead of catching up
                    val adjustedDelay = periodNanos - (temp - delayNanos) % periodNanos
                    delayNanos = temp + adjustedDelay
                    delay(adjustedDelay / 1000000)
                } else {
                    // Dividing by 1,000,000 turns nanoseconds into milliseconds and truncates, so
                    // 999,999 ns becomes 0 ms.
                    delay(delay / 1000000)
                }
                delayNanos += periodNanos
                channel.send(Unit)
            }
        }

        /**
         * Moves the WorkManager database files from the database directory into the
         * no-backup directory.
         */
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {

            // Runs only while the old database file exists, so calls after a full move do nothing.
            if (getWorkDatabaseFile(context).exists()) {
                Logger.get().debug(MigrationConstants.TAG, "Migrating WorkDatabase to the no-backup directory")

                val oldDbFile = getWorkDatabaseFile(context)
                val newDbFile = File(context.noBackupFilesDir, "androidx.work.workdb")

                // Each suffix in FILES is added to both paths. The main file is appended last, so
                // companion files move before it.
                val filePairs = MigrationConstants.FILES
                    .associate {
                        File(oldDbFile.path + it) to File(newDbFile.path + it)
                } + (oldDbFile to newDbFile)

                for (filePair in filePairs) {
                    val from = filePair.key; val to = filePair.value
                    // Missing source files are skipped without an error.
                    if (!from.exists()) continue

                    // An existing target is only logged, not deleted, before the rename.
                    if (to.exists()) {
                        Logger.get().warning(MigrationConstants.TAG, "Over-writing contents of $to")
                    }

                    // A failed rename is logged, not thrown, and the remaining files are still
                    // tried.
                    val message = if (from.renameTo(to)) {
                        "Migrated $from" + "to $to"
                    } else {
                        "Renaming $from to $to failed"
                    }
                    Logger.get().debug(MigrationConstants.TAG, message)
                }
            }
        }

        @JvmStatic
        fun getWorkDatabaseFile(context: Context): File {
            return context.getDatabasePath("androidx.work.workdb")
        }
    }

    fun joinWithCommas(list: ArrayList<String>): String {
        var result = ""
        list.forEachIndexed { index, item ->
            var entry = item
            // The comma goes after every item but the last, with no spaces: ["a","b","c"] gives
            // "a,b,c". An empty list gives "".
            if (list.size - 1 != index) {
                entry += ","
            }
            result += entry
        }
        return result
    }
}
