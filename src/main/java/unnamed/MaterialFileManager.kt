package unnamed

import com.zoho.showtime.viewer.model.Material
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import okhttp3.Request
import okhttp3.Response

/**
 * The on-demand materials' files: each URL is downloaded once into the app's cache, resumed with a
 * Range request after an interrupted run (the DownloadingData table keeps how far it came), and its
 * progress is written to that table as it goes (PdfDownloader).
 */
object MaterialFileManager {

    /** The local file of url: its name is the hash of the URL, followed by suffix. */
    @JvmStatic
    fun getFile(url: String, suffix: String): File {
        val dir = File(AppGlobals.getAppContext().cacheDir, "materials")
        dir.mkdirs()
        return File(dir, Integer.toHexString(url.hashCode()) + suffix)
    }

    /** Downloads url with the given headers into getFile(url, ""); a finished file is not fetched again. */
    @JvmStatic
    fun download(url: String, headers: Map<String, String?>): Single<File> {
        val file = getFile(url, "")
        return Single.fromCallable {
            val progress = ViewerDataBase.getInstance().getDownloadingDataDao().findByUri(file.absolutePath)
            if (progress == null && file.exists()) file.delete()
            val builder = Request.Builder().url(url)
            headers.forEach { (name, value) -> if (value != null) builder.header(name, value) }
            if (progress != null) {
                if (progress.readLength >= progress.contentLength) return@fromCallable Pair<Response?, DownloadingDataEntity?>(null, progress)
                builder.header("Range", "bytes=${progress.readLength}-")
            }
            Pair<Response?, DownloadingDataEntity?>(RetrofitClientProvider.INSTANCE.getOkHttpClient().newCall(builder.build()).execute(), progress)
        }.map { (response, progress) ->
            if (response == null) file else PdfDownloader(file).invoke(Pair(response, progress)) as File
        }.subscribeOn(Schedulers.io())
    }
}

private fun Material.materialUrl(resId: Int, id: String): String =
    ApiUrls.showtimeUrl + String.format(ApiUrls.INSTANCE.getResourceString(resId), ApiUrls.INSTANCE.getViewerPrefix(), id)

/** The PDF of the material, served with the headers of getAPIHeaders. */
fun Material.toPdfUrl(): String = materialUrl(com.zoho.showtime.viewer.R.string.material_pdf_url, id)

/** The DASH manifest of the video material; a recorded material plays its recording's. */
fun Material.toVideoUrl(): String =
    if (isRecordedMaterial == true && recordingId != null) materialUrl(com.zoho.showtime.viewer.R.string.recording_video_url, recordingId)
    else materialUrl(com.zoho.showtime.viewer.R.string.material_video_url, id)
