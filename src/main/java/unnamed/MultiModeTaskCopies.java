package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The case of MultiModeTask that nothing in the app constructs: a copy of ExoPlayer's ListenerSet
 * event delivery (each live listener holder takes the event flag and the event). Left out of the
 * build (README).
 */
public final class MultiModeTaskCopies implements Runnable {
    public final int $modCount$;
    public final Object $this_notifyListeners;
    public final int $start;
    public final Object $action;

    public MultiModeTaskCopies(Object obj, int i, Object obj2, int mode) {
        this.$modCount$ = mode;
        this.$this_notifyListeners = obj;
        this.$start = i;
        this.$action = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$modCount$) {
            case 0: {
                CopyOnWriteArraySet registrations = (CopyOnWriteArraySet) this.$this_notifyListeners;
                int start = this.$start;
                ActionHub.Action action = (ActionHub.Action) this.$action;
                // CopyOnWriteArraySet iterates a snapshot, so changes during the loop don't
                // disturb it; removed registrations are skipped by their flag.
                for (ActionHub.Registration registration : (CopyOnWriteArraySet<ActionHub.Registration>) registrations) {
                    if (!registration.removed) {
                        // A start of -1 sends no progress value.
                        if (start != -1) {
                            registration.handler.onProgress(start);
                        }
                        // notified is set before the action runs for this registration.
                        registration.notified = true;
                        action.accept(registration.payload);
                    }
                }
                return;
            }
        }
    }
}
