package unnamed;

/**
 * Default provider that always returns null.
 */
public final class NullFocusProvider extends it2 implements o12 {
    public static final NullFocusProvider INSTANCE = new NullFocusProvider();

    @Override
    public final Object B() {
        return null;
    }

    public NullFocusProvider() {
        super(0);
    }
}
