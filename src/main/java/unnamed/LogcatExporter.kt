package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LogcatExporter {

    var logFile: File? = null
        private set
    private var isLogging = false

    /**
     * Runs at most once per process, and only with debug flags on. isLogging is set even when the
     * try block failed, so a failed start is never retried.
     */
    @JvmStatic
    fun startLogcat() {

        if (!DebugFlags.enabled) return

        if (!isLogging) {
            val analyticsLogger = analytics
            analyticsLogger.init(appContext as Application)
            try {
                val currentDataTime = SimpleDateFormat(
                    "yyyy--M--dd--HH_mm_ss",
                    Locale.US
                ).format(Date(System.currentTimeMillis()))
                logFile = File(getLogDirectory(), "log_$currentDataTime.txt")
                val clear = "logcat -c"
                // Clears the entries already buffered, so the file starts from roughly this point.
                Runtime.getRuntime().exec(clear)
                val command = "logcat -f $logFile"
                // The spawned logcat process is not kept and goes on appending to logFile.
                Runtime.getRuntime().exec(command)
                Toast.makeText(
                    appContext,
                    "Logs are being written in $currentDataTime.txt..",
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
                Toast.makeText(
                    appContext,
                    "Logs writing to file case failed with ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
                e.printStackTraceIfDebug()
            }
            isLogging = true
        }
    }

    fun getLogDirectory(): File {
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws. The result of mkdir is ignored.
        val file = File(appContext.getExternalFilesDir(null)!!.absolutePath, "AppLogs")
        if (!file.exists()) {
            file.mkdir()
        }
        return file
    }


    fun zipAndShare(activity: Activity) {
        AppScope.launch(Dispatchers.IO) {
            // Same folder as getLogDirectory, but not created here. A missing folder means no log
            // was ever started.
            val directory = File(appContext.getExternalFilesDir(null)!!.absolutePath, "AppLogs")
            if (!directory.exists()) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(appContext, "No logs to send.", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            // listFiles gives null on an I/O error, which is treated like an empty folder.
            val files = directory.listFiles()?.toMutableList()
            if (files.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(appContext, "No logs to send.", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            val zipFolder = appContext.cacheDir
            val fileToZip = File(zipFolder, "logs_zip")
            if (!fileToZip.exists()) {
                fileToZip.mkdir()
            }
            val zipFileName =
                "logs_" + SimpleDateFormat(
                    "yyyy_MM_dd_HH:mm:ss",
                    Locale.US
                ).format(
                    Date(
                        System.currentTimeMillis()
                    )
                ) + ".zip"
            val destinationPath = File(fileToZip, zipFileName)
            if (DebugFlags.enabled) {
                try {
                    analytics.logError(
                        "${this@LogcatExporter.javaClass.simpleName}:${System.identityHashCode(this@LogcatExporter)}",
                        "zipping to $destinationPath"
                    )
                } catch (ignored: Exception) {
                }
            }
            val paths = files.map { it.absolutePath }
            // use closes the stream, writing the zip's central directory before the file is
            // shared, so the receiver gets a complete archive.
            ZipOutputStream(BufferedOutputStream(FileOutputStream(destinationPath))).use { out ->
                val data = ByteArray(6144)
                for (path in paths) {
                    BufferedInputStream(FileInputStream(path), 6144).use { origin ->
                        // Each entry is stored under the bare file name
                        out.putNextEntry(ZipEntry(path.substring(path.lastIndexOf("/") + 1)))
                        while (true) {
                            // read returns -1 at end of stream. Otherwise only count bytes of the
                            // 6144-byte buffer are valid.
                            val count = origin.read(data, 0, 6144)
                            if (count == -1) break
                            out.write(data, 0, count)
                        }
                    }
                }
            }
            if (DebugFlags.enabled) {
                try {
                    analytics.logError(
                        "${this@LogcatExporter.javaClass.simpleName}:${System.identityHashCode(this@LogcatExporter)}",
                        "zipping done $destinationPath"
                    )
                } catch (ignored: Exception) {
                }
            }
            val sharingIntent = Intent(Intent.ACTION_SEND)
            // Throws IllegalArgumentException unless the provider's configured paths cover
            // cacheDir/logs_zip.
            val uri: Uri = FileProvider.getUriForFile(
                activity,
                appContext.packageName + ".provider",
                destinationPath
            )
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)

            sharingIntent.type = "application/zip"
            activity.startActivity(sharingIntent)
        }
    }

}
