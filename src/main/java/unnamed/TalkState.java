package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.TalkPresenterDetail;
import com.zoho.showtime.viewer.model.broadcast.SessionSettings;
import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestData;
import com.zoho.showtime.viewer.model.spotlight.MediaLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton for talk-session state. It has state flows for settings, presenters,
 * layout and access requests, and signal flows for one-shot media events.
 */
public final class TalkState {
    
    public static final MutableStateFlow accessRequestState;
    
    public static final MutableStateFlow accessRequestFlow;
    
    public static final SignalFlow audioSignal;
    
    public static final SignalFlow camSignal;
    
    public static final SignalFlow handRaiseSignal;
    
    public static final TalkState INSTANCE = new TalkState();
    
    public static final SignalFlow layoutSignal;
    
    public static final MutableStateFlow mediaLayoutState;
    
    public static final SignalFlow micSignal;
    
    public static final MutableStateFlow presentersMapState;
    
    public static final MutableStateFlow presentersMapFlow;
    
    public static final MutableStateFlow presentersState;
    
    public static final SignalFlow screenSignal;
    
    public static final MutableStateFlow secondaryState;
    
    public static final MutableStateFlow secondaryFlow;
    
    public static final MutableStateFlow sharedState;
    
    public static final ConnectionFlow stateBundle;
    
    public static final MutableStateFlow talkSettingsState;
    
    public static final MutableStateFlow talkSettingsFlow;
    
    public static final SignalFlow videoSignal;

    static {
        // Each ...State and ...Flow pair shares one flow instance, so writes through either name
        // are seen by collectors of both.
        MutableStateFlow create = (MutableStateFlow) MutableFlowFactory.create(null);
        talkSettingsState = create;
        talkSettingsFlow = create;
        // All media signals and layoutSignal are built identically. Emitters call tryEmit and
        // ignore its result.
        micSignal = (SignalFlow) FlowFactory.createShared$default(0, null, 7);
        camSignal = (SignalFlow) FlowFactory.createShared$default(0, null, 7);
        audioSignal = (SignalFlow) FlowFactory.createShared$default(0, null, 7);
        videoSignal = (SignalFlow) FlowFactory.createShared$default(0, null, 7);
        screenSignal = (SignalFlow) FlowFactory.createShared$default(0, null, 7);
        handRaiseSignal = (SignalFlow) FlowFactory.createShared$default(0, null, 7);
        presentersState = (MutableStateFlow) MutableFlowFactory.create(null);
        // The initial value is not null because updatePresenters casts the current value to Map
        // and reads it directly.
        MutableStateFlow create2 = (MutableStateFlow) MutableFlowFactory.create(SizeUnit.EMPTY);
        presentersMapState = create2;
        presentersMapFlow = create2;
        mediaLayoutState = (MutableStateFlow) MutableFlowFactory.create(null);
        layoutSignal = (SignalFlow) FlowFactory.createShared$default(0, null, 7);
        MutableStateFlow create3 = (MutableStateFlow) MutableFlowFactory.create(null);
        accessRequestState = create3;
        accessRequestFlow = create3;
        MutableStateFlow create4 = (MutableStateFlow) MutableFlowFactory.create(null);
        secondaryState = create4;
        secondaryFlow = create4;
        // sharedState and stateBundle wrap the same underlying flow.
        MutableFlow create5 = MutableFlowFactory.create(null);
        sharedState = (MutableStateFlow) create5;
        stateBundle = new ConnectionFlow(create5);
    }
    
    public static void updateTalkSettings(SessionSettings sessionSettings) {
        Intrinsics.checkNotNullParameter(sessionSettings, "talkSettings");
        TalkState talkState = INSTANCE;
        // Logging only. A missing analytics instance throws inside the try and is swallowed, so
        // the settings are always stored.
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
        talkSettingsState.setValue(sessionSettings);
    }
    
    public final void emitAudioSignal() {
        // The payload is always TRUE. Collectors react to the arrival of the signal, not to its
        // value.
        Boolean bool = Boolean.TRUE;
        audioSignal.tryEmit(bool);
    }
    
    public final void emitScreenSignal() {
        Boolean bool = Boolean.TRUE;
        screenSignal.tryEmit(bool);
    }
    
    /**
     * Merges presenters by id. Entries whose id already exists are replaced, and the others are
     * kept. A new map is always set, and the current one is never mutated in place.
     */
    public final void updatePresenters(List<TalkPresenterDetail> list) {
        Intrinsics.checkNotNullParameter(list, "presenters");
        MutableStateFlow mutableStateFlow = presentersMapState;
        Map map = (Map) mutableStateFlow.getValue();
        // The list size is used as a capacity hint, or 10 when the size is unknown.
        ArrayList arrayList = new ArrayList(IterablesKt.sizeOrDefault(list, 10));
        for (TalkPresenterDetail detail : list) {
            String id = detail.getId();
            arrayList.add(new Pair(id, detail));
        }
        Intrinsics.checkNotNullParameter(map, "<this>");
        if (map.isEmpty()) {
            map = MapFactory.toMap(arrayList);
        } else {
            // Copy first, so that the map still held by the flow and by its collectors stays
            // unchanged.
            LinkedHashMap linkedHashMap = new LinkedHashMap(map);
            MapFactory.putAll(linkedHashMap, arrayList);
            map = linkedHashMap;
        }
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
        // The data and the flag are published as one Pair, so collectors never see one without the
        // other.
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
        // mediaLayout may be null and is stored as given.
        mediaLayoutState.setValue(mediaLayout);
    }
}
