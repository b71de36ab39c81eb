/*
 * Source of media tracks with a label and a creation time; mute and unmute act on one track and
 * report through a completion callback and an item function.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;

public interface SelectableItemSource {
    void unmute(MediaTrack mediaTrack, CompletionCallback<Unit> completionCallback, Function1<? super LabelledItem, Unit> function1);

    void mute(MediaTrack mediaTrack, CompletionCallback<Unit> completionCallback, Function1<? super LabelledItem, Unit> function1);

    long getCreatedAt();

    String getLabel();

    List<MediaTrack> getItems();
}
