package unnamed;

/**
 * Whether an activity came to the front (ON_START, which its listeners also call RESUME) or left
 * it (ON_STOP, PAUSE), as the analytics core's lifecycle tracker reports it to its activity
 * listeners.
 */
public enum ActivityState {
    ON_START,
    ON_STOP;

    public static final ActivityState RESUME = ON_START;
    public static final ActivityState PAUSE = ON_STOP;
}
