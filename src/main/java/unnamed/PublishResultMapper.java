/*
 * Maps a PublishResult to a ResultStream for an AudioBridge. A released bridge yields an empty
 * stream. If the result's stream already has a member, that member is updated in place and nothing
 * is emitted. Otherwise the result is emitted as a one-item stream.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PublishResultMapper extends Lambda implements Function1 {
  public final AudioBridge audioBridge;

  @Override
  public final Object invoke(Object p1) {
    ResultStream results;
    PublishResult it = (PublishResult) p1;
    Intrinsics.checkNotNullParameter(it, "it");
    if (this.audioBridge.isReleased()) {
      results = EmptyResultStream.INSTANCE;
    } else {
      boolean streamExist = false;
      AudioStreamController streamController = this.audioBridge;
      Objects.requireNonNull(streamController);
      // Looks up the existing member by stream id in the bridge's streams map.
      AudioBridgeMember member = (AudioBridgeMember) streamController.getStreamsMap().get(it.getStreamId());
      if (member != null) {
        member.setMemberIds(it.getStreamId(), it.memberId);
        member.publisherData = it.publisherData;
        // Both audio flags are set to the opposite of muted, so muted=true gives false, before
        // listeners are notified.
        member.publisherAudioState = member.audioState = !it.muted;
        member.notifyAudioState();
        streamExist = true;
      }
      // A stream that already exists emits nothing, because its update was applied directly.
      results = streamExist ? EmptyResultStream.INSTANCE : ResultStream.just(it);
    }
    return results;
  }

  public PublishResultMapper(AudioBridge audioBridge) {
    super(1);
    this.audioBridge = audioBridge;
  }
}
