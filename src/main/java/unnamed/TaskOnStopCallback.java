/*
 * Lifecycle callback that registers itself with the fragment under a fixed tag. When the fragment
 * stops, it cancels every listener still referenced in pendingCallbacks.
 */
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaskOnStopCallback extends LifecycleCallback {
    public final ArrayList pendingCallbacks = new ArrayList();

    public TaskOnStopCallback(LifecycleFragment fragment) {
        super(fragment);
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public final void onStop() {
        synchronized (this.pendingCallbacks) {
            Iterator it = this.pendingCallbacks.iterator();
            while (it.hasNext()) {
                // Listeners that have already been garbage-collected yield null and are skipped.
                // Clearing the list afterward means each entry is cancelled at most once.
                TaskListener taskListener = (TaskListener) ((WeakReference) it.next()).get();
                if (taskListener != null) {
                    taskListener.onCanceled();
                }
            }
            this.pendingCallbacks.clear();
        }
    }
}
