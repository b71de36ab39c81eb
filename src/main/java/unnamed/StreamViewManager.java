/*
 * Keeps the list of published streams as a snapshot in a StateFlow, plus a focused-stream state
 * that starts as null. Each change copies the current list, edits the copy and publishes it with
 * setValue, so collectors never observe a list while it is being edited. Adding a camera stream
 * replaces the audio stream with the same base id, and the feed view model of a view that leaves
 * the list can be cancelled through removeView. Debug logging runs only when DebugFlags.enabled is
 * set, and any exception it throws is swallowed.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.conf.ConfUserJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StreamViewManager {
    public final MutableStateFlow<List<PublisherData>> streams = (MutableStateFlow) StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    /**
     * The same object as streams, not a read-only view, so a write through either one reaches the
     * same collectors; focusedFlow is shared with focusedStream in the same way.
     */
    public final MutableStateFlow<List<PublisherData>> streamsFlow = this.streams;
    public final MutableStateFlow<FullScreenState> focusedStream = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<FullScreenState> focusedFlow = this.focusedStream;

    /**
     * Finds the data binding attached to the view; a view with no VideoFeedBinding or no view
     * model is left alone, otherwise its feed view model is cancelled.
     */
    public final void removeView(View view) {
        PublisherFeedViewModel viewModel;
        VideoFeedBinding videoFeedBinding = (VideoFeedBinding) DataBindingUtil.getBinding(view);
        if (videoFeedBinding != null && (viewModel = videoFeedBinding.getViewModel()) != null) {
            viewModel.cancel();
        }
    }

    public final void addStreamData(View viewToAdd, ConfUserJson confUserJson, String streamId) {
        Intrinsics.checkNotNullParameter(confUserJson, "confUserJson");
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        // The null check on analytics throws inside the try, and the catch swallows it, so a
        // missing logger never stops the add.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(StreamViewManager.class.getSimpleName() + ':' + System.identityHashCode(this), "addStreamData() called with: viewToAdd = [" + viewToAdd + "], confUserJson = [" + confUserJson + "], streamId = [" + streamId + "], width = [4], height = [3]");
            } catch (Exception unused) {
            }
        }
        // Working copy of the current snapshot; the list held by the flow itself is never
        // modified.
        List<PublisherData> mutableList = CollectionsKt.toMutableList((Collection) this.streams.getValue());
        Iterator it = ((ArrayList) mutableList).iterator();
        PublisherData lastPublisher = null;
        // Finds the entry with the largest index; on a tie the first one seen is kept, and an
        // empty list leaves lastPublisher null.
        if (it.hasNext()) {
            lastPublisher = (PublisherData) it.next();
            if (it.hasNext()) {
                int maxIndex = lastPublisher.index;
                do {
                    PublisherData next = (PublisherData) it.next();
                    int index = next.index;
                    if (maxIndex < index) {
                        lastPublisher = next;
                        maxIndex = index;
                    }
                } while (it.hasNext());
            }
        }
        // A new entry gets one more than the highest index, or 1 on an empty list; for example,
        // indices 2, 5 and 3 give 6.
        int lastIndex = 0;
        if (lastPublisher != null) {
            lastIndex = lastPublisher.index;
        }
        // Width 4 and height 3 are fixed for every new entry, matching the values in the debug log
        // above.
        PublisherData newPublisher = new PublisherData(streamId, viewToAdd, confUserJson, 4, 3, lastIndex + 1);
        // A camera stream takes the place of the matching audio-only stream.
        if (StringsKt.endsWith(streamId, "-camera", false)) {
            // For example, "u1-camera" gives "u1-audio"; the endsWith check is case-sensitive, and
            // removeSuffix drops only one trailing "-camera".
            String audioStreamId = StringsKt.removeSuffix(streamId, "-camera") + "-audio";
            PublisherData audioPublisher = null;
            // Takes the first entry carrying the audio id, if there is one; its feed is cancelled
            // before the entry is dropped below.
            Iterator audioIterator = ((ArrayList) mutableList).iterator();
            while (true) {
                if (audioIterator.hasNext()) {
                    PublisherData candidate = (PublisherData) audioIterator.next();
                    if (Intrinsics.areEqual(candidate.streamId, audioStreamId)) {
                        audioPublisher = candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (audioPublisher != null) {
                View view = audioPublisher.view;
                if (view != null) {
                    removeView(view);
                }
            }
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logError(StreamViewManager.class.getSimpleName() + ':' + System.identityHashCode(this), "addStreamData called with camera stream while audio stream " + audioStreamId + " is already present, so removing audio stream..");
                } catch (Exception unused) {
                }
            }
            PublisherData cameraPublisher = null;
            // Takes the first earlier entry that carries this same camera stream id.
            Iterator cameraIterator = ((ArrayList) mutableList).iterator();
            while (true) {
                if (cameraIterator.hasNext()) {
                    PublisherData candidate = (PublisherData) cameraIterator.next();
                    if (Intrinsics.areEqual(candidate.streamId, streamId)) {
                        cameraPublisher = candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
            // An earlier camera entry's feed is stopped, unless its view is the one added again.
            if (cameraPublisher != null) {
                View cameraView = cameraPublisher.view;
                if (cameraView != null && cameraView != viewToAdd) {
                    removeView(cameraView);
                }
            }
            // Drops the entries that IdMatchPredicate matches for the audio id, so the camera
            // entry takes their place.
            CollectionsKt.removeAll(mutableList, new IdMatchPredicate(audioStreamId));
        }
        // Any earlier entry with this stream id is dropped before the new one is added at the end,
        // so each stream id appears only once in the list.
        CollectionsKt.removeAll(mutableList, new StreamIdPredicate(streamId));
        ((ArrayList) mutableList).add(newPublisher);
        // A StateFlow does not emit a value equal to its current one, so an edit that leaves the
        // list's contents unchanged reaches no collector.
        this.streams.setValue(mutableList);
    }

    /**
     * Removes every entry with this stream id. Only for ids ending in "-audio" is the first
     * match's feed cancelled first; any other id is just taken out of the list without touching
     * its view.
     */
    public final void removePublisherFeed(String streamId) {
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(StreamViewManager.class.getSimpleName() + ':' + System.identityHashCode(this), "removePublisherFeed() called with: streamId = [" + streamId + ']');
            } catch (Exception unused) {
            }
        }
        List<PublisherData> mutableList = CollectionsKt.toMutableList((Collection) this.streams.getValue());
        if (StringsKt.endsWith(streamId, "-audio", false)) {
            PublisherData publisherData = null;
            Iterator it = ((ArrayList) mutableList).iterator();
            while (true) {
                if (it.hasNext()) {
                    PublisherData candidate = (PublisherData) it.next();
                    if (Intrinsics.areEqual(candidate.streamId, streamId)) {
                        publisherData = candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (publisherData != null) {
                View view = publisherData.view;
                if (view != null) {
                    removeView(view);
                }
            }
        }
        CollectionsKt.removeAll(mutableList, new StreamIdPredicate(streamId));
        // Publishes the shortened copy in the same way as addStreamData.
        this.streams.setValue(mutableList);
    }
}
