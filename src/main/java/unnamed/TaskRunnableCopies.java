/*
 * Replays one of three deferred calls chosen by taskType, casting first, second and third to the
 * types its branch needs. Types 0 and 1 have their own branches, and every other value takes the
 * callback branch. A taskType that does not match the objects stored fails with a
 * ClassCastException when run() is called.
 */
package unnamed;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.io.IOException;

/**
 * The kinds of TaskRunnable that only library copies construct: ExoPlayer's media period queue
 * (0) and DRM event dispatcher (1), and Retrofit's callback relay (the others). They name
 * classes that stand only among those copies. Left out of the build (README).
 */
public final class TaskRunnableCopies implements Runnable {
    public final int taskType;
    public final Object first, second, third;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                final MediaPeriodQueue queue = (MediaPeriodQueue) first;
                final ImmutableList.Builder builder = (ImmutableList.Builder) second;
                final MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) third;
                // The builder is built only when the task runs, so the list passed on holds
                // whatever had been added by then.
                queue.analyticsCollector.onMediaPeriodCreated(builder.build(), mediaPeriodId);

                break;
            case 1:
                final DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) first;
                final DrmSessionEventListener drmEventListener = (DrmSessionEventListener) second;
                final Exception ex = (Exception) third;
                // The listener gets the dispatcher's window index and media period id along with
                // the exception, so the error arrives tied to that window and period.
                drmEventListener.onDrmSessionManagerError(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, ex);

                break;
            default:
                final CallbackRelay relay = (CallbackRelay) first;
                final Callback callback = (Callback) second;
                final ApiResponse2 apiResponse2 = (ApiResponse2) third;
                // Cancellation is checked when this task runs: a call cancelled before then is
                // reported as an IOException("Canceled") failure, and the response is not
                // delivered.
                if (relay.this$0.delegate.isCanceled()) {
                    callback.onFailure(relay.this$0, new IOException("Canceled"));
                } else {
                    callback.onResponse(relay.this$0, apiResponse2);
                }
                break;
        }
    }

    public TaskRunnableCopies(final Object first, final Object second, final Object third, final int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
