/*
 * Reports the app's own process exits to analytics, sending each exit only once. reportAppExits
 * works only on API 30 and above. It reads a stored timestamp watermark from shared preferences
 * and keeps only the exit records newer than it. It then moves the watermark to the newest kept
 * record and sends one "Viewer-AppKilled" event per record, with the reason name, description and
 * time. In debug mode it also logs each record and hands ANR trace streams to a coroutine on the
 * IO dispatcher. The watermark is stored before any event is sent, so an exception while sending
 * does not cause those exits to be reported again later.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Stateless singleton: all persistent state lives in the "last_app_exit_time" preference, and
 * INSTANCE is also used as the object behind the debug log tag.
 */
public final class AppExitReporter {

    public static final AppExitReporter INSTANCE = new AppExitReporter();

    /**
     * Returns with no effect when the device is below API 30, when no ActivityManager is
     * available, when the history query throws, or when no record is newer than the watermark.
     */
    public final void reportAppExits(Context context) throws java.io.IOException {
        ActivityManager activityManager;
        List<ApplicationExitInfo> exitInfoList;

        // getHistoricalProcessExitReasons exists only from Android R (API 30), so older devices
        // skip reporting entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activityManager = ContextCompat.getSystemService(context, ActivityManager.class);
            if (activityManager == null) {
                return;
            }
            SharedPreferences prefs = ViewMotePrefs.INSTANCE.getPrefs();
            // The default 0 on first run makes every recorded exit count as new.
            long currentLatestTime = prefs.getLong("last_app_exit_time", 0L);

            try {
                // A null package name with pid 0 and maxNum 0 asks for every exit record of the
                // calling app's own package, with no count limit.
                List<ApplicationExitInfo> historicalProcessExitReasons = activityManager.getHistoricalProcessExitReasons(null, 0, 0);
                exitInfoList = new ArrayList<ApplicationExitInfo>();
                for (ApplicationExitInfo element : historicalProcessExitReasons) {
                    // The comparison is strict, so a record whose timestamp equals the stored one
                    // was already reported; with stored 1000 and records at 900, 1000 and 1200,
                    // only 1200 is kept.
                    if (element.getTimestamp() > currentLatestTime) {
                        exitInfoList.add(element);
                    }
                }
            } catch (Exception exception) {
                // Any failure of the query ends the run without reporting and leaves the watermark
                // unchanged.
                return;
            }

            if (exitInfoList.isEmpty()) {
                return;
            }

            Iterator iterator = exitInfoList.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }

            // Running maximum of the kept timestamps; for records at 1200, 1500 and 1300, maxTime
            // ends as 1500.
            long maxTime = ((ApplicationExitInfo) iterator.next()).getTimestamp();
            while (iterator.hasNext()) {
                long time = ((ApplicationExitInfo) iterator.next()).getTimestamp();
                maxTime = maxTime < time ? time : maxTime;
            }

            // apply() writes asynchronously, and the new watermark is saved before the loop sends
            // any event.
            ViewMotePrefs.INSTANCE.getPrefs().edit().putLong("last_app_exit_time", maxTime).apply();

            for (ApplicationExitInfo exitInfo : exitInfoList) {
                AppExitReporter reporter = INSTANCE;

                if (AppConfig.DEBUG_MODE) {
                    try {
                        Analytics debugAnalytics = AppGlobals.analytics;
                        // The tag combines the simple class name with the singleton's identity
                        // hash, for example "AppExitReporter:12345".
                        String tagToString = AppExitReporter.class.getSimpleName() + ":" + System.identityHashCode(reporter);
                        debugAnalytics.logError(tagToString, "App exited with:  exitInfo = [" + exitInfo + "]");
                    } catch (Exception e) {
                        // logging failures are ignored
                    }
                }

                Analytics analytics = AppGlobals.analytics;
                Pair[] pair = new Pair[3];
                String reason;
                // Any code above 14 is reported as UNHANDLED_REASON.
                switch(exitInfo.getReason()) {
                    case ApplicationExitInfo.REASON_UNKNOWN:
                        reason = "REASON_UNKNOWN";
                        break;
                    case ApplicationExitInfo.REASON_SIGNALED:
                        reason = "REASON_SIGNALED";
                        break;
                    case ApplicationExitInfo.REASON_EXIT_SELF:
                        reason = "REASON_EXIT_SELF";
                        break;
                    case ApplicationExitInfo.REASON_LOW_MEMORY:
                        reason = "REASON_LOW_MEMORY";
                        break;
                    case ApplicationExitInfo.REASON_CRASH:
                        reason = "REASON_CRASH";
                        break;
                    case ApplicationExitInfo.REASON_CRASH_NATIVE:
                        reason = "REASON_CRASH_NATIVE";
                        break;
                    case ApplicationExitInfo.REASON_ANR:
                        reason = "REASON_ANR";
                        break;
                    case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE:
                        reason = "REASON_INITIALIZATION_FAILURE";
                        break;
                    case ApplicationExitInfo.REASON_PERMISSION_CHANGE:
                        reason = "REASON_PERMISSION_CHANGE";
                        break;
                    case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE:
                        reason = "REASON_EXCESSIVE_RESOURCE_USAGE";
                        break;
                    case ApplicationExitInfo.REASON_USER_REQUESTED:
                        reason = "REASON_USER_REQUESTED";
                        break;
                    case ApplicationExitInfo.REASON_USER_STOPPED:
                        reason = "REASON_USER_STOPPED";
                        break;
                    case ApplicationExitInfo.REASON_DEPENDENCY_DIED:
                        reason = "REASON_DEPENDENCY_DIED";
                        break;
                    case ApplicationExitInfo.REASON_OTHER:
                        reason = "REASON_OTHER";
                        break;
                    case ApplicationExitInfo.REASON_FREEZER:
                        reason = "REASON_FREEZER";
                        break;
                    default:
                        reason = "UNHANDLED_REASON";
                }
                pair[0] = new Pair<>("reason", reason);
                // A null description is sent as an empty string, so no value in the event map is
                // null.
                String descriptionTemp = exitInfo.getDescription();
                if (descriptionTemp == null) {
                    descriptionTemp = "";
                }
                pair[1] = new Pair<>("description", descriptionTemp);
                // Date.toString renders the millisecond timestamp in the device's default time
                // zone.
                pair[2] = new Pair<>("time", new Date(exitInfo.getTimestamp()).toString());
                analytics.trackEvent("Viewer-AppKilled", MapsKt.mapOf(pair));
                // ANR traces are saved only in debug mode, and the stream is passed to
                // SaveAnrCoroutine rather than read inside this loop.
                if (exitInfo.getReason() == ApplicationExitInfo.REASON_ANR && AppConfig.DEBUG_MODE) {
                    InputStream inputStream = exitInfo.getTraceInputStream();
                    if (inputStream != null) {
                        // The launch returns at once, so the loop goes on to the next record while
                        // the trace is handled on the IO dispatcher.
                        BuildersKt.launch(DispatcherProvider.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveAnrCoroutine(exitInfo, inputStream, null));
                    }
                }
            }
        }
    }
}
