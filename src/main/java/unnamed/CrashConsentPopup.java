/*
 * Crash tracker module that uses a dialog to ask the user whether a pending crash report may be
 * sent. showConsentPopup checks the "dontShowPopupAgain" setting and the store's consent state,
 * parses the pending crash JSON, and builds an AlertDialog with three buttons and a cancel
 * listener. The positive button's listener receives the parsed JSON. The single INSTANCE is
 * created in the static block, and the store, repository and controller getters all return the
 * same exception manager from the service container.
 */
package unnamed;
import kotlin.Result;
import kotlin.ResultKt;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.zoho.showtime.viewer.R;

import org.json.JSONObject;

public final class CrashConsentPopup extends AppticsModule {
    public static JSONObject popupConfig;
    public static final CrashConsentPopup INSTANCE;
    /**
     * Holds the crash store, computed on first access by CrashConsentFactory.
     */
    public static final LazyValue<CrashRepository> lazyConfig;

    static {
        CrashConsentPopup crashConsentPopup = new CrashConsentPopup();
        INSTANCE = crashConsentPopup;
        lazyConfig = new LazyValue(CrashConsentFactory.INSTANCE);
    }

    @Override
    public final AppticsModule.ModuleType getModuleType() {
        return AppticsModule.ModuleType.CRASH_TRACKER;
    }

    /** Starts the crash module with the app; false when it had already started. */
    public static boolean g(Application application) {
        return start(application, INSTANCE);
    }

    /** The crash reports' store: the analytics core's exception manager. */
    public final CrashRepository getStore() {
        return AppDependencies.INSTANCE.getServiceContainer().exceptionManager;
    }

    /**
     * Same object as getStore; getController and getDialogController return it too.
     */
    public final CrashRepository getRepository() {
        return getStore();
    }

    /** What the prompt's answers and its cancel go to. */
    public final CrashRepository getController() {
        return getStore();
    }

    public final CrashRepository getDialogController() {
        return getStore();
    }

    /** The activity in front, for the screen name of a crash report (null when none is). */
    public final Activity getCurrentActivity() {
        java.lang.ref.WeakReference<Activity> current = AppDependencies.INSTANCE.getRepository().currentActivity;
        // A reference whose activity has been collected also yields null.
        return current != null ? current.get() : null;
    }

    /**
     * Overload that uses the shared INSTANCE.
     */
    public static void showConsentPopup(Activity activity) {
        showConsentPopup(INSTANCE, activity);
    }

    public static void showConsentPopup(CrashConsentPopup crashConsentPopup, Activity activity) {
        AppticsStorage appticsStorage = AppticsStorage.INSTANCE;
        // No dialog when the user chose not to be asked again or consent is already given; a
        // missing setting counts as false.
        if (!((SharedPreferences) AppticsStorage.settingsLazy.getValue()).getBoolean("dontShowPopupAgain", false) && !crashConsentPopup.getStore().hasConsent()) {
            Object d2;
            // A null pending string gives null, and a store call or JSON parse that throws becomes
            // a failure value, which the cast below turns into null, so no dialog is shown.
            try {
                String d3 = crashConsentPopup.getStore().getPendingCrashJson();
                if (d3 == null) {
                    d2 = null;
                } else {
                    d2 = new JSONObject(d3);
                }
            } catch (Throwable th) {
                d2 = ResultKt.createFailure(th);
            }
            JSONObject jSONObject = (JSONObject) (d2 instanceof Result.Failure ? null : d2);
            if (jSONObject != null) {
                // Strings come from the wrapped context's resources, while the dialog itself is
                // built on the activity with the module's dialog theme.
                ContextWrapper create = AppContextWrapper.factory.create(activity);
                AlertDialog.Builder aVar = new AlertDialog.Builder(activity, AppticsModule.dialogTheme);
                aVar.setCancelable(true);
                Resources resources = create.getResources();
                Object[] objArr = new Object[1];
                // The title is formatted with the app's label, falling back to "App" when the
                // label is null.
                CharSequence loadLabel = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
                if (loadLabel == null) {
                    loadLabel = "App";
                }
                objArr[0] = loadLabel;
                aVar.setTitle(resources.getString(R.string.apptics_crash_consent_title, objArr));
                aVar.setMessage(create.getResources().getString(R.string.apptics_crash_consent_desc));
                // Only the accept button's listener gets the crash JSON; the other two buttons use
                // shared listeners.
                aVar.setPositiveButton(create.getResources().getString(R.string.apptics_crash_consent_opt1), new CrashInfoDialogListener(jSONObject));
                aVar.setNegativeButton(create.getResources().getString(R.string.apptics_crash_consent_opt2), DialogClickListener2.firstAction);
                aVar.setNeutralButton(create.getResources().getString(R.string.apptics_crash_consent_opt3), DontShowAgainClickListener.INSTANCE);
                DialogCancelListener dialogCancelListener = DialogCancelListener.INSTANCE;
                // Because the dialog is cancelable, back or an outside tap reaches this listener
                // instead of a button listener.
                aVar.setOnCancelListener(dialogCancelListener);
                aVar.create().show();
            }
        }
    }
}
