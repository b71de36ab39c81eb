/*
 * Serves several callback interfaces with one class holding two captured values, target and extra.
 * Only dispatch looks at kind; buildItems, onChanged and onStatsDelivered each cast target and
 * extra to their own types. A wrapper must therefore be built with values that match the callback
 * it will actually receive, or the casts fail.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

public final class CallbackWrapper implements ActionHub.Action, TrackingFlow.Listener.Callback, RTCStatsCollectorCallback, ChangeObserver {

    public final int kind;
    public final Object target;
    public final Object extra;

    public CallbackWrapper(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void dispatch(Object obj) {
        // Kind 0 forwards the source's items, 1 calls setState before insert, 2 calls update, and
        // any other kind treats extra as an UpdateState and brackets the work in beginUpdate then
        // endUpdate.
        switch (this.kind) {
            case 0: {
                ViewerItemSource source = (ViewerItemSource) this.target;
                ArrayWrapper arrayWrapper = (ArrayWrapper) this.extra;
                ((MediaPlayerApi.ContentSink) obj).onItemListChangedFromFlingObserver(source.items, arrayWrapper);
                return;
            }
            case 1: {
                TransitionController transitionController = (TransitionController) obj;
                transitionController.setState();
                transitionController.insert();
                return;
            }
            case 2:
                ((TransitionController) obj).update();
                return;
            default: {
                UpdateState state = (UpdateState) this.extra;
                TransitionController transitionController = (TransitionController) obj;
                transitionController.beginUpdate();
                int count = state.count;
                transitionController.endUpdate();
                return;
            }
        }
    }

    @Override
    public final List buildItems(int groupIndex, QuestionRef questionRef, int[] supports) {
        TrackingFlow.Tracker tracker = (TrackingFlow.Tracker) this.target;
        String sourceUrl = (String) this.extra;
        ComparatorBase<Integer> comparatorBase = TrackingFlow.comparator;
        ImmutableArrayList.ArrayIterator emptyIterator = ImmutableArrayList.EMPTY_ITERATOR;
        CollectionPreconditions.checkNonNegative(4, "initialCapacity");
        // Starts with room for four entries and grows through expandedCapacity; for count 5 the
        // fifth entry gives newSize 5 > 4 and triggers one copy.
        Object[] items = new Object[4];
        int index = 0;
        int size = 0;
        while (index < questionRef.count) {
            TrackingFlow.Entry entry = new TrackingFlow.Entry(groupIndex, questionRef, index, tracker, supports[index], sourceUrl);
            int newSize = size + 1;
            if (items.length < newSize) {
                items = Arrays.copyOf(items, ImmutableCollection.Builder.expandedCapacity(items.length, newSize));
            }
            items[size] = entry;
            index++;
            size = newSize;
        }
        // Passing size keeps unused trailing slots out of the returned list; a count of 0 yields
        // an empty list.
        return ImmutableArrayList.fromArray(items, size);
    }

    @Override
    public final void onChanged(Object obj) {
        LiveEvent liveEvent = (LiveEvent) this.target;
        ChangeObserver observer = (ChangeObserver) this.extra;
        int version = LiveEvent.version;
        Intrinsics.checkNotNullParameter(liveEvent, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // compareAndSet both checks and clears the pending flag, so each time the flag is set at
        // most one change reaches the wrapped observer.
        if (liveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }

    @Override
    public final void onStatsDelivered(RTCStatsReport rTCStatsReport) {
        CoroutineScope coroutineScope2 = (CoroutineScope) this.target;
        WebRtcStatsReporter reporter = (WebRtcStatsReporter) this.extra;
        // Hands the report to a coroutine on the background dispatcher so processing leaves the
        // thread that delivered the stats.
        CoroutineBuildersKt.launchWithDefaults(coroutineScope2, AppDispatchers.background, 0, new ProcessReportCoroutine(reporter, rTCStatsReport, null), 2);
    }
}
