/*
 * Singleton whose timestamp and time zone are final and always null.
 */
package unnamed;

import java.util.TimeZone;

public final class DateSettings {
    public static final DateSettings INSTANCE = new DateSettings();
    public final Long timestamp = null;
    public final TimeZone timeZone = null;
}
