package unnamed;

/**
 * Returns a ProvidedValue each time provide is called.
 */
public interface ValueSupplier {
    ProvidedValue provide();
}
