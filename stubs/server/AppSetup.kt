// Test-side setup for the backend replacement (not app code): starts it on a free loopback port,
// makes this JVM trust its certificate (the app's clients keep their default trust, which reads the
// javax.net.ssl trust store), and points the app at it through its own settings in view_mote_prefs.
package stubs.server

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.io.File
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import okhttp3.tls.HandshakeCertificates
import unnamed.RetrofitClientProvider

object AppSetup {
    fun start(context: Context = ApplicationProvider.getApplicationContext()): Backend {
        providers(context)
        val backend = Backend().start()
        trust(backend)
        pointAt(backend, context)
        online(context)
        return backend
    }

    /**
     * The manifest's content providers, which Android creates as the app's process starts (androidx.startup's
     * provider runs the initializers that the manifest names: WorkManager, the process lifecycle); Robolectric leaves them out.
     */
    fun providers(context: Context) {
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    fun trust(backend: Backend) {
        val store = KeyStore.getInstance("PKCS12")
        store.load(null, null)
        store.setCertificateEntry("backend", backend.certificate.certificate)
        val file = File.createTempFile("backend-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, PASSWORD.toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(backend.certificate.certificate).build().sslSocketFactory()
        )
    }

    /**
     * The settings a user's choices leave: the production server (the Settings switch saves it as
     * 1 through ViewerSessionManager.savePreferredServerId(2)) and the default data center. Those
     * settings only choose among the hosts the code names, so the base URLs themselves are then
     * given as the code gives a join link's own server (JoinSessionManager.applyShortenedUrlDomain).
     */
    fun pointAt(backend: Backend, context: Context) {
        context.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit()
            .putInt("preferred_server_id", 1)
            .putInt("prefDclBdSelection", 0)
            .putString("prefDclPfx", "")
            .putBoolean("prefIsPfx", false)
            .commit()
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", backend.proxyPort.toString())
        // The analytics server's address, which the analytics core reads from its preferences.
        context.getSharedPreferences("apptics-core", Context.MODE_PRIVATE).edit().putString("apptics_base_url", backend.url + "/").commit()
        ApiUrls.showtimeUrl = backend.url
        ApiUrls.contactsUrl = backend.url
        ApiUrls.previewEngineUrl = backend.url
        RetrofitClientProvider.invalidateEndPointService()
    }

    /** The device is online: Robolectric's network infos get the type names that the app reads. */
    @Suppress("DEPRECATION")
    fun online(context: Context) {
        context.getSystemService(ConnectivityManager::class.java).allNetworkInfo.forEach {
            ReflectionHelpers.setField(it, "mTypeName", if (it.type == ConnectivityManager.TYPE_WIFI) "WIFI" else "MOBILE")
        }
    }

    private const val PASSWORD = "backend"
}
