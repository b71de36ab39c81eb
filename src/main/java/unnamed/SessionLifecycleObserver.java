/*
 * Turns lifecycle events into analytics sessions on a SessionTracker2, choosing the action by the
 * event's ordinal. Ordinal 0 builds a session from the recorded app start time plus device details
 * and stores it on the tracker. Ordinal 1 stamps the stored session's resume time, marks whether
 * it is a new-day session, refreshes its app version, dispatches it and saves its start time as
 * "lastOpened". Ordinal 1 does nothing until ordinal 0 has stored a session, and other ordinals
 * are ignored.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Tracks sessions from lifecycle events.
 */
public final class SessionLifecycleObserver implements SessionObserver {

    public final SessionTracker2 sessionTracker;

    public SessionLifecycleObserver(SessionTracker2 sessionTracker) {
        Intrinsics.checkNotNullParameter(sessionTracker, "sessionTracker");
        this.sessionTracker = sessionTracker;
    }

    @Override
    public final void onLifecycleEvent(LifecycleEvent event) {
        int ordinal = event.ordinal();
        if (ordinal == 0) {
            SessionTracker2 tracker = this.sessionTracker;
            AnalyticsModule.Companion module = AnalyticsModule.companion;
            long startTime = AnalyticsModule.appStartTime;
            // A start time of 0 means none was recorded; then no session is built, and any earlier
            // tracker.session stays in place.
            if (startTime != 0L) {
                AnalyticsSession session = new AnalyticsSession(startTime, module.getAppVersion());
                session.deviceId = module.getDeviceId();
                session.osVersion = module.getOsVersion();
                session.orientation = DeviceValues.orientationLabel(module.getOrientation());
                session.networkStatus = module.getNetworkStatus();
                session.batteryStatus = module.getBatteryStatus();
                session.timeZone = DeviceInfo.getTimeZone();
                tracker.session = session;
            }
        } else if (ordinal == 1) {
            SessionTracker2 tracker1 = this.sessionTracker;
            AnalyticsSession session = tracker1.session;
            if (session != null) {
                session.resumeEventTime = System.currentTimeMillis();
                // The default of 0 means no earlier open was saved, which leaves the session
                // marked as a new day.
                long lastSessionStartTime = tracker1.preferences.getLong("lastOpened", 0L);

                // true unless the last open was on the same day in the configured time zone
                boolean newDay = true;
                if (lastSessionStartTime != 0L) {
                    // Comparing yyyyMMdd strings checks calendar days, not elapsed time: an open
                    // at 23:50 followed by a resume at 00:10 the next day gives different strings,
                    // so the session is new-day.
                    DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    String timeZoneId = SettingsStore.instance.getPreferences().getString("timezone_pref", null);
                    // Without a stored zone id the formatter keeps the JVM default zone; an
                    // unrecognised id resolves to GMT under TimeZone.getTimeZone.
                    if (timeZoneId != null) {
                        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
                    }
                    if (Intrinsics.areEqual(format.format(new Date(lastSessionStartTime)), format.format(new Date()))) {
                        newDay = false;
                    }
                }
                session.newDaySession = newDay;
                session.appVersion = AnalyticsModule.companion.getAppVersion();
                // The session is dispatched before lastOpened is overwritten, and the value saved
                // afterwards is the session's start time rather than its resume time.
                EventDispatcher.instance.dispatch(session);

                // Persist settings for next time
                tracker1.preferences.edit().putLong("lastOpened", session.startTime).apply();
            }
        }
    }
}
