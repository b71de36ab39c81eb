/*
 * Abstract source of long values looked up by string key; register() installs this instance as
 * EventTracker.eventsIdMapping, and the static string cache is shared by all subclasses.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TimeValueSource {
    public static final ConcurrentHashMap<String, String> stringCache = new ConcurrentHashMap<>();

    public final void register() {
        EventTracker.eventsIdMapping = this;
    }

    public abstract long getDefaultLongValue(String value);

    public abstract long getLongValue(String value);


}
