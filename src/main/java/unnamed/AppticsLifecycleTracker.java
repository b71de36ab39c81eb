/*
 * Holds two listener lists and fans events out to them in insertion order: lifecycle events go to
 * every SessionObserver, and activity state changes go to every ActivityCallback. The constructor
 * stores its collaborators, sets started to true and binds mainHandler to the main looper. The
 * notify methods run on the calling thread and do not use that handler. Both lists are plain
 * ArrayLists iterated directly, so adding or removing a listener from inside a callback can throw
 * ConcurrentModificationException.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class AppticsLifecycleTracker {
   public final Context context;
   public final AppticsFetcher moduleUpdates;
   public final ArrayList<ActivityCallback> activityListeners;
   public WeakReference<Activity> currentActivity;
   public Handler mainHandler;
   public boolean started;
   public final ServiceContainer2 syncManager;
   public boolean resumed;
   public final ArrayList<SessionObserver> listeners;
   public final EngagementManager appticsEngagementManager;
   public boolean pending;

   /**
    * context is stored without a null check, unlike the other three arguments.
    */
   public AppticsLifecycleTracker(Context context, EngagementManager appticsEngagementManager, AppticsFetcher moduleUpdates, ServiceContainer2 syncManager) {
      Intrinsics.checkNotNullParameter(appticsEngagementManager, "appticsEngagementManager");
      Intrinsics.checkNotNullParameter(moduleUpdates, "appticsModuleUpdates");
      Intrinsics.checkNotNullParameter(syncManager, "syncManager");
      this.context = context;
      this.appticsEngagementManager = appticsEngagementManager;
      this.moduleUpdates = moduleUpdates;
      this.syncManager = syncManager;
      this.started = true;
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.listeners = new ArrayList<>();
      this.activityListeners = new ArrayList<>();
   }

   public final void notifyLifecycleEvent(LifecycleEvent event) {
      Iterator<SessionObserver> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         SessionObserver listener = iterator.next();
         listener.onLifecycleEvent(event);
      }

   }

   /** The lifecycle callbacks' names (ActivityLifecycleTracker) for the two notifications. */
   public final void dispatchLifecycleEvent(LifecycleEvent event) {
      // Only forwards to notifyLifecycleEvent, so both entry points reach the same observers.
      notifyLifecycleEvent(event);
   }

   public final void notifyActivityState(ActivityState state, Activity activity) {
      // Delegates unchanged to notifyActivityAttached, so both methods behave identically.
      notifyActivityAttached(state, activity);
   }

   public final void notifyActivityAttached(ActivityState state, Activity activity) {
      // A null activity throws here, before any callback runs, so no listener sees a partial
      // dispatch.
      Intrinsics.checkNotNullParameter(activity, "activity");
      Iterator<ActivityCallback> iterator = this.activityListeners.iterator();

      while(iterator.hasNext()) {
         ActivityCallback callback = iterator.next();
         callback.onAttach(state, activity);
      }

   }
}
