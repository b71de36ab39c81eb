package unnamed;

/**
 * Delivers the audio and publisher flags to the listener. It is posted from notifyAudioState.
 */
@DebugMetadata(c = "com.zoho.showtime.conference.media.audiobridge.AudioBridgeMember$notifyAudioState$1$2", f = "AudioBridgeMember.kt", l = {}, m = "invokeSuspend")
public final class NotifyAudioStateCoroutine extends SuspendLambda implements Function1 {
    public final Function2<Boolean, Boolean, Unit> callback;
    public final AudioBridgeMember bridge;

    public NotifyAudioStateCoroutine(Function2<? super Boolean, ? super Boolean, Unit> function2, AudioBridgeMember audioBridgeMember, Continuation<? super NotifyAudioStateCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.callback = (Function2<Boolean, Boolean, Unit>) function2;
        this.bridge = audioBridgeMember;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotifyAudioStateCoroutine(this.callback, this.bridge, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        // invoke builds a fresh instance and runs its body directly, so the listener fires
        // synchronously inside invoke.
        NotifyAudioStateCoroutine coroutine = new NotifyAudioStateCoroutine(this.callback, this.bridge, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Flags are read at execution time. Several queued notifications all deliver the newest
        // state.
        this.callback.invoke(this.bridge.isAudioEnabled(), this.bridge.isPublisherAudio());
        return Unit.INSTANCE;
    }
}
