package unnamed;

/**
 * Wraps one serializer. The field is final and is set only in the constructor.
 */
public final class SerializerHolder<T> {
    public final Flow3<T> serializer;

    public SerializerHolder(Flow3<T> serializer) {
        this.serializer = serializer;
    }
}
