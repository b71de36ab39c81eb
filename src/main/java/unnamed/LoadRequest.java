/*
 * Immutable holder that pairs a gg1 loader with the data key and Glide Options it runs with,
 * passed on as a c61.b.
 */
package unnamed;
import com.bumptech.glide.load.Options;

public final class LoadRequest<DataType> implements c61.b {
    public final gg1<DataType> loader;
    public final DataType key;
    public final Options options;

    public LoadRequest(gg1<DataType> loader, DataType key, Options options) {
        this.loader = loader;
        this.key = key;
        this.options = options;
    }
}
