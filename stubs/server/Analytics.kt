// Stands in for the analytics server that the app's analytics code (UpdatesApi) calls under
// sdk/api/apptics/: app tokens (app/bearertoken), device registration (device/add), the consent
// (device/updateconsent), the updates of an app version (getupdates: the in-app update prompt), the
// usage statistics (engagement/add) and
// the in-app feedback with its attachments (addfeedback, addfeedattachment). The app signs its
// bodies as a JWT whose subject is the JSON; the server reads the subject. Answers are
// {"result":"success","data":{...}}, or {"result":"failure","errorcode":N} (6: the token is not
// one this server gave).
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class AnalyticsDevice(val deviceId: String, val uuid: String, val info: JsonObject) {
    var consent: String = ""
}

class Feedback(val feedId: Long, val deviceId: String?, val info: JsonObject) {
    /** The uploaded parts: their form name and file name, and the bytes. */
    val attachments = CopyOnWriteArrayList<Pair<String, ByteArray>>()
}

class AnalyticsStore {
    val tokens = CopyOnWriteArrayList<String>()
    val devices = CopyOnWriteArrayList<AnalyticsDevice>()
    val feedbacks = CopyOnWriteArrayList<Feedback>()

    /** The usage statistics uploads: the device id and the payload ({"sessions", "appupdates", ...}). */
    val engagements = CopyOnWriteArrayList<Pair<String?, JsonObject>>()

    /** The update that getupdates announces for an app version id (its "appupdate" section). */
    val updates = HashMap<String, Map<String, Any>>()
    val ids = AtomicLong(1000)
}

private val analyticsStores = java.util.WeakHashMap<Backend, AnalyticsStore>()
val Backend.analytics: AnalyticsStore get() = synchronized(analyticsStores) { analyticsStores.getOrPut(this) { AnalyticsStore() } }

/**
 * Announces an update of the app to the devices of app version appVersionId: option "1" may be
 * put off, "2" is a remind-me-later prompt, "3" must be installed; popupType 1 is the app's own
 * prompt.
 */
fun Backend.addAppUpdate(appVersionId: String, version: String, title: String, description: String, option: String, storeUrl: String = "") {
    analytics.updates[appVersionId] = mapOf(
        "hasupdate" to true,
        "updateid" to "u${analytics.ids.incrementAndGet()}",
        "currentversion" to version,
        "popupinfo" to mapOf("title" to title, "description" to description, "remindmelater" to "Later", "updatenow" to "Update", "ignore" to "Ignore"),
        "updatedetails" to mapOf("option" to option, "reminder" to "1", "toforce" to 0, "popuptype" to 1, "storeurl" to storeUrl)
    )
}

fun analyticsEndpoints(b: Backend) {
    // An app token for the app's map and app ids.
    b.route("POST", "app/bearertoken") {
        if (header("mapid").isNullOrEmpty() || header("apid").isNullOrEmpty()) return@route failure(4)
        success("token" to issueToken())
    }
    // A device registers (or updates) itself: the server gives it its device id and a token for it.
    b.route("POST", "device/add") {
        if (!authorized()) return@route failure(6)
        val info = jwtSubject()
        val uuid = header("uuid").orEmpty()
        val known = backend.analytics.devices.firstOrNull { it.deviceId == query("deviceid") || it.uuid == uuid }
        val device = known ?: AnalyticsDevice("d${backend.analytics.ids.incrementAndGet()}", uuid, info)
            .also { backend.analytics.devices += it }
        device.consent = query("devicestatus").orEmpty()
        success("deviceid" to device.deviceId, "anondeviceid" to "", "token" to issueToken())
    }
    b.route("POST", "device/updateconsent") {
        if (!authorized()) return@route failure(6)
        val device = backend.analytics.devices.firstOrNull { it.deviceId == query("deviceid") } ?: return@route failure(4)
        device.consent = query("devicestatus").orEmpty()
        success()
    }
    // The sections for this app version: its announced update, if any.
    b.route("POST", "getupdates") {
        if (!authorized()) return@route failure(6)
        val update = backend.analytics.updates[jwtSubject().str("appversionid")]
        success("flagtime" to System.currentTimeMillis(), *(if (update != null) arrayOf("appupdate" to update) else emptyArray()))
    }
    // Usage statistics: the body is a signed token whose payload is the gzipped JSON.
    b.route("POST", "engagement/add") {
        if (!authorized()) return@route failure(6)
        val payload = body.trim().split('.').getOrNull(1) ?: return@route failure(4)
        val json = java.util.zip.GZIPInputStream(Base64.getUrlDecoder().decode(payload).inputStream()).readBytes().toString(Charsets.UTF_8)
        backend.analytics.engagements += query("deviceid") to JsonParser.parseString(json).asJsonObject
        success()
    }
    // A feedback report (its values in the feedinfo query parameter); the answer's feedid is what
    // its attachments are sent under.
    b.route("POST", "addfeedback") {
        if (!authorized()) return@route failure(6)
        val info = JsonParser.parseString(query("feedinfo") ?: return@route failure(4)).asJsonObject
        val feedback = Feedback(backend.analytics.ids.incrementAndGet(), query("deviceid"), info)
        backend.analytics.feedbacks += feedback
        success("feedid" to feedback.feedId)
    }
    b.route("POST", "addfeedattachment") {
        if (!authorized()) return@route failure(6)
        val feedId = query("feedid")?.toLongOrNull()
        val feedback = backend.analytics.feedbacks.firstOrNull { it.feedId == feedId } ?: return@route failure(4)
        feedback.attachments += parts()
        success()
    }
}

private fun Call.issueToken(): String = "t${backend.analytics.ids.incrementAndGet()}".also { backend.analytics.tokens += it }

private fun Call.authorized(): Boolean =
    header("Authorization")?.removePrefix("Bearer ")?.let { it in backend.analytics.tokens } == true

/** The JSON that the app signed as the subject of the JWT it sends as the body. */
private fun Call.jwtSubject(): JsonObject {
    val payload = body.trim().split('.').getOrNull(1) ?: return JsonObject()
    val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(payload))).asJsonObject
    return claims.str("sub")?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
}

/** The parts of a multipart body: the file name (or the form name) and the bytes. */
private fun Call.parts(): List<Pair<String, ByteArray>> {
    val type = header("Content-Type") ?: return emptyList()
    val boundary = type.substringAfter("boundary=", "").trim('"')
    if (boundary.isEmpty()) return emptyList()
    val reader = okhttp3.MultipartReader(okio.Buffer().write(bytes), boundary)
    return generateSequence { reader.nextPart() }.map { part ->
        val disposition = part.headers["Content-Disposition"].orEmpty()
        val name = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            ?: Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1).orEmpty()
        name to part.body.readByteArray()
    }.toList()
}

private fun success(vararg data: Pair<String, Any?>) = mapOf("result" to "success", "data" to mapOf(*data))

private fun failure(code: Int) = mapOf("result" to "failure", "errorcode" to code)
