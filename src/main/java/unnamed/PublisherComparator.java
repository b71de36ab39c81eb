package unnamed;

import java.util.Comparator;

/**
 * Orders publishers by the base comparator first (their role) and, between publishers the base
 * comparator finds equal, by display name, ignoring case.
 */
public final class PublisherComparator<T> implements Comparator<T> {
    public final Comparator<? super T> base;

    public PublisherComparator(Comparator<? super T> base) {
        this.base = base;
    }

    @Override
    public final int compare(T first, T second) {
        int byBase = base.compare(first, second);
        if (byBase != 0) {
            return byBase;
        }
        String name = ((PublisherData) first).confUser.getDisplayName();
        String name2 = ((PublisherData) second).confUser.getDisplayName();
        return String.CASE_INSENSITIVE_ORDER.compare(name != null ? name : "", name2 != null ? name2 : "");
    }
}
