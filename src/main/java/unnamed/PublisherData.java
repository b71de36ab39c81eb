/*
 * Immutable record of a stream id, an optional View, the user json and three ints. Equality and
 * hash cover all six fields, but ordering comes from a shared comparator built once, on first use,
 * by a lazy fed with LazyComparatorFactory. withView copies every field except the view, which it
 * replaces.
 */
package unnamed;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.zoho.showtime.viewer.conf.ConfUserJson;

import java.util.Comparator;
import java.util.Objects;

public final class PublisherData implements Comparable {
    public static final Companion Companion = new Companion();
    /**
     * Built by LazyKt.lazy, so the factory runs only on the first getValue, and every instance
     * shares the result.
     */
    public static final Lazy lazyComparator;
    public final String streamId;
    public final View view;
    public final ConfUserJson confUser;
    public final int positionX;
    public final int positionY;
    public final int index;

    public PublisherData(String str, View view, ConfUserJson confUser, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(str, "streamId");
        Intrinsics.checkNotNullParameter(confUser, "confUserJson");
        this.streamId = str;
        this.view = view;
        this.confUser = confUser;
        this.positionX = i;
        this.positionY = i2;
        this.index = i3;
    }

    @Override
    public final int compareTo(Object obj) {
        PublisherData publisherData = (PublisherData) obj;
        Intrinsics.checkNotNullParameter(publisherData, "other");
        // The result is whatever the shared comparator returns; none of this class's fields are
        // compared here directly.
        return ((Comparator) PublisherData.lazyComparator.getValue()).compare(this, publisherData);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PublisherData(streamId='").append(streamId).append("', name=").append(confUser.getDisplayName());
        // Only whether a view is present is printed, not the view itself, and the index and
        // positions are left out.
        sb.append(", viewToAdd available: ").append(view != null).append(')');
        return sb.toString();
    }

    public static PublisherData withView(PublisherData publisherData, View view) {
        String streamId = publisherData.streamId;
        ConfUserJson confUser = publisherData.confUser;
        int positionX = publisherData.positionX;
        int positionY = publisherData.positionY;
        int index = publisherData.index;
        Objects.requireNonNull(publisherData);
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        Intrinsics.checkNotNullParameter(confUser, "confUserJson");
        // The view argument may be null, and the constructor accepts a null view.
        return new PublisherData(streamId, view, confUser, positionX, positionY, index);
    }

    /** This publisher with view, as the Kotlin callers ask for it. */
    public final PublisherData withView(View view) {
        return withView(this, view);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublisherData)) {
            return false;
        }
        PublisherData publisherData = (PublisherData) obj;
        // Fields are checked in the order id, view, user, positions, index. A null view equals
        // only another null view.
        if (!Intrinsics.areEqual(this.streamId, publisherData.streamId)) {
            return false;
        }
        if (!Intrinsics.areEqual(view, publisherData.view)) {
            return false;
        }
        if (!Intrinsics.areEqual(confUser, publisherData.confUser)) {
            return false;
        }
        if (positionX != publisherData.positionX) {
            return false;
        }
        return positionY == publisherData.positionY && index == publisherData.index;
    }

    public final int hashCode() {
        // Example: an id hash of 1, a null view, a user hash of 2 and all ints 0 give 31, then
        // 961, 963, 29853, 925443 and finally 28688733.
        int hashCode = this.streamId.hashCode() * 31;
        View view = this.view;
        return ((((this.confUser.hashCode() + ((hashCode + (view == null ? 0 : view.hashCode())) * 31)) * 31) + this.positionX) * 31 + this.positionY) * 31 + this.index;
    }

    /**
     * Empty holder, kept only as the static Companion field.
     */
    public static final class Companion {
    }

    static {
        lazyComparator = LazyKt.lazy(LazyComparatorFactory.INSTANCE);
    }
}
