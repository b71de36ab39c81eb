/*
 * Suspend lambda that pairs a member's audio-level track with its track request id, or yields null
 * when the member has no track. create and invoke each build a fresh instance around the same
 * member, and invokeSuspend does the work in one step without suspending.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.MemberImpl$getAudioLevelMembers$2", f = "MemberImpl.kt", l = {}, m = "invokeSuspend")
public final class AudioLevelMembersFunction extends SuspendLambda implements Function2 {
    // Read on each run rather than copied at construction, so a track assigned after this lambda
    // is built is still seen.
    public final AbstractMemberMediaTracks member;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new AudioLevelMembersFunction(this.member, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return new AudioLevelMembersFunction(this.member, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was started with a failure result. There is no suspension
        // point, so this checks only the starting value.
        ResultKt.throwOnFailure($result);
        AbstractMemberMediaTracks abstractMemberMediaTracks = this.member;
        AudioLevelTrack audioLevelTrack = abstractMemberMediaTracks.mediaSession;
        // Null when mediaSession is unset. Otherwise the id is boxed as a Long: track T with
        // request id 7 gives Pair(T, 7L).
        return (audioLevelTrack == null) ? null : new Pair(audioLevelTrack, new Long(abstractMemberMediaTracks.trackRequestId));
    }

    public AudioLevelMembersFunction(AbstractMemberMediaTracks $member, Continuation<? super AudioLevelMembersFunction> $completion) {
        // Arity 2 matches Function2's invoke(p1, p2), where p2 is the continuation.
        super(2, (Continuation) $completion);
        this.member = $member;
    }
}
