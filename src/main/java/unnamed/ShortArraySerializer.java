/*
 * Serializes UShortArrayCollection values through PrimitiveArraySerializer, using ShortSerializer
 * for the elements. collectionSize and writeContent read the backing short array, and empty gives
 * a zero-length collection. On decoding, toBuilder seeds a ShortArrayBuilder and readElement
 * appends one decoded short per call.
 */
package unnamed;
import androidx.compose.runtime.SlotReader;
import kotlin.jvm.internal.Intrinsics;

public final class ShortArraySerializer extends PrimitiveArraySerializer {
    public static final ShortArraySerializer INSTANCE;

    @Override
    public final int collectionSize(Object obj) {
        short[] storage = ((UShortArrayCollection)obj).storage;
        Intrinsics.checkNotNullParameter(storage, "$this$collectionSize");
        return storage.length;
    }

    @Override
    public final Object empty() {
        short[] storage = new short[0];
        return new UShortArrayCollection(storage);
    }

    @Override
    public final void readElement(SlotReader decoder, int index, Object builder, boolean checkIndex) {
        ShortArrayBuilder arrayBuilder = (ShortArrayBuilder)builder;
        Intrinsics.checkNotNullParameter(arrayBuilder, "builder");
        // Each element is decoded through the descriptor at its index; checkIndex plays no part
        // here.
        short decodeElement = decoder.readRef(this.descriptor, index).decodeShort();
        // Room is ensured before the write, so data has a free slot at size. size advances
        // only after the element is stored.
        ArrayBuilderKt.ensureCapacity(arrayBuilder, 0, 1, null);
        arrayBuilder.data[arrayBuilder.size++] = decodeElement;
    }

    @Override
    public final Object toBuilder(Object arrayUShort) {
        short[] storage = ((UShortArrayCollection)arrayUShort).storage;
        Intrinsics.checkNotNullParameter(storage, "$this$toBuilder");
        // The builder starts from the collection's existing storage, so decoded elements are added
        // after it.
        return new ShortArrayBuilder(storage);
    }

    @Override
    public final void writeContent(StructuredEncoder encoder, Object arrayUShort, int size) {
        short[] content = ((UShortArrayCollection)arrayUShort).storage;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        int index = 0;
        // Writes only the first size elements; a size larger than the array throws
        // ArrayIndexOutOfBoundsException.
        while (index < size) {
            encoder.encodeInlineElement(this.descriptor, index).encodeShort(content[index]);
            index += 1;
        }
    }

    static {
        // One shared instance, created when the class loads.
        INSTANCE = new ShortArraySerializer();
    }

    public ShortArraySerializer() {
        super(ShortSerializer.INSTANCE);
    }
}
