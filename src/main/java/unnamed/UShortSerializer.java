/*
 * kotlinx.serialization serializer for kotlin.UShort. It passes values through an inline
 * descriptor named kotlin.UShort that wraps the Short serializer, so formats read and write a
 * plain short.
 */
package unnamed;
import kotlin.UShort;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class UShortSerializer implements KSerializer {
    public static final InlineClassDescriptor descriptor;
    public static final UShortSerializer INSTANCE = new UShortSerializer();

    static {
        // The descriptor is built once during class initialization and shared by INSTANCE.
        descriptor = (InlineClassDescriptor) InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UShort", ShortSerializer.INSTANCE);
    }

    public final Object deserialize(Decoder decoder)
    {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoded short's bits are wrapped as a UShort, so a decoded -1 reads back as 65535.
        return new UShort(decoder.decodeInline(descriptor).decodeShort());
    }

    public final SerialDescriptor getDescriptor()
    {
        return (SerialDescriptor)descriptor;
    }

    public final void serialize(Encoder encoder, Object obj)
    {
        // obj must be a UShort or the cast throws. Its raw bits go out unchanged, so 65535 is
        // written as the short -1.
        short value = ((UShort)obj).data;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(descriptor).encodeShort(value);
    }
}
