/*
 * Value holder for an attachment: a URI, a name, a size string, an optional thumbnail and an
 * original URI. Equality, hashing and the debug string all cover all five fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackAttachment {
    public final Uri uri;
    public final String name;
    /**
     * size and thumbnail are mutable yet feed equals and hashCode. Changing either while the
     * object is a hash key or set member can make it unfindable.
     */
    public String size;
    public Bitmap thumbnail;
    public final Uri originalUri;

    public FeedbackAttachment(Uri uri, String name, String size, Bitmap thumbnail, Uri originalUri) {
        // name and size must be non-null; the other three fields may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(size, "size");
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.thumbnail = thumbnail;
        this.originalUri = originalUri;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0. With only name and size set, the result is (nameHash*31 +
        // sizeHash)*31*31.
        return (((((((this.uri == null ? 0 : this.uri.hashCode()) * 31 + this.name.hashCode()) * 31 + this.size.hashCode()) * 31 + (this.thumbnail == null ? 0 : this.thumbnail.hashCode())) * 31) + (this.originalUri == null ? 0 : this.originalUri.hashCode())));
    }

    @Override
    public String toString() {
        return "AppticsFeedbackAttachment(uri=" + this.uri + ", name=" + this.name + ", size=" + this.size + ", thumbnail=" + this.thumbnail + ", originalUri=" + this.originalUri + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof FeedbackAttachment))
            return false;
        FeedbackAttachment attachment = (FeedbackAttachment) other;
        if (!Intrinsics.areEqual(this.uri, attachment.uri))
            return false;
        if (!Intrinsics.areEqual(this.name, attachment.name))
            return false;
        if (!Intrinsics.areEqual(this.size, attachment.size))
            return false;
        if (!Intrinsics.areEqual(this.thumbnail, attachment.thumbnail))
            return false;
        if (!Intrinsics.areEqual(this.originalUri, attachment.originalUri))
            return false;
        return true;
    }
}
