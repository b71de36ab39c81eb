package unnamed;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Orders by the delegate comparator and falls back to the index when the delegate reports a tie.
 */
public final class TieBreakingComparator<T> implements Comparator<T> {

    public final Comparator<T> delegate;

    public TieBreakingComparator(Comparator<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(T o1, T o2) {
        int result = delegate.compare(o1, o2);
        if (result == 0) {
            // Both elements must be PublisherData, or this throws ClassCastException. Equal
            // indexes still give 0.
            result = Intrinsics.compare(
                    ((PublisherData) o1).index,
                    ((PublisherData) o2).index
            );
        }
        return result;
    }
}
