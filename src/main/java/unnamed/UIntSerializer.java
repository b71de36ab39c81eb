/*
 * Serializes UInt as an inline int under the kotlin.UInt descriptor, keeping the raw 32 bits in
 * both directions.
 */
package unnamed;
import kotlin.UInt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class UIntSerializer implements KSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final zg2 uintDescriptor = (zg2) ah2.a("kotlin.UInt", qi2.a);

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Values above Int.MAX_VALUE travel as negative ints, for example 4294967295u as -1, and
        // come back unchanged.
        int value = decoder.decodeInline(uintDescriptor).decodeInt();
        return new UInt(value);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not a UInt fails this cast with ClassCastException before the encoder
        // check runs.
        int data = ((UInt) value).data;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(uintDescriptor).encodeInt(data);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return uintDescriptor;
    }
}
