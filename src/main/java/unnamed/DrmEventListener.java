/*
 * Declares callbacks for key and session events, plus a dispatcher that sends each event to the
 * registered listeners. Each dispatch method walks the listener list and posts a runnable to each
 * listener's own handler through po6.H. The callbacks therefore run on that handler's thread
 * rather than the caller's, and with an empty list nothing is posted. withMediaPeriod makes a
 * dispatcher that shares the same list but carries another window index and media period, so a
 * registration seen by one dispatcher is seen by all of them.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public interface DrmEventListener {

  void onDrmKeysLoaded(int windowIndex, xf3.b mediaPeriodId);

  void onDrmKeysRemoved(int windowIndex, xf3.b mediaPeriodId);

  void onDrmKeysRestored(int windowIndex, xf3.b mediaPeriodId);

  void onDrmSessionAcquired(int window, xf3.b mediaPeriod);

  void onDrmSessionManagerError(int windowIndex, xf3.b mediaPeriodId, Exception cause);

  @Deprecated
  void onDrmSessionsReset();

  void onDrmSessionReleased(int windowIndex, xf3.b mediaPeriodId, int refCount);


  final class DrmEventDispatcher {
    public final xf3.b mediaPeriodId;
    /**
     * A copy-on-write list lets dispatch iterate over a snapshot while other threads add or remove
     * holders, without raising concurrent modification errors.
     */
    public final CopyOnWriteArrayList<ListenerHolder> listeners;
    public final int windowIndex;

    public DrmEventDispatcher(
      CopyOnWriteArrayList<ListenerHolder> listenerAndHandlerList,
      int windowIndex,
      xf3.b mediaPeriodId) {
      listeners = listenerAndHandlerList;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
    }

    /**
     * Starts with an empty list, window index zero and no media period; withMediaPeriod copies are
     * then built from it.
     */
    public DrmEventDispatcher() {
      this.listeners = new CopyOnWriteArrayList<ListenerHolder>();
      windowIndex = 0;
      mediaPeriodId = null;
    }

    public final void dispatchKeysLoaded() {
      for (ListenerHolder listenerHandlerPair : listeners) {
        DrmEventListener listener = listenerHandlerPair.listener;
        po6.H(listenerHandlerPair.handler, new ViewTaskRunnable(this, listener, 2));
      }
    }

    public final void dispatchKeysRemoved() {
      for (ListenerHolder listenerHandlerPair : listeners) {
        DrmEventListener listener = listenerHandlerPair.listener;
        po6.H(listenerHandlerPair.handler, new DispatchRunnable4(this, listener, 6));
      }
    }

    public final void dispatchKeysRestored() {
      for (ListenerHolder listenerHandlerPair : listeners) {
        DrmEventListener listener = listenerHandlerPair.listener;
        po6.H(listenerHandlerPair.handler, new ListenerEventRunnable(this, listener, 1));
      }
    }

    /**
     * The integer argument is passed unchanged to each runnable, along with this dispatcher and
     * the listener.
     */
    public final void dispatchSessionAcquired(int i) {
      for (ListenerHolder listenerHandlerPair : listeners) {
        DrmEventListener listener = listenerHandlerPair.listener;
        po6.H(listenerHandlerPair.handler, new DispatchSessionAcquiredRunnable(this, listener, i));
      }
    }

    public final void dispatchSessionError(Exception exc) {
      for (ListenerHolder listenerHandlerPair : listeners) {
        DrmEventListener listener = listenerHandlerPair.listener;
        po6.H(listenerHandlerPair.handler, new TaskRunnable(this, listener, exc, 1));
      }
    }

    public final void dispatchSessionReleased() {
      for (ListenerHolder listenerHandlerPair : listeners) {
        DrmEventListener listener = listenerHandlerPair.listener;
        po6.H(listenerHandlerPair.handler, new TaskRunner(this, listener, 3));
      }
    }

    /**
     * The list is passed by reference, not copied, so adding a listener through either dispatcher
     * affects both.
     */
    public final DrmEventDispatcher withMediaPeriod(int windowIndex, xf3.b mediaPeriodId) {
      return new DrmEventDispatcher(listeners, windowIndex, mediaPeriodId);
    }


    public static final class ListenerHolder {

      public Handler handler;
      public DrmEventListener listener;

      public ListenerHolder(Handler handler, DrmEventListener listener) {
        this.handler = handler;
        this.listener = listener;
      }
    }
  }
}
