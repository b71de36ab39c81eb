/*
 * Parcelable contract for a selection of type S that exposes the selected ids, ranges, size, a key
 * and a view, and can clear the selection.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;

import java.util.Collection;

public interface SelectionHolder<S> extends Parcelable {
    boolean isSelectable();

    Collection<Long> getSelectedIds();

    S getSelection();

    View getView();

    void clearSelection();

    String getKey();

    Collection<Pair3<Long, Long>> getRanges();

    int getSize();
}
