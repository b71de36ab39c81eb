package unnamed;

/** The app came to the foreground (ON_START) or went to the background (ON_STOP). */
public enum LifecycleEvent {
    ON_START,
    ON_STOP
}
