/*
 * Holds talk state for the whole process as static coroutine flows. MutableStateFlows keep the
 * latest settings, presenters, layout and access request, and MutableSharedFlows carry one-off
 * signals. Update methods log through AppGlobals.analytics when debug flags are on, then set the
 * matching state flow. Emit methods call tryEmit on a signal. Several fields name the same flow
 * object, so a write through one is seen through the other.
 */
package unnamed;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.zoho.showtime.viewer.model.Talk;
import com.zoho.showtime.viewer.model.TalkPresenterDetail;
import com.zoho.showtime.viewer.model.broadcast.SessionSettings;
import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestData;
import com.zoho.showtime.viewer.model.pex.Cam;
import com.zoho.showtime.viewer.model.pex.Mic;
import com.zoho.showtime.viewer.model.spotlight.MediaLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TalkState {
    
    /**
     * Holds a Pair of the last AccessRequestData and its shouldIgnoreRevokeAlert flag; it starts
     * null.
     */
    public static final MutableStateFlow accessRequestState;
    
    public static final MutableStateFlow accessRequestFlow;
    
    public static final MutableSharedFlow audioSignal;
    
    public static final MutableSharedFlow camSignal;
    
    public static final MutableSharedFlow handRaiseSignal;
    
    /**
     * The receiver that the static wrappers call into, and the object whose identity hash tags
     * updateTalkSettings logs.
     */
    public static final TalkState INSTANCE = new TalkState();
    
    public static final MutableSharedFlow layoutSignal;
    
    /**
     * Starts null, and returns to null when updateMediaLayout gets null, since that method does
     * not check its argument.
     */
    public static final MutableStateFlow<MediaLayout> mediaLayoutState;
    
    public static final MutableSharedFlow micSignal;
    
    /**
     * Maps presenter id to TalkPresenterDetail. updatePresenters adds or replaces entries here but
     * never removes one.
     */
    public static final MutableStateFlow presentersMapState;
    
    public static final MutableStateFlow presentersMapFlow;
    
    /**
     * Created here with a null start; no method of this class writes it.
     */
    public static final MutableStateFlow<Talk> presentersState;
    
    public static final MutableSharedFlow screenSignal;
    
    public static final MutableStateFlow secondaryState;
    
    public static final MutableStateFlow secondaryFlow;
    
    public static final MutableStateFlow sharedState;
    
    /**
     * A read-only view of sharedState through asStateFlow, so holders of stateBundle see updates
     * but cannot set it.
     */
    public static final StateFlow stateBundle;
    
    public static final MutableStateFlow talkSettingsState;
    
    public static final MutableStateFlow<SessionSettings> talkSettingsFlow;
    
    public static final MutableSharedFlow videoSignal;

    /**
     * What the push socket tells of the talk: a member added to a breakout room, the trainer's mic
     * and camera state. A signal keeps its latest value for a collector that is busy, and a signal
     * that no one collects is dropped.
     */
    public static final MutableSharedFlow<Boolean> breakoutMemberAdditionSignal = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public static final MutableSharedFlow<Mic> micMediaStateSignal = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public static final MutableSharedFlow<Cam> camMediaStateSignal = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    /** The media layout and talk settings flows under the names some callers read them by. */
    public static final MutableStateFlow mediaLayout;

    public static final MutableStateFlow talkSettings;

    static {
        // One flow stored in two fields. Presenters, access request and secondary state follow the
        // same pattern below.
        MutableStateFlow create = StateFlowKt.MutableStateFlow(null);
        talkSettingsState = create;
        talkSettingsFlow = create;
        // The media signals other than audioSignal, and layoutSignal, are built identically.
        // Emitters call tryEmit and ignore its result.
        micSignal = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        camSignal = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // audioSignal instead has one DROP_OLDEST slot, so emitAudioSignal's tryEmit never fails.
        audioSignal = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        videoSignal = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // A move to another breakout room: tryEmit delivers only into a buffer, which a rendezvous
        // flow lacks, so it keeps the latest signal for its collector.
        screenSignal = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        // A trainer's broadcast message: kept for its collector as screenSignal is.
        handRaiseSignal = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        presentersState = StateFlowKt.MutableStateFlow(null);
        // Starts as an empty map rather than null, so updatePresenters can read and merge it
        // directly.
        MutableStateFlow create2 = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        presentersMapState = create2;
        presentersMapFlow = create2;
        mediaLayoutState = StateFlowKt.MutableStateFlow(null);
        layoutSignal = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        MutableStateFlow create3 = StateFlowKt.MutableStateFlow(null);
        accessRequestState = create3;
        accessRequestFlow = create3;
        MutableStateFlow create4 = StateFlowKt.MutableStateFlow(null);
        secondaryState = create4;
        secondaryFlow = create4;
        MutableStateFlow create5 = StateFlowKt.MutableStateFlow(null);
        sharedState = create5;
        stateBundle = FlowKt.asStateFlow(create5);
        // Assigned last, after their source flows exist, so each alias is the same object as
        // mediaLayoutState or talkSettingsState.
        mediaLayout = mediaLayoutState;
        talkSettings = talkSettingsState;
    }
    
    public static void updateTalkSettings(SessionSettings sessionSettings) {
        Intrinsics.checkNotNullParameter(sessionSettings, "talkSettings");
        TalkState talkState = INSTANCE;
        // If analytics is uninitialized, the surrounding catch takes the throw, as it does any
        // logging failure, so the settings are still set. The other update methods log the same
        // way.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    analytics.logDebug(TalkState.class.getSimpleName() + ':' + System.identityHashCode(talkState), "updateTalkSettings() called with: talkSettings = [" + sessionSettings + "]");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception unused) {
            }
        }
        // StateFlow compares with equals, so settings equal to the current value notify no
        // collector.
        talkSettingsState.setValue(sessionSettings);
    }
    
    public final void emitAudioSignal() {
        audioSignal.tryEmit(Boolean.TRUE);
    }
    
    /**
     * Repeated calls before a busy collector resumes leave only the latest signal pending.
     */
    public final void emitScreenSignal() {
        screenSignal.tryEmit(Boolean.TRUE);
    }
    
    public final void updatePresenters(List<TalkPresenterDetail> list) {
        Intrinsics.checkNotNullParameter(list, "presenters");
        MutableStateFlow mutableStateFlow = presentersMapState;
        Map map = (Map) mutableStateFlow.getValue();
        // Pairs each detail with its id. When two details share an id, the later one in the list
        // wins.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TalkPresenterDetail detail : list) {
            String id = detail.getId();
            arrayList.add(new Pair(id, detail));
        }
        Intrinsics.checkNotNullParameter(map, "<this>");
        // Example: current {a: A1} and list [A2, B] give {a: A2, b: B}; ids absent from the list
        // keep their entries. An empty current map is replaced outright by the map built from the
        // list.
        if (map.isEmpty()) {
            map = MapsKt.toMap(arrayList);
        } else {
            LinkedHashMap linkedHashMap = new LinkedHashMap(map);
            MapsKt.putAll(linkedHashMap, arrayList);
            map = linkedHashMap;
        }
        // A new map object is set each time, but a map equal in content to the current one still
        // notifies no collector.
        mutableStateFlow.setValue(map);
    }
    
    public final void updateAccessRequestData(AccessRequestData accessRequestData, boolean shouldIgnoreRevokeAlert) {
        Intrinsics.checkNotNullParameter(accessRequestData, "accessRequestData");
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    analytics.logDebug(TalkState.class.getSimpleName() + ':' + System.identityHashCode(this), "updateAccessRequestData() called with: accessRequestData = [" + accessRequestData + "], shouldIgnoreRevokeAlert = [" + shouldIgnoreRevokeAlert + "]");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception unused) {
            }
        }
        // Pair equality covers both parts. The same data with a different flag counts as a change,
        // while an equal pair does not.
        accessRequestState.setValue(new Pair(accessRequestData, Boolean.valueOf(shouldIgnoreRevokeAlert)));
    }
    
    public final void updateMediaLayout(MediaLayout mediaLayout) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    analytics.logDebug(TalkState.class.getSimpleName() + ':' + System.identityHashCode(this), "updateMediaLayout() called with: mediaLayout = [" + mediaLayout + "]");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception unused) {
            }
        }
        mediaLayoutState.setValue(mediaLayout);
    }

    /** updateTalkSettings, updateMediaLayout and updateAccessRequestData as their Kotlin callers name them. */
    public static void updateTalkSettings2(SessionSettings sessionSettings) {
        updateTalkSettings(sessionSettings);
    }

    public static void updateMediaLayout2(MediaLayout mediaLayout) {
        INSTANCE.updateMediaLayout(mediaLayout);
    }

    /**
     * Static entry point that forwards to INSTANCE.
     */
    public static void updateAccessRequestData2(AccessRequestData accessRequestData, boolean shouldIgnoreRevokeAlert) {
        INSTANCE.updateAccessRequestData(accessRequestData, shouldIgnoreRevokeAlert);
    }
}
