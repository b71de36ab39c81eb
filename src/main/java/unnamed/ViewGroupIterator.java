/*
 * Iterates a ViewGroup's children by position and rereads getChildCount on each hasNext, so
 * changes during iteration shift what is visited. next advances the index and throws
 * IndexOutOfBoundsException when getChildAt returns null. remove steps the index back and removes
 * the child just returned.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ViewGroupIterator implements Iterator, KMappedMarker {

    public final ViewGroup group;
    public int index;

    public ViewGroupIterator(ViewGroup group) {
        this.group = group;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.group.getChildCount();
    }

    @Override
    public final Object next() {
        View view = this.group.getChildAt(this.index++);
        if (view == null) {
            throw new IndexOutOfBoundsException();
        }

        return view;
    }

    @Override
    public final void remove() {
        // Decrementing first keeps the index on the child that slides into the freed slot; e.g.
        // after child 2 is returned the index is 3, and remove drops child 2 and sets the index to
        // 2.
        this.group.removeViewAt((this.index -= 1));
    }
}
