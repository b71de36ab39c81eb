package unnamed;

import java.util.List;

/**
 * Attach and detach report through both a completion callback and a LabelledItem function.
 */
public interface SelectableItemSource {
    void attachItem(MediaTrack mediaTrack, CompletionCallback<UnitValue> completionCallback, Function1<? super LabelledItem, UnitValue> function1);

    void detachItem(MediaTrack mediaTrack, CompletionCallback<UnitValue> completionCallback, Function1<? super LabelledItem, UnitValue> function1);

    long getCreatedAt();

    String getLabel();

    List<MediaTrack> getItems();
}
