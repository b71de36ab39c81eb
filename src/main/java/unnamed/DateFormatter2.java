/*
 * Formats an epoch-millisecond time as a date in the default locale, read in UTC. On API 24 and up
 * it uses ICU skeletons; below that both methods use the java.text full date style with
 * UtcTimeUtils.getTimeZone(), so their output is the same there.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.icu.util.TimeZone;
import android.os.Build;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class DateFormatter2 {
    public static String formatDateShort(long time) {
        String format;
        Locale locale = Locale.getDefault();
        if (Build.VERSION.SDK_INT >= 24) {
            AtomicReference atomicReference = UtcTimeUtils.timeSourceRef;
            // Skeleton MMMEd gives abbreviated month, day and weekday without the year, and ICU
            // picks the locale's order and punctuation.
            DateFormat instanceForSkeleton = DateFormat.getInstanceForSkeleton("MMMEd", locale);
            instanceForSkeleton.setTimeZone(TimeZone.getTimeZone("UTC"));
            format = instanceForSkeleton.format(new Date(time));
        } else {
            AtomicReference atomicReference2 = UtcTimeUtils.timeSourceRef;
            // Style 0 is DateFormat.FULL, which includes the year and the full weekday name.
            java.text.DateFormat dateInstance = java.text.DateFormat.getDateInstance(0, locale);
            dateInstance.setTimeZone(UtcTimeUtils.getTimeZone());
            format = dateInstance.format(new Date(time));
        }
        return format;
    }

    public static String formatDateWithYear(long time) {
        String format;
        Locale locale = Locale.getDefault();
        if (Build.VERSION.SDK_INT >= 24) {
            AtomicReference atomicReference = UtcTimeUtils.timeSourceRef;
            // The y in the skeleton adds the year to the MMMEd form.
            DateFormat instanceForSkeleton = DateFormat.getInstanceForSkeleton("yMMMEd", locale);
            instanceForSkeleton.setTimeZone(TimeZone.getTimeZone("UTC"));
            format = instanceForSkeleton.format(new Date(time));
        } else {
            AtomicReference atomicReference2 = UtcTimeUtils.timeSourceRef;
            java.text.DateFormat dateInstance = java.text.DateFormat.getDateInstance(0, locale);
            dateInstance.setTimeZone(UtcTimeUtils.getTimeZone());
            format = dateInstance.format(new Date(time));
        }
        return format;
    }
}
