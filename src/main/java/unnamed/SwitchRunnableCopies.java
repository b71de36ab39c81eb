/*
 * Runs one deferred action, chosen by caseId, on the single target object given at construction,
 * so one Runnable class serves many posting sites. In run the target is cast to the type its case
 * expects, and a target of another type throws ClassCastException. Ids 9, 10 and 14 have no case
 * of their own; like any id above 17 or below 0, they fall to the default step. Case 4 holds most
 * of the logic: it refreshes a database live data and coordinates with other threads only through
 * the live data's atomic flags.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.zoho.showtime.viewer.activity.engage.FeedbackActivity;
import com.zoho.showtime.viewer.activity.join.ExitActivity;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView;
import com.zoho.showtime.viewer.view.PresentationFrameLayout;

import java.util.ArrayList;
import java.util.Objects;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

/**
 * The cases of SwitchRunnable that nothing in the app constructs: copies of library lambdas (the
 * toolbar's menu, the profile installer, Room's live data and invalidation tracker, WorkManager's
 * system alarm, ExoPlayer's control view, the WebRTC surface helper and file renderer) and app
 * lambdas whose screens now run their own. Left out of the build (README).
 */
public final class SwitchRunnableCopies implements Runnable {
    /**
     * Picks the branch of run; it is fixed at construction.
     */
    public final int caseId;
    /**
     * The object the chosen case acts on. Each case casts it to its own type.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                ((Toolbar) this.target).p();
                return;

            case 1:
                PendingAction.perform((PendingAction) this.target);
                return;

            case 2:
                androidx.profileinstaller.b.c((Context) this.target, Runnable::run, androidx.profileinstaller.b.a, false);
                return;

            case 3:
                DelayedCallback delayedCallback = (DelayedCallback) this.target;
                // These checks throw NullPointerException on a null target before the callback
                // runs.
                Intrinsics.checkNotNullParameter(delayedCallback, "this$0");
                delayedCallback.callback.invoke();
                return;

            case 4:
                DatabaseLiveData liveData = (DatabaseLiveData) this.target;
                Intrinsics.checkNotNullParameter(liveData, "this$0");
                // The compareAndSet lets only the first run register the table observer, so later
                // runs add no duplicate observers.
                if (liveData.observerRegistered.compareAndSet(false, true)) {
                    TableInvalidationTracker tracker = liveData.database.invalidationTracker;
                    LiveDataTableObserver observer = liveData.observer;
                    Objects.requireNonNull(tracker);
                    Intrinsics.checkNotNullParameter(observer, "observer");
                    tracker.addObserver(new TableInvalidationTracker.WeakObserver(tracker, observer));
                }
                // z records whether this pass computed a new value. It decides both whether to
                // post a value and whether to loop again.
                boolean z = false;
                do {
                    // Only one thread computes at a time. A thread that loses this race returns at
                    // once, and the thread holding the flag sees the invalid flag when it rechecks
                    // at the end of the loop.
                    if (liveData.computing.compareAndSet(false, true)) {
                        Object obj = null;
                        try {
                            z = false;
                            // Each pass clears invalid before it computes. An invalidation that
                            // arrives during the compute sets the flag again, so this loop
                            // computes once more. Several invalidations that arrive before a pass
                            // collapse into one compute.
                            while (liveData.invalid.compareAndSet(true, false)) {
                                try {
                                    obj = liveData.computeFunction.call();
                                    z = true;
                                } catch (Exception e) {
                                    // A failing compute is rethrown unchecked. The finally block
                                    // still clears computing, so a later run can compute.
                                    throw new RuntimeException("Exception while computing database live data.", e);
                                }
                            }
                            if (z) {
                                // Only the last value computed in the pass is posted, and only
                                // once.
                                liveData.postValue(obj);
                            }
                        } finally {
                            liveData.computing.set(false);
                        }
                    } else {
                        z = false;
                    }
                    if (!z) {
                        return;
                    }
                } while (liveData.invalid.get());
                return;

            case 5:
                androidx.work.impl.background.systemalarm.c.d((androidx.work.impl.background.systemalarm.c) this.target);
                return;

            case 6:
                com.google.android.exoplayer2.ui.b controlView = (com.google.android.exoplayer2.ui.b) this.target;
                controlView.h(false);
                return;

            case 7:
                ((FlowLayoutController) this.target).animator.start();
                return;

            case 8:
                ((RefreshableComponent) this.target).refresh(true);
                return;

            case 11:
                com.zoho.showtime.viewer.modules.home.presentation.view.PresentationHost host = (com.zoho.showtime.viewer.modules.home.presentation.view.PresentationHost) this.target;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // 8 is View.GONE, so the progress view is hidden and takes no layout space.
                host.getProgressView().setVisibility(8);
                return;

            case 12:
                PresentationView.PresentationData presentationData = (PresentationView.PresentationData) this.target;
                Intrinsics.checkNotNullParameter(presentationData, "this$0");
                presentationData.slideDataViewModel.loaderVisibility.update(8);
                return;

            case 13:
                TrainerMaterialView materialView = (TrainerMaterialView) this.target;
                Intrinsics.checkNotNullParameter(materialView, "this$0");
                materialView.binding.progressView.dismiss();
                return;

            case 15:
                DialogPresenter presenter = (DialogPresenter) this.target;
                presenter.prepare();
                // The dialog is shown only if prepare left one and the activity is not finishing,
                // so no dialog opens over a closing activity.
                if (presenter.dialog != null && !presenter.activity.isFinishing()) {
                    presenter.dialog.show();
                }
                return;

            case 16:
                ((VideoFrame.I420Buffer) this.target).release();
                return;

            case 17:
                SurfaceTextureHelper.b((SurfaceTextureHelper) this.target);
                return;

            // Every id without a case above lands here, including 9, 10, 14 and any id above 17.
            default:
                VideoFileRenderer.a((VideoFileRenderer) this.target);
                return;

        }
    }

    /**
     * The target comes first and the case id second, the reverse of the field order.
     */
    public SwitchRunnableCopies(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }
}
