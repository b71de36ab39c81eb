/*
 * Delivers an audio-state change to a listener as a one-shot suspend lambda:
 * BaseVideoRoomMember.notifyAudioState hands an instance to runMain, and running it calls the
 * listener with the member's audio and publisherAudio. The values are read when invokeSuspend
 * runs, not when the lambda is built, so a change made before the posted lambda runs is what the
 * listener sees. invoke and create each build a fresh copy bound to the given continuation, and
 * invoke then runs it at once with Unit. The nested Bridge does the same for an AudioBridgeMember.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoomMember$notifyAudioState$2$1", f = "VideoRoomMember.kt", l = {}, m = "invokeSuspend")
public final class NotifyAudioStateCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final Function2<Boolean, Boolean, Unit> listener;
    public final BaseVideoRoomMember member;

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // A new instance is made per run so the continuation belongs to that run; the listener and
        // member are shared.
        NotifyAudioStateCoroutine coroutine = new NotifyAudioStateCoroutine(listener, member, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The argument is ignored and nothing suspends, so the body is one synchronous listener
        // call returning Unit.
        listener.invoke(member.audio, member.publisherAudio);
        return Unit.INSTANCE;
    }

    public NotifyAudioStateCoroutine(Function2<? super Boolean, ? super Boolean, Unit> listener, BaseVideoRoomMember videoRoomMember, Continuation<? super NotifyAudioStateCoroutine> c) {
        super(1, (Continuation) c);
        this.listener = (Function2<Boolean, Boolean, Unit>) listener;
        this.member = videoRoomMember;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotifyAudioStateCoroutine(listener, member, (Continuation) continuation);
    }

    // Same pattern for AudioBridgeMember, reading isAudioEnabled and isPublisherAudio when it
    // runs.
    @DebugMetadata(c = "com.zoho.showtime.conference.media.audiobridge.AudioBridgeMember$notifyAudioState$1$2", f = "AudioBridgeMember.kt", l = {}, m = "invokeSuspend")
    public static final class Bridge extends SuspendLambda implements Function1<Object, Object> {
        public final Function2<Boolean, Boolean, Unit> callback;
        public final AudioBridgeMember bridge;

        public Bridge(Function2<? super Boolean, ? super Boolean, Unit> function2, AudioBridgeMember audioBridgeMember, Continuation<? super Bridge> continuation) {
            super(1, (Continuation) continuation);
            this.callback = (Function2<Boolean, Boolean, Unit>) function2;
            this.bridge = audioBridgeMember;
        }

        @Override
        public final Continuation<Unit> create(Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new Bridge(this.callback, this.bridge, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object o) {
            Continuation continuation = (Continuation) o;
            Bridge coroutine = new Bridge(this.callback, this.bridge, continuation);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // A failed result passed in is rethrown here, before the listener is called.
            ResultKt.throwOnFailure(obj);
            this.callback.invoke(this.bridge.isAudioEnabled(), this.bridge.isPublisherAudio());
            return Unit.INSTANCE;
        }
    }
}
