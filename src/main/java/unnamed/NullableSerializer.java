/*
 * Wraps another serializer so that it also handles null values. serialize writes a not-null mark
 * and then the wrapped value, or a null marker; deserialize reads that mark back to choose between
 * decoding the value and returning null. The descriptor wraps the inner serializer's descriptor.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Reflection;

public final class NullableSerializer<T> implements KSerializer<T> {
    public final NullableSerialDescriptor descriptor;
    public final KSerializer<T> valueSerializer;

    public NullableSerializer(KSerializer<T> kSerializer) {
        this.valueSerializer = kSerializer;
        // The descriptor is built once, from the inner serializer, when the wrapper is
        // constructed.
        this.descriptor = new NullableSerialDescriptor(kSerializer.getDescriptor());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public T deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Object value;
        // The not-null mark must be read before the value, in the same order serialize wrote it.
        if (decoder.decodeNotNullMark()) {
            value = decoder.decodeSerializableValue(this.valueSerializer);
        } else {
            // The null marker is still consumed, so the decoder's position stays in step with the
            // encoded data.
            decoder.decodeNull();
            value = null;
        }
        return (T) value;
    }

    @Override
    public void serialize(Encoder encoder, T t) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        if (t != null) {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue(this.valueSerializer, t);
            return;
        }
        encoder.encodeNull();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both must be exactly NullableSerializer; a subclass never equals this one.
        if (obj == null || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(NullableSerializer.class), Reflection.getOrCreateKotlinClass(obj.getClass()))) {
            return false;
        }
        // The double negation with the xor cancels out, so this is just whether the two inner
        // serializers are equal.
        return !(Intrinsics.areEqual(this.valueSerializer, ((NullableSerializer) obj).valueSerializer) ^ true);
    }

    @Override
    public int hashCode() {
        // Uses the inner serializer's hash, in line with equals comparing only that serializer.
        return this.valueSerializer.hashCode();
    }
}
