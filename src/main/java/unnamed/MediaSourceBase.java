/*
 * Base for media sources that tracks two groups of callers and routes event and DRM listeners to
 * their dispatchers. enabledListeners holds every caller currently prepared through e, while
 * enabledListenerSet holds the callers currently enabled. onEnabled and onDisabled fire when that
 * set goes from empty to non-empty and back. The first e fixes the looper and calls
 * prepareSourceInternal, and refreshSourceInfo pushes each new timeline to the prepared callers.
 * Once the last prepared caller leaves, i resets looper, timeline and playerId and calls
 * releaseSourceInternal.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public abstract class MediaSourceBase implements xf3 {
    public final HashSet<xf3.c> enabledListenerSet;
    public final ArrayList<xf3.c> enabledListeners;
    public final hc1.a drmEventDispatcher = new hc1.a();
    public final eg3.a eventDispatcher = new eg3.a();
    public Looper looper;
    public ma4 playerId;
    /**
     * Last timeline passed to refreshSourceInfo. e hands it straight to callers that join after it
     * is known.
     */
    public nc6 timeline;

    public MediaSourceBase() {
        this.enabledListeners = new ArrayList<>(1);
        this.enabledListenerSet = new HashSet<>(1);
    }

    @Override
    public final void d(Handler handler, hc1 drmEventListener) {
        hc1.a drmEventDispatcher = this.drmEventDispatcher;
        Objects.requireNonNull(drmEventDispatcher);
        drmEventDispatcher.c.add(new hc1.a.a_2(handler, drmEventListener));
    }

    @Override
    public final void a(Handler handler, eg3 mediaSourceEventListener) {
        Objects.requireNonNull(handler);
        eg3.a eventDispatcher = this.eventDispatcher;
        Objects.requireNonNull(eventDispatcher);
        eventDispatcher.c.add(new eg3.a.a_2(handler, mediaSourceEventListener));
    }

    @Override
    public final void g(xf3.c mediaSourceCaller) {
        // onDisabled fires only when the set goes from non-empty to empty. Removing an absent
        // caller, or removing from a set that is already empty, does nothing more.
        boolean isEmpty = this.enabledListenerSet.isEmpty();
        this.enabledListenerSet.remove(mediaSourceCaller);
        if (!isEmpty && this.enabledListenerSet.isEmpty()) {
            onDisabled();
        }
    }

    @Override
    public final void n(xf3.c mediaSourceCaller) {
        // A looper must already be set, so e has to run before n. Otherwise requireNonNull throws
        // a NullPointerException.
        Objects.requireNonNull(this.looper);
        boolean isEmpty = this.enabledListenerSet.isEmpty();
        this.enabledListenerSet.add(mediaSourceCaller);
        // onEnabled runs only for the caller that makes the set non-empty. Adding a second caller
        // or a duplicate does not run it again.
        if (isEmpty) {
            onEnabled();
        }
    }

    @Override
    public nc6 l() {
        return null;
    }

    @Override
    public boolean k() {
        return true;
    }

    public void onDisabled() {
    }

    public void onEnabled() {
    }

    public final void refreshSourceInfo(nc6 timeline) {
        this.timeline = timeline;
        // Walks enabledListeners rather than the enabled set, so every prepared caller is
        // notified, including callers that are not enabled.
        Iterator<xf3.c> it = this.enabledListeners.iterator();
        while (it.hasNext()) {
            it.next().a(this, timeline);
        }
    }

    public abstract void releaseSourceInternal();

    @Override
    public final void i(xf3.c mediaSourceCaller) {
        // When the last prepared caller leaves, all state is reset and releaseSourceInternal runs
        // without onDisabled being called. Otherwise the caller is only disabled through g, and
        // looper and timeline are kept.
        this.enabledListeners.remove(mediaSourceCaller);
        if (this.enabledListeners.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledListenerSet.clear();
            releaseSourceInternal();
            return;
        }
        g(mediaSourceCaller);
    }

    @Override
    public final void f(hc1 drmEventListener) {
        hc1.a drmEventDispatcher = this.drmEventDispatcher;
        // Removes every holder whose listener is the same object as the argument, compared by
        // identity rather than equals.
        Iterator it = drmEventDispatcher.c.iterator();
        while (it.hasNext()) {
            hc1.a.a_2 listenerHolder = (hc1.a.a_2) it.next();
            if (listenerHolder.b == drmEventListener) {
                drmEventDispatcher.c.remove(listenerHolder);
            }
        }
    }

    @Override
    public final void b(eg3 mediaSourceEventListener) {
        eg3.a eventDispatcher = this.eventDispatcher;
        Iterator it = eventDispatcher.c.iterator();
        while (it.hasNext()) {
            eg3.a.a_2 listenerHolder = (eg3.a.a_2) it.next();
            if (listenerHolder.b == mediaSourceEventListener) {
                eventDispatcher.c.remove(listenerHolder);
            }
        }
    }

    public abstract void prepareSourceInternal(tf6 mediaTransferListener);

    @Override
    public final void e(xf3.c mediaSourceCaller, tf6 mediaTransferListener, ma4 playerId) {
        boolean sameLooper;
        // sameLooper is true when no looper is stored yet or when the current thread's looper is
        // the stored one. The result is passed to gr7.e.
        Looper myLooper = Looper.myLooper();
        Looper currentLooper = this.looper;
        if (currentLooper == null || currentLooper == myLooper) {
            sameLooper = true;
        } else {
            sameLooper = false;
        }
        gr7.e(sameLooper);
        this.playerId = playerId;
        nc6 currentTimeline = this.timeline;
        this.enabledListeners.add(mediaSourceCaller);
        // The first caller is added to the enabled set directly rather than through n, so
        // onEnabled is not called for it, and preparation starts.
        if (this.looper == null) {
            this.looper = myLooper;
            this.enabledListenerSet.add(mediaSourceCaller);
            prepareSourceInternal(mediaTransferListener);
        } else if (currentTimeline != null) {
            n(mediaSourceCaller);
            mediaSourceCaller.a(this, currentTimeline);
        }
    }
}
