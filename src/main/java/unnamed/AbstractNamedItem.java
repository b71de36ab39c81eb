/*
 * A named base for MetadataHolder entries. toString returns the name, describeContents reports 0
 * and onBind does nothing. The final getData and getMetadata always return null, so subclasses
 * cannot supply either one.
 */
package unnamed;

public abstract class AbstractNamedItem implements MetadataHolder.Entry {
    public final String name;

    public AbstractNamedItem(String str) {
        this.name = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final byte[] getData() {
        return null;
    }

    @Override
    public final TrackFormat getMetadata() {
        return null;
    }

    @Override
    public void onBind(MediaMetadata.Builder builder) {
    }

    @Override
    public String toString() {
        return this.name;
    }
}
