/*
 * Process-wide holder of event tracking state: an event id mapping source that must be assigned
 * before it is read, a mutable list of pending analytics events and a list of listeners.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class EventTracker {
    public static TimeValueSource eventsIdMapping;
    public static final EventTracker INSTANCE = new EventTracker();
    public static ArrayList<AnalyticsEvent> pendingEvents = new ArrayList<>();
    /** Told of each event that is tracked. */
    public static final ArrayList<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onEvent();
    }

    public final TimeValueSource getEventsIdMapping() {
        TimeValueSource mapping = EventTracker.eventsIdMapping;
        // Reading before eventsIdMapping is assigned throws Kotlin's uninitialized-property
        // exception instead of returning null.
        if (mapping == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventsIdMapping");
        }

        return mapping;
    }
}
