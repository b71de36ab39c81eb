/*
 * TrackHelper for a remote member's screen share. Its stream id is the member id with "-screen"
 * appended, for example "42-screen", and reload always throws IllegalStateException.
 */
package unnamed;
import kotlin.Unit;

public class RemoteMemberScreenShareTrackHelper implements TrackHelper {
    public final MediaStream2 member;

    public RemoteMemberScreenShareTrackHelper(MediaStream2 mediaStream2) {
        this.member = mediaStream2;
    }

    @Override
    public String getStreamId() {
        return this.member.getMemberId() + "-screen";
    }

    @Override
    public final void reload(CompletionCallback<Unit> onSuccess, CompletionCallback<Unit> onError) {
        throw new IllegalStateException("reload method shouldn't be called for RemoteMemberScreenShareTrackHelper.");
    }
}
