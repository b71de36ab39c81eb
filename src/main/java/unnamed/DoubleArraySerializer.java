/*
 * Serializes double arrays as a collection of double elements. Decoding appends each element to a
 * growable builder, encoding writes the first i entries by index, and empty yields a zero-length
 * array.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class DoubleArraySerializer extends PrimitiveArraySerializer {
    /**
     * Shared instance built on the double element serializer.
     */
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer();

    public DoubleArraySerializer() {
        super(DoubleSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(Object obj) {
        double[] dArr = (double[]) obj;
        Intrinsics.checkNotNullParameter(dArr, "<this>");
        return dArr.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, Object obj, boolean z) {
        DoubleArrayBuilder doubleArrayBuilder = (DoubleArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(doubleArrayBuilder, "builder");
        double _double = decoder.decodeDoubleElement(this.descriptor, i);
        // Makes room for one more value before the write, so the store below stays inside the
        // buffer.
        PrimitiveArrayBuilder.ensureCapacity$default(doubleArrayBuilder, 0, 1, null);
        double[] dArr2 = doubleArrayBuilder.buffer;
        int i2 = doubleArrayBuilder.position;
        doubleArrayBuilder.position = i2 + 1;
        dArr2[i2] = _double;
    }

    @Override
    public final Object toBuilder(Object obj) {
        double[] dArr = (double[]) obj;
        Intrinsics.checkNotNullParameter(dArr, "<this>");
        return new DoubleArrayBuilder(dArr);
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        double[] dArr = (double[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dArr, "content");
        // i is the number of elements to write, and entries beyond it are not sent; for example i
        // = 2 on a four-element array writes indices 0 and 1.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeDoubleElement(this.descriptor, i2, dArr[i2]);
        }
    }

    @Override
    public final Object empty() {
        return new double[0];
    }
}
