package unnamed;

/**
 * Groups a loader, its key and options; all three are fixed at construction.
 */
public final class LoadRequest<DataType> implements c61.b {
    public final gg1<DataType> loader;
    public final DataType key;
    public final f04 options;

    public LoadRequest(gg1<DataType> loader, DataType key, f04 options) {
        this.loader = loader;
        this.key = key;
        this.options = options;
    }
}
