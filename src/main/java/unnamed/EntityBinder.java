/*
 * Contract pairing a serial descriptor with a method that writes one entity through an encoder.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface EntityBinder<T> {
    SerialDescriptor descriptor();

    void bind(Encoder encoder, T entity);
}
