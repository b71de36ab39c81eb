package unnamed;

/**
 * Gives the descriptor for T and writes a T through an Encoder.
 */
public interface EntityBinder<T> {
    EntityDescriptor descriptor();

    void bind(Encoder encoder, T entity);
}
