/*
 * Handles each new PublisherData: stores it in the captured state flow and, when debug flags are
 * on, logs which speaker is talking under a tag made of the view model's class name and identity
 * hash. The body never suspends, so invoke runs it to completion on a fresh copy and returns Unit.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.conf.ConfUserJson;
import com.zoho.showtime.viewer.remote.session.ActiveSpeakerVideoViewModel;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.ActiveSpeakerVideoViewModel$getCurrentSpeakerFlow$2$2", f = "ActiveSpeakerVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class SpeakerLogCoroutine extends SuspendLambda implements Function2 {
    // The PublisherData this copy works on, set by create or invoke before invokeSuspend reads it.
    public Object L$0;
    public final ActiveSpeakerVideoViewModel $session;
    public final MutableStateFlow<PublisherData> $stateFlow;

    public SpeakerLogCoroutine(MutableStateFlow<PublisherData> mutableStateFlow, ActiveSpeakerVideoViewModel activeSpeakerVideoViewModel, Continuation<? super SpeakerLogCoroutine> continuation) {
        this.$stateFlow = mutableStateFlow;
        this.$session = activeSpeakerVideoViewModel;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps the captured flow and view model while giving each run its
        // own argument and continuation.
        SpeakerLogCoroutine speakerLogCoroutine = new SpeakerLogCoroutine(this.$stateFlow, this.$session, (Continuation) continuation);
        speakerLogCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) speakerLogCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PublisherData publisherData = (PublisherData) obj;
        Continuation continuation = (Continuation) obj2;
        SpeakerLogCoroutine speakerLogCoroutine = new SpeakerLogCoroutine(this.$stateFlow, this.$session, continuation);
        speakerLogCoroutine.L$0 = publisherData;
        Unit unit = Unit.INSTANCE;
        // Runs the body at once; its result is not needed since it always yields Unit.
        speakerLogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result instead of Unit.
        ResultKt.throwOnFailure(obj);
        PublisherData publisherData = (PublisherData) this.L$0;
        this.$stateFlow.setValue(publisherData);
        ActiveSpeakerVideoViewModel activeSpeakerVideoViewModel = this.$session;
        MutableStateFlow<PublisherData> mutableStateFlow = this.$stateFlow;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    String displayName = null;
                    // The display name is read back from the flow, so it reflects the value just
                    // set unless another writer changed it in between; with no publisher or no
                    // confUser it stays null and the log reads "null is speaking now..".
                    PublisherData value = mutableStateFlow.getValue();
                    if (value != null) {
                        ConfUserJson confUser = value.confUser;
                        if (confUser != null) {
                            displayName = confUser.getDisplayName();
                        }
                    }
                    analytics.logError(activeSpeakerVideoViewModel.getClass().getSimpleName() + ":" + System.identityHashCode(activeSpeakerVideoViewModel), new StringBuilder().append(displayName).append(" is speaking now..").toString());
                } else {
                    // Missing analytics throws here; the catch below discards it, so logging never
                    // fails the update.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
