/*
 * Formats times as English text in a named time zone, using the viewer session's zone when none is
 * given. formatRange builds a date, then a start time or a start-end span, then a short zone name.
 * createFormat supplies every formatter used here, and formatTime formats a single instant with a
 * caller's pattern.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;

import com.zoho.showtime.viewer.R;

import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {

    public final static DateFormatter INSTANCE = new DateFormatter();

    /**
     * Static access path that always formats in the session's time zone.
     */
    public static SimpleDateFormat formatterFor(DateFormatter instance, String pattern) {
        return instance.createFormat(pattern, ViewerSessionManager.INSTANCE.getTimeZone());
    }

    public final String formatRange(Context context, long startTime, long endTime, long currentTime, String timeZone) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                // A missing analytics object throws inside the try and is swallowed by the catch
                // below, so formatting still runs.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                String tag = DateFormatter.class.getSimpleName() + ':' + System.identityHashCode(this);
                String message = "startTime = " + startTime + ", endTime = " + endTime + ", currentTime = " + currentTime;
                analytics.logInfo(tag, message);
            } catch (Exception e) {
                // Debug logging failures are ignored.
            }
        }

        Date startDate = new Date(startTime);
        SimpleDateFormat timeFormat = this.createFormat("hh:mm aa", timeZone);
        String timeString;

        // An end of zero or less means no end, so only the start time is shown. Otherwise both
        // times are placed into the join_by_registered_future string.
        if (endTime > 0L) {
            Date endDate = new Date(endTime);
            timeString = context.getString(R.string.join_by_registered_future, timeFormat.format(startDate), timeFormat.format(endDate));
        } else {
            timeString = timeFormat.format(startDate);
        }

        // From API 26 on, ZoneId gives the short standalone name; older devices use TimeZone's
        // short standard-time name. ZoneId.of throws on an unknown zone ID, while
        // TimeZone.getTimeZone returns GMT for one.
        String zoneName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? ZoneId.of(timeZone).getDisplayName(TextStyle.SHORT_STANDALONE, Locale.ROOT) : TimeZone.getTimeZone(timeZone).getDisplayName(false, TimeZone.SHORT);
        // The date part and the times both use timeZone. A start with no end
        // gives output like "Mar 05, 09:30 AM GMT".
        return this.createFormat("MMM dd,", timeZone).format(startDate) + " " + timeString + " " + zoneName;
    }

    public final SimpleDateFormat createFormat(String pattern, String timeZone) {
        // Locale.ENGLISH fixes month and AM/PM names whatever the device locale is.
        SimpleDateFormat timeFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        timeFormat.setTimeZone(TimeZone.getTimeZone(timeZone == null ? ViewerSessionManager.INSTANCE.getTimeZone() : timeZone));
        return timeFormat;
    }

    public final String formatTime(long startTime, String pattern, String timeZone) {
        SimpleDateFormat timeFormat = this.createFormat(pattern, timeZone);
        // format(Object) takes the long as milliseconds since the epoch.
        String t = timeFormat.format(startTime);
        Intrinsics.checkNotNullExpressionValue(t, "timeFormat.format(startTime)");
        return t;
    }


}
