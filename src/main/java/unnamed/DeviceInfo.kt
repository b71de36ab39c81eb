/*
 * Gathers device and app details for reports and builds encrypted or signed payloads for HTTP
 * requests. Keys and identifiers come from string resources looked up by name through
 * getStringResource. encryptRsa and decryptRsa rely on getRsaKey, while hmacSha256 and createJwt
 * use the same HMAC secret resource. buildCompressedJwt gzips text, encodes it with
 * base64UrlEncode and signs it with hmacSha256; toCompressedRequestBody then wraps the result with
 * asRequestBody. The device helpers query system services and pass byte counts to formatBytes, and
 * no mutable state is shared between calls.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.DisplayMetrics

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.zip.GZIPOutputStream

import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

import kotlin.math.pow

/**
 * Decodes the X.509 key from the RSA key resource and initialises an OAEP cipher in decrypt mode.
 * Any failure, such as bad Base64, a bad key or a padding mismatch, is printed and yields null
 * instead of throwing.
 */
fun Context.decryptRsa(text: String): String? {
    return try {
        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        val publicKeyBytes: ByteArray = Base64.decode(getRsaKey(), Base64.DEFAULT)
        val rsa: KeyFactory = KeyFactory.getInstance("RSA")
        val publicKey: PublicKey = rsa.generatePublic(X509EncodedKeySpec(publicKeyBytes))
        cipher.init(Cipher.DECRYPT_MODE, publicKey)
        // The text comes in the URL-safe, unwrapped form that encryptRsa writes.
        val t = Base64.decode(text, Base64.URL_SAFE or Base64.NO_WRAP)
        val decryptedPass = cipher.doFinal(t)
        // The bytes become a String in the platform default charset, which matches the toByteArray
        // call in encryptRsa.
        return String(decryptedPass)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Unlike decryptRsa, failures here propagate as exceptions. The output is URL-safe Base64 without
 * line breaks, so it fits in URLs and decryptRsa can read it back.
 */
internal fun Context.encryptRsa(plainText: String): String {
    val bytes = plainText.toByteArray()
    val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
    val rsa = KeyFactory.getInstance("RSA")
    val publicKey = rsa.generatePublic(X509EncodedKeySpec(Base64.decode(getRsaKey(), Base64.DEFAULT)))
    cipher.init(
        Cipher.ENCRYPT_MODE,
        publicKey
    )
    return Base64.encodeToString(cipher.doFinal(bytes), Base64.URL_SAFE or Base64.NO_WRAP)
}

/**
 * The key is the bytes of the "apptics_zak" string resource. The result is the raw 32-byte MAC,
 * which buildCompressedJwt Base64url-encodes.
 */
internal fun Context.hmacSha256(payLoad: String): ByteArray {
    val mac = Mac.getInstance("HmacSHA256")
    val key = SecretKeySpec(getStringResource("apptics_zak").toByteArray(), "HmacSHA256")
    mac.init(key)
    return mac.doFinal(payLoad.toByteArray())
}

/**
 * Returns a read-only copy. Sizes 0 and 1 use compact forms, and larger lists are copied first, so
 * later changes to the source list do not show through.
 */
internal fun <T> immutableList(list: List<T>): List<T> {
    return when (list.size) {
        0 -> listOf()
        1 -> Collections.singletonList(list.single())
        else -> Collections.unmodifiableList(ArrayList(list))
    }
}

/**
 * Works like immutableList for maps, and the LinkedHashMap copy keeps the source's iteration
 * order.
 */
internal fun <K, V> Map<out K, V>.immutableMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> {
            val entry = entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }
}

fun String.asRequestBody(contentType: String): RequestBody {
    // toMediaType throws IllegalArgumentException on an unparseable type. That case becomes a null
    // media type, so the body is built without one instead of failing.
    val mediaType = (try {
        contentType.toMediaType()
    } catch (e: IllegalArgumentException) {
        null
    })
    return toRequestBody(mediaType)
}

/**
 * On a thread without a Looper, the no-argument Handler constructor would throw, so the main
 * looper is used there. Otherwise the handler posts to the calling thread's looper.
 */
internal fun mainHandler(): Handler {
    return if(Looper.myLooper() == null) {
        Handler(Looper.getMainLooper())
    } else {
        Handler()
    }
}

/**
 * Picks the largest binary unit whose value reaches 1 and prints at most two decimals. US symbols
 * keep the separator a dot. For example, 1610612736 bytes gives sizeGb 1.5, which becomes "1.5
 * GB", and 512 gives "512 B".
 */
internal fun formatBytes(sizeBytes: Double): String {
    val formatter: NumberFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    val sizeKb: Double = sizeBytes / 1024
    val sizeMb: Double = sizeBytes / 1024.0.pow(2.0)
    val sizeGb: Double = sizeBytes / 1024.0.pow(3.0)
    val sizeTb: Double = sizeBytes / 1024.0.pow(4.0)

    return when {
        sizeTb >= 1 -> "${formatter.format(sizeTb)} TB"
        sizeGb >= 1 -> "${formatter.format(sizeGb)} GB"
        sizeMb >= 1 -> "${formatter.format(sizeMb)} MB"
        sizeKb >= 1 -> "${formatter.format(sizeKb)} KB"
        else -> "${formatter.format(sizeBytes)} B"
    }
}

// A status that carries a resolution becomes a resolvable exception.
internal fun createStatusResult(status: Status): ApiException {
    if (status.hasResolution()) {
        return ResolvableApiException(status)
    }
    return ApiException(status)
}

/**
 * Registering a null receiver only returns the sticky battery broadcast and leaves nothing
 * registered. level and scale are scaled to a percentage, so level 45 of scale 50 gives 90; with
 * no sticky intent the result is 0.
 */
internal fun Context.getBatteryLevel(): Int {
    val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    val batteryStatus = registerReceiver(null, ifilter)
    return if (batteryStatus != null) {
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        level * 100 / scale
    } else {
        0
    }
}

/**
 * Avoids repeating the maker when the model already starts with it, so manufacturer "X" with model
 * "X 10" gives "X 10", while model "Y2" gives "X Y2".
 */
internal fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return if (model.startsWith(manufacturer)) {
        model
    } else {
        "$manufacturer $model"
    }
}

/**
 * Numeric codes returned by getDeviceType.
 */
internal object DeviceType {
    const val PHONE = 1
    const val TABLET = 2
    const val TV = 3
}

/**
 * A television UI mode wins first. Otherwise the large and xlarge screen-size buckets count as
 * tablet, and small, normal or undefined sizes count as phone.
 */
internal fun Context.getDeviceType(): Int {
    val uiModeManager: UiModeManager =
        getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
        return DeviceType.TV
    }
    val tablet: Boolean =
        resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK ==
                Configuration.SCREENLAYOUT_SIZE_LARGE
    val superTablet: Boolean =
        resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE
    return if (tablet || superTablet) {
        DeviceType.TABLET
    } else {
        DeviceType.PHONE
    }
}

/**
 * Unlike buildCompressedJwt, this builds a standard JWT with the jjwt builder. Keys.hmacShaKeyFor
 * rejects keys shorter than 256 bits, so the resource string must be at least 32 bytes.
 */
internal fun Context.createJwt(subject: String): RequestBody {
    val keyBytes = getStringResource("apptics_zak").toByteArray(Charsets.UTF_8)
    val signingKey: SecretKey = Keys.hmacShaKeyFor(keyBytes)
    val body = Jwts
        .builder()
        .setSubject(subject)
        .setIssuer("apptics")
        .signWith(signingKey, SignatureAlgorithm.HS256)
        .compact()
    return body.asRequestBody("txt/plain")
}

/**
 * totalMem is the device's total RAM in bytes as reported by ActivityManager.
 */
internal fun Context.getTotalMemory(): String {
    val aMemInfo = ActivityManager.MemoryInfo()
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    activityManager.getMemoryInfo(aMemInfo)
    return formatBytes(aMemInfo.totalMem.toDouble())
}

/**
 * Reports the total size of the data partition, not its free space.
 */
internal fun getTotalStorage(): String {
    val statFs = StatFs(Environment.getDataDirectory().path)
    val blockSize = statFs.totalBytes
    return formatBytes(blockSize.toDouble())
}

// Builds an HS256-signed JWT whose body is the gzip-compressed input.
internal fun Context.buildCompressedJwt(s: String): String {
    return s.let { input ->
        val out = ByteArrayOutputStream()
        // use closes the gzip stream after finish, so out holds the complete compressed data
        // before it is read below.
        GZIPOutputStream(out).use { gzip ->
            gzip.write(input.toByteArray(Charsets.UTF_8))
            gzip.finish()
        }
        val header = """{"typ":"JWT","alg":"HS256"}"""
        val base64UrlHeader = base64UrlEncode(header.toByteArray(Charsets.UTF_8))
        val base64UrlBody = base64UrlEncode(out.toByteArray())
        // The signature covers the header and body exactly as encoded, so changing the header
        // string also changes the signature.
        val unsignedPayload = "$base64UrlHeader.$base64UrlBody"
        val signature = hmacSha256(unsignedPayload)
        val base64UrlSignature = base64UrlEncode(signature)
        "$unsignedPayload.$base64UrlSignature"
    }
}

/**
 * Relies on the active NetworkInfo, and any exception while querying the connectivity service is
 * treated as offline.
 */
@Suppress("DEPRECATION")
internal fun Context.isNetworkConnected(): Boolean {
    return try {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var activeNetworkInfo: NetworkInfo? = null
        activeNetworkInfo = connectivityManager.activeNetworkInfo
        activeNetworkInfo != null && activeNetworkInfo.isConnected
    } catch (e: Exception) {
        false
    }
}

/**
 * Returns the receiver as non-null, or throws a NullPointerException with a fixed message when it
 * is null.
 */
internal fun <T> T?.nonNull(): T {
    return this ?: throw NullPointerException(
        "Cannot return null from a non-@Nullable @Provides method"
    )
}

internal fun base64UrlEncode(bs: ByteArray) : String {
    return Base64.encodeToString(bs, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}

internal fun checkArgument(b: Boolean) {
    if(!b) {
        throw IllegalArgumentException()
    }
}

/**
 * Kotlin's == already tolerates null on either side before calling equals, so this is plain
 * equality.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline infix fun Any?.equalsSafe(other: Any?): Boolean {
    return this == other
}

internal fun Context.getAaid(): String {
    return getStringResource("apptics_aaid")
}

internal fun Context.getApid(): String {
    return getStringResource("apptics_apid")
}

@Suppress("DEPRECATION")
internal fun Context.getAppVersionCode(): String {
    // Flags 0 request no extra package data; only versionCode is read.
    val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
    return pInfo.versionCode.toString()
}

internal fun Context.getAppVersionId(): String {
    return getStringResource("apptics_app_version_id")
}

@Suppress("DEPRECATION")
internal fun Context.getAppVersionName(): String {
    val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
    // Returns "-" when the package declares no version name.
    return pInfo.versionName ?: "-"
}

/**
 * Resolves the resource by name at run time. An unknown name yields id 0, and getString then
 * throws Resources.NotFoundException.
 */
internal fun Context.getStringResource(key: String): String {
    val stringId = resources.getIdentifier(key, "string", packageName)
    return getString(stringId)
}

internal fun Context.getDisplayMetrics2() : DisplayMetrics {
    return resources.displayMetrics
}

internal fun Context.getMapId(): String {
    return getStringResource("apptics_map_id")
}

internal fun Context.getRsaKey(): String {
    return getStringResource("apptics_rsa_key")
}

/**
 * The operator name is trimmed, and a null name becomes an empty string.
 */
@SuppressLint("MissingPermission")
internal fun Context.getCarrierName(): String = (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName?.trim() ?: ""

/**
 * The body is the compact token text from buildCompressedJwt, labelled application/gzip.
 */
internal fun Context.toCompressedRequestBody(s: String): RequestBody {
    return buildCompressedJwt(s).asRequestBody("application/gzip")
}

internal val ImageSize.isDefaultValue: Boolean
    get() = this == ImageSize.UNDEFINED
