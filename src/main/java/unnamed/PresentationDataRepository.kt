/*
 * Serves a talk resource's presentation JSON from a file cache under the app's files directory,
 * using a database register of downloads to decide whether a cached file may be read. get checks
 * the register row and the file together: with both present the file is parsed, a row without a
 * file triggers an update on that row and a fresh download, and a file without a row is deleted
 * before downloading. downloadAndCache fetches the response, keeps only its presentationData
 * member, writes it to the file and then inserts a register row.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PresentationDataRepository {

    /**
     * Resolved once on first access, which also creates the directory when it is absent.
     */
    @JvmStatic val presentationDir: File by lazy {
        File(AppGlobals.appContext.filesDir, "presentation_data").also {
            if (!it.exists()) {
                it.mkdir()
            }
        }
    }

    /** Deletes the cached file of the resource; its database entry is removed by the caller. */
    @Suppress("UNCHECKED_CAST")
    suspend fun deleteFor(path: String) {
        // Runs the deletion coroutine for this path on the IO dispatcher and suspends until it
        // completes.
        withContext(Dispatchers.IO, DeleteForCoroutine(path, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Passes the resource id unchanged as the path.
     */
    suspend fun deleteImage(talkResourceId: String) = deleteFor(talkResourceId)

    /**
     * Read, parse and request failures come back as Result.failure, while cancellation is rethrown
     * rather than wrapped.
     */
    suspend fun get(talkId: String, talkResourceId: String): Result<JsonElement> {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "${this.javaClass.simpleName}:${System.identityHashCode(this)}",
                    "get() called with: talkId = [$talkId], talkResourceId = [$talkResourceId]"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        return withContext(Dispatchers.IO) {
            val cachedFile = File(presentationDir, talkResourceId)
            val viewerDao = ViewerDataBase.getInstance().getPresentationDownloadDao()
            // The cached file is read only when this row also exists; the file is keyed by the
            // resource id alone, the row by both ids.
            val downloadEntry = viewerDao.findEntry(talkId, talkResourceId)
            if (downloadEntry != null) {
                if (!cachedFile.exists()) {
                    if (DebugFlags.enabled) {
                        try {
                            AppGlobals.analytics.logError(
                                "${this.javaClass.simpleName}:${System.identityHashCode(this)}",
                                "get(): Cached file missing, removing db entry.."
                            )
                        } catch (e: Exception) {
                            // logging failures are ignored
                        }
                    }
                    viewerDao.updateEntry(talkId, talkResourceId) // remove entry from db
                    // This fetches the resource again, which writes the file and inserts a new
                    // row.
                    downloadAndCache(talkId, talkResourceId)
                } else {
                    val cachedPresentationData: Result<JsonElement> = try {
                        // A cached file that fails to parse is returned as a failure and is not
                        // downloaded again.
                        Result.success(JsonParser.parseString(cachedFile.readText()))
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the coroutine actually stops instead of
                        // returning a failed Result.
                        if (e is CancellationException) throw e
                        Result.failure(e)
                    }
                    cachedPresentationData
                }
            } else {
                if (DebugFlags.enabled) {
                    try {
                        AppGlobals.analytics.logError(
                            "${this.javaClass.simpleName}:${System.identityHashCode(this)}",
                            "get(): not available in database."
                        )
                    } catch (e: Exception) {
                        // logging failures are ignored
                    }
                }
                if (cachedFile.exists()) {
                    if (DebugFlags.enabled) {
                        try {
                            AppGlobals.analytics.logError(
                                "${this.javaClass.simpleName}:${System.identityHashCode(this)}",
                                "get(): not available in database, but cached file exists. Deleting it.. "
                            )
                        } catch (e: Exception) {
                            // logging failures are ignored
                        }
                    }
                    // Removing the file here means downloadAndCache writes it again from a fresh
                    // response before a row is added.
                    cachedFile.delete() // delete old cached file if db entry is null
                }
                downloadAndCache(talkId, talkResourceId)
            }
        }
    }

    private suspend fun downloadAndCache(talkId: String, talkResourceId: String): Result<JsonElement> {
        val responseResult: Result<String> = try {
            Result.success(
                RetrofitClientProvider.getEndPointService().getPresentationData(
                    ApiUrls.INSTANCE.versionPrefix, talkResourceId
                ).string()
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        // On request failure the method returns at once, so nothing is written or registered.
        val response = responseResult.getOrElse { return Result.failure(it) }

        val presentationDataResult: Result<JsonElement> = try {
            // Only the presentationData member of the top-level object is kept; a response that is
            // not a JSON object throws here and becomes a failure.
            Result.success(JsonParser.parseString(response).asJsonObject.get("presentationData"))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        val presentationData = presentationDataResult.getOrElse { return presentationDataResult }

        val presentationJson = presentationData.toString()
        // A write error is not caught here, so it leaves this method before the register insert
        // runs.
        withContext(Dispatchers.IO) {
            File(presentationDir, talkResourceId).writeText(presentationJson)
        }

        val reg = PresentationDownloadRegisterEntity(talkId, talkResourceId)
        // The row is inserted only after the file write has finished, so every row added here
        // follows a completed write.
        ViewerDataBase.getInstance().getPresentationDownloadDao().insert(reg)

        // Returns the parsed element itself rather than the string written to disk.
        return Result.success(presentationData)
    }
}
