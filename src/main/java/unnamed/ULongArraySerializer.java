/*
 * Serializer for an array of unsigned longs stored as raw long values; it reads elements one at a
 * time into a growable buffer seeded from an existing array and writes back the first n elements
 * as inline elements.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ULongArraySerializer extends PrimitiveArraySerializer {
    public static final ULongArraySerializer INSTANCE = new ULongArraySerializer();

    public ULongArraySerializer() {
        super(ULongElementSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(Object obj) {
        long[] jArr = ((ULongArrayHolder) obj).values;
        Intrinsics.checkNotNullParameter(jArr, "$this$collectionSize");
        return jArr.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object obj, boolean z) {
        ULongBuffer builder = (ULongBuffer) obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        long e = decoder.decodeInlineElement(this.descriptor, i).decodeLong();
        // Room for one more element is made before the store, so the buffer grows as elements
        // arrive, and count is increased after the value is placed.
        BufferCapacity.ensureCapacityDefault(builder, 0, 1, null);
        builder.items[builder.count++] = e;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] array = ((ULongArrayHolder) obj).values;
        Intrinsics.checkNotNullParameter(array, "$this$toBuilder");
        return new ULongBuffer(array);
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int i) {
        long[] content = ((ULongArrayHolder) obj).values;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Only the first i entries are written, so i must not exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeInlineElement(this.descriptor, i2).encodeLong(content[i2]);
        }
    }

    @Override
    public final Object empty() {
        // The empty value wraps a zero-length array, so its collection size is 0.
        long[] content = new long[0];
        return new ULongArrayHolder(content);
    }
}
