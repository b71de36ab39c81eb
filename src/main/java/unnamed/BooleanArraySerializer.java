/*
 * Serializes boolean arrays for kotlinx.serialization on top of PrimitiveArraySerializer, using
 * BooleanSerializer's descriptor for every element. Writing walks the array by index, while
 * reading appends each decoded boolean to a BooleanArrayBuilder. toBuilder seeds that builder from
 * an existing array, and empty starts from a zero-length one.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;

public final class BooleanArraySerializer extends PrimitiveArraySerializer {
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer();

    public BooleanArraySerializer() {
        super(BooleanSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(Object value) {
        boolean[] array = (boolean[]) value;
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object value, boolean checkIndex) {
        BooleanArrayBuilder builder = (BooleanArrayBuilder) value;
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The decoded value is stored at builder.size, not at index, so elements land in the order
        // the decoder delivers them.
        boolean decodeBooleanElement = decoder.decodeBooleanElement(this.descriptor, index);
        PrimitiveArrayBuilder.c(builder, 0, 1, null);
        boolean[] buffer = builder.buffer;
        int position = builder.size;
        builder.size = position + 1;
        // Example: with size 2 the value goes to buffer[2] and size becomes 3.
        buffer[position] = decodeBooleanElement;
    }

    @Override
    public final Object toBuilder(Object value) {
        boolean[] array = (boolean[]) value;
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new BooleanArrayBuilder(array);
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object value, int size) {
        boolean[] content = (boolean[]) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // The loop is bounded by size rather than content.length, so a size larger than the array
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            encoder.encodeBooleanElement(this.descriptor, i, content[i]);
        }
    }

    @Override
    public final Object empty() {
        return new boolean[0];
    }
}
