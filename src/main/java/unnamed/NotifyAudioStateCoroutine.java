package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Delivers the member's audio state to the listener as (audio, publisherAudio). Both flags are
 * read when the body runs, not when it is launched, so later changes are reflected.
 */
@CoroutineMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoomMember$notifyAudioState$2$1", f = "VideoRoomMember.kt", l = {}, m = "invokeSuspend")
public final class NotifyAudioStateCoroutine extends BaseInvokeCallback implements Function1 {

    public final Function2<Boolean, Boolean, UnitValue> listener;
    public final BaseVideoRoomMember member;

    @Override
    public final Object invoke(Object obj) {
        // A fresh instance bound to the given continuation runs the body directly and returns
        // Unit.
        Continuation continuation = (Continuation) obj;
        NotifyAudioStateCoroutine coroutine = new NotifyAudioStateCoroutine(listener, member, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        listener.invoke(member.audio, member.publisherAudio);
        return UnitValue.INSTANCE;
    }

    public NotifyAudioStateCoroutine(Function2<? super Boolean, ? super Boolean, UnitValue> listener, BaseVideoRoomMember videoRoomMember, Continuation<? super NotifyAudioStateCoroutine> c) {
        super(1, (Continuation) c);
        this.listener = (Function2<Boolean, Boolean, UnitValue>) listener;
        this.member = videoRoomMember;
    }

    @Override
    public final Continuation<UnitValue> create(Continuation<?> continuation) {
        return (Continuation<UnitValue>) (Continuation) new NotifyAudioStateCoroutine(listener, member, (Continuation) continuation);
    }
}
