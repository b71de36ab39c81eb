/*
 * Compares entries of two lists by position for a diff. Each check takes the old item at
 * oldPosition and the new item at newPosition and hands both to the wrapped diffCallback:
 * areItemsTheSame answers with its a method and areContentsTheSame with its b method.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class ItemDiffCallback<T> extends ListDiffCallback<T> {
    public final androidx.recyclerview.widget.r.e<T> diffCallback;

    public ItemDiffCallback(List<? extends T> oldItems, List<? extends T> newItems, androidx.recyclerview.widget.r.e<T> diffCallback) {
        super(oldItems, newItems);
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        this.diffCallback = diffCallback;
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Both positions must be valid indices into their lists; List.get throws
        // IndexOutOfBoundsException otherwise.
        return this.diffCallback.a(this.oldItems.get(oldPosition), this.newItems.get(newPosition));
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        return this.diffCallback.b(this.oldItems.get(oldPosition), this.newItems.get(newPosition));
    }

    @Override
    public final void computeChangePayload(int oldPosition, int newPosition) {
        androidx.recyclerview.widget.r.e<T> diffCallback = this.diffCallback;
        this.oldItems.get(oldPosition);
        this.newItems.get(newPosition);
        Objects.requireNonNull(diffCallback);
    }
}
