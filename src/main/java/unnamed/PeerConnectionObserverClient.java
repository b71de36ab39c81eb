/*
 * Receives WebRTC peer connection callbacks and turns each into a log line tagged with
 * callableName, at info level for renegotiation and debug level for the rest. Four events (ICE
 * connection state, peer connection state, ICE gathering state and new ICE candidates) are also
 * forwarded to the SessionRepository, but not from the callback itself: each builds a
 * SuspendLambda subclass holding the event value and hands it to launchWithDefaults on the shared
 * coroutineScope, and the coroutine body logs and then forwards. Log text comes from small
 * Function0 objects whose invoke builds the string, so each message is assembled only when invoke
 * is called. A FAILED peer connection state additionally updates the session state.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

public class PeerConnectionObserverClient implements PeerConnection.Observer {
    /**
     * Target of the four forwarded events; the coroutine bodies call methods on it directly, so a
     * null value would throw NullPointerException when the first of those events arrives.
     */
    public final SessionRepository connectionOutput;
    /**
     * Passed as the tag on every log call made here, including the calls made from inside the
     * inner coroutines.
     */
    public final String callableName;
    /**
     * Passed to launchWithDefaults for each of the four forwarding callbacks; the other callbacks
     * log directly on the calling thread.
     */
    public final CoroutineScope coroutineScope;

    /**
     * Only callableName, the repository and the scope are stored in fields for use by the
     * callbacks.
     */
    public PeerConnectionObserverClient(String callableName
            , PluginType pluginType, SessionRepository webRtcConnectionOutput
            , CoroutineScope coroutineScope
            , MonitorDataManager monitorDataManager
    ) {
        this.callableName = callableName;
        this.connectionOutput = webRtcConnectionOutput;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final void onSignalingChange(PeerConnection.SignalingState newState) {
        CallableLogger.logDebugCallable(this, callableName, new SignalingChangeLog(newState));
    }

    @Override
    public final void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        // Logging and forwarding both happen inside the coroutine; the instance built here has a
        // null completion, and its invoke or create copies newState into a new instance bound to a
        // real continuation.
        CoroutineBuildersKt.launchWithDefaults(coroutineScope, null, 0, new IceConnectionChangeCoroutine(newState, null), 3);
    }

    @Override
    public final void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState newState) {
        // Unlike onIceConnectionChange, this variant is only logged and never reaches
        // connectionOutput.
        CallableLogger.logDebugCallable(this, callableName, new StandardizedIceConnectionLog(newState));
    }

    @Override
    public final void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        // Goes through a coroutine like the ICE callbacks; inside it a FAILED state is reported
        // twice, as a connection change and as a session state.
        CoroutineBuildersKt.launchWithDefaults(coroutineScope, null, 0, new ConnectionChangeCoroutine(newState, null), 3);
    }

    @Override
    public final void onIceConnectionReceivingChange(boolean b) {
        CallableLogger.logDebugCallable(this, callableName, new IceConnectionReceivingLog(b));
    }

    @Override
    public final void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        // Gathering state changes are logged and forwarded from the coroutine, not from this
        // callback.
        CoroutineBuildersKt.launchWithDefaults(coroutineScope, null, 0, new IceGatheringChangeCoroutine(newState, null), 3);
    }

    @Override
    public final void onIceCandidate(org.webrtc.IceCandidate candidate) {
        // Each candidate gets its own coroutine, so the order in which nearby candidates reach
        // connectionOutput depends on how launchWithDefaults schedules them.
        CoroutineBuildersKt.launchWithDefaults(coroutineScope, null, 0, new IceCandidateCoroutine(candidate, null), 3);
    }

    @Override
    public final void onIceCandidatesRemoved(org.webrtc.IceCandidate[] candidates) {
        // Removed candidates are only logged, so connectionOutput is not told when a candidate
        // goes away.
        CallableLogger.logDebugCallable(this, callableName, new IceCandidatesRemovedLog(candidates));
    }

    @Override
    public final void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        // The message lambda reads event.reason only when it is invoked.
        CallableLogger.logDebugCallable(this, callableName, new SelectedCandidatePairLog(event));
    }

    /**
     * One of two callbacks not declared final, so a subclass may override it; this version only
     * logs.
     */
    @Override
    public void onAddStream(MediaStream stream) {
        CallableLogger.logDebugCallable(this, callableName, new AddStreamLog(stream));
    }

    @Override
    public final void onRemoveStream(MediaStream stream) {
        CallableLogger.logDebugCallable(this, callableName, new RemoveStreamLog(stream));
    }

    @Override
    public final void onDataChannel(DataChannel dataChannel) {
        CallableLogger.logDebugCallable(this, callableName, new DataChannelLog(dataChannel));
    }

    @Override
    public final void onRenegotiationNeeded() {
        // The message takes no arguments, so one shared instance serves every call.
        CallableLogger.logInfoCallable(this, callableName, RenegotiationNeededLog.INSTANCE);
    }

    @Override
    public final void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        // The message lambda reads the receiver's id and track only when it is invoked, not here.
        CallableLogger.logDebugCallable(this, callableName, new AddTrackLog(receiver, mediaStreams));
    }

    /**
     * Not final, like onAddStream; a subclass may override it, and this version only logs the
     * transceiver's mid and media type.
     */
    @Override
    public void onTrack(RtpTransceiver transceiver) {
        CallableLogger.logDebugCallable(this, callableName, new TrackLog(transceiver));
    }

    /**
     * Carries one ICE connection state into a coroutine whose body logs it and then forwards it to
     * connectionOutput. The body has no suspension points, so it runs straight through on its
     * first resume.
     */
    class IceConnectionChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        private final PeerConnection.IceConnectionState newState;

        IceConnectionChangeCoroutine(PeerConnection.IceConnectionState newState, Continuation<? super IceConnectionChangeCoroutine> completion) {
            super(2, (Continuation) completion);
            this.newState = newState;
        }

        @Override
        public final Object invokeSuspend(Object paramObject) {
            // Throws if the coroutine was resumed with a failure result, so a failed start reaches
            // neither the logger nor the repository.
            ResultKt.throwOnFailure(paramObject);
            CallableLogger.logDebugCallable(PeerConnectionObserverClient.this, callableName, new IceConnectionChangeLog(newState));
            newState.name();
            // Forwarded after the log call, so the log line comes before anything the repository
            // does with the state.
            connectionOutput.onIceConnectionChange(newState);
            return Unit.INSTANCE;
        }

        /**
         * Builds a fresh instance bound to the given completion and runs invokeSuspend on it with
         * Unit, so the state is logged and forwarded before invoke returns Unit.
         */
        @Override
        public final Object invoke(Object scope, Object completion) {
            CoroutineScope scope1 = (CoroutineScope) scope;
            Continuation completion1 = (Continuation) completion;
            IceConnectionChangeCoroutine coroutine = new IceConnectionChangeCoroutine(newState, completion1);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        /**
         * Copies newState into a new instance tied to completion; value is not read because this
         * lambda takes no input.
         */
        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new IceConnectionChangeCoroutine(newState, (Continuation) completion);}
    }

    /**
     * Same shape as IceConnectionChangeCoroutine but for one new ICE candidate: log first, then
     * hand the candidate to connectionOutput.
     */
    class IceCandidateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        private final org.webrtc.IceCandidate candidate;

        IceCandidateCoroutine(org.webrtc.IceCandidate candidate, Continuation<? super IceCandidateCoroutine> completion) {
            super(2, (Continuation) completion);
            this.candidate = candidate;
        }

        @Override
        public final Object invokeSuspend(Object paramObject) {
            ResultKt.throwOnFailure(paramObject);
            CallableLogger.logDebugCallable(PeerConnectionObserverClient.this, callableName, new IceCandidateLog(candidate));
            candidate.toString();
            // Reached only after throwOnFailure has passed and the log call has returned.
            connectionOutput.onIceCandidate(candidate);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            CoroutineScope scope1 = (CoroutineScope) scope;
            Continuation completion1 = (Continuation) completion;
            IceCandidateCoroutine coroutine = new IceCandidateCoroutine(candidate, completion1);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new IceCandidateCoroutine(candidate, (Continuation) completion);}
    }

    /**
     * Logs one ICE gathering state and forwards it to connectionOutput, in that order, with no
     * suspension in between.
     */
    class IceGatheringChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        private final PeerConnection.IceGatheringState newState;

        IceGatheringChangeCoroutine(PeerConnection.IceGatheringState newState, Continuation<? super IceGatheringChangeCoroutine> completion) {
            super(2, (Continuation) completion);
            this.newState = newState;
        }

        @Override
        public final Object invokeSuspend(Object paramObject) {
            ResultKt.throwOnFailure(paramObject);
            CallableLogger.logDebugCallable(PeerConnectionObserverClient.this, callableName, new IceGatheringChangeLog(newState));
            connectionOutput.onIceGatheringChange(newState);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            CoroutineScope scope1 = (CoroutineScope) scope;
            Continuation completion1 = (Continuation) completion;
            IceGatheringChangeCoroutine coroutine = new IceGatheringChangeCoroutine(newState, completion1);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new IceGatheringChangeCoroutine(newState, (Continuation) completion);}
    }

    /**
     * Logs and forwards a peer connection state; for FAILED it also sets a session state, after
     * onConnectionChange has been called.
     */
    class ConnectionChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        private final PeerConnection.PeerConnectionState newState;

        ConnectionChangeCoroutine(PeerConnection.PeerConnectionState newState, Continuation<? super ConnectionChangeCoroutine> completion) {
            super(2, (Continuation) completion);
            this.newState = newState;
        }

        @Override
        public final Object invokeSuspend(Object paramObject) {
            ResultKt.throwOnFailure(paramObject);
            CallableLogger.logDebugCallable(PeerConnectionObserverClient.this, callableName, new ConnectionChangeLog(newState));
            newState.name();
            connectionOutput.onConnectionChange(newState);
            // A failed peer connection is also reported as a session state change
            if (newState == PeerConnection.PeerConnectionState.FAILED) {
                // The failure carries the ordinal of FAILED, its position in the
                // PeerConnectionState enum, so reordering that enum changes the value passed.
                connectionOutput.setSessionState(new IceFailure.PeerConnectionFailure(newState.ordinal()));
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            CoroutineScope scope1 = (CoroutineScope) scope;
            Continuation completion1 = (Continuation) completion;
            ConnectionChangeCoroutine coroutine = new ConnectionChangeCoroutine(newState, completion1);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ConnectionChangeCoroutine(newState, (Continuation) completion);}
    }
}
