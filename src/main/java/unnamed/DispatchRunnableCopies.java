/*
 * Each instance pairs a target and an argument with an integer kind, and run() switches on that
 * kind to cast both and carry out one deferred action. The actions include a font callback, cancel
 * and foreground-info forwarding between futures, folding a playback update into pending state,
 * audio and video decoder notifications, acquiring a media DRM session, installing a one-time
 * value provider, reacting to a finished video-feed list update, and re-applying a text view's
 * text. The object holds no state after construction, so it can be posted to a handler or view.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.Timeline;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.model.ErrorResponse;
import com.zoho.showtime.viewer.model.userinfo.SessionMember;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedGridView;
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedItem;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

import org.webrtc.SurfaceViewRenderer;

/**
 * The kinds of DispatchRunnable that nothing in the tree constructs: copies of library lambdas
 * (a font callback, WorkManager's worker and foreground futures, ExoPlayer's playlist and audio
 * dispatch) and app lambdas that no screen posts any more. Left out of the build (README).
 */
public final class DispatchRunnableCopies implements Runnable {

    /**
     * Selects the branch in run(); any value without its own case, including 8 to 11 and anything
     * above 12, takes the text-view default branch.
     */
    public final int type;
    /**
     * Cast to a different class in each branch, so a target that does not match its type fails
     * with ClassCastException when run, not when constructed.
     */
    public final Object target;
    public final Object argument;

    /**
     * Arguments come in the order target, argument, type, which differs from the field order.
     */
    public DispatchRunnableCopies(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        VideoFeedItem videoFeedItem;
        boolean discontinuity;
        switch (this.type) {
            // Hands the retrieved typeface straight to the callback on whatever thread runs this.
            case 0:
                ((FontResolver.Callback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            // Cancels the result future, with interruption, only when the worker's own future
            // already holds a cancelled value; otherwise it does nothing.
            case 1:
                WorkRunner workRunner = (WorkRunner) this.target;
                Future resultFuture = (ObservableFuture) this.argument;
                if (workRunner.workerResultFuture.value instanceof BaseFuture.Cancelled) {
                    resultFuture.cancel(true);
                    return;
                }
                return;
            // Either links the settable result to the worker's foreground-info request or cancels
            // it when the task's future was already cancelled.
            case 2:
                ForegroundTask foregroundTask = (ForegroundTask) this.target;
                SettableResult settableResult = (SettableResult) this.argument;
                if (!(foregroundTask.future.value instanceof BaseFuture.Cancelled)) {
                    settableResult.setFuture(foregroundTask.worker.requestForegroundInfo());
                    return;
                } else {
                    settableResult.cancel(true);
                    return;
                }
            case 3:
                ViewHolderBinder viewHolderBinder = (ViewHolderBinder) this.target;
                Host.PlaybackInfoUpdate update = (Host.PlaybackInfoUpdate) this.argument;
                // Each update acknowledges some pending operations; for example, 3 pending minus 2
                // acknowledged leaves 1, so the state is not applied until a later update brings
                // the count to 0.
                int pendingAcks = viewHolderBinder.pendingOperationAcks - update.operationAcks;
                viewHolderBinder.pendingOperationAcks = pendingAcks;
                // Discontinuity and play-when-ready reasons are kept across updates so that they
                // survive until the count reaches zero.
                if (update.positionDiscontinuity) {
                    viewHolderBinder.pendingDiscontinuityReason = update.discontinuityReason;
                    viewHolderBinder.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    viewHolderBinder.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (pendingAcks == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    // Masking fields are reset only when the timeline goes from non-empty to
                    // empty.
                    if (!viewHolderBinder.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        viewHolderBinder.maskingWindowIndex = -1;
                        viewHolderBinder.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List childTimelines = Arrays.asList(((CompositeTimeline) timeline).timelines);
                        // Child timelines are matched to source holders by index, so a size
                        // mismatch makes checkState throw IllegalStateException before any holder
                        // is changed.
                        Assertions.checkState(childTimelines.size() == viewHolderBinder.sourceHolders.size());
                        for (int i = 0; i < childTimelines.size(); i++) {
                            ((ViewHolderBinder.SourceHolder) viewHolderBinder.sourceHolders.get(i)).timeline = (Timeline) childTimelines.get(i);
                        }
                    }
                    // Stays at this fixed value unless a changed position is worked out below.
                    long discontinuityPosition = -9223372036854775807L;
                    if (viewHolderBinder.pendingDiscontinuity) {
                        // Counts as a change unless the period is the same and the requested
                        // position equals the current one.
                        boolean positionChanged = (update.playbackInfo.periodId.equals(viewHolderBinder.playbackInfo.periodId) && update.playbackInfo.requestedPositionUs == viewHolderBinder.playbackInfo.positionUs) ? false : true;
                        if (positionChanged) {
                            // Ads and empty timelines keep the requested position as it is; other
                            // cases are converted into a window position through the new timeline.
                            if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                discontinuityPosition = update.playbackInfo.requestedPositionUs;
                            } else {
                                ViewerItemSource playbackInfo = update.playbackInfo;
                                discontinuityPosition = viewHolderBinder.periodPositionToWindowPosition(timeline, playbackInfo.periodId, playbackInfo.requestedPositionUs);
                            }
                        }
                        discontinuity = positionChanged;
                    } else {
                        discontinuity = false;
                    }
                    // Cleared before the state update, so a discontinuity is reported at most once
                    // per zero-ack update.
                    viewHolderBinder.pendingDiscontinuity = false;
                    viewHolderBinder.updatePlaybackInfo(update.playbackInfo, 1, viewHolderBinder.pendingPlayWhenReadyChangeReason, false, discontinuity, viewHolderBinder.pendingDiscontinuityReason, discontinuityPosition, -1);
                    return;
                }
                return;
            case 4:
                AudioEventListener.Dispatcher audioDispatcher = (AudioEventListener.Dispatcher) this.target;
                String decoderName = (String) this.argument;
                AudioEventListener audioListener = audioDispatcher.listener;
                int sdkInt = ObjectUtil.SDK_INT;
                // The decoder name is passed through without changes.
                audioListener.onDecoderReleased(decoderName);
                return;
            case 5:
                DrmSessionController.PreacquiredSession preacquiredSession = (DrmSessionController.PreacquiredSession) this.target;
                TrackFormat trackFormat = (TrackFormat) this.argument;
                DrmSessionController sessionController = preacquiredSession.manager;
                // A session is acquired only while the manager is prepared and this preacquired
                // session has not been released; otherwise the format is dropped.
                if (sessionController.prepareCount != 0 && !preacquiredSession.released) {
                    Looper looper = sessionController.playbackLooper;
                    // Throws NullPointerException if the manager has no playback looper.
                    Objects.requireNonNull(looper);
                    preacquiredSession.session = preacquiredSession.manager.acquireSession(looper, preacquiredSession.eventDispatcher, trackFormat, false);
                    // Recording the session in the manager's set happens only after the acquire
                    // succeeds.
                    preacquiredSession.manager.preacquiredSessions.add(preacquiredSession);
                    return;
                }
                return;
            case 6:
                VideoEventListener.Dispatcher videoDispatcher = (VideoEventListener.Dispatcher) this.target;
                DecoderStats decoderStats = (DecoderStats) this.argument;
                VideoEventListener videoListener = videoDispatcher.listener;
                int sdkVersion = ObjectUtil.SDK_INT;
                videoListener.reportDecoderStats(decoderStats);
                return;
            case 7:
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                ValueProvider valueProvider = (ValueProvider) this.argument;
                // The delegate must still be the shared default, so a second call throws
                // IllegalStateException before anything is replaced.
                if (deferredProvider.delegate != ProviderDefaults.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredHandler handler;
                // Reading and clearing the handler and setting the delegate happen under the
                // provider's lock, so they are seen together.
                synchronized (deferredProvider) {
                    handler = deferredProvider.handler;
                    deferredProvider.handler = null;
                    deferredProvider.delegate = valueProvider;
                }
                // Throws NullPointerException when no handler was waiting.
                Objects.requireNonNull(handler);
                return;
            case 12:
                VideoFeedGridView videoFeedGridView = (VideoFeedGridView) this.target;
                List newData = (List) this.argument;
                int scrollAttempts = VideoFeedGridView.INITIAL_SCROLL_ATTEMPTS;
                Intrinsics.checkNotNullParameter(videoFeedGridView, "this$0");
                Intrinsics.checkNotNullParameter(newData, "$data");
                // Logging failures, including an unset analytics object whose access exception is
                // thrown just below, are caught and ignored so that they never stop the feed
                // update.
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics.logDebug("VideoFeedGridView:" + System.identityHashCode(videoFeedGridView), "adapter.submitList() completed with: newListSize = [" + newData.size() + "]");
                    } catch (Exception ignored) {
                    }
                }
                List<VideoFeedItem> currentList = videoFeedGridView.adapter.mDiffer.mReadOnlyList;
                Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
                // The feed counts as empty when the adapter list is empty or holds exactly one
                // list item whose inner list is empty.
                boolean isFeedEmpty = false;
                if (!currentList.isEmpty()) {
                    if (currentList.size() == 1 && ((videoFeedItem = (VideoFeedItem) CollectionsKt.first(currentList)) instanceof VideoFeedItem.VideoFeedListItem) && ((VideoFeedItem.VideoFeedListItem) videoFeedItem).list.isEmpty()) {
                        isFeedEmpty = true;
                    }
                } else {
                    isFeedEmpty = true;
                }
                // The empty-state result is posted to the feed container rather than applied
                // inline.
                videoFeedGridView.binding.feedContainer.post(new BooleanDispatchRunnable(videoFeedGridView, isFeedEmpty, 1));
                VideoFeedItem lastItem = (VideoFeedItem) CollectionsKt.lastOrNull(currentList);
                // A list or active-speaker item at the end marks video as showing and posts a
                // follow-up action to the pager.
                if ((lastItem instanceof VideoFeedItem.VideoFeedListItem) || (lastItem instanceof VideoFeedItem.ActiveSpeakerItem)) {
                    Function1 visibilityCallback = videoFeedGridView.videoViewShowingCallback;
                    if (visibilityCallback != null) {
                        visibilityCallback.invoke(Boolean.TRUE);
                    }
                    videoFeedGridView.viewPager.post(new TargetDispatchRunnable(videoFeedGridView, 11));
                } else {
                    // An empty last item hides video only when the pager is on its first page; any
                    // other last item leaves the callback untouched.
                    if (Intrinsics.areEqual(lastItem, VideoFeedItem.EmptyItem.instance)) {
                        if (videoFeedGridView.viewPager.getCurrentItem() == 0) {
                            Function1 emptyVisibilityCallback = videoFeedGridView.videoViewShowingCallback;
                            if (emptyVisibilityCallback != null) {
                                emptyVisibilityCallback.invoke(Boolean.FALSE);
                            }
                        }
                    }
                }
                // The data callback receives the newly submitted list, not the adapter's current
                // list.
                Function1 dataUpdatedCallback = videoFeedGridView.adapterDataUpdatedCallback;
                if (dataUpdatedCallback != null) {
                    dataUpdatedCallback.invoke(newData);
                    return;
                }
                return;
            default:
                // The text is re-applied with the view's current max-lines value and the given
                // buffer type.
                VmTextView vmTextView = (VmTextView) this.target;
                TextView.BufferType bufferType = (TextView.BufferType) this.argument;
                int defaultLines = VmTextView.DEFAULT_LINES;
                vmTextView.updateText(bufferType, vmTextView.getMaxLines());
                return;
        }
    }
}
