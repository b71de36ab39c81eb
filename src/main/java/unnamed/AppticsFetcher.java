/*
 * Spreads a parsed update answer into four observable sections (rate-us, app update, remote
 * config, cross promotion) and a few stored preferences. dispatchStatus posts the answer to the
 * main looper, and handleResponse then sets each section with setValue. On success a missing key
 * clears its section to null. On failure the sections are cleared only while no answer has been
 * handled yet, so a later failed answer leaves earlier values in place.
 */
package unnamed;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class AppticsFetcher {

    public final Context context;

    public final SharedPreferences preferences;

    public final DeviceManager deviceManager;

    public final SessionFlowCollector network;

    public final Mutex mutex;

    /**
     * Becomes true after the first handled answer, successful or not, and from then on stops a
     * failed answer from clearing the sections.
     */
    public final AtomicBoolean initialized;

    public final MutableLiveData<JSONObject> rateUs;

    public final MutableLiveData<JSONObject> appUpdate;

    public final MutableLiveData<JSONObject> remoteConfig;

    public final MutableLiveData<JSONObject> crossPromo;
    public long fetchTime;

    public AppticsFetcher(Context context, SharedPreferences preferences, DeviceManager appticsDeviceManager, SessionFlowCollector appticsNetwork) {
        Intrinsics.checkNotNullParameter(appticsDeviceManager, "appticsDeviceManager");
        Intrinsics.checkNotNullParameter(appticsNetwork, "appticsNetwork");
        this.context = context;
        this.preferences = preferences;
        this.deviceManager = appticsDeviceManager;
        this.network = appticsNetwork;
        this.mutex = MutexKt.Mutex(false);
        this.initialized = new AtomicBoolean(false);
        this.rateUs = new MutableLiveData<>();
        this.appUpdate = new MutableLiveData<>();
        this.remoteConfig = new MutableLiveData<>();
        this.crossPromo = new MutableLiveData<>();
    }

    public final void handleResponse(ApiResponse3 apiResponse3) {
        try {
            if (apiResponse3.success) {
                // The timezone goes into the app-wide preferences from AppDependencies, not into
                // the preferences passed to this object.
                if (apiResponse3.body.has("timezone")) {
                    AppticsModule.AppticsHelper appticsHelper = AppticsModule.helper;
                    String string = apiResponse3.body.getString("timezone");
                    if (string != null) {
                        AppDependencies.instance.getSharedPreferences().edit().putString("timezone_pref", string).apply();
                    }
                }
                if (apiResponse3.body.has("versionarchivestatus")) {
                    AppticsModule.AppticsHelper appticsHelper2 = AppticsModule.helper;
                    boolean z = apiResponse3.body.getBoolean("versionarchivestatus");
                    AppDependencies.instance.getSharedPreferences().edit().putBoolean("is_version_archived", z).apply();
                }
                // Every section follows the same rule: a present key publishes its object, an
                // absent key publishes null so observers see it removed; a value that is not a
                // JSON object makes getJSONObject throw, and that is rethrown below.
                if (apiResponse3.body.has("rateus")) {
                    this.rateUs.setValue(apiResponse3.body.getJSONObject("rateus"));
                } else {
                    this.rateUs.setValue(null);
                }
                if (apiResponse3.body.has("appupdate")) {
                    this.appUpdate.setValue(apiResponse3.body.getJSONObject("appupdate"));
                } else {
                    this.appUpdate.setValue(null);
                }
                if (apiResponse3.body.has("remoteconfig")) {
                    this.remoteConfig.setValue(apiResponse3.body.getJSONObject("remoteconfig"));
                } else {
                    this.remoteConfig.setValue(null);
                }
                if (apiResponse3.body.has("crosspromo")) {
                    this.crossPromo.setValue(apiResponse3.body.getJSONObject("crosspromo"));
                } else {
                    this.crossPromo.setValue(null);
                }
                // optLong yields 0 when "flagtime" is absent, so such an answer overwrites any
                // stored flag time with 0.
                long optLong = apiResponse3.body.optLong("flagtime");
                this.preferences.edit().putLong("getUpdatesFlagTime", optLong).apply();
            } else if (!this.initialized.get()) {
                this.rateUs.setValue(null);
                this.appUpdate.setValue(null);
                this.remoteConfig.setValue(null);
                this.crossPromo.setValue(null);
            }
            // Set after failures too, so only the very first failure clears the sections.
            this.initialized.set(true);
        } catch (Throwable th) {
            // Passes on the checked JSONException from the getters without wrapping it, so callers
            // see the original exception.
            throw sneakyThrow(th);
        }
    }

    /** Hands an update answer to handleResponse on the main thread, where the sections are set. */
    public final void dispatchStatus(ApiResponse3 apiResponse3) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> handleResponse(apiResponse3));
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape undeclared; the RuntimeException
        // return type only lets call sites write "throw sneakyThrow(th)", and the method never
        // returns.
        throw (T) thrown;
    }
}
