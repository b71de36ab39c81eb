package unnamed;

/** Told when the app comes to the foreground or goes to the background (a usage session). */
public interface SessionObserver {
    void onLifecycleEvent(LifecycleEvent event);
}
