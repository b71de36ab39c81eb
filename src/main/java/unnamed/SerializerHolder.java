/*
 * Generic wrapper that keeps one kotlinx.serialization serializer for its type.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public final class SerializerHolder<T> {
    public final KSerializer<T> serializer;

    public SerializerHolder(KSerializer<T> serializer) {
        this.serializer = serializer;
    }
}
